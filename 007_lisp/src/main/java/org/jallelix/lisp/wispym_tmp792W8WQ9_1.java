/*
 * Takes two required arguments and one optional argument that defaults to NIL. It wraps the three
 * values in new bindings and returns a fresh closure of BODY over them. Each call therefore
 * captures its own argument values.
 */
package org.jallelix.lisp;

public final class wispym_tmp792W8WQ9_1 extends CompiledClosure {
    static final LispObject BODY;

    @Override
    public final LispObject execute(LispObject[] args) {
        LispObject[] values = processArgs(args, null);
        // The binding order follows the parameter order, so the body sees the first argument in
        // slot 0, the second in slot 1 and the optional one in slot 2.
        ClosureBinding[] bindings = new ClosureBinding[] { new ClosureBinding(values[0]), new ClosureBinding(values[1]), new ClosureBinding(values[2]) };
        // The new closure gets its own copy of the bindings
        ClosureBinding[] context = new ClosureBinding[3];
        System.arraycopy(bindings, 0, context, 0, 3);
        return Lisp.makeCompiledClosure((CompiledClosure) BODY, context);
    }

    public wispym_tmp792W8WQ9_1() {
        // Two required parameters, plus one optional parameter with no supplied-p flag and a NIL
        // default.
        this(new ArgumentListProcessor(null, 2, new ArgumentListProcessor.OptionalParam[] { new ArgumentListProcessor.OptionalParam(false, Lisp.NIL) }, new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private wispym_tmp792W8WQ9_1(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }

    static  {
        BODY = new wispym_tmp792W8WQ9_2();
    }
}
