/*
 * Compiled function that takes one optional argument. It calls MAKE-EMPTY-FILE with T, then passes
 * that result and a directory to SET-ROOT-HASH and returns what SET-ROOT-HASH returns. The
 * directory is the argument if given, otherwise the current value of *CHUNKS-DIR*. The argument
 * processor is built by createProcessor and bound to this instance in the private constructor, so
 * processArgs can parse incoming calls.
 */
package org.jallelix.lisp;

public final class ChunksDirRootHashSetter extends CompiledClosure
{

    static final Symbol MAKE_EMPTY_FILE;
    static final Symbol SET_ROOT_HASH;
    static final Symbol CHUNKS_DIR;
    
    static {
        SET_ROOT_HASH = Lisp.internInPackage("SET-ROOT-HASH", "FCFS");
        CHUNKS_DIR  = Lisp.internInPackage("*CHUNKS-DIR*", "FCFS");
        MAKE_EMPTY_FILE = Lisp.internInPackage("MAKE-EMPTY-FILE", "FCFS");
    }
    
    public final LispObject execute(final LispObject[] array) {
        final LispObject[] processArgs = this.processArgs(array, null);
        final LispThread currentThread = LispThread.currentThread();
        // The optional directory argument defaults to *CHUNKS-DIR* when not supplied.
        final LispObject lispObject = (processArgs[1] != Lisp.NIL) ? processArgs[0] : CHUNKS_DIR.symbolValue(currentThread);
        final Symbol set_ROOT_HASH = SET_ROOT_HASH;
        // MAKE-EMPTY-FILE has to run before SET-ROOT-HASH because its result is SET-ROOT-HASH's
        // first argument; the directory is passed second.
        final LispObject execute = currentThread.execute(MAKE_EMPTY_FILE , Lisp.T);
        // Clearing _values drops any extra return values from MAKE-EMPTY-FILE, so only its primary
        // value goes forward.
        currentThread._values = null;
        final LispObject execute2 = currentThread.execute(set_ROOT_HASH, execute, lispObject);
        return execute2;
    }

    public ChunksDirRootHashSetter() {
        this(createProcessor());
    }

    /**
     * The processor is built before super runs, then told which function it serves, so the
     * registered function is this object.
     */
    private ChunksDirRootHashSetter(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }

    /**
     * Zero required parameters, one optional parameter defaulting to NIL and no keyword
     * parameters, so calls with zero or one argument are parsed.
     */
    private static ArgumentListProcessor createProcessor() {
            return new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[]{
                new ArgumentListProcessor.OptionalParam(true, Lisp.NIL)
            }, new ArgumentListProcessor.KeywordParam[0], false, false, null);
    }
}
