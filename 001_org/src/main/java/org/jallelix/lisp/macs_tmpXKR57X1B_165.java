/*
 * Rewrites (CLOSURE-INFO-MATCHFN c) into (STRUCTURE-REF (THE CLOSURE-INFO c) 0), reading slot 0,
 * the slot filled from :MATCHFN. A form with any other argument count is returned as it came.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_165 extends CompiledPrimitive {
  static final Symbol LENGTH = Symbol.LENGTH;
  static final Symbol LIST = Symbol.LIST;
  static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol KIND = Lisp.internKeyword("KIND");
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  static final Symbol NAME = Keyword.NAME;
  static final Symbol CLOSURE_INFO_MATCHFN = Lisp.internInPackage("CLOSURE-INFO-MATCHFN", "LISPBUILDER-REGEX");
  static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");
  static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
  static final LispObject INSTANCE_ARG_LIST = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
  static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");
  static final LispInteger ONE = Fixnum.constants[1];
  static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");
  static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
  static final Symbol THE = Symbol.THE;
  static final Symbol CLOSURE_INFO = Lisp.internInPackage("CLOSURE-INFO", "LISPBUILDER-REGEX");
  /**
   * Must match slot 0 used by the reader built in macs_tmpXKR57X1B_163 and by the setter expander
   * in macs_tmpXKR57X1B_167.
   */
  static final LispInteger SLOT_INDEX = Fixnum.constants[0];

  public final LispObject execute(LispObject argument) {
    LispThread thread = LispThread.currentThread();
    // Counts argument forms only, via the cdr; e.g. (CLOSURE-INFO-MATCHFN) gives 0 and
    // (CLOSURE-INFO-MATCHFN a b) gives 2, and both fall through.
    if (((Fixnum) thread.execute(LENGTH,argument.cdr())).value == 1) {
      // The single argument form is copied into the expansion unevaluated.
      LispObject instance = argument.cadr();
      return new Cons(STRUCTURE_REF, new Cons(new Cons(THE, new Cons(CLOSURE_INFO, new Cons(instance))),
                                              new Cons(SLOT_INDEX)));
    }
    // Builds the keyword description of the mismatch: the accessor name, the actual argument
    // forms, the expected (INSTANCE) lambda list and bounds of one.
    thread.execute(LIST, new LispObject[] {
                   ARG_COUNT_ERROR,
                   KIND, DEFMACRO,
                   NAME, CLOSURE_INFO_MATCHFN,
                   ARGUMENT, argument.cdr(),
                   LAMBDA_LIST, INSTANCE_ARG_LIST,
                   MINIMUM, ONE,
                   MAXIMUM, ONE });
    // Resets the thread's pending multiple values before the form is returned unchanged.
    thread._values = null;
    return argument;
  }

  public macs_tmpXKR57X1B_165() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#36?)"));
  }

}
