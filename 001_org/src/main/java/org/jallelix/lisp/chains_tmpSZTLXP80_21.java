/*
 * Checks with IS that compressing (1 (2 (3 4 5))) against its own chains, obtained from CHAINS,
 * yields (3 (4) (5)). Both the chain list and the compressed tree start from the same raw input,
 * and the value of the single IS call is returned.
 */
package org.jallelix.lisp;

// Compiled defun COMPRESSED-VERSIONS-TEST. 
public final class chains_tmpSZTLXP80_21 extends CompiledPrimitive {
    static final LispObject EXPECTED;
    static final Symbol CHAINS;
    static final Symbol COMPRESSED_VERSIONS;
    static final Symbol IS;
    static final LispObject INPUT = Lisp.readObjectFromString("(1 (2 (3 4 5)))");
    static {
        IS = Lisp.internInPackage("IS","FCDB");
        COMPRESSED_VERSIONS = Lisp.internInPackage("COMPRESSED-VERSIONS","FCDB");
        CHAINS = Lisp.internInPackage("CHAINS","FCDB");
        // Expected result: the chain through 1, 2 and 3 collapses to 3, whose children 4 and 5
        // remain as leaves.
        EXPECTED = Lisp.readObjectFromString("(3 (4) (5))");
    }
    @Override
    public final LispObject execute() {
        LispThread thread=LispThread.currentThread();
        LispObject input=INPUT;
        Symbol is=IS;
        Symbol compressed_versions=COMPRESSED_VERSIONS;
        LispObject chains=thread.execute(CHAINS,input);
        thread._values=null;
        LispObject actual=thread.execute(compressed_versions,input,chains);
        LispObject expected=EXPECTED;
        thread._values=null;
        return thread.execute(is,actual,expected);
    }
    public chains_tmpSZTLXP80_21() {
        super(Lisp.internInPackage("COMPRESSED-VERSIONS-TEST","FCDB"),Lisp.NIL);
    }
}
