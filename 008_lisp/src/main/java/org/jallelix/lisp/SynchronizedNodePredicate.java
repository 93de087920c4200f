/*
 * Answers typep against the symbol SYNCHRONIZED-NODE for any object and returns that result, under
 * the name JVM::SYNCHRONIZED-NODE-P with lambda list (OBJECT).
 */
package org.jallelix.lisp;

// synchronized-node-p
public final class SynchronizedNodePredicate extends CompiledPrimitive
{
    @Override
    public LispObject execute(LispObject object)
    {
        return object.typep(SYNCHRONIZED_NODE);
    }
    static final Symbol SYNCHRONIZED_NODE =
        Lisp.internInPackage("SYNCHRONIZED-NODE", "JVM");

    public SynchronizedNodePredicate()
    {
        super(Lisp.internInPackage("SYNCHRONIZED-NODE-P", "JVM"),
              Lisp.readObjectFromString("(SYSTEM::OBJECT)"));
    }
}
