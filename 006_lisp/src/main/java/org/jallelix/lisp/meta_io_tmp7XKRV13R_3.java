/*
 * Serves as the stream function that CALL/IO/META-VARS hands to CALL/IO/META. It reads the
 * metadata from the stream, keeps a copy, and calls the captured F on the original. If F leaves
 * the metadata unequal to the copy under EQUALP, the stream is closed and the metadata is written
 * out through CALL-WITH-FC-OUTPUT-STREAM together with a copy of the stream's header. The value
 * that call returns is stored in the stream's ROOT-CHUNK-HASH slot, and F's result is returned
 * either way.
 */
package org.jallelix.lisp;

public final class meta_io_tmp7XKRV13R_3 extends CompiledClosure
{
  static final Symbol READ_METADATA = Lisp.internInPackage("READ-METADATA", "FCFS");
  static final Symbol COPY_METADATA = Lisp.internInPackage("COPY-METADATA", "FCFS");
  static final Symbol CLOSE = Symbol.CLOSE;
  static final Symbol SET_SLOT_VALUE = Lisp.internInPackage("%SET-SLOT-VALUE", "MOP");
  static final Symbol ROOT_CHUNK_HASH = Lisp.internInPackage("ROOT-CHUNK-HASH", "FCFS");
  static final Symbol CALL_WITH_FC_OUTPUT_STREAM = Lisp.internInPackage("CALL-WITH-FC-OUTPUT-STREAM", "FCFS");
  static final Symbol CURRY = Lisp.internInPackage("CURRY", "FCFS");
  static final Symbol WRITE_METADATA = Lisp.internInPackage("WRITE-METADATA", "FCFS");
  static final Symbol COPY_HEADER = Lisp.internInPackage("COPY-HEADER", "FCFS");
  static final Symbol SLOT_VALUE = Symbol.SLOT_VALUE;
  static final Symbol HEADER = Lisp.internInPackage("HEADER", "FCFS");


  // Closure over F that call/io/meta-vars passes to call/io/meta;
  // it is called with the metadata stream.
  public final LispObject execute(LispObject stream)
  {
    final LispThread thread = LispThread.currentThread();

    ClosureBinding[] ctx = super.ctx;

    LispObject metadata = thread.execute(READ_METADATA, stream);
    thread._values = null;

    // The copy is taken before F runs, so changes F makes to the metadata in place still show up
    // in the comparison below.
    LispObject metadata_copy = thread.execute(COPY_METADATA, metadata);
    thread._values = null;

    // ctx[0] is the binding that call/io/meta-vars filled with F.
    LispObject result = thread.execute(ctx[0].value, metadata);

    thread._values = null;

    if (!metadata_copy.equalp(metadata)) {
      thread.execute(CLOSE, stream);

      Symbol set_slot_value = SET_SLOT_VALUE;
      Symbol root_chunk_hash = ROOT_CHUNK_HASH;
      Symbol call_with_fc_output_stream = CALL_WITH_FC_OUTPUT_STREAM;
      Symbol curry = CURRY;
      Symbol write_metadata = WRITE_METADATA;
      LispObject fun_call$ = ((LispObject) write_metadata)
	.getSymbolFunctionOrDie();
      LispObject m = metadata;
      // CURRY is applied to the WRITE-METADATA function and m to form the writer, and below to
      // COPY-HEADER and the stream's HEADER slot.
      LispObject fun_call$$0 = thread.execute(curry, fun_call$, m);
      Symbol curry_0000 = CURRY;
      Symbol copy_header = COPY_HEADER;
      LispObject fun_call$$1 = ((LispObject) copy_header)
	.getSymbolFunctionOrDie();
      Symbol slot_value = SLOT_VALUE;
      Symbol header = HEADER;
      LispObject stream_0000 = stream;
      LispObject h = thread.execute(slot_value, stream_0000, header);
      thread._values = null;
      LispObject fun_call$$2 = thread.execute(curry_0000, fun_call$$1, h);
      thread._values = null;
      LispObject new_root = thread.execute(call_with_fc_output_stream, fun_call$$0, fun_call$$2);
      thread._values = null;
      thread.execute(set_slot_value, stream, root_chunk_hash, new_root);
    }
    thread._values = null;
    return result;
  };

  public meta_io_tmp7XKRV13R_3()
  {
    // One required parameter and no optional or keyword parameters; the private constructor then
    // links the processor back to this function.
    this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[] {
       }, new ArgumentListProcessor.KeywordParam[] {
       }, false, false, null));
  }

  private meta_io_tmp7XKRV13R_3(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
