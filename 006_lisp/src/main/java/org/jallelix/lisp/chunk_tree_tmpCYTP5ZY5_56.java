/*
 * Loads the header for the hash root through LOAD-HEADER and returns whatever DIRECTORYP1 answers
 * for that HEADER. Only the loading step happens here.
 */
package org.jallelix.lisp;

// ### directoryp
// directoryp root
public final class chunk_tree_tmpCYTP5ZY5_56 extends CompiledPrimitive
{
    public chunk_tree_tmpCYTP5ZY5_56()
    {
        super(Lisp.internInPackage("DIRECTORYP", "FCFS"), Lisp.readObjectFromString("(ROOT)"));
    }
    static final Symbol DIRECTORYP1 = Lisp.internInPackage("DIRECTORYP1", "FCFS");
    static final Symbol LOAD_HEADER = Lisp.internInPackage("LOAD-HEADER", "FCFS");
    @Override
    public final LispObject execute(LispObject arg0)
    {
        LispThread thread = LispThread.currentThread();
        Symbol func = DIRECTORYP1;
        LispObject res0 = thread.execute(LOAD_HEADER, arg0);
        thread._values = null;
        return thread.execute(func, res0);
    }
}
