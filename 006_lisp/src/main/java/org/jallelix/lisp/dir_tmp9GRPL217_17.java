/*
 * Defines VOLUME-DIR (name), which finds name in *VOLUMES* using ASSOC with EQUAL and returns the
 * second element of the matching entry, the directory stored by REGISTER-VOLUME.
 */
package org.jallelix.lisp;

public final class dir_tmp9GRPL217_17 extends CompiledPrimitive {
    static final Symbol VOLUMES = Lisp.internInPackage("*VOLUMES*", "FCFS");

    @Override
    public LispObject execute(LispObject name)
    {
        LispThread thread = LispThread.currentThread();
        // When no entry matches, ASSOC returns NIL, and cadr of NIL is NIL, so an unknown name
        // yields NIL.
        return thread.execute(ASSOC, name, VOLUMES.symbolValue(thread), TEST_KEY, EQUAL_FUN).cadr();
    }

    static LispObject EQUAL_FUN;

    static final Symbol ASSOC = Symbol.ASSOC;

    static final Symbol TEST_KEY = Keyword.TEST;
    public dir_tmp9GRPL217_17()
    {
        super(Lisp.internInPackage("VOLUME-DIR", "FCFS"), Lisp.readObjectFromString("(NAME)"));
        EQUAL_FUN = Symbol.EQUAL.getSymbolFunctionOrDie().resolve();
    }
}
