/*
 * Builds a matcher for a conditional node from the list passed as ARGS, whose first element is the
 * node and second the next function. The then regex and the else regex are both compiled against
 * that next function. A numeric test becomes a register check in closures_tmp7CEA9OEQ_84. Any
 * other test is compiled as its own matcher, with IDENTITY as its continuation, and is checked by
 * closures_tmp7CEA9OEQ_85. The context slots are test, then, else and test matcher, in that order.
 */
package org.jallelix.lisp;

public final class closures_tmp7CEA9OEQ_83 extends CompiledPrimitive {
    static final Symbol TEST_SYMBOL = Lisp.internInPackage("TEST", "CL-PPCRE");
    static final Symbol CREATE_MATCHER_AUX_SYMBOL = Lisp.internInPackage("CREATE-MATCHER-AUX", "CL-PPCRE");
    static final Symbol THEN_REGEX_SYMBOL = Lisp.internInPackage("THEN-REGEX", "CL-PPCRE");
    static final Symbol ELSE_REGEX_SYMBOL = Lisp.internInPackage("ELSE-REGEX", "CL-PPCRE");
    static final LispObject DEFAULT_BRANCH_CLOSURE = new closures_tmp7CEA9OEQ_85();
    static final LispObject NUMBER_BRANCH_CLOSURE = new closures_tmp7CEA9OEQ_84();
    /**
     * It is assigned in the constructor, so it already holds IDENTITY's function whenever execute
     * runs on an instance.
     */
    static LispObject IDENTITY_FUNCTION;

    @Override
    public final LispObject execute(LispObject args, LispObject nextEmfun) {
        final LispThread thread = LispThread.currentThread();
        final ClosureBinding[] bindings = { new ClosureBinding(null), new ClosureBinding(null), new ClosureBinding(null),
                new ClosureBinding(null) };
        final LispObject branch = args.car();
        final LispObject nextFn = args.cdr().car();
        final LispObject test = TEST_SYMBOL.execute(branch);
        bindings[0] = new ClosureBinding(test);
        final LispObject thenRegex = THEN_REGEX_SYMBOL.execute(branch);
        thread._values = null;
        final LispObject thenMatcher = CREATE_MATCHER_AUX_SYMBOL.execute(thenRegex, nextFn);
        bindings[1] = new ClosureBinding(thenMatcher);
        final LispObject elseRegex = ELSE_REGEX_SYMBOL.execute(branch);
        thread._values = null;
        final LispObject elseMatcher = CREATE_MATCHER_AUX_SYMBOL.execute(elseRegex, nextFn);
        bindings[2] = new ClosureBinding(elseMatcher);
        thread._values = null;
        // a numeric test refers to a register
        if (bindings[0].value.numberp()) {
            final CompiledClosure closure = (CompiledClosure)NUMBER_BRANCH_CLOSURE;
            final ClosureBinding[] copy;
            System.arraycopy(bindings, 0, copy = new ClosureBinding[4], 0, 4);
            return Lisp.makeCompiledClosure(closure, copy);
        }
        // With IDENTITY as its continuation, the test matcher returns the position where the test
        // ends, or NIL. That result only picks a branch, and the branch starts again from the same
        // position.
        final LispObject testMatcher = CREATE_MATCHER_AUX_SYMBOL.execute(bindings[0].value, IDENTITY_FUNCTION);
        bindings[3] = new ClosureBinding(testMatcher);
        thread._values = null;
        final CompiledClosure closure = (CompiledClosure)DEFAULT_BRANCH_CLOSURE;
        final ClosureBinding[] copy;
        System.arraycopy(bindings, 0, copy = new ClosureBinding[4], 0, 4);
        return Lisp.makeCompiledClosure(closure, copy);
    }

    public closures_tmp7CEA9OEQ_83() {
        super(Lisp.NIL, Lisp.readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
        IDENTITY_FUNCTION = Symbol.IDENTITY.getSymbolFunctionOrDie().resolve();
    }
}
