/*
 * Builds a matcher for a node holding one inner regex, from the list passed as ARGS, whose first
 * element is the node and second the next function. The inner regex is compiled with IDENTITY as
 * its continuation. That matcher therefore returns the position where the inner regex ends, or
 * NIL, and is not chained to the next function. Both values are stored for the MATCHER_CLOSURE
 * template.
 */
package org.jallelix.lisp;

public final class closures_tmp7CEA9OEQ_89 extends CompiledPrimitive {
    static final Symbol CREATE_MATCHER_AUX_SYMBOL = Lisp.internInPackage("CREATE-MATCHER-AUX", "CL-PPCRE");
    static final Symbol REGEX_SYMBOL = Lisp.internInPackage("REGEX", "CL-PPCRE");
    static final LispObject MATCHER_CLOSURE = new closures_tmp7CEA9OEQ_90();
    static LispObject IDENTITY_FUNCTION;

    @Override
    public final LispObject execute(final LispObject args, final LispObject nextEmfun) {
        final LispThread currentThread = LispThread.currentThread();
        final ClosureBinding[] bindings = { new ClosureBinding(null), new ClosureBinding(null) };
        final LispObject regexNode = args.car();
        final LispObject nextFn = args.cdr().car();
        bindings[0] = new ClosureBinding(nextFn);
        final LispObject regex = REGEX_SYMBOL.execute(regexNode);
        currentThread._values = null;
        final LispObject innerMatcher = CREATE_MATCHER_AUX_SYMBOL.execute(regex, IDENTITY_FUNCTION);
        bindings[1] = new ClosureBinding(innerMatcher);
        currentThread._values = null;
        final CompiledClosure closure = (CompiledClosure)MATCHER_CLOSURE;
        final ClosureBinding[] array2;
        // The order of the copy fixes the new closure's context: the next function at index 0 and
        // the inner matcher at index 1.
        System.arraycopy(bindings, 0, array2 = new ClosureBinding[2], 0, 2);
        return Lisp.makeCompiledClosure(closure, array2);
    }

    public closures_tmp7CEA9OEQ_89() {
        super(Lisp.NIL, Lisp.readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
        IDENTITY_FUNCTION = Symbol.IDENTITY.getSymbolFunctionOrDie().resolve();
    }
}
