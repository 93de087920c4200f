/*
 * Builds a METADATA structure from the keyword arguments :NAME and :VARS, each defaulting to NIL.
 * processArgs returns them in declaration order, so the name lands in slot 0 and vars in slot 1.
 * These are the slots the METADATA-NAME and METADATA-VARS transforms read.
 */
package org.jallelix.lisp;

public final class MetadataConstructor extends CompiledClosure {
  static final Symbol MAKE_STRUCTURE_SYMBOL = Lisp.internInPackage("MAKE-STRUCTURE", "SYSTEM");
  static final Symbol METADATA_SYMBOL = Lisp.internInPackage("METADATA", "FCFS");
  
  @Override
  public final LispObject execute(final LispObject[] _args) {
    final LispObject[] args = processArgs(_args, null);
    final LispThread thread = LispThread.currentThread();
    return thread.execute(MAKE_STRUCTURE_SYMBOL, METADATA_SYMBOL, args[0], args[1]);
  }
  
  public MetadataConstructor() {
    this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[] {
      }, new ArgumentListProcessor.KeywordParam[] {
        new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("NAME")),
        new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("VARS")),
        }, true, false, null));
  }
  
  private MetadataConstructor(final ArgumentListProcessor processor) {
    super(processor);
    // Links the processor back to this closure; this can only happen after super, once the
    // instance exists.
    processor.setFunction(this);
  }
}
