/*
 * Walks one subtree, taking the node and leaf functions from the captured slots 0 and 1. Any
 * non-cons value, NIL included, is a leaf. For a cons, the node function is called with three
 * things: the cons itself, a thunk that walks its car, and a thunk that walks its cdr. Subtrees
 * are visited only if the node function calls those thunks, which lets it prune or reorder the
 * walk.
 */
package org.jallelix.lisp;

public final class wispym_tmp792W8WQ9_14 extends CompiledClosure {
    static final Symbol FUNCTIONP_SYM;

    static final LispObject CAR_CLOSURE;

    static final LispObject CDR_CLOSURE;

    @Override
    public final LispObject execute(LispObject tree) {
        LispThread thread = LispThread.currentThread();
        ClosureBinding[] bindings = new ClosureBinding[3];
        // The captured array is copied before slot 2 is replaced, so the closure's own context and
        // any sibling walks keep their subtree.
        System.arraycopy(this.ctx, 0, bindings, 0, 3);
        bindings[2] = new ClosureBinding(tree);
        if (!(bindings[2].value instanceof Cons)) {
            // Leaf: apply the leaf function, or return it as is when it is not a function
            if (thread.execute(FUNCTIONP_SYM, bindings[1].value) != Lisp.NIL) {
                return thread.execute(bindings[1].value, bindings[2].value);
            }
            // A leaf "function" that is not a function acts as a constant: walking (a b) with leaf
            // value 0 turns every visited leaf into 0.
            return bindings[1].value;
        }
        LispObject nodeFunction = bindings[0].value;
        LispObject node = bindings[2].value;
        // The car and cdr thunks each get their own copy of the bindings that hold the current
        // cons in slot 2.
        ClosureBinding[] carContext = new ClosureBinding[3];
        System.arraycopy(bindings, 0, carContext, 0, 3);
        LispObject carClosure = Lisp.makeCompiledClosure((CompiledClosure) CAR_CLOSURE, carContext);
        ClosureBinding[] cdrContext = new ClosureBinding[3];
        System.arraycopy(bindings, 0, cdrContext, 0, 3);
        LispObject cdrClosure = Lisp.makeCompiledClosure((CompiledClosure) CDR_CLOSURE, cdrContext);
        return thread.execute(nodeFunction, node, carClosure, cdrClosure);
    }

    public wispym_tmp792W8WQ9_14() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private wispym_tmp792W8WQ9_14(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }

    static  {
        FUNCTIONP_SYM = Symbol.FUNCTIONP;
        CDR_CLOSURE = new wispym_tmp792W8WQ9_16();
        CAR_CLOSURE = new wispym_tmp792W8WQ9_15();
    }
}
