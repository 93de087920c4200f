/*
 * Converts a byte sequence, or a :START/:END slice of it, to hex by calling FCFS BA-TO-HEX, and
 * returns whatever that call returns.
 */
package org.jallelix.lisp;

public final class util_tmpKNUQ566P_5 extends CompiledClosure
{
    static final Symbol BA_TO_HEX_FUNCTION;
    static final Symbol SUBSEQ_FUNCTION;
    
    @Override
    public final LispObject execute(final LispObject[] arguments) {
        final LispObject[] args = processArgs(arguments, null);
        final LispThread currentThread = LispThread.currentThread();
        final LispObject sequence = args[0];
        // :START defaults to 0 and :END to NIL, per the keyword defaults given in the constructor.
        final LispObject start = args[1];
        final LispObject end = args[2];
        // Only take a subsequence when :start or :end actually narrow the input.
        return currentThread.execute(BA_TO_HEX_FUNCTION, (start.plusp() || end != Lisp.NIL) ? currentThread.execute(SUBSEQ_FUNCTION, sequence, start, end) : sequence);
    }
    
    public util_tmpKNUQ566P_5() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[] { new ArgumentListProcessor.KeywordParam(false, Lisp.readObjectFromString("0"), Lisp.internKeyword("START")), new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("END")) }, true, false, null));
    }
    
    private util_tmpKNUQ566P_5(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
    
    static {
        BA_TO_HEX_FUNCTION = Lisp.internInPackage("BA-TO-HEX", "FCFS");
        SUBSEQ_FUNCTION = Symbol.SUBSEQ;
    }
}
