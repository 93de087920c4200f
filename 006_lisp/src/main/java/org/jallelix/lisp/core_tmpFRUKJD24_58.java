/*
 * Implements RECEIVE-RESULT of one channel. It blocks in POP-QUEUE on the queue that
 * %%%%.CHANNEL.QUEUE returns for the channel, then returns what UNWRAP-RESULT makes of the popped
 * object.
 */
package org.jallelix.lisp;

// ### receive-result
public final class core_tmpFRUKJD24_58
    extends CompiledPrimitive
{
    static final Symbol POP_QUEUE = Lisp.internInPackage("POP-QUEUE", "LPARALLEL.QUEUE");
    static final Symbol CHANNEL_QUEUE = Lisp.internInPackage("%%%%.CHANNEL.QUEUE", "LPARALLEL.KERNEL");
    static final Symbol UNWRAP_RESULT = Lisp.internInPackage("UNWRAP-RESULT", "LPARALLEL.KERNEL");

    public core_tmpFRUKJD24_58()
    {
        super(Lisp.internInPackage("RECEIVE-RESULT", "LPARALLEL.KERNEL"),
              Lisp.readObjectFromString("(CHANNEL)"));
    }

    @Override
    public final LispObject execute(LispObject arg1)
    {
        final LispThread thread = LispThread.currentThread();
        final Symbol pop = POP_QUEUE;
        final Symbol unwrap = UNWRAP_RESULT;
        final LispObject sentObject =
          thread.execute(pop, (thread.execute(CHANNEL_QUEUE, arg1)));
        // Clears values left by POP-QUEUE so only the popped object feeds UNWRAP-RESULT.
        thread._values =null;
        // UNWRAP-RESULT's return is passed straight back, together with any values it sets.
        return ((LispObject)thread.execute(unwrap, sentObject));

    }

}
