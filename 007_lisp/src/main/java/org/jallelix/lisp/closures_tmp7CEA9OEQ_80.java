/*
 * Builds a matcher for the node passed as BACK-REFERENCE. It reads the node's register number and
 * its case flag, then wraps one of two closure templates. The new closure's context holds the next
 * function at index 0 and the register number at index 1, which is the layout that
 * closures_tmp7CEA9OEQ_81 and closures_tmp7CEA9OEQ_82 read.
 */
package org.jallelix.lisp;

public final class closures_tmp7CEA9OEQ_80 extends CompiledPrimitive {
    static final Symbol NUM_SYMBOL = Lisp.internInPackage("NUM", "CL-PPCRE");
    static final Symbol CASE_INSENSITIVE_P_SYMBOL = Lisp.internInPackage("CASE-INSENSITIVE-P", "CL-PPCRE");
    static final LispObject CASE_SENSITIVE_CLOSURE = new closures_tmp7CEA9OEQ_82();
    static final LispObject CASE_INSENSITIVE_CLOSURE = new closures_tmp7CEA9OEQ_81();

    @Override
    public final LispObject execute(LispObject backReference, LispObject nextFn) {
        final LispThread thread = LispThread.currentThread();
        final ClosureBinding[] closureBinding = { new ClosureBinding(nextFn), new ClosureBinding(null) };
        final LispObject num = NUM_SYMBOL.execute(backReference);
        closureBinding[1] = new ClosureBinding(num);
        thread._values = null;
        final LispObject caseInsensitive = CASE_INSENSITIVE_P_SYMBOL.execute(backReference);
        thread._values = null;
        // A non-NIL case flag selects the template that compares with CHAR-EQUAL; otherwise the
        // template that compares exactly is used.
        if (caseInsensitive != Lisp.NIL) {
            final CompiledClosure compiledClosure = (CompiledClosure)CASE_INSENSITIVE_CLOSURE;
            final ClosureBinding[] array2;
            // Each call passes its own new two-element array, so matchers built from different
            // nodes do not share bindings.
            System.arraycopy(closureBinding, 0, array2 = new ClosureBinding[2], 0, 2);
            return Lisp.makeCompiledClosure(compiledClosure, array2);
        }
        final CompiledClosure compiledClosure2 = (CompiledClosure)CASE_SENSITIVE_CLOSURE;
        final ClosureBinding[] array4;
        System.arraycopy(closureBinding, 0, array4 = new ClosureBinding[2], 0, 2);
        return Lisp.makeCompiledClosure(compiledClosure2, array4);
    }

    public closures_tmp7CEA9OEQ_80() {
        super(Lisp.NIL, Lisp.readObjectFromString("(BACK-REFERENCE NEXT-FN)"));
    }
}
