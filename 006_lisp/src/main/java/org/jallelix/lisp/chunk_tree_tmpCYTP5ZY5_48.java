/*
 * Serializes a header into buf in two steps. UPDATE-SIZES first recomputes the derived size and
 * depth fields on h and returns h. WRITE-HEADER-AUX then encodes that same header, so the written
 * fields always reflect the recomputation.
 */
package org.jallelix.lisp;

// ### write-header
// write-header h buf
public final class chunk_tree_tmpCYTP5ZY5_48 extends CompiledPrimitive
{
    public chunk_tree_tmpCYTP5ZY5_48()
    {
        super(Lisp.internInPackage("WRITE-HEADER", "FCFS"), Lisp.readObjectFromString("(H BUF)"));
    }
    static final Symbol UPDATE_SIZES = Lisp.internInPackage("UPDATE-SIZES", "FCFS");
    static final Symbol WRITE_HEADER_AUX = Lisp.internInPackage("WRITE-HEADER-AUX", "FCFS");
    @Override
    public final LispObject execute(LispObject arg0, LispObject arg1)
    {
        LispThread thread = LispThread.currentThread();
        Symbol func1 = WRITE_HEADER_AUX;
        Symbol func2 = UPDATE_SIZES;
        LispObject res0 = thread.execute(func2, arg0);
        thread._values = null;
        return thread.execute(func1, res0, arg1);
    }
}
