/*
 * Expands a (setf m-v-b-form) call into an inline store into slot 0 of an M-V-B-NODE. With exactly
 * two arguments, value then node, execute returns (structure-set (the m-v-b-node node) 0 value).
 * Any other count returns the form unchanged after an argument-count descriptor is built.
 */
package org.jallelix.lisp;

// Source transform for (setf m-v-b-form)
public final class jvm_659 extends CompiledPrimitive {
  private static final Symbol LIST_SYMBOL = Symbol.LIST;
  private static final Symbol KIND_KEYWORD = Lisp.internKeyword("KIND");
  /**
   * Slot 0, matching the reader installed for M-V-B-FORM.
   */
  private static final LispInteger SLOT_INDEX = Fixnum.constants[0];
  private static final Symbol MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");
  /**
   * Serves as both bounds, since the lambda list (value instance) has two required parameters.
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
  private static final Symbol M_V_B_NODE = Lisp.internInPackage(
    "M-V-B-NODE", "JVM"
  );
  private static final LispObject LAMBDA_LIST = Lisp.readObjectFromString(
    "(SYSTEM::VALUE SYSTEM::INSTANCE)"
  );
  private static final Symbol LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");
  private static final Symbol ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");
  private static final Symbol DEFMACRO_SYMBOL = Symbol.DEFMACRO;
  private static final LispObject SETF_NAME = Lisp.readObjectFromString(
    "(SETF M-V-B-FORM)"
  );
  private static final Symbol NAME_KEYWORD = Keyword.NAME;
    
  public jvm_659() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#355?)"));
  }
    
  public final LispObject execute(LispObject arg) {
    final LispThread thread = LispThread.currentThread();
    // Counts the argument list only, excluding the operator; (f v n) gives 2.
    if (((Fixnum) thread.execute(LENGTH_SYMBOL, arg.cdr())).value != 2) {
      thread.execute(LIST_SYMBOL, new LispObject[] { ARG_COUNT_ERROR, KIND_KEYWORD, DEFMACRO_SYMBOL, NAME_KEYWORD, SETF_NAME, ARGUMENT_KEYWORD, arg.cdr(), LAMBDA_LIST_KEYWORD, LAMBDA_LIST, MINIMUM_KEYWORD, MIN_ARGS, MAXIMUM_KEYWORD, MIN_ARGS });
      // Clears multiple values so only the form is returned.
      thread._values = null;
      return arg;
    }
    final LispObject value = arg.cadr();
    // The node is the second argument, after the new value.
    final LispObject mvbnode = arg.cdr().cadr();
    // Example: (f v n) expands to (structure-set (the m-v-b-node n) 0 v).
    return new Cons(STRUCTURE_SET, new Cons(new Cons(THE_SYMBOL, new Cons(M_V_B_NODE, new Cons(mvbnode))), new Cons(SLOT_INDEX, new Cons(value))));
  }
}
