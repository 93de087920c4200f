/*
 * Builds a restorer for one version that puts back both its *NAMES* entry and the ref count its
 * object has now. ctx holds the version, an NM-RESTORER closure for the entry, the current count
 * (or NIL when the key is absent) and the step that restores the count. The returned
 * names_tmp7VE99W3S_27 closure runs the entry restorer, then that step.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class names_tmp7VE99W3S_25 extends CompiledPrimitive{
    static final Symbol NM_RESTORER = internInPackage("NM-RESTORER", "FCDB");
    static final Symbol GETHASH = Symbol.GETHASH;

    static final Symbol NAMES = internInPackage("*NAMES*", "FCDB");

    static final Symbol REQUIRE_TYPE = internInPackage("REQUIRE-TYPE", "SYSTEM");

    static final Symbol REFERENCED_OBJ = internInPackage("REFERENCED-OBJ", "FCDB");

    static final Symbol VALUES = Symbol.VALUES;

    static final LispObject RESTORER_CLOSURE = new names_tmp7VE99W3S_27();
    static final LispObject SETTER_CLOSURE = new names_tmp7VE99W3S_26();
    
    
    public names_tmp7VE99W3S_25()
    {
        super(internInPackage("NM-RESTORER2", "FCDB"), readObjectFromString("(VERSION)"));
    }

    public LispObject execute(final LispObject version)
    {
        final LispThread thread = LispThread.currentThread();
        final ClosureBinding[] ctx = new ClosureBinding[4];
        ctx[0] = new ClosureBinding(version);
        ctx[1] = new ClosureBinding(thread.execute(NM_RESTORER, ctx[0].value));
        final LispObject obj = thread.execute(GETHASH, ctx[0].value, NAMES.symbolValue(thread));
        final LispObject refCount;
        if (obj != NIL) {
            // A present value must be a REFERENCED-OBJ before its first slot is read as the count.
            thread.execute(REQUIRE_TYPE, obj, REFERENCED_OBJ);
            refCount = obj.getSlotValue_0();
        } else {
            refCount = NIL;
        }
        ctx[2] = new ClosureBinding(refCount);
        // With no count to restore, the VALUES function is used, which with no arguments does
        // nothing.
        ctx[3] = new ClosureBinding(ctx[2].value != NIL ? 
                                    makeCompiledClosure(SETTER_CLOSURE, ctx.clone()) :
                                    VALUES.getSymbolFunctionOrDie());
        // Example: a count of 3 later raised to 5 is set back to 3 once the entry is restored.
        return makeCompiledClosure(RESTORER_CLOSURE, ctx.clone());
    }
}
