/*
 * Rewrites a call (ABCL-CLASS-FILE-OBJECTS x) into an inline slot read on an ABCL-CLASS-FILE
 * structure. execute receives the whole call form and counts the arguments after the operator.
 * With exactly one argument, it returns a STRUCTURE-REF form built around that argument. With any
 * other count, including none, it returns the form unchanged.
 */
package org.jallelix.lisp;

public final class jvm_68 extends CompiledPrimitive {
  static final Symbol LENGTH = Symbol.LENGTH;

  static final Symbol LIST = Symbol.LIST;

  static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR",
                                                              "SYSTEM");

  static final Symbol KIND = Lisp.internKeyword("KIND");

  static final Symbol DEFMACRO = Symbol.DEFMACRO;

  static final Symbol NAME = Keyword.NAME;

  static final Symbol ABCL_CLASS_FILE_OBJECTS = Lisp
    .internInPackage("ABCL-CLASS-FILE-OBJECTS", "JVM");

  static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");

  static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");

  static final LispObject LAMBDA_LIST_VALUE = Lisp
    .readObjectFromString("(SYSTEM::INSTANCE)");

  static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");

  /**
   * Given as both :MINIMUM and :MAXIMUM, because the accessor takes only the instance.
   */
  static final LispInteger ARG_COUNT = Fixnum.constants[1];

  static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");

  static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF",
                                                           "SYSTEM");

  static final Symbol THE = Symbol.THE;

  static final Symbol ABCL_CLASS_FILE = Lisp.internInPackage("ABCL-CLASS-FILE",
                                                             "JVM");

  /**
   * The slot read by the expansion; changing it moves every expanded read to another slot.
   */
  static final LispInteger SLOT_INDEX = Fixnum.constants[12];

  @Override
  public final LispObject execute(LispObject _form) {
    LispThread _thread = LispThread.currentThread();
    if (((Fixnum) _thread.execute(LENGTH, _form.cdr())).value != 1)
      {
        // Wrong argument count: the form is returned untransformed.
        _thread
          .execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KIND, DEFMACRO,
                   NAME, ABCL_CLASS_FILE_OBJECTS, ARGUMENT, _form.cdr(),
                   LAMBDA_LIST, LAMBDA_LIST_VALUE, MINIMUM, ARG_COUNT,
                   MAXIMUM, ARG_COUNT });
        // Resets the thread's values so the returned form is the single result.
        _thread._values = null;
        return _form;
      }
    // For (ABCL-CLASS-FILE-OBJECTS x), cadr yields x.
    LispObject instance = _form.cadr();

    // Example: (ABCL-CLASS-FILE-OBJECTS x) becomes (SYSTEM::STRUCTURE-REF (THE
    // JVM::ABCL-CLASS-FILE x) SLOT_INDEX), where THE states the instance's structure type.
    return new Cons(STRUCTURE_REF, new Cons(new Cons(THE,
                                                     new Cons(ABCL_CLASS_FILE,
                                                              new Cons(instance))),
                                            new Cons(SLOT_INDEX)));
  }

  public jvm_68() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#43?)"));
  }
}
