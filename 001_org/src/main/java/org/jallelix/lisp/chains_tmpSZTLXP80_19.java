/*
 * Walks down versions one level for each chain element after the first, taking cadr (the first
 * child subtree) each time, and returns the subtree reached. For example, versions (1 (2 (3 4)))
 * with chain (1 2 3) gives (3 4), and a one-element chain returns versions unchanged.
 */
package org.jallelix.lisp;

// Compiled function SHRINK-CHAIN. 
public final class chains_tmpSZTLXP80_19 extends CompiledPrimitive {
    @Override
    public final LispObject execute(LispObject versions, LispObject chain) {
        LispThread thread=LispThread.currentThread();
        LispObject rest=chain.cdr();
        if (rest!=Lisp.NIL)
            return thread.execute(this,versions.cadr(),rest);
        else
            return versions;
    }
    public chains_tmpSZTLXP80_19() {
        super(Lisp.internInPackage("SHRINK-CHAIN","FCDB"),Lisp.readObjectFromString("(VERSIONS CHAIN)"));
    }
}
