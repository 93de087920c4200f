/*
 * Collects slot 0 of each table in the catalogue's slot 0 list, in order. The argument is first
 * checked as CATALOGUE and each element as TABLE; an empty table list yields NIL.
 */
package org.jallelix.lisp;

public final class CatTableNames extends CompiledPrimitive
{
    static final Symbol REQUIRE_TYPE = internInPackage("REQUIRE-TYPE", "SYSTEM");
    
    static final Symbol CATALOGUE = internInPackage("CATALOGUE", "FCDB");
    static final Symbol TABLE = internInPackage("TABLE", "FCDB");
    
    public CatTableNames()
    {
        super(internInPackage("CAT-TABLE-NAMES", "FCDB"),
              Lisp.readObjectFromString("(CAT)"));
    }

    public LispObject execute(LispObject cat)
    {
        LispThread thread = LispThread.currentThread();
        thread.execute(REQUIRE_TYPE, cat, CATALOGUE);

        LispObject catTables = cat.getSlotValue_0();
        // Sentinel head cell lets each value be appended through tail; its cdr is the result.
        LispObject result = new Cons(NIL);
        LispObject tail = result;
        
        while (catTables != NIL) {
            LispObject table = catTables.car();
            thread.execute(REQUIRE_TYPE, table, TABLE);
            ((Cons) tail).setCdr(tail = new Cons(table.getSlotValue_0()));
            catTables = catTables.cdr();
            
            // Polled once per table, so a long table list can still be interrupted.
            if (Lisp.interrupted) {
                Lisp.handleInterrupt();
            }
        }
        
        thread._values = null;
        return result.cdr();
    }
    
    
}
