/*
 * Defines MAKE-META-FILE-REAL, which writes a new metadata record through an FC output stream. It
 * curries WRITE-METADATA's function with a fresh MAKE-METADATA result to make a writer. It passes
 * that writer, together with a function that builds a header with :metadatap true, to
 * CALL-WITH-FC-OUTPUT-STREAM and returns that call's result.
 */
package org.jallelix.lisp;

public final class dir_tmp9GRPL217_12 extends CompiledPrimitive {
    static final Symbol WRITE_METADATA = Lisp.internInPackage("WRITE-METADATA", "FCFS");

    static final Symbol CURRY = Lisp.internInPackage("CURRY", "FCFS");

    static final Symbol CALL_WITH_FC_OUTPUT_STREAM = Lisp.internInPackage("CALL-WITH-FC-OUTPUT-STREAM", "FCFS");

    static final Symbol MAKE_METADATA = Lisp.internInPackage("MAKE-METADATA", "FCFS");

    /**
     * A single header-building function, created once when the class loads and shared by every
     * call.
     */
    static final LispObject METADATAP_FN = new dir_tmp9GRPL217_13();

    @Override
    public LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        LispObject writer = thread.execute(CURRY, WRITE_METADATA.getSymbolFunctionOrDie(), thread.execute(MAKE_METADATA));
        thread._values = null;
        return thread.execute(CALL_WITH_FC_OUTPUT_STREAM, writer, METADATAP_FN);
    }
    public dir_tmp9GRPL217_12()
    {
        super(Lisp.internInPackage("MAKE-META-FILE-REAL", "FCFS"), Lisp.NIL);
    }
}
