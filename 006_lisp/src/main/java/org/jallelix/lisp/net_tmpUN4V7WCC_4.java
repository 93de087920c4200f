/*
 * Serves one stream connection in a loop. It reads a command byte, dispatches on it to a handler
 * that does its own reading and writing on the stream, flushes output, and reads the next byte,
 * until READ-BYTE yields :EOF. Byte 0 selects HANDLE-GET-PATH, 1 selects HANDLE-GET-HASHES and 2
 * selects HANDLE-GET-FULL. Any other byte calls VALUES on the stream, which has no effect, so the
 * loop simply reads the next byte.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ============================================================================
// srv-handler (Function)
// ============================================================================
public final class net_tmpUN4V7WCC_4 extends CompiledPrimitive {
    static final Symbol EOF = internKeyword("EOF");
    static final Symbol READ_BYTE = Symbol.READ_BYTE;
    static final Symbol HANDLE_GET_PATH = internInPackage("HANDLE-GET-PATH", "FCFS");
    static final Symbol HANDLE_GET_HASHES = internInPackage("HANDLE-GET-HASHES", "FCFS");
    static final Symbol HANDLE_GET_FULL = internInPackage("HANDLE-GET-FULL", "FCFS");
    static final Symbol VALUES = Symbol.VALUES;
    static final Symbol FINISH_OUTPUT = Symbol.FINISH_OUTPUT;

    @Override
    public final LispObject execute(LispObject stream) {
        LispThread thread = LispThread.currentThread();
        LispObject b;
        // Passes eof-error-p NIL and eof-value :EOF, so the end of the stream ends the loop
        // instead of signalling.
        b = thread.execute(READ_BYTE, stream, NIL, EOF);
        if (Lisp.interrupted)
            Lisp.handleInterrupt();
        while (!EOF.equal(b)) {
            if (Lisp.interrupted)
                Lisp.handleInterrupt();
            // Each handler is looked up through its symbol at call time, so a redefinition takes
            // effect on the next command.
            thread.execute(b.eql(0) ? HANDLE_GET_PATH.getSymbolFunctionOrDie() :
                    b.eql(1) ? HANDLE_GET_HASHES.getSymbolFunctionOrDie() :
                    b.eql(2) ? HANDLE_GET_FULL.getSymbolFunctionOrDie() :
                    VALUES.getSymbolFunctionOrDie(), stream);
            // Flushing after every command sends the reply out before the next blocking READ-BYTE.
            thread.execute(FINISH_OUTPUT, stream);
            b = thread.execute(READ_BYTE, stream, NIL, EOF);
        }
        thread._values = null;
        return NIL;
    }

    public net_tmpUN4V7WCC_4() {
        super(internInPackage("SRV-HANDLER", "FCFS"),
              readObjectFromString("(STREAM)"));
    }
}
