/*
 * Writes a chunk to an append stream and keeps the stream's CONTENT-SIZE slot in step with what
 * was written. The four required arguments are the stream, the chunk and the start and end bounds.
 * FCAS-WRITE-SEQUENCE receives them plus a literal 0, and the slot is then read, increased and
 * stored back through %SET-SLOT-VALUE. The chunk itself is the result.
 */
package org.jallelix.lisp;

public final class append_tmpM1MVOBEJ_19 extends CompiledClosure
{
  public final LispObject execute(LispObject[] args)
  {
    args = processArgs(args, null);
    final LispThread thread = LispThread.currentThread();
    final LispObject fcAppendStream = args[0];
    final LispObject chunk = args[1];
    final LispObject baseStart = args[2];
    final LispObject baseEnd = args[3];
    final LispInteger start = ZERO;
    thread.execute(WRITE_SEQUENCE, fcAppendStream, chunk, baseStart, baseEnd,
                   start);
    // Example: start 3 and end 10 add 7. Start 5 and end 5, or an end below the start, add 0,
    // because the difference is compared against ZERO before it is added.
    final Symbol contentSize = CONTENT_SIZE;
    // Grow the content size by the written length, never by a negative amount
    thread.execute(SET_SLOT_VALUE, fcAppendStream, contentSize,
                   thread.execute(SLOT_VALUE, fcAppendStream, contentSize).add(
                                  baseEnd.subtract(baseStart).isLessThanOrEqualTo(start)
                                  ? ZERO
                                  : baseEnd.subtract(baseStart)));
    // Clearing the thread's multiple values makes the caller see only the chunk, not values left
    // over from the slot update.
    thread._values = null;
    return chunk;
  }
  
  static final Symbol CONTENT_SIZE = Lisp.internInPackage("CONTENT-SIZE",
                                                          "FCFS");
  
  static final Symbol SLOT_VALUE = Symbol.SLOT_VALUE;
  
  static final Symbol WRITE_SEQUENCE = Lisp.internInPackage("FCAS-WRITE-SEQUENCE",
                                                            "FCFS");
  
  static final Symbol SET_SLOT_VALUE = Lisp.internInPackage("%SET-SLOT-VALUE",
                                                            "MOP");
  
  static final LispInteger ZERO = Fixnum.constants[0];
  
  public append_tmpM1MVOBEJ_19()
  {
    this(new ArgumentListProcessor(null, 4,
                                   new ArgumentListProcessor.OptionalParam[] {
                                     
                                   },
                                   new ArgumentListProcessor.KeywordParam[] {
                                     
                                   }, true, true, null));
  }
  
  private append_tmpM1MVOBEJ_19(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
