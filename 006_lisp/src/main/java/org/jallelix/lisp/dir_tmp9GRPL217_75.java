/*
 * Calls the next method from inside a method body. It signals an error when there is none;
 * otherwise it passes the next method either the new arguments, if any were given, or the original
 * ones.
 */
package org.jallelix.lisp;

public final
class dir_tmp9GRPL217_75 extends CompiledClosure {
    static final AbstractString NO_NEXT_MESSAGE;
    static final Symbol ERROR_SYM;
    static 
    {
        ERROR_SYM = Symbol.ERROR;
        NO_NEXT_MESSAGE = new SimpleString(
                "No next method for generic function.");
    }
    public final LispObject execute(LispObject[] values)
    {
        values = processArgs(values, null);
        LispThread thread = LispThread.currentThread();
        ClosureBinding[] ctx = super.ctx;
        // ctx[1] is the captured NEXT-EMFUN binding; NIL there means no method follows.
        if(ctx[1].value == Lisp.NIL)
            return thread.execute(ERROR_SYM, NO_NEXT_MESSAGE);
        LispObject args;
        // A non-NIL values[0] replaces the original arguments. With NIL, the captured ARGS list in
        // ctx[0] is passed, so a call with no arguments repeats the method's own arguments.
        if(Lisp.NIL != (args = values[0]))
            return thread.execute(ctx[1].value, args);
        return thread.execute(ctx[1].value, ctx[0].value);
    }
    public dir_tmp9GRPL217_75()
    {
        this(new ArgumentListProcessor(null, 0,
            new ArgumentListProcessor.OptionalParam[0],
            new ArgumentListProcessor.KeywordParam[0],
            false, false, Lisp.T));
    }
    private dir_tmp9GRPL217_75(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }
}
