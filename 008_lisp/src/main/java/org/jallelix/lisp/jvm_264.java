/*
 * Takes the object and the stream as two plain arguments and prints the object through
 * SYSTEM::%PRINT-UNREADABLE-OBJECT with two T flags. The body is a closure built from jvm_265
 * whose bindings hold the object in slot 0 and the stream in slot 1.
 */
package org.jallelix.lisp;

// Prints a VARIABLE-INFO unreadably to the given stream.
public final class jvm_264 extends CompiledPrimitive
{
    private static final Symbol PRINT_UNREADABLE_OBJECT =
        Lisp.internInPackage("%PRINT-UNREADABLE-OBJECT", "SYSTEM");
    private static final LispObject PRINTER =
        new jvm_265();

    public jvm_264()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(OBJECT STREAM)"));
    }

    public LispObject execute(LispObject arg1, LispObject arg2)
    {
        final LispThread thread = LispThread.currentThread();
        final ClosureBinding[] ctx = new ClosureBinding[2];
        // Unlike the method function in jvm_262, the arguments are bound directly rather than
        // unpacked from an argument list.
        ctx[0] = new ClosureBinding(arg1);
        ctx[1] = new ClosureBinding(arg2);
        final ClosureBinding[] closureCtx = new ClosureBinding[2];
        // The copy is a new array that holds the same binding objects.
        System.arraycopy(ctx, 0, closureCtx, 0, 2);
        return thread.execute
            ( PRINT_UNREADABLE_OBJECT, ctx[0].value, ctx[1].value, Lisp.T, Lisp.T,
              Lisp.makeCompiledClosure((CompiledClosure)PRINTER, closureCtx)
              );
    }
}
