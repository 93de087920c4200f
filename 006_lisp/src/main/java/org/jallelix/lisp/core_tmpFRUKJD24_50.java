/*
 * Implements TASK-DYNAMIC-CLOSURE-XX of one argument FN. It reads the calling thread's value of
 * *CLIENT-HANDLERS*. When that value is NIL, FN is returned unchanged. Otherwise it returns a
 * closure over core_tmpFRUKJD24_51 whose slot 0 holds FN and slot 1 holds the handlers seen now,
 * so those handlers are back in effect whenever the task later runs.
 */
package org.jallelix.lisp;

// ### task-dynamic-closure-xx
public final class core_tmpFRUKJD24_50
    extends CompiledPrimitive
{
    static final LispObject CLOSURE_BODY = new core_tmpFRUKJD24_51();
    static final Symbol CLIENT_HANDLERS = Lisp.internInPackage("*CLIENT-HANDLERS*", "LPARALLEL.KERNEL");

    public core_tmpFRUKJD24_50()
    {
        super(Lisp.internInPackage("TASK-DYNAMIC-CLOSURE-XX", "LPARALLEL.KERNEL"),
              Lisp.readObjectFromString("(FN)"));
    }

    @Override
    public final LispObject execute(LispObject arg)
    {
        final LispThread thread = LispThread.currentThread();
        final ClosureBinding[] closureBindings = new ClosureBinding[2];
        closureBindings[0] = new ClosureBinding(arg);
        // Placeholder only; slot 1 is replaced below once the handler value is read.
        closureBindings[1] = new ClosureBinding(null);
        final Symbol clientHandlers = CLIENT_HANDLERS;
        LispObject value  = clientHandlers.symbolValue(thread);
        closureBindings[1] = new ClosureBinding(value);
        if (closureBindings[1].value != Lisp.NIL) {
            // The closure gets its own array, but the ClosureBinding objects inside it are the
            // same ones built above.
            ClosureBinding[] copy = new ClosureBinding[2];
            System.arraycopy(closureBindings, 0, copy, 0, 2);
            return Lisp.makeCompiledClosure((CompiledClosure)CLOSURE_BODY, copy);
        } else {
            return closureBindings[0].value;
        }
    }
}
