package org.jallelix.lisp;

/**
 * Calls the function held in slot 1 of the closure context, or signals an error with a fixed
 * message when that slot is NIL. Slot 0 supplies the argument when the first processed argument is
 * NIL, so the function always gets exactly one argument.
 */
public final class ptree_tmpP1QVPN7W_4 extends CompiledClosure {
    public ptree_tmpP1QVPN7W_4() {
        this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, T));
    }

    private ptree_tmpP1QVPN7W_4(ArgumentListProcessor processor) {
        super(processor);
        // Links the processor back to this closure before any call reaches processArgs.
        processor.setFunction(this);
    }
    static final Symbol ERROR = Symbol.ERROR;
    static final AbstractString NO_NEXT_METHOD_MESSAGE = new SimpleString("No next method for generic function.");

    @Override
  public final LispObject execute(LispObject[] args)
    {
        // Normalizes the raw argument array through the processor built in the constructor.
        // args[0] below is the first processed argument.
        args = processArgs(args, null);
        LispThread thread = LispThread.currentThread();
        ClosureBinding[] ctx = super.ctx;
        // NIL in slot 1 means there is no function to call, so ERROR is signalled with
        // NO_NEXT_METHOD_MESSAGE.
        if (ctx[1].value == NIL)
            return thread.execute(ERROR, NO_NEXT_METHOD_MESSAGE);
        LispObject function = ctx[1].value;
        LispObject arg0 = args[0];
        // Without an explicit argument, fall back to the captured one
        if (arg0 == NIL)
            arg0 = ctx[0].value;
        return thread.execute(function, arg0);
    }

}
