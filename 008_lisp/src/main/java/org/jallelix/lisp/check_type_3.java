/*
 * Serves as the STORE-VALUE restart's function: it records the arguments it was called with in the
 * shared binding and jumps back to the tagbody in check_type_2.
 */
package org.jallelix.lisp;

public final class check_type_3 extends CompiledClosure
{

  public check_type_3() {
    this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[]{}, new ArgumentListProcessor.KeywordParam[]{}, false, false, Lisp.T));
  }

  private check_type_3(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }

  /**
   * This is the same uninterned symbol that check_type_2 compares against.
   */
  static final Symbol RESTART_TAG = (Symbol)Load.getUninternedSymbol(2);
  public final LispObject execute(LispObject[] args){
    LispObject[] processedArgs = processArgs(args, null);
    // Store the restart's arguments
    ctx[1].value = processedArgs[0];
    // (GO RESTART-TAG)
    return Lisp.nonLocalGo(ctx[2].value, RESTART_TAG);
  }
};
