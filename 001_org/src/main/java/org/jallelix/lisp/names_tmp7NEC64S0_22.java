/*
 * NM-RESTORER2 (VERSION) fills four closure bindings and returns an outer closure from
 * names_tmp7NEC64S0_24 over a copy of them. The bindings are: the version; its NM-RESTORER result;
 * slot 0 of the version's REFERENCED-OBJ in *NAMES*, or NIL; and an inner function. The inner
 * function is a names_tmp7NEC64S0_23 closure when that slot is non-NIL, and the VALUES function
 * otherwise.
 */
package org.jallelix.lisp;

public final class names_tmp7NEC64S0_22 extends CompiledPrimitive {
    static final LispObject INNER_CLOSURE_FN;
    static final LispObject OUTER_CLOSURE_FN;
    static final Symbol VALUES;
    static final Symbol REFERENCED_OBJ;
    static final Symbol REQUIRE_TYPE;
    static final Symbol NAMES;
    static final Symbol GETHASH;
    static final Symbol NM_RESTORER;
    
    @Override
    public final LispObject execute(LispObject version) {
        final LispThread currentThread = LispThread.currentThread();
        final ClosureBinding[] array = { new ClosureBinding(version), new ClosureBinding(null), new ClosureBinding(null), new ClosureBinding(null) };
        // The restorer is built before *NAMES* is read, so it captures the entry for the version
        // as it is now.
        final LispObject execute = currentThread.execute(names_tmp7NEC64S0_22.NM_RESTORER, array[0].value);
        array[1] = new ClosureBinding(execute);
        currentThread._values = null;
        final LispObject execute2 = currentThread.execute(names_tmp7NEC64S0_22.GETHASH, array[0].value, names_tmp7NEC64S0_22.NAMES.symbolValue(currentThread));
        currentThread._values = null;
        LispObject slotValue;
        // A missing key makes GETHASH return NIL. The type check and the slot read are then
        // skipped, and the slot binding becomes NIL.
        if (execute2 != Lisp.NIL) {
            currentThread.execute(names_tmp7NEC64S0_22.REQUIRE_TYPE, execute2, names_tmp7NEC64S0_22.REFERENCED_OBJ);
            slotValue = execute2.getSlotValue_0();
        }
        else {
            slotValue = Lisp.NIL;
        }
        array[2] = new ClosureBinding(slotValue);
        LispObject lispObject;
        if (array[2].value != Lisp.NIL) {
            final LispObject lispObject2 = (LispObject)names_tmp7NEC64S0_22.INNER_CLOSURE_FN;
            final ClosureBinding[] ctx = new ClosureBinding[4];
            System.arraycopy(array, 0, ctx, 0, 4);
            // The inner closure's copy is taken before slot 3 is filled, so the fourth binding in
            // its copy still holds null.
            lispObject = Lisp.makeCompiledClosure((CompiledClosure)lispObject2, ctx);
        }
        else {
            // When the slot is NIL, the VALUES function object is used as the inner function in
            // place of a closure.
            lispObject = names_tmp7NEC64S0_22.VALUES.getSymbolFunctionOrDie();
        }
        array[3] = new ClosureBinding(lispObject);
        final LispObject lispObject3 = (LispObject)names_tmp7NEC64S0_22.OUTER_CLOSURE_FN;
        final ClosureBinding[] ctx2 = new ClosureBinding[4];
        System.arraycopy(array, 0, ctx2, 0, 4);
        // The outer closure's copy is taken after all four slots are filled.
        return Lisp.makeCompiledClosure((CompiledClosure)lispObject3, ctx2);
    }
    
    public names_tmp7NEC64S0_22() {
        super(Lisp.internInPackage("NM-RESTORER2", "FCDB"), Lisp.readObjectFromString("(VERSION)"));
    }
    
    static {
        NM_RESTORER = Lisp.internInPackage("NM-RESTORER", "FCDB");
        GETHASH = Symbol.GETHASH;
        NAMES = Lisp.internInPackage("*NAMES*", "FCDB");
        REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
        REFERENCED_OBJ = Lisp.internInPackage("REFERENCED-OBJ", "FCDB");
        VALUES = Symbol.VALUES;
        OUTER_CLOSURE_FN = new names_tmp7NEC64S0_24();
        INNER_CLOSURE_FN = new names_tmp7NEC64S0_23();
    }
}
