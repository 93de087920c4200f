/*
 * Rebuilds a version tree (root child...) by collapsing chains to their final version. When the
 * root heads a chain in chains, SHRINK-CHAIN descends to the subtree at that chain's last element,
 * and the result is that subtree compressed again. Otherwise the root is kept, and each child is
 * compressed recursively through RCURRY. Chains are matched by their first element, so chains must
 * be a list or vector of lists.
 */
package org.jallelix.lisp;

// Compiled function COMPRESSED-VERSIONS-NORM. 
public final class chains_tmpSZTLXP80_18 extends CompiledPrimitive {
    static final Symbol COMPRESSED_VERSIONS_NORM_SYM;
    static final Symbol RCURRY;
    static final Symbol SHRINK_CHAIN;
    static final Symbol VECTOR_FIND;
    static LispObject CAR_FN;
    static final Symbol LENGTH;
    static final LispInteger ZERO;
    static final Symbol LIST_FIND = Lisp.internInPackage("LIST-FIND*","SYSTEM");
    static {
        ZERO = Fixnum.constants[0];
        LENGTH = Symbol.LENGTH;
        VECTOR_FIND = Lisp.internInPackage("VECTOR-FIND*","SYSTEM");
        SHRINK_CHAIN = Lisp.internInPackage("SHRINK-CHAIN","FCDB");
        RCURRY = Lisp.internInPackage("RCURRY","FCDB");
        COMPRESSED_VERSIONS_NORM_SYM = Lisp.internInPackage("COMPRESSED-VERSIONS-NORM","FCDB");
    }
    @Override
    public final LispObject execute(LispObject versions, LispObject chains) {
        LispThread thread=LispThread.currentThread();
        LispObject root=versions.car();
        // Searches chains, whether a list or a vector, for the first element whose car equals
        // root, using key CAR over the range 0 to its length with the default test. NIL means no
        // chain starts here. Example: versions (1 (2 (3 (4) (5)))) with chains ((1 2 3)) shrinks
        // to (3 (4) (5)). Since 3 heads no chain, (4) and (5) are compressed alone, giving (3 (4)
        // (5)).
        LispObject parent=chains.listp()?thread.execute(LIST_FIND,root,chains,Lisp.NIL,Lisp.NIL,Lisp.NIL,ZERO,thread.execute(LENGTH,chains),CAR_FN):thread.execute(VECTOR_FIND,root,chains,Lisp.NIL,Lisp.NIL,Lisp.NIL,ZERO,thread.execute(LENGTH,chains),CAR_FN);
        // A chain is shrunk to its last version, whose children are then compressed in turn.
        if (parent!=Lisp.NIL)
            return thread.execute(COMPRESSED_VERSIONS_NORM_SYM,thread.execute(SHRINK_CHAIN,versions,parent),chains);
        // No chain starts at root, so the root stays and only its children are rebuilt.
        root=versions.car();
        LispObject children=versions.cdr();
        LispObject Lisp_result_tail1=new Cons(Lisp.NIL);
        LispObject Lisp_result_head1=Lisp_result_tail1;
        LispObject Lisp_rest1=children;
        while (true)
            {
                if (Lisp_rest1==Lisp.NIL)
                    break;
                Cons Lisp_result_tail_cons1;
Lisp_result_tail_cons1=(Cons)Lisp_result_tail1;
// Append to the result tail
                children=COMPRESSED_VERSIONS_NORM_SYM;
                // RCURRY fixes chains as the trailing argument, giving a one-argument function
                // that is applied to the current child just below.
                LispObject Lisp_result3=thread.execute(RCURRY,children.getSymbolFunctionOrDie(),chains);
                thread._values=null;
                Lisp_result3=new Cons(thread.execute(Lisp_result3,Lisp_rest1.car()));
                thread._values=null;
                Lisp_result_tail1=Lisp_result3;
                Lisp_result_tail_cons1.setCdr(Lisp_result_tail1);
                // Pop rest
                Lisp_rest1=Lisp_rest1.cdr();
                if (Lisp.interrupted)
                    Lisp.handleInterrupt();
            }
        // A leaf with no children yields (root).
        children=Lisp_result_head1.cdr();
        thread._values=null;
        return new Cons(root,children);
    }
    public chains_tmpSZTLXP80_18() {
        super(Lisp.internInPackage("COMPRESSED-VERSIONS-NORM","FCDB"),Lisp.readObjectFromString("(VERSIONS CHAINS)"));
        // CAR_FN is static but assigned in the constructor, so it is set before any instance's
        // execute runs; each new instance reassigns it.
        CAR_FN=Symbol.CAR.getSymbolFunctionOrDie().resolve();
    }
}
