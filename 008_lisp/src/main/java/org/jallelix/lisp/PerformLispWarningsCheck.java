/*
 * Checks the deferred warnings for an action. It keeps the input files that satisfy
 * WARNINGS-FILE-P and have a file stamp, warns about each one without a stamp, and hands the kept
 * files to CHECK-DEFERRED-WARNINGS. If an output file satisfies REPORT-FILE-P, it opens that file,
 * replacing any existing one, and writes a report through WarningsReportWriter. It returns
 * FORMAT's result in that case, or NIL if there is no report file.
 */
package org.jallelix.lisp;

public final class PerformLispWarningsCheck extends CompiledPrimitive
{
    static final Symbol REMOVE_IF_NOT_SYMBOL = Symbol.REMOVE_IF_NOT;

    static final Symbol WARNINGS_FILE_P_SYMBOL =
        Lisp.internInPackage("WARNINGS-FILE-P", "UIOP/LISP-BUILD");

    static final Symbol INPUT_FILES_SYMBOL =
        Lisp.internInPackage("INPUT-FILES", "ASDF/ACTION");

    static final Symbol GET_FILE_STAMP_SYMBOL =
        Lisp.internInPackage("GET-FILE-STAMP", "ASDF/CACHE");

    static final Symbol WARN_SYMBOL = Symbol.WARN;

    static final AbstractString MISSING_WARNINGS_FORMAT =
        new SimpleString("Missing warnings file ~S while ~A");

    static final Symbol ACTION_DESCRIPTION_SYMBOL =
        Lisp.internInPackage("ACTION-DESCRIPTION", "ASDF/ACTION");

    static final Symbol CHECK_DEFERRED_WARNINGS_SYMBOL =
        Lisp.internInPackage("CHECK-DEFERRED-WARNINGS", "UIOP/LISP-BUILD");

    static final Symbol OUTPUT_FILES_SYMBOL =
        Lisp.internInPackage("OUTPUT-FILES", "ASDF/ACTION");

    static final Symbol FIND_IF_SYMBOL = Symbol.FIND_IF;

    static final Symbol REPORT_FILE_P_SYMBOL =
        Lisp.internInPackage("REPORT-FILE-P", "ASDF/LISP-ACTION");

    static final Symbol OPEN_SYMBOL = Symbol.OPEN;

    static final Symbol FORMAT_SYMBOL = Symbol.FORMAT;

    static final Symbol CLOSE_SYMBOL = Symbol.CLOSE;

    static final Symbol ABORT_KEYWORD = Keyword.ABORT;

    static final LispObject WARNINGS_REPORT_WRITER = new WarningsReportWriter();

    // ### perform-lisp-warnings-check
    @Override
    public final LispObject execute(LispObject arg1, LispObject arg2)
    {
        final LispThread thread = LispThread.currentThread();
        Symbol sym = REMOVE_IF_NOT_SYMBOL;
        // The function object itself is passed to REMOVE-IF-NOT, not the symbol.
        LispObject warningsp = WARNINGS_FILE_P_SYMBOL.getSymbolFunctionOrDie(); 
        LispObject i = thread.execute(INPUT_FILES_SYMBOL, arg1, arg2);
        thread._values = null;
        LispObject i1 = thread.execute(sym, warningsp, i);
        
        // collect the warnings files that have a stamp, warn about the others
        LispObject dest = Lisp.NIL;
        LispObject src = i1;
        // A dummy head cell lets each kept file be appended at the tail without treating an empty
        // list specially. The result is its cdr.
        LispObject collectInto = new Cons(Lisp.NIL);
        LispObject tail = collectInto;
        while (true) {
            if (src.endp()) {
                // Pending interrupts are handled before leaving the loop as well as after each
                // element.
                if (Lisp.interrupted) {
                    Lisp.handleInterrupt();
                }
                break;
            }
            LispObject str = src.car();
            src = src.cdr();
            // With files (a b c) where b has no stamp, the result is (a c) and one warning is
            // given, for b.
            LispObject s = thread.execute(GET_FILE_STAMP_SYMBOL, str);
            thread._values = null;
            if (s != Lisp.NIL) {
                // append to the collected list
                LispObject cell = new Cons(str);
                ((Cons) tail).setCdr(cell);
                tail = cell;
            } else {
                // The action description is computed again for each missing file, and is only used
                // for the warning text.
                LispObject description = thread.execute(ACTION_DESCRIPTION_SYMBOL, arg1, arg2);
                thread._values = null;
                thread.execute(WARN_SYMBOL, MISSING_WARNINGS_FORMAT, str, description);
            }
            // maybe interrupt
            if (Lisp.interrupted) {
                Lisp.handleInterrupt();
            }
        }
        thread._values = null;
        // This is NIL when no file was kept.
        dest = collectInto.cdr(); 
        thread.execute(CHECK_DEFERRED_WARNINGS_SYMBOL, dest);
        thread._values = null;
        Symbol sym2 = OUTPUT_FILES_SYMBOL;
        LispObject o1 = thread.execute(sym2, arg1, arg2);
        // Only the first output file that satisfies REPORT-FILE-P receives the report.
        LispObject _f = thread.execute(FIND_IF_SYMBOL, REPORT_FILE_P_SYMBOL.getSymbolFunctionOrDie(), o1);
        thread._values = null;
        if (_f != Lisp.NIL) {
            LispObject o = thread.execute(OPEN_SYMBOL, _f, Keyword.DIRECTION, Keyword.OUTPUT, Keyword.IF_EXISTS, Keyword.SUPERSEDE);
            // the stream is closed with :abort t unless the report was written
            Symbol abort = Lisp.T;
            thread._values = null;
            // Special bindings made during the report are unwound to this mark if writing throws.
            final SpecialBindingsMark mark = thread.markSpecialBindings();
            LispObject result;
            LispObject[] values;
            try {
                thread._values = null;
                // FORMAT is given a function as its control argument, so it calls
                // WarningsReportWriter with the stream.
                LispObject written = thread.execute(FORMAT_SYMBOL, o, WARNINGS_REPORT_WRITER);
                LispObject[] _vs = thread._values;
                abort = Lisp.NIL;
                // Restores FORMAT's values after the plain assignment above, so they can be saved
                // as the result.
                thread._values = _vs;
                result = written;
                values = thread._values;
            } catch (Throwable e) {
                LispObject[] _vs = thread._values;
                thread.resetSpecialBindings(mark);
                if (o != Lisp.NIL) {
                    thread.execute(CLOSE_SYMBOL, o, ABORT_KEYWORD, abort);
                }
                thread._values = _vs;
                throw e;
            }
            if (o != Lisp.NIL) {
                thread.execute(CLOSE_SYMBOL, o, ABORT_KEYWORD, abort);
            }
            // CLOSE may overwrite _values, so the values saved from FORMAT are put back before
            // returning.
            thread._values = values;
            return result;
        }
        return Lisp.NIL;
    }

    public PerformLispWarningsCheck()
    {
        super(Lisp.internInPackage("PERFORM-LISP-WARNINGS-CHECK", "ASDF/LISP-ACTION"),
              Lisp.readObjectFromString("(O C)"));
    }
}
