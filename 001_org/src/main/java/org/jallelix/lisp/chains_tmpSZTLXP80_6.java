/*
 * Generates compression SQL for a catalogue. After checking the argument's type, it derives chains
 * from the catalogue's versions with CHAINS, then returns COMPRESSION-SQL1 applied to the
 * catalogue and those chains.
 */
package org.jallelix.lisp;

// Compiled defun COMPRESSION-SQL. 
public final class chains_tmpSZTLXP80_6 extends CompiledPrimitive {
    static final Symbol COMPRESSION_SQL1 = Lisp.internInPackage("COMPRESSION-SQL1","FCDB");
    static final Symbol CHAINS;
    static final Symbol REQUIRE_TYPE;
    static final Symbol CATALOGUE;
    static {
        CHAINS = Lisp.internInPackage("CHAINS","FCDB");
        REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE","SYSTEM");
        CATALOGUE = Lisp.internInPackage("CATALOGUE","FCDB");
    }
    @Override
    public final LispObject execute(LispObject cat) {
        LispThread thread=LispThread.currentThread();
        Symbol compression_sql1=COMPRESSION_SQL1;
        Symbol chains=CHAINS;
        // REQUIRE-TYPE runs before the slot read, so getSlotValue_1 is used only on a CATALOGUE
        // instance.
        thread.execute(REQUIRE_TYPE,cat,CATALOGUE);
        // Slot 1 of the catalogue holds its versions (CATALOGUE-VERSIONS).
        LispObject cat_chains=thread.execute(chains,cat.getSlotValue_1());
        thread._values=null;
        return thread.execute(compression_sql1,cat,cat_chains);
    }
    public chains_tmpSZTLXP80_6() {
        super(Lisp.internInPackage("COMPRESSION-SQL","FCDB"),Lisp.readObjectFromString("(CAT)"));
    }
}
