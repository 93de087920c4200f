/*
 * Defines a formatter function that takes an output stream and one optional argument, prints the
 * argument with PRINC, and then writes the literal "-tmp" to that stream. When the argument is
 * absent, it signals FORMAT-ERROR before anything is written.
 */
package org.jallelix.lisp;

// Formatter for the control string "~A-tmp".
public final class chunk_robust_tmpPYPYTRCI_2 extends CompiledClosure {
    static final AbstractString FORMAT_ERROR_MESSAGE = new SimpleString("required argument missing");
    static final Symbol FORMAT_ERROR_SYMBOL = Lisp.internInPackage("FORMAT-ERROR", "FORMAT");
    static final Symbol COMPLAINT_KEY = Lisp.internKeyword("COMPLAINT");
    static final AbstractString CONTROL_STRING_TEXT = new SimpleString("~A-tmp");
    static final Symbol CONTROL_STRING_KEY = Lisp.internKeyword("CONTROL-STRING");
    static final Symbol OFFSET_KEY = Lisp.internKeyword("OFFSET");
    /**
     * Offset 1 points at the "A" of the ~A directive in "~A-tmp", where characters 0 and 1 are "~"
     * and "A".
     */
    static final LispInteger ERROR_OFFSET = Fixnum.constants[1];
    static final AbstractString TMP_SUFFIX = new SimpleString("-tmp");
    static final Symbol PRINC_FN = Symbol.PRINC;
    static final Symbol WRITE_STRING_FN = Symbol.WRITE_STRING;
    static final Symbol ERROR = Symbol.ERROR;
    
    @Override
    public final LispObject execute(final LispObject[] array) {
        // Slot 0 holds the stream, slot 1 holds the optional argument, and slot 2 holds the flag
        // that says whether the argument was supplied.
        final LispObject[] processArgs = this.processArgs(array, null);
        final LispThread currentThread = LispThread.currentThread();
        // Signal a format error when the directive's argument was not supplied.
        final LispObject name = (processArgs[2] != Lisp.NIL) ? processArgs[1]
                : currentThread.execute(chunk_robust_tmpPYPYTRCI_2.ERROR, chunk_robust_tmpPYPYTRCI_2.FORMAT_ERROR_SYMBOL, chunk_robust_tmpPYPYTRCI_2.COMPLAINT_KEY, chunk_robust_tmpPYPYTRCI_2.FORMAT_ERROR_MESSAGE, chunk_robust_tmpPYPYTRCI_2.CONTROL_STRING_KEY, chunk_robust_tmpPYPYTRCI_2.CONTROL_STRING_TEXT, chunk_robust_tmpPYPYTRCI_2.OFFSET_KEY, chunk_robust_tmpPYPYTRCI_2.ERROR_OFFSET);
        // The argument is printed before the suffix, so an argument of chunk produces "chunk-tmp".
        currentThread.execute(chunk_robust_tmpPYPYTRCI_2.PRINC_FN, name, processArgs[0]);
        currentThread.execute(chunk_robust_tmpPYPYTRCI_2.WRITE_STRING_FN, chunk_robust_tmpPYPYTRCI_2.TMP_SUFFIX, processArgs[0]);
        // The result comes from the processed argument slots, so the values returned by PRINC and
        // WRITE-STRING are discarded.
        return processArgs[3];
    }
    
    public chunk_robust_tmpPYPYTRCI_2() {
        // One required parameter (the stream) and one optional parameter defaulting to NIL, whose
        // presence flag lands in slot 2 where execute reads it.
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[] { new ArgumentListProcessor.OptionalParam(true, Lisp.NIL) }, new ArgumentListProcessor.KeywordParam[0], false, false, Lisp.T));
    }

    private chunk_robust_tmpPYPYTRCI_2(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
