/*
 * Acts as a method function: its first argument is the method's argument list, and it takes the
 * object and the stream from that list's first two elements. It prints the object through
 * SYSTEM::%PRINT-UNREADABLE-OBJECT, passing two T flags and a closure built from jvm_263 over
 * object and stream as the body that writes the contents.
 */
package org.jallelix.lisp;

// Method function printing a VARIABLE-INFO unreadably; args are (object stream).
public final class jvm_262 extends CompiledPrimitive
{
    private static final Symbol PRINT_UNREADABLE_OBJECT =
        Lisp.internInPackage("%PRINT-UNREADABLE-OBJECT", "SYSTEM");
    private static final LispObject PRINTER = new jvm_263();

    public jvm_262()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
    }

    public LispObject execute(LispObject arg1, LispObject arg2)
    {
        final LispThread thread = LispThread.currentThread();
        final ClosureBinding[] ctx = new ClosureBinding[2];
        // Slot 0 holds the object (the car of the argument list) and slot 1 holds the stream (its
        // second element), the order jvm_263 reads them in.
        ctx[0] = new ClosureBinding(arg1.car());
        ctx[1] = new ClosureBinding(arg1.cdr().car());
        final ClosureBinding[] closureCtx = new ClosureBinding[2];
        // The closure receives its own array, but the ClosureBinding objects in it are the same
        // ones held in ctx.
        System.arraycopy(ctx, 0, closureCtx, 0, 2);
        return thread.execute( PRINT_UNREADABLE_OBJECT, ctx[0].value, ctx[1].value, Lisp.T, Lisp.T,
                               Lisp.makeCompiledClosure((CompiledClosure)PRINTER, closureCtx)
                               );
    }
}
