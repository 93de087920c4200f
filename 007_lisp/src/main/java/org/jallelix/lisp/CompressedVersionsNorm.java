/*
 * Rewrites a normalized version tree so that each chain starting at a node is replaced by the
 * subtree at the chain's last version. If the root's version starts a chain, SHRINK-CHAIN cuts the
 * tree and the result is compressed again. Otherwise the root is kept and each child subtree is
 * compressed recursively with the same chains. Given (1 (2 (3 (4) (5)))) and ((1 2 3)), the tree
 * shrinks to (3 (4) (5)); no chain starts at 3, so the result is (3 (4) (5)).
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ### compressed-versions-norm
public final class CompressedVersionsNorm extends CompiledPrimitive
{
    public CompressedVersionsNorm()
    {
        super(Lisp.internInPackage("COMPRESSED-VERSIONS-NORM",
                                                    "FCDB"),
              Lisp.readObjectFromString("(VERSIONS CHAINS)"));
        // CAR_FN is a static set here, and execute uses it as the find key so that chains are
        // matched by their first version.
        CAR_FN = Symbol.CAR.getSymbolFunctionOrDie().resolve();
    }

    final static LispInteger ZERO = Fixnum.constants[0];
    final static Symbol LENGTH = Symbol.LENGTH;

    // ### list-find*
    final static Symbol LIST_FIND = Lisp.internInPackage("LIST-FIND*", "SYSTEM");
    // ### vector-find*
    final static Symbol VECTOR_FIND = Lisp.internInPackage("VECTOR-FIND*", "SYSTEM");

    // ### shrink-chain
    static final Symbol SHRINK_CHAIN =
        Lisp.internInPackage("SHRINK-CHAIN", "FCDB");

    //### rcurry
    static final Symbol RCURRY =
        Lisp.internInPackage("RCURRY", "FCDB");

    // ### compressed-versions-norm
    final static Symbol COMPRESSED_VERSIONS_NORM =
        Lisp.internInPackage("COMPRESSED-VERSIONS-NORM", "FCDB");

    @Override
    public final LispObject execute(LispObject versions, LispObject chains)
    {
        LispThread thread = LispThread.currentThread();

        LispObject v = versions.car();
        LispObject i;
        if (chains.listp()) {
            // i is the matching chain itself, or NIL when no chain starts at v.
            i = thread.execute(LIST_FIND, v, chains, NIL, NIL, NIL, ZERO,
                                     thread.execute(LENGTH, chains), CAR_FN);
        } else {
            i = thread.execute(VECTOR_FIND, v, chains, NIL, NIL, NIL, ZERO,
                                     thread.execute(LENGTH, chains), CAR_FN);
        }
        // When the root starts a chain, the matching subtree is collapsed along that chain, and the
        // children of its last version are then compressed in turn.
        if (i != NIL) {
            return thread.execute(COMPRESSED_VERSIONS_NORM, thread.execute(SHRINK_CHAIN, versions, i), chains);
        } else {
            LispObject car = versions.car();
            LispObject cdr = versions.cdr();
            // ret is a dummy head cell and forms always points at the last cell, so each
            // compressed child is appended in order and ret.cdr() is the finished list.
            LispObject ret = new Cons(NIL);
            LispObject forms = ret;
            for (; cdr != NIL; cdr = cdr.cdr()) {
                Cons acur = (Cons) (forms);
                // RCURRY fixes chains as the second argument, so the resulting function takes only
                // a child subtree.
                LispObject o = thread.execute(RCURRY, COMPRESSED_VERSIONS_NORM.getSymbolFunctionOrDie(),
                                                             chains);
                thread._values = null;
                LispObject ac= thread.execute(o, cdr.car());
                thread._values = null;
                forms= new Cons(ac);
                acur.setCdr(forms);
                if (interrupted)
                    handleInterrupt();
            }
            thread._values = null;
            return new Cons(car,ret.cdr());
        }
    }

    // Resolved CAR function, used as the key for the find
    static LispObject CAR_FN;
}
