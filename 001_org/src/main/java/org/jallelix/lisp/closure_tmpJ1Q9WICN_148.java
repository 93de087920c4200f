/*
 * MAKE-INIT-CLOSURE captures a list of reset functions and a next function. It returns a
 * closure_tmpJ1Q9WICN_149 closure over them, which runs the reset functions before delegating to
 * next.
 */
package org.jallelix.lisp;

import java.util.Arrays;

public final class closure_tmpJ1Q9WICN_148 extends CompiledPrimitive {
    // Load time value   
    static final LispObject INIT_CLOSURE = new closure_tmpJ1Q9WICN_149();
    // Constructor   
    public closure_tmpJ1Q9WICN_148( ) {
        super(Lisp.internInPackage("MAKE-INIT-CLOSURE", "LISPBUILDER-REGEX"), Lisp.readObjectFromString("(RESET-FNS NEXT)"));
    }
    
    public final LispObject execute(LispObject resetFns, LispObject next) {
        // Closure variables
        final ClosureBinding[] ctx = new ClosureBinding[]{new ClosureBinding(resetFns), new ClosureBinding(next)};
        // body   
        return Lisp.makeCompiledClosure((CompiledClosure) INIT_CLOSURE, Arrays.copyOf(ctx, 2));
    }
}
