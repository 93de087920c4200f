/*
 * Decodes a header from buf through READ-HEADER-AUX and returns that same header object. It then
 * fills the children tree size, which is not stored in the buffer, from two of the decoded sizes.
 */
package org.jallelix.lisp;

// ### read-header
// read-header buf
public final class chunk_tree_tmpCYTP5ZY5_52 extends CompiledPrimitive
{
    public chunk_tree_tmpCYTP5ZY5_52()
    {
        super(Lisp.internInPackage("READ-HEADER", "FCFS"), Lisp.readObjectFromString("(BUF)"));
    }
    static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol HEADER = Lisp.internInPackage("HEADER", "FCFS");
    static final Symbol HEADER_CHILDREN_TREE_SIZE = Lisp.internInPackage("HEADER-CHILDREN-TREE-SIZE", "FCFS");
    static final Symbol READ_HEADER_AUX = Lisp.internInPackage("READ-HEADER-AUX", "FCFS");
    @Override
    public final LispObject execute(LispObject arg0)
    {
        LispThread thread = LispThread.currentThread();
        LispObject res0 = thread.execute(READ_HEADER_AUX, arg0);
        thread._values = null;
        thread.execute(REQUIRE_TYPE, res0, HEADER);
        LispObject res3 = res0.getSlotValue(8);
        thread.execute(REQUIRE_TYPE, res0, HEADER);
        // children tree size = tree size - entity+metadata size
        LispObject res4 = res3.subtract(res0.getSlotValue(6));
        // Example: a tree size of 420 and an entity+metadata size of 120 give 300, the inverse of
        // the sum that UPDATE-SIZES builds.
        thread.execute(HEADER_CHILDREN_TREE_SIZE.getSymbolSetfFunctionOrDie(), res4, res0);
        thread._values = null;
        return res0;
    }
}
