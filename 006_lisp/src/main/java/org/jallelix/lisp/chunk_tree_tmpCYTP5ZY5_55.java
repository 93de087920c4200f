/*
 * Fetches the chunk named by root-hash through LOAD-CHUNK and returns the HEADER that READ-HEADER
 * decodes from it. UPDATE-SIZES and DIRECTORYP both obtain headers this way.
 */
package org.jallelix.lisp;

// ### load-header
// load-header root-hash
public final class chunk_tree_tmpCYTP5ZY5_55 extends CompiledPrimitive
{
    public chunk_tree_tmpCYTP5ZY5_55()
    {
        super(Lisp.internInPackage("LOAD-HEADER", "FCFS"), Lisp.readObjectFromString("(ROOT-HASH)"));
    }
    static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol READ_HEADER = Lisp.internInPackage("READ-HEADER", "FCFS");
    static final Symbol LOAD_CHUNK = Lisp.internInPackage("LOAD-CHUNK", "FCFS");
    static final Symbol CHUNK = Lisp.internInPackage("CHUNK", "FCFS");
    @Override
    public final LispObject execute(LispObject arg0)
    {
        LispThread thread = LispThread.currentThread();
        Symbol func = READ_HEADER;
        LispObject res0 = thread.execute(LOAD_CHUNK, arg0);
        thread._values = null;
        thread.execute(REQUIRE_TYPE, res0, CHUNK);
        // Slot 2 of the CHUNK is the buffer that READ-HEADER decodes.
        return thread.execute(func, res0.getSlotValue_2());
    }
}
