/*
 * Recursively collects the chains of a normalized tree, a list whose car is a version and whose
 * cdr holds the child subtrees. The chains of every child are gathered first. Only if the node has
 * exactly one child is the node's version put in front of the chain that starts at that child, or
 * a new two-element chain is made. Given (1 (2 (3))), the leaf (3) yields NIL, (2 (3)) yields ((2
 * 3)), and the root extends (2 3) to give ((1 2 3)).
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ### chains-norm
public final class ChainsNorm extends CompiledPrimitive
{

    // ### mappend
    static final Symbol MAPPEND =
        Lisp.internInPackage("MAPPEND", "FCDB");

    // ### chains-norm
    static final Symbol CHAINS_NORM =
        Lisp.internInPackage("CHAINS-NORM", "FCDB");

    // ### only-one-child
    static final Symbol ONLY_ONE_CHILD =
        Lisp.internInPackage("ONLY-ONE-CHILD", "FCDB");

    // ### sole-child
    static final Symbol SOLE_CHILD =
        Lisp.internInPackage("SOLE-CHILD", "FCDB");

    // ### list-find*
    final static Symbol LIST_FIND = Lisp.internInPackage("LIST-FIND*", "SYSTEM");
    // ### vector-find*
    final static Symbol VECTOR_FIND = Lisp.internInPackage("VECTOR-FIND*", "SYSTEM");

    final static LispInteger ZERO = Fixnum.constants[0];
    final static Symbol LENGTH = Symbol.LENGTH;

    // Resolved CAR function, used as the key for the find
    static LispObject CAR_FN;

    // ### remove
    static final Symbol REMOVE = Symbol.REMOVE;

    @Override
    public final LispObject execute(LispObject versions)
    {
        LispThread thread = LispThread.currentThread();
        // MAPPEND calls this same function on each child subtree and joins the chain lists it
        // returns; this is where the recursion happens.
        LispObject condResDoBod = thread.execute(MAPPEND, CHAINS_NORM.getSymbolFunctionOrDie(), versions.cdr());
        thread._values = null;
        LispObject onlyOne = thread.execute(ONLY_ONE_CHILD, versions);
        thread._values = null;
        if (onlyOne != NIL) {
            LispObject v0 = thread.execute(SOLE_CHILD, versions);
            thread._values = null;
            LispObject res = NIL;

            // Searches the children's chains over their whole length for one whose first element
            // equals the sole child's version, with CAR as the key; the two branches differ only
            // in the search primitive.
            if (condResDoBod.listp())
                res = thread.execute(LIST_FIND, v0, condResDoBod, NIL, NIL, NIL, ZERO,
                                     thread.execute(LENGTH, condResDoBod), CAR_FN);
            else
                res = thread.execute(VECTOR_FIND, v0, condResDoBod, NIL, NIL, NIL, ZERO,
                                     thread.execute(LENGTH, condResDoBod), CAR_FN);
            // The found chain is extended with this node's version and removed from the rest, so
            // it appears once, at the front.
            if (res != NIL)
                return new Cons(new Cons(versions.car(), res),
                                thread.execute(REMOVE, res, condResDoBod));
            else
            {
                // No collected chain starts at the child, as when the child is a leaf, so a fresh
                // chain (node child) is begun.
                LispObject v00 = new Cons(versions.car(), new Cons(thread.execute(SOLE_CHILD, versions)));
                thread._values = null;
                return new Cons(v00, condResDoBod);
            }
        }
        return condResDoBod;
    }

    public ChainsNorm()
    {
        super(Lisp.internInPackage("CHAINS-NORM",
                                                    "FCDB"),
              Lisp.readObjectFromString("(VERSIONS)"));
        // CAR_FN is static and is set here, so it is in place before any instance's execute uses
        // it as the find key.
        CAR_FN = Symbol.CAR.getSymbolFunctionOrDie().resolve();
    }
}
