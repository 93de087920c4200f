/*
 * RESET-NEW-SIZE copies a value from the stream's current HEADER object, read by getSlotValue_3,
 * into NEW-SIZE and returns it. HEADER must already hold a HEADER object, as RELOAD-HEADER leaves
 * it.
 */
package org.jallelix.lisp;

public final class io_tmpXQEEJCLT_12 extends CompiledPrimitive {
    static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");

    static final Symbol HEADER = Lisp.internInPackage("HEADER", "FCFS");

    static final Symbol SLOT_VALUE_SYM = Symbol.SLOT_VALUE;

    static final Symbol NEW_SIZE = Lisp.internInPackage("NEW-SIZE", "FCFS");

    static final Symbol SET_SLOT_VALUE = Lisp.internInPackage("%SET-SLOT-VALUE", "MOP");

    @Override
    public final LispObject execute(LispObject arg) {
        LispThread thread = LispThread.currentThread();
        Symbol set_slot_value = SET_SLOT_VALUE;
        Symbol new_size = NEW_SIZE;
        LispObject header = thread.execute(SLOT_VALUE_SYM, arg, HEADER);
        // A value of any other type signals here, before the raw slot access.
        thread.execute(REQUIRE_TYPE, header, HEADER);
        return thread.execute(set_slot_value, arg, new_size, header.getSlotValue_3());
    }

    public io_tmpXQEEJCLT_12() {
        super(Lisp.internInPackage("RESET-NEW-SIZE", "FCFS"), Lisp.readObjectFromString("(FC-S)"));
    }
}
