/*
 * Adds count to the ref count of the REFERENCED-OBJ stored under version in *NAMES* and returns
 * the result of the setf writer. The lookup is checked with REQUIRE-TYPE, so a missing key, which
 * yields NIL, is rejected before the slot is read.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class names_tmp7VE99W3S_20 extends CompiledPrimitive {
    static final Symbol GETHASH = Symbol.GETHASH;

    static final Symbol NAMES = internInPackage("*NAMES*", "FCDB");

    static final Symbol REQUIRE_TYPE = internInPackage("REQUIRE-TYPE", "SYSTEM");

    static final Symbol REFERENCED_OBJ = internInPackage("REFERENCED-OBJ", "FCDB");

    static final Symbol REFERENCED_OBJ_REF_COUNT = internInPackage("REFERENCED-OBJ-REF-COUNT", "FCDB");

    public names_tmp7VE99W3S_20()
    {
        super(internInPackage("NM-INC-REFS", "FCDB"), readObjectFromString("(VERSION COUNT)"));
    }

    public LispObject execute(LispObject version, LispObject count)
    {
        final LispThread thread = LispThread.currentThread();
        final LispObject obj = thread.execute(GETHASH, version, NAMES.symbolValue(thread));
        thread.execute(REQUIRE_TYPE, obj, REFERENCED_OBJ);
        // Reads the first slot, which this code treats as the count; count may be negative, so 3
        // with -2 gives 1.
        final LispObject sum = obj.getSlotValue_0().add(count);
        // The setf writer takes the new value first, then the object.
        return thread.execute(REFERENCED_OBJ_REF_COUNT.getSymbolSetfFunctionOrDie(), sum, obj);
    }
}
