/*
 * Returns the name string of a freshly made gensym, so repeated calls give distinct names; the
 * symbol itself is discarded.
 */
package org.jallelix.lisp;

// ; Generate unique names from gensyms
public final class rename_tmpRLR23H0W_10 extends CompiledPrimitive
{
    @Override
	public final LispObject execute() {
        final LispThread currentThread = LispThread.currentThread();
        final Symbol symbol = (Symbol)Lisp.gensym(currentThread);
        return symbol.name;
    }
    
    public rename_tmpRLR23H0W_10() {
        super(Lisp.internInPackage("GEN-UNIQ-NAME", "FCDB"), Lisp.NIL);
    }
}
