/*
 * Takes up to two optional arguments, each defaulting to NIL, and uses FSET to define LOAD-CHUNK
 * and SAVE-CHUNK as closures over them. It returns the symbol SAVE-CHUNK. Array clone copies only
 * references, so both closures share the same two ClosureBinding objects. A change either function
 * makes to a captured variable is therefore seen by the other. Each run makes new bindings, so
 * earlier definitions keep their own pair.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Installs LOAD-CHUNK and SAVE-CHUNK as closures over the two values it receives.
public final class chunk_tmpDEDNNFIW_47 extends CompiledClosure {
    static final Symbol FSET = Symbol.FSET;
    static final Symbol LOAD_CHUNK = internInPackage("LOAD-CHUNK", "FCFS");
    static final LispObject LOAD_CHUNK_BODY = new chunk_tmpDEDNNFIW_48();
    static final Symbol SAVE_CHUNK = internInPackage("SAVE-CHUNK", "FCFS");
    static final LispObject SAVE_CHUNK_BODY = new chunk_tmpDEDNNFIW_49();

    @Override
    public final LispObject execute(LispObject[] args)
    {
        args=processArgs(args,null);
        LispObject result = Lisp.NIL;
        LispThread _thread = LispThread.currentThread();
        LispObject first, second;
        first = args[0];
        second = args[1];
        // The cloned outer bindings are replaced on the next two lines, so the closures capture
        // only this call's arguments.
        ClosureBinding[] new_ctx = { ((ClosureBinding[])(super.ctx)).clone()[0],
                                     ((ClosureBinding[])(super.ctx)).clone()[1]
                                   };
        ((ClosureBinding[])new_ctx)[0] = new ClosureBinding(first);
        ((ClosureBinding[])new_ctx)[1] = new ClosureBinding(second);
        result = (Lisp.makeCompiledClosure((CompiledClosure)LOAD_CHUNK_BODY, new_ctx.clone()));
        _thread.execute(FSET, LOAD_CHUNK, result);
        result = (Lisp.makeCompiledClosure((CompiledClosure)SAVE_CHUNK_BODY, new_ctx.clone()));
        _thread.execute(FSET, SAVE_CHUNK, result);
        result = (SAVE_CHUNK);
        return result;
    }

    public chunk_tmpDEDNNFIW_47()
    {
        // The lambda list has no required parameters and two optional ones, without supplied-p
        // flags and both defaulting to NIL.
        this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[] { new ArgumentListProcessor.OptionalParam(false, Lisp.NIL), new ArgumentListProcessor.OptionalParam(false, Lisp.NIL) }, new ArgumentListProcessor.KeywordParam[0], false, false, Lisp.T));
    }

    private chunk_tmpDEDNNFIW_47(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }
}
