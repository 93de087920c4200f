/*
 * Defines RAW-QUEUE-CAPACITY with lambda list (QUEUE). It calls the function of DATA on the queue
 * and returns the LENGTH of the result, for example 16 for a 16-element data sequence.
 */
package org.jallelix.lisp;

public final class RawQueueCapacity extends CompiledPrimitive {

    static final Symbol DATA_SYMBOL =
            Lisp.internInPackage("DATA", "LPARALLEL.VECTOR-QUEUE");

    static final Symbol LENGTH_SYMBOL = Symbol.LENGTH;

    public RawQueueCapacity() {
        super(Lisp.internInPackage("RAW-QUEUE-CAPACITY",
                                   "LPARALLEL.VECTOR-QUEUE"),
              Lisp.readObjectFromString("(QUEUE)"));
    }

    @Override
    public final LispObject execute(LispObject queue) {

        // (length (data queue))


        return LENGTH_SYMBOL.execute(DATA_SYMBOL.execute(queue));
    }
}
