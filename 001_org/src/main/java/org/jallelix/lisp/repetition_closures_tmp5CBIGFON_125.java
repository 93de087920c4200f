/*
 * Advances the given position by the value in slot 2 without reading any characters, then calls
 * the continuation in slot 0 with the new position, provided it does not pass *END-POS*.
 */
package org.jallelix.lisp;

@java.lang.SuppressWarnings("hiding")
public final class repetition_closures_tmp5CBIGFON_125 extends CompiledClosure {
    static final Symbol END_POS_SYM = Lisp.internInPackage("*END-POS*",
                    "CL-PPCRE");

    @Override
    public final LispObject execute(LispObject argument) {
        final LispThread thread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        int newPos;
        // For example, argument 7 with slot 2 holding 4 gives 11, which succeeds only if *END-POS*
        // is at least 11; otherwise the result is NIL.
        newPos = (int) (argument.intValue() + ctx[2].value.longValue());
        if (LispInteger.getInstance(newPos).IS_LE(END_POS_SYM.symbolValue(thread)) != Lisp.NIL) {
            return ctx[0].value.execute(LispInteger.getInstance(newPos));
        }
        return Lisp.NIL;
    }

    public repetition_closures_tmp5CBIGFON_125() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0],
                                       new ArgumentListProcessor.KeywordParam[0], false, false,
                                       null));
    }

    private repetition_closures_tmp5CBIGFON_125(ArgumentListProcessor argProcessor) {
        super(argProcessor);
        argProcessor.setFunction(this);
    }
}
