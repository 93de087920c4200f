package org.jallelix.lisp;

// Splits a sequence between begin and end into pointer-sized subsequences.
public final class chunk_tree_tmpCYTP5ZY5_64 extends CompiledClosure
{
  static final Symbol MAKE_ARRAY = Symbol.MAKE_ARRAY;
  
  static final Symbol FLOOR = Symbol.FLOOR;
  static final Symbol LENGTH = Symbol.LENGTH;
  static final Symbol POINTER_BYTES = internInPackage("*POINTER-BYTES*", "FCFS");
  static final LispInteger ZERO = Fixnum.constants[0];
  static final Symbol SUBSEQ = Symbol.SUBSEQ;

  @Override
  public final LispObject execute(LispObject[] args)
  {
    // After processing, args holds the sequence, begin (default 0), end, and a flag that is
    // non-NIL only when end was passed. So an end given explicitly is used as is.
    args = processArgs(args, null);
    
    final LispThread thread=LispThread.currentThread();
    // end defaults to (length sequence) when not supplied
    // (result (make-array (floor (- end begin) *pointer-bytes*)))
    LispObject length = 
      args[3] != NIL ? 
      args[2] : 
      thread.execute(LENGTH, args[0]);
    
    // FLOOR drops any trailing partial chunk. With begin 0, end 10 and *pointer-bytes* 4, the
    // result has 2 elements covering 0-4 and 4-8, and elements 8-9 are left out.
    LispObject result = 
      thread.execute
      (MAKE_ARRAY, 
       thread.execute
       (FLOOR, 
        length.subtract(args[1]), 
        POINTER_BYTES.symbolValue(thread)));
    // Clears FLOOR's second value so it does not leak out as extra values.
    thread._values = null;
    
    // (do ((i 0 (1+ i)))
    //     ((>= i (length result))
    //      result)
    //   )
    if (Lisp.interrupted) Lisp.handleInterrupt();
    for (LispObject i=ZERO;
         i.isLessThan(((Fixnum)thread.execute(LENGTH, result)).value);
         i=i.incr()) {
      if (Lisp.interrupted) Lisp.handleInterrupt();
      // Chunk i spans begin + i*p to begin + i*p + p, where p is *pointer-bytes*. With p 4, chunk
      // 1 is 4-8.
      result.aset(i.intValue(), 
                  thread.execute
                  (SUBSEQ,
                   args[0],
                   // begin + i*ptr-bytes
                   args[1].add(i.multiplyBy(POINTER_BYTES.symbolValue(thread))),
                   // begin + i*ptr-bytes + ptr-bytes
                   args[1].add(i.multiplyBy(POINTER_BYTES.symbolValue(thread))).add(POINTER_BYTES.symbolValue(thread))));
    }
    thread._values = null;

    return result;
  }

  public chunk_tree_tmpCYTP5ZY5_64()
  {
    this(new ArgumentListProcessor
         (null, 1, new ArgumentListProcessor.OptionalParam[]
          {
            // optional (begin 0)
            new ArgumentListProcessor.OptionalParam
            (false,
             Lisp.readObjectFromString("0")),
            // optional (end NIL)
            new ArgumentListProcessor.OptionalParam
            (true,
             NIL)
          },
          new ArgumentListProcessor.KeywordParam[] {}, 
          false, false, null));
  }

  // The processor has to know its function once the closure exists.
  private chunk_tree_tmpCYTP5ZY5_64(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }

}
