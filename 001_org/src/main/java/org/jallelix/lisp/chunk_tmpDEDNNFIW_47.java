/*
 * Takes two optional arguments, gives each its own closure binding, and installs functions for
 * LOAD-CHUNK and then SAVE-CHUNK through FSET. Both installed closures receive their own array
 * holding the same two bindings: slot 0 holds the first argument and slot 1 holds the second.
 * chunk_tmpDEDNNFIW_48 reads slot 0 and chunk_tmpDEDNNFIW_49 reads slot 1. The symbol SAVE-CHUNK
 * is returned.
 */
package org.jallelix.lisp;

// Defines LOAD-CHUNK and SAVE-CHUNK as closures over the two given functions.
public final class chunk_tmpDEDNNFIW_47 extends CompiledClosure {
    static final Symbol LOAD_CHUNK = Lisp.internInPackage("LOAD-CHUNK", "FCFS");
    static final Symbol SAVE_CHUNK = Lisp.internInPackage("SAVE-CHUNK", "FCFS");
    static final Symbol FSET = Symbol.FSET;
    static final LispObject SAVE_CHUNK_FN = new chunk_tmpDEDNNFIW_49();
    static final LispObject LOAD_CHUNK_FN = new chunk_tmpDEDNNFIW_48();
    
    @Override
    public final LispObject execute(final LispObject[] array) {
        final LispObject[] processArgs = this.processArgs(array, null);
        final LispThread currentThread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        // An omitted argument leaves NIL in its binding; the installed functions later call that
        // binding's value.
        final ClosureBinding binding = new ClosureBinding(processArgs[0]);
        final ClosureBinding binding2 = new ClosureBinding(processArgs[1]);
        final ClosureBinding[] bindings = new ClosureBinding[2];
        System.arraycopy(ctx, 0, bindings, 0, 2);
        // The slots copied from ctx are overwritten right away, so only the two new bindings reach
        // the installed closures.
        bindings[0] = binding;
        bindings[1] = binding2;
        final Symbol fset = chunk_tmpDEDNNFIW_47.FSET;
        final Symbol loadChunk = chunk_tmpDEDNNFIW_47.LOAD_CHUNK;
        final CompiledClosure closure = (CompiledClosure) chunk_tmpDEDNNFIW_47.LOAD_CHUNK_FN;
        final ClosureBinding[] loadBindings = new ClosureBinding[2];
        // The copy holds references to the binding objects rather than their values, so both
        // closures see the same two bindings.
        System.arraycopy(bindings, 0, loadBindings, 0, 2);
        // LOAD-CHUNK is defined before SAVE-CHUNK; each definition replaces any earlier function
        // on that symbol.
        currentThread.execute(fset, loadChunk, Lisp.makeCompiledClosure(closure, loadBindings));
        final Symbol fset2 = chunk_tmpDEDNNFIW_47.FSET;
        final Symbol saveChunk = chunk_tmpDEDNNFIW_47.SAVE_CHUNK;
        final CompiledClosure closure2 = (CompiledClosure) chunk_tmpDEDNNFIW_47.SAVE_CHUNK_FN;
        final ClosureBinding[] saveBindings = new ClosureBinding[2];
        System.arraycopy(bindings, 0, saveBindings, 0, 2);
        currentThread.execute(fset2, saveChunk, Lisp.makeCompiledClosure(closure2, saveBindings));
        // Returns the last symbol defined rather than either closure.
        return chunk_tmpDEDNNFIW_47.SAVE_CHUNK;
    }
    
    public chunk_tmpDEDNNFIW_47() {
        // Both parameters are optional with NIL defaults and no supplied flags, giving slots 0 and
        // 1.
        this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[] { new ArgumentListProcessor.OptionalParam(false, Lisp.NIL), new ArgumentListProcessor.OptionalParam(false, Lisp.NIL) }, new ArgumentListProcessor.KeywordParam[0], false, false, Lisp.T));
    }

    private chunk_tmpDEDNNFIW_47(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
