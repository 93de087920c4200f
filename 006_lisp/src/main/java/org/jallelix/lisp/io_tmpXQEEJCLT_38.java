/*
 * Closure body for UPDATE-BRANCH that rebuilds one level of the chunk tree per index and recurses
 * to the next. At every index but the last, it loads the chunk for hash and reads the child hash
 * at that index. It then rebuilds and saves the child, writes SAVE-CHUNK's result into a copy of
 * this chunk's data at the same index, and returns a fresh, unsaved chunk of the old size. At the
 * last index it returns the modified leaf from the bindings as is.
 */
package org.jallelix.lisp;

public final class io_tmpXQEEJCLT_38 extends CompiledClosure
{
    static final Symbol REPLACE = Symbol.REPLACE;
    static final Symbol COPY_SEQ = Symbol.COPY_SEQ;
    static final Symbol CACHED_LOAD_CHUNK =
        Lisp.internInPackage("CACHED-LOAD-CHUNK", "FCFS");
    static final Symbol MAKE_CHUNK =
        Lisp.internInPackage("MAKE-CHUNK", "FCFS");
    static final Symbol DATA_KEYWORD = Lisp.internKeyword("DATA");
    static final Symbol SIZE_KEYWORD = Keyword.SIZE;
    static final Symbol REQUIRE_TYPE =
        Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol CHUNK = Lisp.internInPackage("CHUNK", "FCFS");
    static final Symbol SAVE_CHUNK =
        Lisp.internInPackage("SAVE-CHUNK", "FCFS");
    static final Symbol READ_HASH_FROM_BUF =
        Lisp.internInPackage("READ-HASH-FROM-BUF", "FCFS");
    static final Symbol START1_KEYWORD = Lisp.internKeyword("START1");

    public io_tmpXQEEJCLT_38()
    {
        // Takes two required arguments and no optional, keyword or rest parameters.
        this(new ArgumentListProcessor(null, 2,
                                       new ArgumentListProcessor.OptionalParam[0],
                                       new ArgumentListProcessor.KeywordParam[0],
                                       false, false, null));
    }

    // The processor must know this function once the closure is built.
    private io_tmpXQEEJCLT_38(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }

    @Override
    public final LispObject execute(LispObject indices, LispObject hash)
    {
        final LispThread thread = LispThread.currentThread();
        // ctx comes from makeCompiledClosure: slot 0 holds the stream and slot 1 holds the
        // modified leaf.
        ClosureBinding[] context = this.ctx;
        
        // arg1 is branch indices, arg2 is hash for this level
       
        if (indices.cdr() == Lisp.NIL)
            return context[1].value;
        LispObject chunk =
            thread.execute(io_tmpXQEEJCLT_38.CACHED_LOAD_CHUNK,
                           context[0].value, hash);
        thread._values = null;
        Symbol MC = io_tmpXQEEJCLT_38.MAKE_CHUNK;
        Symbol DK = io_tmpXQEEJCLT_38.DATA_KEYWORD;
        Symbol R = io_tmpXQEEJCLT_38.REPLACE;
        Symbol CO = io_tmpXQEEJCLT_38.COPY_SEQ;

        thread.execute(REQUIRE_TYPE, chunk, CHUNK);
        LispObject data = chunk.getSlotValue_2();
        // REPLACE later writes into this sequence destructively, so the data is copied first and
        // the loaded chunk's own data stays unchanged.
        data = thread.execute(CO, data);
        Symbol SAVE = io_tmpXQEEJCLT_38.SAVE_CHUNK;

        LispObject rest = indices.cdr();
        Symbol RHFB = io_tmpXQEEJCLT_38.READ_HASH_FROM_BUF;
        thread.execute(REQUIRE_TYPE, chunk, CHUNK);
        hash = thread.execute(RHFB, chunk.getSlotValue_2(),
                              indices.car());
        thread._values = null;

        // Example: indices (3 7 0) load the root, read the hash at 3 and recurse with (7 0). That
        // level reads the hash at 7 and recurses with (0), which returns the leaf. The leaf is
        // saved into that level's copy at 7, and that rebuilt chunk is saved into the root's copy
        // at 3.
        rest = ((LispObject)this).execute(rest, hash);
        rest = thread.execute(SAVE, rest);
        Symbol SK = io_tmpXQEEJCLT_38.START1_KEYWORD;
        LispObject index = indices.car();
        thread._values = null;
        LispObject newdata = thread.execute(R, data, rest, SK, index);
        Symbol SZK = io_tmpXQEEJCLT_38.SIZE_KEYWORD;
        
        thread.execute(REQUIRE_TYPE, chunk, CHUNK);
        
        return thread.execute(MC, DK, newdata, SZK,
                              chunk.getSlotValue_1());
    }
};
