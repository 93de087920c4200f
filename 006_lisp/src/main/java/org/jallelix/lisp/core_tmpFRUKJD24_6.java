/*
 * Implements HANDSHAKE/FROM-WORKER/START of one worker. It type-checks the worker, pops from the
 * queue in its second slot, and returns NIL once the popped object is the symbol PROCEED. Any
 * other object is reported through ASSERT-ERROR with the form (EQ 'PROCEED (POP-QUEUE
 * HANDSHAKE/TO-WORKER)). If that call returns, the loop repeats from the type check and pops
 * again.
 */
package org.jallelix.lisp;

// ### handshake/from-worker/start
public final class core_tmpFRUKJD24_6
    extends CompiledPrimitive
{
    static final Symbol PROCEED = Lisp.internInPackage("PROCEED", "LPARALLEL.KERNEL");
    static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol WORKER = Lisp.internInPackage("WORKER", "LPARALLEL.KERNEL");
    static final Symbol POP_QUEUE = Lisp.internInPackage("POP-QUEUE", "LPARALLEL.QUEUE");
    static final LispObject PROCEED_CHECK_FORM = 
      Lisp.readObjectFromString("(EQ 'PROCEED (POP-QUEUE HANDSHAKE/TO-WORKER))");
    final static Symbol ASSERT_ERROR = Lisp.internInPackage("ASSERT-ERROR", "SYSTEM");

    public core_tmpFRUKJD24_6()
    {
        super(Lisp.internInPackage("HANDSHAKE/FROM-WORKER/START",
                                   "LPARALLEL.KERNEL"),
              Lisp.readObjectFromString("(WORKER)"));
    }

    @Override
    public final LispObject execute(LispObject arg1)
    {
        final LispThread thread = LispThread.currentThread();
        final Symbol proceed = PROCEED;
        final Symbol pop = POP_QUEUE;
        // The loop serves as the retry path after ASSERT-ERROR returns; the PROCEED branch is the
        // only normal exit.
        while (true) {
            // The type check is repeated on each pass, before getSlotValue_1 reads the queue slot.
            thread.execute(REQUIRE_TYPE, arg1, WORKER);
            final LispObject popped  = thread.execute(pop, arg1.getSlotValue_1());
           	thread._values =null;
            if (proceed == popped){
                thread._values =null;
                return Lisp.NIL;
            }
            // The quoted form is the text of the failed assertion, which ASSERT-ERROR receives
            // alongside two NIL arguments.
            thread.execute(ASSERT_ERROR, PROCEED_CHECK_FORM, Lisp.NIL, Lisp.NIL);
            // A pending interrupt is handled once per retry, so a loop that keeps receiving wrong
            // objects can still be interrupted.
            if (Lisp.interrupted)
            	Lisp.handleInterrupt();
        }
    }
    
}
