/*
 * NM-INC-REFS (VERSION COUNT) adds COUNT to the reference count of the REFERENCED-OBJ that *NAMES*
 * holds under the given key. It fetches the entry and checks its type with REQUIRE-TYPE. It then
 * reads slot 0, adds COUNT and writes the sum back through the setf function of
 * REFERENCED-OBJ-REF-COUNT.
 */
package org.jallelix.lisp;

public final class names_tmp7NEC64S0_17 extends CompiledPrimitive {
    static final Symbol REFERENCED_OBJ_REF_COUNT;
    static final Symbol REFERENCED_OBJ;
    static final Symbol REQUIRE_TYPE;
    static final Symbol NAMES;
    static final Symbol GETHASH;
    
    @Override
    public final LispObject execute(LispObject name, LispObject val) {
        final LispThread currentThread = LispThread.currentThread();
        final LispObject execute = currentThread.execute(names_tmp7NEC64S0_17.GETHASH, name, names_tmp7NEC64S0_17.NAMES.symbolValue(currentThread));
        // The type check runs before slot 0 is read, so an entry that is not a REFERENCED-OBJ,
        // such as NIL for a missing key, is caught here.
        currentThread.execute(names_tmp7NEC64S0_17.REQUIRE_TYPE, execute, names_tmp7NEC64S0_17.REFERENCED_OBJ);
        // Slot 0 holds the reference count. Example: a count of 3 with val -2 gives 1. The sum is
        // computed by LispObject.add, so the count can drop below zero.
        final LispObject add = execute.getSlotValue_0().add(val);
        currentThread._values = null;
        // Setf functions take the new value first and the object second. The call returns what
        // that setf function returns.
        return currentThread.execute(names_tmp7NEC64S0_17.REFERENCED_OBJ_REF_COUNT.getSymbolSetfFunctionOrDie(), add, execute);
    }
    
    public names_tmp7NEC64S0_17() {
        super(Lisp.internInPackage("NM-INC-REFS", "FCDB"), Lisp.readObjectFromString("(VERSION COUNT)"));
    }
    
    static {
        GETHASH = Symbol.GETHASH;
        NAMES = Lisp.internInPackage("*NAMES*", "FCDB");
        REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
        REFERENCED_OBJ = Lisp.internInPackage("REFERENCED-OBJ", "FCDB");
        REFERENCED_OBJ_REF_COUNT = Lisp.internInPackage("REFERENCED-OBJ-REF-COUNT", "FCDB");
    }
}
