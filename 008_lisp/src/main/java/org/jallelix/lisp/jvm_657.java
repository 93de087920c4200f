/*
 * Expands an (m-v-b-form node) call into an inline slot read. When exactly one argument follows
 * the operator, execute returns (structure-ref (the m-v-b-node node) 0). With any other count it
 * returns the form unchanged after building an argument-count descriptor.
 */
package org.jallelix.lisp;

// Source transform for M-V-B-FORM
public final class jvm_657 extends CompiledPrimitive {
  private static final Symbol LIST_SYMBOL = Symbol.LIST;
  private static final Symbol KIND_KEYWORD = Lisp.internKeyword("KIND");
  /**
   * Slot 0, the same slot the installed reader and the setf transform use.
   */
  private static final LispInteger SLOT_INDEX = Fixnum.constants[0];
  private static final Symbol MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");
  /**
   * One required parameter, used as both the minimum and the maximum.
   */
  private static final LispInteger MIN_ARGS = Fixnum.constants[1];
  private static final Symbol MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");
  private static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage(
    "ARG-COUNT-ERROR", "SYSTEM"
  );
  private static final Symbol STRUCTURE_REF = Lisp.internInPackage(
    "STRUCTURE-REF", "SYSTEM"
  );
  private static final Symbol THE_SYMBOL = Symbol.THE;
  private static final Symbol LENGTH_SYMBOL = Symbol.LENGTH;
  private static final Symbol M_V_B_NODE = Lisp.internInPackage(
    "M-V-B-NODE", "JVM"
  );
  private static final LispObject LAMBDA_LIST = Lisp.readObjectFromString(
    "(SYSTEM::INSTANCE)"
  );
  private static final Symbol LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");
  private static final Symbol ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");
  private static final Symbol DEFMACRO_SYMBOL = Symbol.DEFMACRO;
  private static final Symbol M_V_B_FORM = Lisp.internInPackage(
    "M-V-B-FORM", "JVM"
  );
  private static final Symbol NAME_KEYWORD = Keyword.NAME;
    
  public jvm_657() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#354?)"));
  }
    
  public final LispObject execute(LispObject arg) {
    final LispThread thread = LispThread.currentThread();
    // The cdr of the whole form is its argument list; (m-v-b-form n) gives length 1.
    if (((Fixnum) thread.execute(LENGTH_SYMBOL, arg.cdr())).value != 1) {
      thread.execute(LIST_SYMBOL, new LispObject[] { ARG_COUNT_ERROR, KIND_KEYWORD, DEFMACRO_SYMBOL, NAME_KEYWORD, M_V_B_FORM, ARGUMENT_KEYWORD, arg.cdr(), LAMBDA_LIST_KEYWORD, LAMBDA_LIST, MINIMUM_KEYWORD, MIN_ARGS, MAXIMUM_KEYWORD, MIN_ARGS });
      // Clears multiple values so only the form is returned.
      thread._values = null;
      return arg;
    }
    final LispObject mvbnode = arg.cadr();
    // Example: (m-v-b-form n) becomes (structure-ref (the m-v-b-node n) 0).
    return new Cons(STRUCTURE_REF, new Cons(new Cons(THE_SYMBOL, new Cons(M_V_B_NODE, new Cons(mvbnode))), new Cons(SLOT_INDEX)));
  }
}
