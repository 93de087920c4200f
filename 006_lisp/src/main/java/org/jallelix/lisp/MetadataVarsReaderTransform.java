/*
 * Rewrites (METADATA-VARS m) at source level into (STRUCTURE-REF (THE METADATA m) 1), reading slot
 * 1, which MetadataConstructor fills from :VARS. It is the reader counterpart of
 * MetadataVarsSetfTransform. Like the name transform, it leaves a form with the wrong argument
 * count unchanged.
 */
package org.jallelix.lisp;

public final class MetadataVarsReaderTransform extends CompiledPrimitive {
  static final Symbol LENGTH_SYMBOL = Symbol.LENGTH;
  static final LispInteger ONE = Fixnum.constants[1];
  static final Symbol LIST_SYMBOL = Symbol.LIST;
  static final Symbol ARG_COUNT_ERROR_SYMBOL = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol KIND_KEYWORD = Lisp.internKeyword("KIND");
  static final Symbol DEFMACRO_SYMBOL = Symbol.DEFMACRO;
  static final Symbol NAME_KEYWORD = Keyword.NAME;
  static final Symbol METADATA_VARS_SYMBOL = Lisp.internInPackage("METADATA-VARS", "FCFS");
  static final Symbol ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");
  static final Symbol LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");
  static final LispObject INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
  static final Symbol MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");
  static final Symbol MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");
  static final Symbol STRUCTURE_REF_SYMBOL = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
  static final Symbol THE_SYMBOL = Symbol.THE;
  static final Symbol METADATA_SYMBOL = Lisp.internInPackage("METADATA", "FCFS");
  
  @Override
  public final LispObject execute(final LispObject subform) {
    final LispThread thread = LispThread.currentThread();
    // Exactly one argument is required; (METADATA-VARS) gives length 0 and (METADATA-VARS a b)
    // gives length 2, so both take this branch.
    if (((Fixnum)thread.execute(LENGTH_SYMBOL, subform.cdr())).value != 1) {
      // The description list uses the accessor name, the lambda list (INSTANCE) and a minimum and
      // maximum of one, and is not kept.
      thread.execute(LIST_SYMBOL, ARG_COUNT_ERROR_SYMBOL, KIND_KEYWORD, DEFMACRO_SYMBOL, NAME_KEYWORD, METADATA_VARS_SYMBOL, ARGUMENT_KEYWORD, subform.cdr(), LAMBDA_LIST_KEYWORD, INSTANCE_LAMBDA_LIST, MINIMUM_KEYWORD, ONE, MAXIMUM_KEYWORD, ONE);
      thread._values = null;
      return subform;
    } else {
      LispObject instance = subform.cadr();
      // Index ONE selects the vars slot, where the name transform uses ZERO for slot 0.
      return new Cons(STRUCTURE_REF_SYMBOL, new Cons(new Cons(THE_SYMBOL, new Cons(METADATA_SYMBOL, new Cons(instance))), new Cons(ONE)));
    }
  }
  
  public MetadataVarsReaderTransform() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#5?)"));
  }
}
