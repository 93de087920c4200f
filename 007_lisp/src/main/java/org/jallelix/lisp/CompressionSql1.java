/*
 * Builds one flat list of COMPRESSION-SQL2 results by pairing every chain with every entry in the
 * catalogue's slot 0, with chains in the outer loop. Each call gets the chain, slot 0 of the entry
 * and slot 2 of the entry. NRECONC pushes each result reversed onto the accumulator, and a final
 * nreverse restores the order. With results (a b) and then (c), the accumulator goes to (b a),
 * then (c b a), and the return value is (a b c); no chains gives NIL.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ## compression-sql1
public final class CompressionSql1 extends CompiledPrimitive
{

    // ### compression-sql2
    static final Symbol COMPRESSION_SQL2 =
        Lisp.internInPackage("COMPRESSION-SQL2", "FCDB");

    // ### require-type
    static final Symbol REQUIRE_TYPE =
        Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");

    // ### catalogue
    static final Symbol CATALOGUE = Lisp.internInPackage("CATALOGUE", "FCDB");

    // ### table
    static final Symbol TABLE = Lisp.internInPackage("TABLE", "FCDB");

    static final Symbol NRECONC = Symbol.NRECONC;

    @Override
    public final LispObject execute(LispObject cat, LispObject chains1)
    {
        LispThread thread = LispThread.currentThread();

        LispObject result = NIL;
        for (LispObject j = chains1; j != NIL; j = j.cdr()) {
            if (Lisp.interrupted)
                Lisp.handleInterrupt();
            thread.execute(REQUIRE_TYPE,cat, CATALOGUE);
            for(LispObject i = cat.getSlotValue_0(); i != NIL; i = i.cdr()) {
                if (Lisp.interrupted)
                    Lisp.handleInterrupt();
                Symbol nrconc = NRECONC;
                Symbol ch = COMPRESSION_SQL2;
                LispObject table = j.car();
                LispObject row = i.car();
                thread.execute(REQUIRE_TYPE, row,TABLE);
                row = row.getSlotValue_0();
                LispObject row2 = i.car();
                thread.execute(REQUIRE_TYPE, row2,TABLE);
                LispObject res = thread.execute(ch, table, row, row2.getSlotValue_2());
                thread._values = null;
                // NRECONC reverses res destructively, so its cells become part of result.
                result = thread.execute(nrconc, res, result);
            }
            thread._values = null;
        }
        thread._values = null;
        return result.nreverse();
    }

    public CompressionSql1()
    {
        super(Lisp.internInPackage("COMPRESSION-SQL1",
                                                    "FCDB"),
              Lisp.readObjectFromString("(CAT CHAINS1)"));
    }
}
