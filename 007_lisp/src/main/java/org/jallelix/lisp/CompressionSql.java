/*
 * Turns a catalogue into the combined output of COMPRESSION-SQL1. It checks the argument's type,
 * derives chains from the catalogue's slot 1, and passes the catalogue and the chains on.
 */
package org.jallelix.lisp;

// ## compression-sql
public final class CompressionSql extends CompiledPrimitive
{

    // ### compression-sql1
    static final Symbol COMPRESSION_SQL1 = Lisp.internInPackage("COMPRESSION-SQL1", "FCDB");
    // ### chains
    static final Symbol CHAINS =
        Lisp.internInPackage("CHAINS", "FCDB");

    // ### catalogue
    static final Symbol CATALOGUE = Lisp.internInPackage("CATALOGUE", "FCDB");
    // ### require-type
    static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");

    // Computes the chains of the catalogue's versions and hands them,
    // together with the catalogue, to compression-sql1.
    @Override
    public final LispObject execute(LispObject cat)
    {
        LispThread thread = LispThread.currentThread();
        Symbol cfn = COMPRESSION_SQL1;
        Symbol chains = CHAINS;
        Symbol table = CATALOGUE;
        // REQUIRE-TYPE rejects anything that is not a CATALOGUE before its slots are read
        // directly.
        thread.execute(REQUIRE_TYPE, cat, table);

        // Slot index 1 is the slot that DefineCatalogueReader exposes as CATALOGUE-VERSIONS, so
        // the chains come from the version tree.
        LispObject chainsResult = thread.execute(chains, cat.getSlotValue_1());
        thread._values = null;
        return thread.execute(cfn, cat, chainsResult);
    }

    public CompressionSql()
    {
        super(Lisp.internInPackage("COMPRESSION-SQL",
                                                    "FCDB"),
              Lisp.readObjectFromString("(CAT)"));
    }

}
