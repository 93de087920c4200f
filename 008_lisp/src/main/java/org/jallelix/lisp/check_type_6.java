/*
 * Returns its one required argument unchanged; check_type_2 applies it to the STORE-VALUE
 * arguments, so the single stored value becomes its result.
 */
package org.jallelix.lisp;

public final class check_type_6 extends CompiledClosure
{

  public check_type_6() {
    this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[]{}, new ArgumentListProcessor.KeywordParam[]{}, false, false, null));
  }

  private check_type_6(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }

  public final LispObject execute(LispObject arg){
    return arg;
  }
};
