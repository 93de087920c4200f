/*
 * Implements HANDSHAKE/TO-WORKER/FINISH, which takes one worker. It checks the worker's type and
 * pops a reply from the queue held in the worker's first slot. An OK reply returns NIL. An ERROR
 * reply signals KERNEL-CREATION-ERROR. Any other reply signals a TYPE-ERROR that reports the reply
 * as datum.
 */
package org.jallelix.lisp;

// ### handshake/to-worker/finish
public final class core_tmpFRUKJD24_5
    extends CompiledPrimitive
{
    static final Symbol POP_QUEUE = Lisp.internInPackage("POP-QUEUE", "LPARALLEL.QUEUE");
    static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol WORKER = Lisp.internInPackage("WORKER", "LPARALLEL.KERNEL");
    static final Symbol OK = Lisp.internInPackage("OK", "LPARALLEL.KERNEL");
    static final Symbol ERROR = Symbol.ERROR;
    static final Symbol KERNEL_CREATION_ERROR = 
        Lisp.internInPackage("KERNEL-CREATION-ERROR", "LPARALLEL.KERNEL");
    static final Symbol TYPE_ERROR = Symbol.TYPE_ERROR;
    static final Symbol DATUM = Keyword.DATUM;
    static final Symbol EXPECTED_TYPE = Keyword.EXPECTED_TYPE;
    /**
     * The expected type reported when the reply is neither ERROR nor OK.
     */
    static final LispObject MEMBER_ERROR_OK =
        Lisp.readObjectFromString("(MEMBER ERROR OK)");
        
    public core_tmpFRUKJD24_5()
    {
        super(Lisp.internInPackage("HANDSHAKE/TO-WORKER/FINISH",
                                   "LPARALLEL.KERNEL"),
              Lisp.readObjectFromString("(WORKER)"));
    }

    @Override
    public final LispObject execute(LispObject arg)
    {
        final LispThread thread = LispThread.currentThread();
        final Symbol pop = POP_QUEUE;
        final Symbol ok = OK;
        // The type check runs before getSlotValue_0, so a non-worker argument is rejected by
        // REQUIRE-TYPE before any slot is read.
        thread.execute(REQUIRE_TYPE, arg, WORKER);
        final LispObject reply =
            thread.execute(pop, arg.getSlotValue_0());
       	// Clears any multiple values left by POP-QUEUE, since only the primary reply is examined
       	// below.
       	thread._values =null;
        // Replies are compared by identity, which works because OK and ERROR are interned symbols.
        if (reply == ok)
            return Lisp.NIL;
        else if (reply == ERROR)
            return thread.execute(ERROR, KERNEL_CREATION_ERROR);
        else
            return thread.execute(ERROR,
                TYPE_ERROR,
                DATUM, reply,
                EXPECTED_TYPE, MEMBER_ERROR_OK);
    }
    
}
