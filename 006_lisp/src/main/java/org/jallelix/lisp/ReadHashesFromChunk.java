/*
 * READ-HASHES-FROM-CHUNK closure that walks a chunk tree depth first. It shares the context built
 * by CollectLeafHashes: object, result, leaf level and write offset. Each call loads the chunk at
 * itemPos and reads its hash list. At the leaf level those hashes are copied into the result and
 * the offset advances. Above the leaf level, each hash is visited one level deeper through a
 * direct recursive call on the same context.
 */
package org.jallelix.lisp;

public final class ReadHashesFromChunk extends CompiledClosure
{
            static final Symbol CACHED_LOAD_CHUNK_SYM =
                Lisp.internInPackage("CACHED-LOAD-CHUNK", "FCFS");
            static final Symbol HEADER_SIZE_SYM =
                Lisp.internInPackage("*HEADER-SIZE*", "FCFS");
            static final Symbol REPLACE_SYM = Symbol.REPLACE;
            static final Symbol START1_KEY = Lisp.internKeyword("START1");
            static final Symbol LENGTH_SYM = Symbol.LENGTH;
            final static Symbol READ_HASHES_SYM =
                Lisp.internInPackage("READ-HASHES-FROM-CHUNK", "FCFS");
            static final LispInteger ZERO = Fixnum.constants[0];                        
          @Override
          public final LispObject execute(LispObject itemPos, LispObject level) {
              final LispThread thread = LispThread.currentThread();
              final LispObject readHashes = READ_HASHES_SYM;
              LispObject starting = thread.execute(CACHED_LOAD_CHUNK_SYM,
                ctx[0].value /* fcs */, itemPos);
              // Level 1 is the root chunk, whose hashes start after *HEADER-SIZE*; deeper chunks
              // are read from offset 0.
              LispObject result = thread.execute(readHashes, 
                  starting, 
                  level.isEqualTo(1) 
                    ? HEADER_SIZE_SYM
                        .symbolValue(thread)
                    : ZERO);
              thread._values = null;
              // Take leaf level 2 with two leaf chunks of 3 hashes each: the offset goes 0, 3, 6,
              // and each call returns the new offset.
              if (level.isEqualTo(ctx[2].value.intValue())) {
                thread.execute(REPLACE_SYM, ctx[1].value /* result */, 
                  result, 
                  START1_KEY, ctx[3].value);
                  return ctx[3].value = 
                    ctx[3].value.add(((Fixnum)thread.execute(LENGTH_SYM, result)).value);
                } else { 
                  LispObject i = ZERO;
                  if (Lisp.interrupted)
                    Lisp.handleInterrupt();
                  // Interrupts are checked before and during the loop, so a deep walk can be
                  // stopped.
                  while (i.isLessThan(((Fixnum)thread.execute(LENGTH_SYM, result)).value)) {
                    if (Lisp.interrupted)
                      Lisp.handleInterrupt();
                    execute(result.AREF(i.intValue()), level.incr());
                    i = i.incr();
                  }
                  
                  thread._values = null;
                  return Lisp.NIL;
                }
          }

  public ReadHashesFromChunk() {
    this(new ArgumentListProcessor(null, 2,
                                   new ArgumentListProcessor.OptionalParam[0],
                                   new ArgumentListProcessor.KeywordParam[0],
                                   false, false, null));
  }

  private ReadHashesFromChunk(ArgumentListProcessor alp) {
    super(alp);
    alp.setFunction(this);
  }
}
