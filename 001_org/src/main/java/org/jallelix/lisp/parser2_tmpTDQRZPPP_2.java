/*
 * TRANSFORM-SQL parses SQL with PARSE-SQL and hands the parse to TRANSFORM together with CAT and
 * VERSION. It then maps PR-STRIPPED over the list TRANSFORM returns and returns the mapped results
 * as a new list.
 */
package org.jallelix.lisp;

public final class parser2_tmpTDQRZPPP_2 extends CompiledPrimitive
{
    static final Symbol PARSE_SQL = Lisp.internInPackage("PARSE-SQL", "FCDB");
    static final Symbol PR_STRIPPED = Lisp.internInPackage("PR-STRIPPED", "FCDB");
    static final Symbol TRANSFORM = Lisp.internInPackage("TRANSFORM", "FCDB");

    @Override
    public final LispObject execute(LispObject sql, LispObject cat,
                                    LispObject version)
    {
        LispThread thread = LispThread.currentThread();
        Symbol currentFunction_2 = parser2_tmpTDQRZPPP_2.TRANSFORM;
        Symbol currentFunction_3 = parser2_tmpTDQRZPPP_2.PARSE_SQL;
        // Parsing runs once per call, before any transform.
        LispObject parsedSql = thread.execute(currentFunction_3, sql);
        thread._values = null;
        // TRANSFORM is expected to return a proper list, and each element is printed in turn.
        LispObject currentInputs = thread.execute(currentFunction_2,
                                                  parsedSql, cat, version);
        // A dummy head cell lets each new cell be linked onto the tail; the head is dropped when
        // the list is returned.
        LispObject resultRoot = new Cons(Lisp.NIL);
        LispObject results = resultRoot;
        thread._values = null;
        while (currentInputs != Lisp.NIL)
        {
            Cons tail = (Cons)results;
            LispObject cons_arg = thread.execute(parser2_tmpTDQRZPPP_2.PR_STRIPPED,
                                                 currentInputs.car());
            thread._values = null;
            // New cells are appended at the tail, so the order is kept: if TRANSFORM returns (T1
            // T2), the result is (P1 P2).
            results = new Cons(cons_arg);
            tail.setCdr(results);
            currentInputs = currentInputs.cdr();
            // Interrupts are checked once per element, so a long list can still be interrupted.
            if (Lisp.interrupted)
                Lisp.handleInterrupt();
        }
        thread._values = null;
        // If TRANSFORM returns NIL, the dummy head's cdr is NIL, so the result is NIL.
        return resultRoot.cdr();
    }

    public parser2_tmpTDQRZPPP_2()
    {
        super(Lisp.internInPackage("TRANSFORM-SQL", "FCDB"),
              Lisp.readObjectFromString("(SQL CAT VERSION)"));
    }
}
