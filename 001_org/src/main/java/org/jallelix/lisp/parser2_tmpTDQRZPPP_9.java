/*
 * Tries each spec in order and rewrites the tree with the first one that matches. Each spec is a
 * list whose first element is a pattern and whose second element is a function. NODE-MATCH tests
 * the tree against each pattern. On a match, the tree's car is kept and the function is applied to
 * the tree's cdr elements.
 */
package org.jallelix.lisp;

public final class parser2_tmpTDQRZPPP_9 extends CompiledPrimitive {
    static final Symbol CADAR;
    static final Symbol APPLY;
    static final Symbol CAAR;
    static final Symbol NODE_MATCH;
    static {
        NODE_MATCH = Lisp.internInPackage("NODE-MATCH", "FCDB");
        CAAR = Symbol.CAAR;
        APPLY = Symbol.APPLY;
        CADAR = Symbol.CADAR;
    }
    public LispObject execute(final LispObject tree, final LispObject specs) {
        final LispThread currentThread = LispThread.currentThread();
        // With no specs left, including an empty spec list, the tree comes back unchanged.
        if (specs == Lisp.NIL) {
            return tree;
        }
        final LispObject matched = currentThread.execute(parser2_tmpTDQRZPPP_9.NODE_MATCH, tree, currentThread.execute(parser2_tmpTDQRZPPP_9.CAAR, specs));
        currentThread._values = null;
        if (matched != Lisp.NIL) {
            final LispObject head = tree.car();
            // Example: for the spec (P F) and the tree (H A B), the result is (H . (F A B)).
            final LispObject rest = currentThread.execute(parser2_tmpTDQRZPPP_9.APPLY, currentThread.execute(parser2_tmpTDQRZPPP_9.CADAR, specs), tree.cdr());
            currentThread._values = null;
            return new Cons(head, rest);
        }
        // Recurses on the remaining specs, one call per spec that fails to match.
        return currentThread.execute(this, tree, specs.cdr());
    }
    
    public parser2_tmpTDQRZPPP_9() {
        super(Lisp.internInPackage("TRANSFORM-ALT", "FCDB"), Lisp.readObjectFromString("(TREE SPECS)"));
    }
}
