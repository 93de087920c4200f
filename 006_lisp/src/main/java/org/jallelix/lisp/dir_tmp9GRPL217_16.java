/*
 * Defines REGISTER-VOLUME (name physical-dir). It adds the list (name physical-dir) to *VOLUMES*
 * unless an EQUAL entry is already present, then stores and returns the resulting list.
 */
package org.jallelix.lisp;

public final class dir_tmp9GRPL217_16 extends CompiledPrimitive {
    static final Symbol VOLUMES = Lisp.internInPackage("*VOLUMES*", "FCFS");

    @Override
    public LispObject execute(LispObject name, LispObject physicalDir)
    {
        LispThread thread = LispThread.currentThread();
        // ADJOIN compares whole entries with EQUAL. Registering an existing name with a different
        // directory therefore adds a second entry at the front, and the ASSOC in VOLUME-DIR then
        // finds the newer one.
        return thread.setSpecialVariable(VOLUMES, thread.execute(ADJOIN, new Cons(name, new Cons(physicalDir)), VOLUMES.symbolValue(thread), TEST_KEY, EQUAL_FUN));
    }

    static LispObject EQUAL_FUN;

    static final Symbol ADJOIN = Symbol.ADJOIN;

    static final Symbol TEST_KEY = Keyword.TEST;
    public dir_tmp9GRPL217_16()
    {
        super(Lisp.internInPackage("REGISTER-VOLUME", "FCFS"), Lisp.readObjectFromString("(NAME PHYSICAL-DIR)"));
        EQUAL_FUN = Symbol.EQUAL.getSymbolFunctionOrDie().resolve();
    }
}
