/*
 * Implements STREAM-TO-CHUNKS. It reads the stream into buffers from MAKE-CHUNK-ARRAY, turns each
 * non-empty read into a chunk, and starts one lparallel future per chunk that runs the
 * output_tmpY6VQJ61R_4 closure to hash and save it. The futures are pushed into a fill-pointer
 * vector sized for the whole file, and reading stops when READ-SEQUENCE returns zero. Every slot
 * is then forced in place, so the returned vector holds the futures' results in read order.
 */
package org.jallelix.lisp;

public final class output_tmpY6VQJ61R_3 extends CompiledPrimitive {
  static final Symbol CHUNK_SIZE        = Lisp.internInPackage("*CHUNK-SIZE*", "FCFS");
  static final Symbol MAKE_ARRAY        = Symbol.MAKE_ARRAY;
  static final Symbol READ_SEQUENCE     = Symbol.READ_SEQUENCE;
  static final Symbol CEILING           = Symbol.CEILING;
  static final Symbol FILE_LENGTH       = Symbol.FILE_LENGTH;
  static final Symbol MAKE_CHUNK_ARRAY  = Lisp.internInPackage("MAKE-CHUNK-ARRAY", "FCFS");
  static final Symbol FILL_POINTER_KEY  = Keyword.FILL_POINTER;
  static final LispInteger ZERO         = Fixnum.constants[0];
  static final Symbol VECTOR_PUSH       = Symbol.VECTOR_PUSH;
  static final Symbol MAKE_CHUNK        = Lisp.internInPackage("MAKE-CHUNK", "FCFS");
  static final Symbol DATA_KEY          = Lisp.internKeyword("DATA");
  static final Symbol SIZE_KEY          = Keyword.SIZE;
    
  static final Symbol MAKE_FUTURE               = Lisp.internInPackage("MAKE-FUTURE","LPARALLEL.PROMISE");
  static final Symbol TASK_DYNAMIC_CLOSURE      = Lisp.internInPackage("TASK-DYNAMIC-CLOSURE-XX","LPARALLEL.KERNEL");
  /**
   * A single closure template; each chunk gets its own instance through makeCompiledClosure with a
   * fresh binding array.
   */
  static final LispObject CHUNK_SAVER            = new output_tmpY6VQJ61R_4();  
  
  static final Symbol ASSERT_ERROR      = Lisp.internInPackage("ASSERT-ERROR", "SYSTEM");
  /**
   * The form quoted in the ASSERT-ERROR report when a chunk cannot be pushed.
   */
  static final LispObject PUSH_FORM     = Lisp.readObjectFromString("(VECTOR-PUSH (LET ((#1=C (MAKE-CHUNK :DATA DATA :SIZE LEN))) (LPARALLEL.PROMISE:FUTURE \n(CHUNK-HASH2 #1# ) (SAVE-CHUNK #1# ))) HASHES)");
  static final Symbol FORCE             = Lisp.internInPackage("FORCE", "LPARALLEL.PROMISE");
  static final Symbol MAP_INTO_FN       = Symbol.MAP_INTO;
  
  @Override
  public LispObject  execute(LispObject stream) {
    LispThread _thread = LispThread.currentThread();
    ClosureBinding[] closureBindings = new ClosureBinding[] {
        new ClosureBinding(null)
    };
    LispObject buf       = _thread.execute(MAKE_CHUNK_ARRAY);
    LispObject bytesRead = _thread.execute(READ_SEQUENCE, buf, stream);    
    // The slot count is the CEILING of the file length over *CHUNK-SIZE*; for example 10000 bytes
    // with a chunk size of 4096 gives 3 slots, and the fill pointer starts at 0 and grows with
    // each VECTOR-PUSH.
    LispObject     hashes = _thread.execute(MAKE_ARRAY, 
          _thread.execute(CEILING, 
            _thread.execute(FILE_LENGTH, stream), 
            CHUNK_SIZE.symbolValue(_thread)), 
              FILL_POINTER_KEY, ZERO);      
    _thread._values = null;
      
    Symbol vectorPush = VECTOR_PUSH;
    if (interrupted) {
      handleInterrupt();
    }
    // A read of zero bytes marks the end of the stream, so an empty stream leaves hashes with a
    // fill pointer of 0.
    while(!bytesRead.zerop()){
      if (interrupted) {
        handleInterrupt();
      }
      while (true) {
        LispObject     retval = _thread.execute(MAKE_CHUNK, DATA_KEY, buf, SIZE_KEY, bytesRead);
          // The binding is replaced on each pass and copied into a new array below, so a closure
          // already handed to a future keeps the chunk it was built for.
          closureBindings[0] = new ClosureBinding(retval);
        Symbol     tds = TASK_DYNAMIC_CLOSURE;
        Symbol     mf = MAKE_FUTURE;
        ClosureBinding[] args;
        System.arraycopy(closureBindings, 0, args = new ClosureBinding[1], 0, 1);
        LispObject compiledClosureCtx = Lisp.makeCompiledClosure((CompiledClosure)CHUNK_SAVER, args);
        _thread._values = null;
        // The closure is wrapped by TASK-DYNAMIC-CLOSURE-XX before MAKE-FUTURE submits it.
        LispObject taskDynamicClosure = _thread.execute(tds, compiledClosureCtx);
        _thread._values = null;
        LispObject futureAddRequest = _thread.execute(mf,taskDynamicClosure);
        _thread._values = null;
        // VECTOR-PUSH returns NIL once the fill pointer has reached the array size
        LispObject pushIndex = _thread.execute(vectorPush, futureAddRequest, hashes);
        if (pushIndex != Lisp.NIL) {
          // A fresh buffer is taken for every read, so the chunk just given to a future keeps its
          // own data array.
          buf       = _thread.execute(MAKE_CHUNK_ARRAY);
          bytesRead = _thread.execute(READ_SEQUENCE, buf, stream);
          break; // this inner loop 
        }
        // When the vector is full ASSERT-ERROR is signalled; if it returns, the inner loop builds
        // and submits the chunk again instead of dropping it.
        _thread.execute(ASSERT_ERROR, PUSH_FORM, Lisp.NIL, Lisp.NIL);
        if (interrupted) {
          handleInterrupt();
        }
      }
    }
    _thread._values = null;
    // MAP-INTO with FORCE waits for each future and stores its value back into the same slot.
    return /*(map-into HASHES #'force HASHES)*/
        _thread.execute(MAP_INTO_FN,hashes,
             ((LispObject) FORCE).getSymbolFunctionOrDie(), 
             hashes);      
  }

public output_tmpY6VQJ61R_3() {
    super(Lisp.internInPackage("STREAM-TO-CHUNKS", "FCFS"),
        Lisp.readObjectFromString("(STREAM)"));
  }
}
