/*
 * A function of no arguments that returns a MAKE-HEADER result with :metadatap set to T.
 * MAKE-META-FILE-REAL hands it to CALL-WITH-FC-OUTPUT-STREAM.
 */
package org.jallelix.lisp;

public final class dir_tmp9GRPL217_13 extends CompiledPrimitive {
    static final Symbol MAKE_HEADER = Lisp.internInPackage("MAKE-HEADER", "FCFS");

    static final Symbol METADATAP_KEY = Lisp.internKeyword("METADATAP");

    @Override
    public LispObject execute()
    {
        return LispThread.currentThread().execute(MAKE_HEADER, METADATAP_KEY, Lisp.T);
    }
    public dir_tmp9GRPL217_13()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
