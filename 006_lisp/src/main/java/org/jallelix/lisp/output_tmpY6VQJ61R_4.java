/*
 * A zero-argument closure used as a future's body. It passes the chunk held in its first closure
 * binding to CHUNK-HASH2 and then to SAVE-CHUNK, and returns SAVE-CHUNK's value, which becomes the
 * future's result.
 */
package org.jallelix.lisp;

public final class output_tmpY6VQJ61R_4 extends CompiledClosure {
  
  static final Symbol CHUNK_HASH2         = Lisp.internInPackage("CHUNK-HASH2"  , "FCFS");
  static final Symbol SAVE_CHUNK           = Lisp.internInPackage("SAVE-CHUNK"    , "FCFS");

  @Override
  public LispObject execute() {
    LispObject saved;
    LispThread _thread = LispThread.currentThread();
    ClosureBinding[] ctx = super.ctx;
    // CHUNK-HASH2's return value is not kept; only SAVE-CHUNK's value is returned.
    _thread.execute(CHUNK_HASH2, ctx[0].value);
    _thread._values = null;
    saved = _thread.execute(SAVE_CHUNK, ctx[0].value);
    return saved;
  }
  
  public output_tmpY6VQJ61R_4() {
    // There are no required, optional or keyword parameters, so the processor accepts only calls
    // with no arguments.
    this(new ArgumentListProcessor(null, 0,
        new ArgumentListProcessor.OptionalParam[] {                               
        }, new ArgumentListProcessor.KeywordParam[] {
        },false,false,null));
  }

  private output_tmpY6VQJ61R_4(ArgumentListProcessor processor) {
    super(processor);
    // the processor reports argument errors on behalf of this function
    processor.setFunction(this);
  }
}
