/*
 * Rewrites a (setf labels-free-specials) call form into an inline slot store on a LABELS-NODE.
 * With exactly two arguments after the operator, it returns (structure-set (the labels-node node)
 * 5 value). Any other count yields the form unchanged after an argument-count descriptor is built.
 */
package org.jallelix.lisp;

// Source transform for (setf labels-free-specials)
public final class jvm_651 extends CompiledPrimitive {
  private static final Symbol LIST_SYMBOL = Symbol.LIST;
  private static final Symbol KIND_KEYWORD = Lisp.internKeyword("KIND");
  /**
   * Slot position written by every expansion.
   */
  private static final LispInteger SLOT_INDEX = Fixnum.constants[5];
  private static final Symbol MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");
  /**
   * Used for both bounds, since the lambda list (value instance) has exactly two required
   * parameters.
   */
  private static final LispInteger MIN_ARGS = Fixnum.constants[2];
  private static final Symbol MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");
  private static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage(
    "ARG-COUNT-ERROR", "SYSTEM"
  );
  private static final Symbol STRUCTURE_SET = Lisp.internInPackage(
    "STRUCTURE-SET", "SYSTEM"
  );
  private static final Symbol THE_SYMBOL = Symbol.THE;
  private static final Symbol LENGTH_SYMBOL = Symbol.LENGTH;
  private static final Symbol LABELS_NODE_CLASS = Lisp.internInPackage(
    "LABELS-NODE", "JVM"
  );
  private static final LispObject LAMBDA_LIST = Lisp.readObjectFromString(
    "(SYSTEM::VALUE SYSTEM::INSTANCE)"
  );
  private static final Symbol LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");
  private static final Symbol ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");
  private static final Symbol DEFMACRO_SYMBOL = Symbol.DEFMACRO;
  private static final LispObject SETF_NAME = Lisp.readObjectFromString(
    "(SETF LABELS-FREE-SPECIALS)"
  );
  private static final Symbol NAME_KEYWORD = Keyword.NAME;
    
  public jvm_651() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#347?)"));
  }
    
  public final LispObject execute(LispObject arg) {
    final LispThread thread = LispThread.currentThread();
    // arg is the whole form, so its cdr is the argument list; (f v n) gives length 2.
    if (((Fixnum) thread.execute(LENGTH_SYMBOL, arg.cdr())).value != 2) {
      thread.execute(LIST_SYMBOL, new LispObject[] { ARG_COUNT_ERROR, KIND_KEYWORD, DEFMACRO_SYMBOL, NAME_KEYWORD, SETF_NAME, ARGUMENT_KEYWORD, arg.cdr(), LAMBDA_LIST_KEYWORD, LAMBDA_LIST, MINIMUM_KEYWORD, MIN_ARGS, MAXIMUM_KEYWORD, MIN_ARGS });
      // Clears multiple values so only the returned form is seen.
      thread._values = null;
      return arg;
    }
    final LispObject value = arg.cadr();
    // The node is the second argument, after the new value.
    final LispObject labelsnode = arg.cdr().cadr();
    // Example: (f v n) expands to (structure-set (the labels-node n) 5 v).
    return new Cons(STRUCTURE_SET, new Cons(new Cons(THE_SYMBOL, new Cons(LABELS_NODE_CLASS, new Cons(labelsnode))), new Cons(SLOT_INDEX, new Cons(value))));
  }
}
