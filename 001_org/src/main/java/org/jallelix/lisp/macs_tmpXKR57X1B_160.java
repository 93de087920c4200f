/*
 * Rewrites a setter form (f v s), where f is (SETF RE-SCANNER-UNGOT-VALUE), into (STRUCTURE-SET
 * (THE RE-SCANNER s) 6 v), writing slot 6 of a RE-SCANNER structure. The new value comes first and
 * the instance second, matching the lambda list (VALUE INSTANCE). A form with any other argument
 * count is returned as it came.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_160 extends CompiledPrimitive {
  static final Symbol LENGTH = Symbol.LENGTH;
  static final Symbol LIST = Symbol.LIST;
  static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol KIND = Lisp.internKeyword("KIND");
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  static final Symbol NAME = Keyword.NAME;
  static final LispObject SETF_NAME = Lisp.readObjectFromString("(SETF RE-SCANNER-UNGOT-VALUE)");
  static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");
  static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
  static final LispObject VALUE_INSTANCE_ARG_LIST = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
  static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");
  static final LispInteger TWO = Fixnum.constants[2];
  static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");
  static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
  static final Symbol THE = Symbol.THE;
  static final Symbol RE_SCANNER = Lisp.internInPackage("RE-SCANNER", "LISPBUILDER-REGEX");
  /**
   * Same slot 6 as the reader expander in macs_tmpXKR57X1B_158; the two must change together.
   */
  static final LispInteger SLOT_INDEX = Fixnum.constants[6];

  public final LispObject execute(LispObject argument) {
    LispThread thread = LispThread.currentThread();
    // Exactly two argument forms are required, counted on the cdr of the call form, e.g. (f v s)
    // has cdr (v s) of length 2.
    if (((Fixnum) thread.execute(LENGTH,argument.cdr())).value == 2) {
      LispObject newValue = argument.cadr();
      // The instance is the third element of the form: cdr drops the operator, and cadr of that
      // skips the value.
      LispObject instance = argument.cdr().cadr();
      // STRUCTURE-SET takes instance, slot index, then value, the reverse of the incoming
      // value-then-instance order.
      return new Cons(STRUCTURE_SET, new Cons(new Cons(THE, new Cons(RE_SCANNER, new Cons(instance))),
                                              new Cons(SLOT_INDEX, new Cons(newValue))));
    }
    // Builds the keyword description of the mismatch: the setter name, the actual argument forms,
    // the (VALUE INSTANCE) lambda list and bounds of exactly two.
    thread.execute(LIST, new LispObject[] {
                   ARG_COUNT_ERROR,
                   KIND, DEFMACRO,
                   NAME, SETF_NAME,
                   ARGUMENT, argument.cdr(),
                   LAMBDA_LIST, VALUE_INSTANCE_ARG_LIST,
                   MINIMUM, TWO,
                   MAXIMUM, TWO });
    // Resets the thread's pending multiple values after the LIST call, before the form is
    // returned.
    thread._values = null;
    return argument;
  }

  public macs_tmpXKR57X1B_160() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#31?)"));
  }

}
