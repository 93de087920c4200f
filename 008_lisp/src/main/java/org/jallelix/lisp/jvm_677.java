/*
 * Rewrites a call (M-V-B-VARS x) into an inline slot read on an M-V-B-NODE structure. execute
 * takes the whole call form. With exactly one argument it returns a STRUCTURE-REF form. With any
 * other count, including none, it returns the form unchanged.
 */
package org.jallelix.lisp;

public final class jvm_677 extends CompiledPrimitive {
  static final Symbol LENGTH = Symbol.LENGTH;

  static final Symbol LIST = Symbol.LIST;

  static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR",
                                                              "SYSTEM");

  static final Symbol KIND = Lisp.internKeyword("KIND");

  static final Symbol DEFMACRO = Symbol.DEFMACRO;

  static final Symbol NAME = Keyword.NAME;

  static final Symbol M_V_B_VARS = Lisp.internInPackage("M-V-B-VARS", "JVM");

  static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");

  static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");

  static final LispObject LAMBDA_LIST_VALUE = Lisp
    .readObjectFromString("(SYSTEM::INSTANCE)");

  static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");

  /**
   * Reported as both :MINIMUM and :MAXIMUM because the reader takes exactly one argument, the
   * instance.
   */
  static final LispInteger ARG_COUNT = Fixnum.constants[1];

  static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");

  static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF",
                                                           "SYSTEM");

  static final Symbol THE = Symbol.THE;

  static final Symbol M_V_B_NODE = Lisp.internInPackage("M-V-B-NODE", "JVM");

  /**
   * Must equal the slot index that jvm_675 passes to MAKE-STRUCTURE-READER, so the inline read and
   * the real function reach the same slot.
   */
  static final LispInteger SLOT_INDEX = Fixnum.constants[4];

  @Override
  public final LispObject execute(LispObject _form) {
    LispThread _thread = LispThread.currentThread();
    if (((Fixnum) _thread.execute(LENGTH, _form.cdr())).value != 1)
      {
        // Wrong argument count: the form is returned untransformed.
        _thread
          .execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KIND, DEFMACRO,
                   NAME, M_V_B_VARS, ARGUMENT, _form.cdr(), LAMBDA_LIST,
                   LAMBDA_LIST_VALUE, MINIMUM, ARG_COUNT, MAXIMUM,
                   ARG_COUNT });
        _thread._values = null;
        return _form;
      }
    // For (M-V-B-VARS x), cadr yields x.
    LispObject instance = _form.cadr();

    // Example: (M-V-B-VARS x) becomes (SYSTEM::STRUCTURE-REF (THE JVM::M-V-B-NODE x) SLOT_INDEX),
    // where the THE form states the instance's structure type.
    return new Cons(STRUCTURE_REF, new Cons(new Cons(THE,
                                                     new Cons(M_V_B_NODE,
                                                              new Cons(instance))),
                                            new Cons(SLOT_INDEX)));
  }

  public jvm_677() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#362?)"));
  }
}
