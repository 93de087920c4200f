/*
 * Implements TRY-POP-CONS-QUEUE, which tries to remove one item from a cons queue and picks one of
 * two strategies by the sign of TIMEOUT. A positive TIMEOUT takes the queue lock and hands the
 * work to TRY-POP-CONS-QUEUE/NO-LOCK/TIMEOUT, then releases the lock while keeping that call's
 * multiple values. Any other TIMEOUT first checks whether the raw queue's list is empty, takes the
 * lock only when it is not, checks again under the lock and pops with POP-RAW-QUEUE. On this
 * second path an empty queue yields the two values NIL and NIL, and a successful pop leaves
 * through a non-local return to the block tag made at entry.
 */
package org.jallelix.lisp;

// ### try-pop-cons-queue
public final class cons_queue_tmp2FH66JBS_33 extends CompiledPrimitive
{
    /**
     * Symbols interned once in the static block; execute calls each one's global function through
     * Symbol.execute, so redefining those Lisp functions changes what this primitive calls.
     */
    static final Symbol ACQUIRE_LOCK;
    static final Symbol TRY_POP_CONS_QUEUE_NO_LOCK_TIMEOUT;
    static final Symbol POP_RAW_QUEUE;
    static final Symbol RAW_QUEUE;
    static final Symbol CONS_QUEUE;
    static final Symbol LIST;
    static final Symbol LOCK;
    static final Symbol RELEASE_LOCK;
    static final Symbol REQUIRE_TYPE;
    static final Symbol TRY_POP_CONS_QUEUE;
    
    static {
        ACQUIRE_LOCK = Lisp.internInPackage("ACQUIRE-LOCK", "BORDEAUX-THREADS");
        LOCK = Lisp.internInPackage("LOCK", "LPARALLEL.CONS-QUEUE");
        TRY_POP_CONS_QUEUE_NO_LOCK_TIMEOUT = Lisp.internInPackage("TRY-POP-CONS-QUEUE/NO-LOCK/TIMEOUT", "LPARALLEL.CONS-QUEUE");
        RELEASE_LOCK = Lisp.internInPackage("RELEASE-LOCK", "BORDEAUX-THREADS");
        REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
        CONS_QUEUE = Lisp.internInPackage("CONS-QUEUE", "LPARALLEL.CONS-QUEUE");
        RAW_QUEUE = Lisp.internInPackage("RAW-QUEUE", "LPARALLEL.RAW-QUEUE");
        LIST = Symbol.LIST;
        TRY_POP_CONS_QUEUE = Lisp.internInPackage("TRY-POP-CONS-QUEUE", "LPARALLEL.CONS-QUEUE");
        POP_RAW_QUEUE = Lisp.internInPackage("POP-RAW-QUEUE", "LPARALLEL.RAW-QUEUE");
    }
    
    public cons_queue_tmp2FH66JBS_33() {
        // Registers the primitive as TRY-POP-CONS-QUEUE with the lambda list (QUEUE TIMEOUT),
        // which matches the two-argument execute below.
        super(Lisp.internInPackage("TRY-POP-CONS-QUEUE", "LPARALLEL.CONS-QUEUE"), Lisp.readObjectFromString("(QUEUE TIMEOUT)"));
    }
    
