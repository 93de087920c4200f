/*
 * Rewrites a setter form (f v c) for (SETF CLOSURE-INFO-MATCHFN) into (STRUCTURE-SET (THE
 * CLOSURE-INFO c) 0 v), storing v in slot 0. The value precedes the instance in the incoming form,
 * as the (VALUE INSTANCE) lambda list states. A form with any other argument count is returned as
 * it came.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_167 extends CompiledPrimitive {
  static final Symbol LENGTH = Symbol.LENGTH;
  static final Symbol LIST = Symbol.LIST;
  static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol KIND = Lisp.internKeyword("KIND");
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  static final Symbol NAME = Keyword.NAME;
  static final LispObject SETF_NAME = Lisp.readObjectFromString("(SETF CLOSURE-INFO-MATCHFN)");
  static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");
  static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
  static final LispObject VALUE_INSTANCE_ARG_LIST = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
  static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");
  static final LispInteger TWO = Fixnum.constants[2];
  static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");
  static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
  static final Symbol THE = Symbol.THE;
  static final Symbol CLOSURE_INFO = Lisp.internInPackage("CLOSURE-INFO", "LISPBUILDER-REGEX");
  /**
   * Slot 0 is shared with the reader expander in macs_tmpXKR57X1B_165, so change both together.
   */
  static final LispInteger SLOT_INDEX = Fixnum.constants[0];

  public final LispObject execute(LispObject argument) {
    LispThread thread = LispThread.currentThread();
    // Requires exactly two argument forms; e.g. (f v c) has cdr (v c) of length 2.
    if (((Fixnum) thread.execute(LENGTH,argument.cdr())).value == 2) {
      LispObject newValue = argument.cadr();
      // cdr drops the operator and cadr of that skips v, giving c.
      LispObject instance = argument.cdr().cadr();
      // STRUCTURE-SET takes instance, index, then value, so the incoming order is swapped here.
      return new Cons(STRUCTURE_SET, new Cons(new Cons(THE, new Cons(CLOSURE_INFO, new Cons(instance))),
                                              new Cons(SLOT_INDEX, new Cons(newValue))));
    }
    // Builds the keyword description of the mismatch: the setter name, the actual argument forms,
    // the (VALUE INSTANCE) lambda list and bounds of two.
    thread.execute(LIST, new LispObject[] {
                   ARG_COUNT_ERROR,
                   KIND, DEFMACRO,
                   NAME, SETF_NAME,
                   ARGUMENT, argument.cdr(),
                   LAMBDA_LIST, VALUE_INSTANCE_ARG_LIST,
                   MINIMUM, TWO,
                   MAXIMUM, TWO });
    // Resets the thread's pending multiple values after the LIST call.
    thread._values = null;
    return argument;
  }

  public macs_tmpXKR57X1B_167() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#37?)"));
  }

}
