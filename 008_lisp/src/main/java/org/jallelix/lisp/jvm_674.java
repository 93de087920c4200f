/*
 * Expands a call to the setter (SETF M-V-B-ENVIRONMENT-REGISTER) into a direct slot store on an
 * M-V-B-NODE structure. execute receives the whole call form and counts the arguments after the
 * operator. With exactly two, it takes the value and instance arguments and builds a STRUCTURE-SET
 * form. With any other count, it returns the form unchanged.
 */
package org.jallelix.lisp;

public final class jvm_674 extends CompiledPrimitive {
  static final Symbol LENGTH = Symbol.LENGTH;

  static final Symbol LIST = Symbol.LIST;

  static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR",
                                                              "SYSTEM");

  static final Symbol KIND = Lisp.internKeyword("KIND");

  static final Symbol DEFMACRO = Symbol.DEFMACRO;

  static final Symbol NAME = Keyword.NAME;

  static final LispObject SETF_NAME = Lisp
    .readObjectFromString("(SETF M-V-B-ENVIRONMENT-REGISTER)");

  static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");

  static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");

  static final LispObject LAMBDA_LIST_VALUE = Lisp
    .readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

  static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");

  /**
   * Used as both :MINIMUM and :MAXIMUM in the error description, because the setter takes exactly
   * its value and its instance.
   */
  static final LispInteger ARG_COUNT = Fixnum.constants[2];

  static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");

  static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET",
                                                           "SYSTEM");

  static final Symbol THE = Symbol.THE;

  static final Symbol M_V_B_NODE = Lisp.internInPackage("M-V-B-NODE", "JVM");

  static final LispInteger SLOT_INDEX = Fixnum.constants[3];

  @Override
  public final LispObject execute(LispObject _form) {
    LispThread _thread = LispThread.currentThread();
    // The operator is not counted, so (f v x) gives 2.
    if (((Fixnum) _thread.execute(LENGTH, _form.cdr())).value != 2)
      {
        // Wrong argument count: the form is returned untransformed.
        _thread
          .execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KIND, DEFMACRO,
                   NAME, SETF_NAME, ARGUMENT, _form.cdr(), LAMBDA_LIST,
                   LAMBDA_LIST_VALUE, MINIMUM, ARG_COUNT, MAXIMUM,
                   ARG_COUNT });
        _thread._values = null;
        return _form;
      }
    // As LAMBDA_LIST_VALUE shows, the new value comes first in a setter call: for (f v x), value
    // is v and instance is x.
    LispObject value = _form.cadr();

    LispObject instance = _form.cdr().cadr();

    // Example: (f v x) becomes (SYSTEM::STRUCTURE-SET (THE JVM::M-V-B-NODE x) SLOT_INDEX v), with
    // the value moved after the slot index.
    return new Cons(STRUCTURE_SET, new Cons(new Cons(THE,
                                                     new Cons(M_V_B_NODE,
                                                              new Cons(instance))),
                                            new Cons(SLOT_INDEX, new Cons(value))));
  }

  public jvm_674() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#361?)"));
  }
}