    @Override
    public final LispObject execute(final LispObject first, final LispObject second) {
        final LispThread thread = LispThread.currentThread();
        final ClosureBinding[] array = { new ClosureBinding(null) };
        // A fresh tag for each call, so the handler at the end claims only Return objects aimed at
        // this invocation's block, even under recursion.
        final LispObject nonLocalGoTag = new LispObject();
        array[0] = new ClosureBinding(nonLocalGoTag);
        // Saved so that a matched non-local return can drop any special bindings made below this
        // point.
        final SpecialBindingsMark markSpecialBindings = thread.markSpecialBindings();
        try {
            LispObject lispObject4;
            // plusp picks the path: a TIMEOUT of 1.5 goes through the lock here, while 0 or -1
            // takes the check-first branch.
            if (second.plusp()) {
                final LispObject execute = cons_queue_tmp2FH66JBS_33.ACQUIRE_LOCK.execute(cons_queue_tmp2FH66JBS_33.LOCK.execute(first), Lisp.T);
                thread._values = null;
                // When ACQUIRE-LOCK returns NIL, the result is a single NIL and the queue is not
                // touched.
                if (execute == Lisp.NIL) {
                    lispObject4 = Lisp.NIL;
                }
                else {
                    thread._values = null;
                    final SpecialBindingsMark markSpecialBindings2 = thread.markSpecialBindings();
                    LispObject execute2;
                    LispObject[] values;
                    try {
                        execute2 = cons_queue_tmp2FH66JBS_33.TRY_POP_CONS_QUEUE_NO_LOCK_TIMEOUT.execute(first, second);
                        // Captured right after the call so its multiple values survive
                        // RELEASE-LOCK, which runs next and may overwrite thread._values.
                        values = thread._values;
                    }
                    catch (Throwable t) {
                        // Any throwable, including a Lisp non-local exit, releases the lock before
                        // propagating, and the thrower's values are restored.
                        final LispObject[] values2 = thread._values;
                        thread.resetSpecialBindings(markSpecialBindings2);
                        cons_queue_tmp2FH66JBS_33.RELEASE_LOCK.execute(cons_queue_tmp2FH66JBS_33.LOCK.execute(first));
                        thread._values = values2;
                        throw t;
                    }
                    cons_queue_tmp2FH66JBS_33.RELEASE_LOCK.execute(cons_queue_tmp2FH66JBS_33.LOCK.execute(first));
                    thread._values = values;
                    lispObject4 = execute2;
                }
            }
            else {
                // Lock-free probe: QUEUE must be a cons queue whose slot 0 is a raw queue, and
                // that raw queue's slot 0 must be a list.
                cons_queue_tmp2FH66JBS_33.REQUIRE_TYPE.execute(first, cons_queue_tmp2FH66JBS_33.CONS_QUEUE);
                final LispObject slotValue_0 = first.getSlotValue_0();
                cons_queue_tmp2FH66JBS_33.REQUIRE_TYPE.execute(slotValue_0, cons_queue_tmp2FH66JBS_33.RAW_QUEUE);
                final LispObject lispObject5 = slotValue_0;
                cons_queue_tmp2FH66JBS_33.REQUIRE_TYPE.execute(lispObject5, cons_queue_tmp2FH66JBS_33.RAW_QUEUE);
                final LispObject slotValue_2 = lispObject5.getSlotValue_0();
                cons_queue_tmp2FH66JBS_33.REQUIRE_TYPE.execute(slotValue_2, cons_queue_tmp2FH66JBS_33.LIST);
                // True only when the list is non-empty. An empty list skips the lock entirely and
                // falls through to the NIL NIL result.
                if (((slotValue_2 != Lisp.NIL) ? Lisp.NIL : Lisp.T) == Lisp.NIL) {
                    final LispObject execute3 = cons_queue_tmp2FH66JBS_33.ACQUIRE_LOCK;
                    cons_queue_tmp2FH66JBS_33.REQUIRE_TYPE.execute(first, cons_queue_tmp2FH66JBS_33.CONS_QUEUE);
                    // On this path, slot 1 of the cons queue is the object passed to ACQUIRE-LOCK
                    // and RELEASE-LOCK.
                    final LispObject slotValue_3 = first.getSlotValue_1();
                    final LispObject execute4 = execute3.execute(slotValue_3, Lisp.T);
                    thread._values = null;
                    if (execute4 != Lisp.NIL) {
                        thread._values = null;
                        final SpecialBindingsMark markSpecialBindings3 = thread.markSpecialBindings();
                        LispObject[] values3;
                        try {
                            // Re-check under the lock before popping.
                            cons_queue_tmp2FH66JBS_33.REQUIRE_TYPE.execute(first, cons_queue_tmp2FH66JBS_33.CONS_QUEUE);
                            final LispObject slotValue_4 = first.getSlotValue_0();
                            cons_queue_tmp2FH66JBS_33.REQUIRE_TYPE.execute(slotValue_4, cons_queue_tmp2FH66JBS_33.RAW_QUEUE);
                            final LispObject lispObject6 = slotValue_4;
                            cons_queue_tmp2FH66JBS_33.REQUIRE_TYPE.execute(lispObject6, cons_queue_tmp2FH66JBS_33.RAW_QUEUE);
                            final LispObject slotValue_5 = lispObject6.getSlotValue_0();
                            cons_queue_tmp2FH66JBS_33.REQUIRE_TYPE.execute(slotValue_5, cons_queue_tmp2FH66JBS_33.LIST);
                            // The list may have emptied between the probe and taking the lock. If
                            // it has, control leaves the try normally, releases the lock below and
                            // ends with NIL NIL.
                            if (((slotValue_5 != Lisp.NIL) ? Lisp.NIL : Lisp.T) == Lisp.NIL) {
                                thread._values = null;
                                final LispObject value = array[0].value;
                                final Symbol try_POP_CONS_QUEUE = cons_queue_tmp2FH66JBS_33.TRY_POP_CONS_QUEUE;
                                final LispObject pop_RAW_QUEUE = cons_queue_tmp2FH66JBS_33.POP_RAW_QUEUE;
                                cons_queue_tmp2FH66JBS_33.REQUIRE_TYPE.execute(first, cons_queue_tmp2FH66JBS_33.CONS_QUEUE);
                                final LispObject slotValue_6 = first.getSlotValue_0();
                                cons_queue_tmp2FH66JBS_33.REQUIRE_TYPE.execute(slotValue_6, cons_queue_tmp2FH66JBS_33.RAW_QUEUE);
                                // The Return thrown here passes through the catch just below,
                                // which releases the lock. It then reaches the outer handler,
                                // whose tag matches, so the popped item becomes the function's
                                // result.
                                return Lisp.nonLocalReturn(value, try_POP_CONS_QUEUE, pop_RAW_QUEUE.execute(slotValue_6));
                            }
                            values3 = thread._values;
                        }
                        catch (Throwable t) {
                            // Also runs for the successful pop, since that exits by throwing a
                            // Return; the values that POP-RAW-QUEUE set are kept across
                            // RELEASE-LOCK.
                            final LispObject[] values4 = thread._values;
                            thread.resetSpecialBindings(markSpecialBindings3);
                            final LispObject execute5 = cons_queue_tmp2FH66JBS_33.RELEASE_LOCK;
                            cons_queue_tmp2FH66JBS_33.REQUIRE_TYPE.execute(first, cons_queue_tmp2FH66JBS_33.CONS_QUEUE);
                            execute5.execute(first.getSlotValue_1());
                            thread._values = values4;
                            throw t;
                        }
                        final LispObject execute6 = cons_queue_tmp2FH66JBS_33.RELEASE_LOCK;
                        cons_queue_tmp2FH66JBS_33.REQUIRE_TYPE.execute(first, cons_queue_tmp2FH66JBS_33.CONS_QUEUE);
                        execute6.execute(first.getSlotValue_1());
                        thread._values = values3;
                    }
                }
                // Reached when either emptiness check fails or the lock is not obtained; returns
                // the two values NIL and NIL.
                thread._values = null;
                final Symbol nil = Lisp.NIL;
                lispObject4 = thread.setValues(nil, nil);
            }
            return lispObject4;
        }
        catch (Return ret) {
            // A Return meant for some other block is passed on after this invocation's tag is
            // cleared.
            if (ret.tag != array[0].value) {
                array[0].value = null;
                throw ret;
            }
            thread.resetSpecialBindings(markSpecialBindings);
            return ret.result;
        }
        finally {
            // Drops the reference to this call's tag on every exit, whether the exit is normal, a
            // return or a throw.
            array[0].value = null;
        }
    }
}
