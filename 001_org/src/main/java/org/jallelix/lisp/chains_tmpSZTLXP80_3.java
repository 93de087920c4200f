/*
 * Collects chains from a normalized version tree (root child...), depth first. Chains from all
 * children are gathered first. When ONLY-ONE-CHILD holds for the node, its root is prepended to
 * the chain that begins with the sole child, or a new two-element chain (root child) is started.
 * Other nodes add nothing, so their children's chains pass up unchanged.
 */
package org.jallelix.lisp;

// Compiled defun CHAINS-NORM. 
public final class chains_tmpSZTLXP80_3 extends CompiledPrimitive {
    static final Symbol REMOVE;
    static final Symbol SOLE_CHILD;
    static LispObject CAR_FN;
    static final Symbol LENGTH;
    static final LispInteger ZERO;
    static final Symbol LIST_FIND;
    static final Symbol ONLY_ONE_CHILD;
    static final Symbol CHAINS_NORM;
    static final Symbol VECTOR_FIND;
    static final Symbol MAPPEND = Lisp.internInPackage("MAPPEND","FCDB");
    static {
        CHAINS_NORM = Lisp.internInPackage("CHAINS-NORM","FCDB");
        ONLY_ONE_CHILD = Lisp.internInPackage("ONLY-ONE-CHILD","FCDB");
        SOLE_CHILD = Lisp.internInPackage("SOLE-CHILD","FCDB");
        LIST_FIND = Lisp.internInPackage("LIST-FIND*","SYSTEM");
        ZERO = Fixnum.constants[0];
        LENGTH = Symbol.LENGTH;
        VECTOR_FIND = Lisp.internInPackage("VECTOR-FIND*","SYSTEM");
        REMOVE = Symbol.REMOVE;
    }
    @Override
    public final LispObject execute(LispObject versions) {
        LispThread thread=LispThread.currentThread();
        // MAPPEND applies CHAINS-NORM to each child subtree and concatenates the resulting chain
        // lists; a leaf contributes NIL.
        LispObject sub_chains=thread.execute(MAPPEND,CHAINS_NORM.getSymbolFunctionOrDie(),versions.cdr());
        thread._values=null;
        LispObject only_one_child=thread.execute(ONLY_ONE_CHILD,versions);
        thread._values=null;
        if (only_one_child!=Lisp.NIL)
            {
                LispObject child=thread.execute(SOLE_CHILD,versions);
                thread._values=null;
                // Look for the chain that starts with the sole child
                LispObject child_chain=sub_chains.listp()?thread.execute(LIST_FIND,child,sub_chains,Lisp.NIL,Lisp.NIL,Lisp.NIL,ZERO,thread.execute(LENGTH,sub_chains),CAR_FN):thread.execute(VECTOR_FIND,child,sub_chains,Lisp.NIL,Lisp.NIL,Lisp.NIL,ZERO,thread.execute(LENGTH,sub_chains),CAR_FN);
                if (child_chain!=Lisp.NIL)
                    return new Cons(new Cons(versions.car(),child_chain),thread.execute(REMOVE,child_chain,sub_chains));
                // No chain starts at the child yet, so (root child) is started. For example, node
                // (2 (3)) yields ((2 3)) when 3 contributes no chains.
                Cons chain=new Cons(versions.car(),new Cons(thread.execute(SOLE_CHILD,versions)));
                thread._values=null;
                return new Cons(chain,sub_chains);
            }
        return sub_chains;
    }
    public chains_tmpSZTLXP80_3() {
        super(Lisp.internInPackage("CHAINS-NORM","FCDB"),Lisp.readObjectFromString("(VERSIONS)"));
        CAR_FN=Symbol.CAR.getSymbolFunctionOrDie().resolve();
    }
}
