/*
 * Defines VECTOR-QUEUE-P with lambda list (SYSTEM::OBJECT). It answers whether its argument is of
 * type VECTOR-QUEUE by calling the object's typep with that type symbol.
 */
package org.jallelix.lisp;

public final class VectorQueuePredicate extends CompiledPrimitive {

    static final Symbol VECTOR_QUEUE_SYMBOL =
            Lisp.internInPackage("VECTOR-QUEUE", "LPARALLEL.VECTOR-QUEUE");

    public VectorQueuePredicate() {
        super(Lisp.internInPackage("VECTOR-QUEUE-P",
                                   "LPARALLEL.VECTOR-QUEUE"),
              Lisp.readObjectFromString("(SYSTEM::OBJECT)"));
    }

    @Override
    public final LispObject execute(LispObject object) {
        return object.typep(VECTOR_QUEUE_SYMBOL);
    }
}
