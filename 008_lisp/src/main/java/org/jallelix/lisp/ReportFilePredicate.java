/*
 * Reports whether a pathname is a build report, that is, whether its type equals "build-report"
 * under EQUALP. Because EQUALP ignores case for strings, "BUILD-REPORT" also matches. A NIL type
 * does not match. PerformLispWarningsCheck uses this test to pick the report file.
 */
package org.jallelix.lisp;

public final class ReportFilePredicate extends CompiledPrimitive
{
    static final Symbol PATHNAME_TYPE_SYMBOL = Symbol.PATHNAME_TYPE;

    static final Symbol EQUALP_SYMBOL = Symbol.EQUALP;

    static final AbstractString BUILD_REPORT_STRING =
        new SimpleString("build-report");

    // ### report-file-p
    @Override
    public final LispObject execute(LispObject arg1)
    {
        final LispThread thread = LispThread.currentThread();
        Symbol sym = EQUALP_SYMBOL;
        LispObject path_type = thread.execute(PATHNAME_TYPE_SYMBOL, arg1);
        return thread.execute(sym, path_type, BUILD_REPORT_STRING);
    }

    public ReportFilePredicate()
    {
        super(Lisp.internInPackage("REPORT-FILE-P", "ASDF/LISP-ACTION"),
              Lisp.readObjectFromString("(F)"));
    }
}
