/*
 * Rewrites a form (RE-SCANNER-UNGOT-VALUE s) into (STRUCTURE-REF (THE RE-SCANNER s) 6), reading
 * slot 6 of a RE-SCANNER structure directly. A form with any other argument count is returned as
 * it came.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_158 extends CompiledPrimitive {
  static final Symbol LENGTH = Symbol.LENGTH;
  static final Symbol LIST = Symbol.LIST;
  static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol KIND = Lisp.internKeyword("KIND");
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  static final Symbol NAME = Keyword.NAME;
  static final Symbol RE_SCANNER_UNGOT_VALUE = Lisp.internInPackage("RE-SCANNER-UNGOT-VALUE", "LISPBUILDER-REGEX");
  static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");
  static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
  static final LispObject INSTANCE_ARG_LIST = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
  static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");
  static final LispInteger ONE = Fixnum.constants[1];
  static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");
  static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
  static final Symbol THE = Symbol.THE;
  static final Symbol RE_SCANNER = Lisp.internInPackage("RE-SCANNER", "LISPBUILDER-REGEX");
  /**
   * Index used for every expansion; it must stay in step with the RE-SCANNER layout and with the
   * setter expander in macs_tmpXKR57X1B_160, which uses the same index.
   */
  static final LispInteger SLOT_INDEX = Fixnum.constants[6];

  public final LispObject execute(LispObject argument) {
    LispThread thread = LispThread.currentThread();
    // argument is the whole call form, so its cdr holds only the argument forms and must have
    // length exactly 1; the cast assumes LENGTH yields a Fixnum.
    if (((Fixnum) thread.execute(LENGTH,argument.cdr())).value == 1) {
      // cadr is the single argument form, e.g. s in (RE-SCANNER-UNGOT-VALUE s), and it is placed
      // in the expansion unevaluated.
      LispObject instance = argument.cadr();
      return new Cons(STRUCTURE_REF, new Cons(new Cons(THE, new Cons(RE_SCANNER, new Cons(instance))),
                                              new Cons(SLOT_INDEX)));
    }
    // Builds a keyword list describing the mismatch: the accessor name, the actual argument forms,
    // the expected (INSTANCE) lambda list and a count of exactly one.
    thread.execute(LIST, new LispObject[] {
                   ARG_COUNT_ERROR,
                   KIND, DEFMACRO,
                   NAME, RE_SCANNER_UNGOT_VALUE,
                   ARGUMENT, argument.cdr(),
                   LAMBDA_LIST, INSTANCE_ARG_LIST,
                   MINIMUM, ONE,
                   MAXIMUM, ONE });
    thread._values = null;
    // Returns the whole call form unchanged rather than an expansion.
    return argument;
  }

  public macs_tmpXKR57X1B_158() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#30?)"));
  }

}
