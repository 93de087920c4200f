/*
 * Returns the root of a version tree's first child via CAADR: for (1 (2 3)), cadr is (2 3) and its
 * car is 2. CHAINS-NORM uses it when ONLY-ONE-CHILD holds.
 */
package org.jallelix.lisp;

// Compiled defun SOLE-CHILD. 
public final class chains_tmpSZTLXP80_2 extends CompiledPrimitive {
    static final Symbol CAADR = Symbol.CAADR;
    @Override
    public final LispObject execute(LispObject versions) {
        return LispThread.currentThread().execute(CAADR,versions);
    }
    public chains_tmpSZTLXP80_2() {
        super(Lisp.internInPackage("SOLE-CHILD","FCDB"),Lisp.readObjectFromString("(VERSIONS)"));
    }
}
