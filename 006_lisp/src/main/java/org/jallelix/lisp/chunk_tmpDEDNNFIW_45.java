/*
 * Calls START-BG-WRITE only when *BG-WRITE* is NIL, so calling it while writers are listed creates
 * no extra threads. It returns START-BG-WRITE's result or NIL, and it has no name or parameters of
 * its own.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Starts the background writers unless they are already running.
public final class chunk_tmpDEDNNFIW_45 extends CompiledPrimitive {
    static final Symbol BG_WRITE = internInPackage("*BG-WRITE*", "FCFS");
    static final Symbol START_BG_WRITE = internInPackage("START-BG-WRITE", "FCFS");

    @Override
    public final LispObject execute()
    {
        LispThread _thread = LispThread.currentThread();
        LispObject result = Lisp.NIL;
        LispObject writers, started;
        writers = (BG_WRITE.symbolValue( _thread));
        started = (writers == Lisp.NIL) ? (_thread.execute(START_BG_WRITE)) : Lisp.NIL;
        result = started;
        return result;
    }

    public chunk_tmpDEDNNFIW_45()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
