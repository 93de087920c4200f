/*
 * Rewrites a call of the (SETF METADATA-VARS) function into (STRUCTURE-SET (THE METADATA instance)
 * 1 value), storing the new alist straight into slot 1. The call takes the new value first and the
 * instance second. AddVal, RemoveFirstVal and SetVals pass their arguments to the setf function in
 * that same order.
 */
package org.jallelix.lisp;

public final class MetadataVarsSetfTransform extends CompiledPrimitive {
  static final Symbol LENGTH_SYMBOL = Symbol.LENGTH;
  static final LispInteger TWO = Fixnum.constants[2];
  static final Symbol LIST_SYMBOL = Symbol.LIST;
  static final Symbol ARG_COUNT_ERROR_SYMBOL = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol KIND_KEYWORD = Lisp.internKeyword("KIND");
  static final Symbol DEFMACRO_SYMBOL = Symbol.DEFMACRO;
  static final Symbol NAME_KEYWORD = Keyword.NAME;
  static final LispObject SETF_METADATA_VARS_OBJ = Lisp.readObjectFromString("(SETF METADATA-VARS)");
  static final Symbol ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");
  static final Symbol LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");
  static final LispObject VALUE_INSTANCE_LIST = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
  static final Symbol MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");
  static final Symbol MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");
  static final Symbol STRUCTURE_SET_SYMBOL = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
  static final Symbol THE_SYMBOL = Symbol.THE;
  static final Symbol METADATA_SYMBOL = Lisp.internInPackage("METADATA", "FCFS");
  static final LispInteger ONE = Fixnum.constants[1];
  
  @Override
  public final LispObject execute(final LispObject subform) {
    final LispThread thread = LispThread.currentThread();
    // Two arguments are needed: (F v m) has cdr (v m), length 2; any other count takes this
    // branch.
    if (((Fixnum)thread.execute(LENGTH_SYMBOL, subform.cdr())).value != 2) {
      // The description names the setf function, the lambda list (VALUE INSTANCE) and a minimum
      // and maximum of two; it is discarded and the form returned unchanged.
      thread.execute(LIST_SYMBOL, ARG_COUNT_ERROR_SYMBOL, KIND_KEYWORD, DEFMACRO_SYMBOL, NAME_KEYWORD, SETF_METADATA_VARS_OBJ, ARGUMENT_KEYWORD, subform.cdr(), LAMBDA_LIST_KEYWORD, VALUE_INSTANCE_LIST, MINIMUM_KEYWORD, TWO, MAXIMUM_KEYWORD, TWO);
      thread._values = null;
      return subform;
    } else {
      LispObject value = subform.cadr();
      // The instance is the third element of the form, which is the second element of its cdr.
      LispObject instance = subform.cdr().cadr();
      return new Cons(STRUCTURE_SET_SYMBOL, new Cons(new Cons(THE_SYMBOL, new Cons(METADATA_SYMBOL, new Cons(instance))), new Cons(ONE, new Cons(value))));
    }
  }
  
  public MetadataVarsSetfTransform() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#6?)"));
  }
}
