/*
 * Reports a regexp test failure in which a pattern expected to be rejected was compiled anyway. It
 * writes a newline and then the fixed failure message to the stream it receives.
 */
package org.jallelix.lisp;

public final class regexp_test_suite_tmpD808XGR2_3 extends CompiledClosure {
    static final AbstractString FAILED_MESSAGE;
    static final Symbol WRITE_STRING;
    static final Symbol TERPRI;
    
    @Override
	public final LispObject execute(final LispObject[] array) {
        // Slot 0 is the single required argument, the output stream, and slot 1 is handed back as
        // it is. The newline is written first so the message starts on its own line after earlier
        // test output.
        final LispObject[] processArgs = this.processArgs(array, null);
        final LispThread currentThread = LispThread.currentThread();
        final LispObject lispObject = processArgs[0];
        currentThread.execute(regexp_test_suite_tmpD808XGR2_3.TERPRI, lispObject);
        currentThread.execute(regexp_test_suite_tmpD808XGR2_3.WRITE_STRING, regexp_test_suite_tmpD808XGR2_3.FAILED_MESSAGE, lispObject);
        return processArgs[1];
    }
    
    public regexp_test_suite_tmpD808XGR2_3() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, Lisp.T));
    }
    
    private regexp_test_suite_tmpD808XGR2_3(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
    
    static {
        TERPRI = Symbol.TERPRI;
        WRITE_STRING = Symbol.WRITE_STRING;
        FAILED_MESSAGE = new SimpleString("Shouldn't have compiled, but did ******************** TEST FAILED");
    }
}
