/*
 * Writes one regexp test case to a stream, following the format control string "~%pattern: ~A
 * ~%string: ~A": a newline, the pattern label and pattern, a space, another newline, then the
 * string label and string. The closure takes the stream and two optional values, and each optional
 * value comes with a supplied flag. If either value is missing, FORMAT-ERROR is signalled,
 * pointing at that value's ~A.
 */
package org.jallelix.lisp;

// ============================
// Code for testing regexps ---
// ============================

public final class regexp_test_suite_tmpD808XGR2_2 extends CompiledClosure {
    static final AbstractString STRING_LABEL;
    static final AbstractString SPACE;
    static final Symbol PRINC;
    static final AbstractString PATTERN_LABEL;
    static final Symbol WRITE_STRING;
    static final Symbol TERPRI;
    /**
     * These are zero-based offsets of the A in each ~A of CONTROL_STRING. The tilde-percent fills
     * 0 and 1, and "pattern: " fills 2 to 10, so the first ~A is at 11 and 12. After the space at
     * 13, "~%string: " fills 14 to 23, which puts the second ~A at 24 and 25.
     */
    static final LispInteger STRING_OFFSET;
    static final LispInteger PATTERN_OFFSET;
    static final Symbol KEY_OFFSET;
    static final AbstractString CONTROL_STRING;
    static final Symbol KEY_CONTROL_STRING;
    static final AbstractString MISSING_ARG_MESSAGE;
    static final Symbol KEY_COMPLAINT;
    static final Symbol FORMAT_ERROR;
    static final Symbol ERROR_SYMBOL;
    
    @Override
	public final LispObject execute(final LispObject[] array) {
        // Slot 0 is the stream. Slots 1 and 3 hold the two optional values, and slots 2 and 4 hold
        // their supplied flags, which are NIL when the value was left out. Slot 5 is returned
        // unchanged.
        final LispObject[] processArgs = this.processArgs(array, null);
        final LispThread currentThread = LispThread.currentThread();
        // The value is used only when its flag is set. Otherwise ERROR is raised with offset 12
        // (for the pattern) or 25 (for the string), so the report points at the ~A that had no
        // argument.
        final LispObject lispObject = (processArgs[2] != Lisp.NIL) ? processArgs[1] : currentThread.execute(regexp_test_suite_tmpD808XGR2_2.ERROR_SYMBOL, regexp_test_suite_tmpD808XGR2_2.FORMAT_ERROR, regexp_test_suite_tmpD808XGR2_2.KEY_COMPLAINT, regexp_test_suite_tmpD808XGR2_2.MISSING_ARG_MESSAGE, regexp_test_suite_tmpD808XGR2_2.KEY_CONTROL_STRING, regexp_test_suite_tmpD808XGR2_2.CONTROL_STRING, regexp_test_suite_tmpD808XGR2_2.KEY_OFFSET, regexp_test_suite_tmpD808XGR2_2.PATTERN_OFFSET);
        final LispObject lispObject2 = (processArgs[4] != Lisp.NIL) ? processArgs[3] : currentThread.execute(regexp_test_suite_tmpD808XGR2_2.ERROR_SYMBOL, regexp_test_suite_tmpD808XGR2_2.FORMAT_ERROR, regexp_test_suite_tmpD808XGR2_2.KEY_COMPLAINT, regexp_test_suite_tmpD808XGR2_2.MISSING_ARG_MESSAGE, regexp_test_suite_tmpD808XGR2_2.KEY_CONTROL_STRING, regexp_test_suite_tmpD808XGR2_2.CONTROL_STRING, regexp_test_suite_tmpD808XGR2_2.KEY_OFFSET, regexp_test_suite_tmpD808XGR2_2.STRING_OFFSET);
        // The writes follow the control string in order and all go to the slot 0 stream. PRINC
        // prints a string value without its quotes.
        currentThread.execute(regexp_test_suite_tmpD808XGR2_2.TERPRI, processArgs[0]);
        currentThread.execute(regexp_test_suite_tmpD808XGR2_2.WRITE_STRING, regexp_test_suite_tmpD808XGR2_2.PATTERN_LABEL, processArgs[0]);
        currentThread.execute(regexp_test_suite_tmpD808XGR2_2.PRINC, lispObject, processArgs[0]);
        currentThread.execute(regexp_test_suite_tmpD808XGR2_2.WRITE_STRING, regexp_test_suite_tmpD808XGR2_2.SPACE, processArgs[0]);
        currentThread.execute(regexp_test_suite_tmpD808XGR2_2.TERPRI, processArgs[0]);
        currentThread.execute(regexp_test_suite_tmpD808XGR2_2.WRITE_STRING, regexp_test_suite_tmpD808XGR2_2.STRING_LABEL, processArgs[0]);
        currentThread.execute(regexp_test_suite_tmpD808XGR2_2.PRINC, lispObject2, processArgs[0]);
        return processArgs[5];
    }
    
    public regexp_test_suite_tmpD808XGR2_2() {
        // The parameter list has one required argument and two optionals that default to NIL, each
        // with a supplied flag, and no keywords. This shape fixes the slot positions that execute
        // reads.
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[] { new ArgumentListProcessor.OptionalParam(true, Lisp.NIL), new ArgumentListProcessor.OptionalParam(true, Lisp.NIL) }, new ArgumentListProcessor.KeywordParam[0], false, false, Lisp.T));
    }
    
    private regexp_test_suite_tmpD808XGR2_2(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
    
    static {
        FORMAT_ERROR = Lisp.internInPackage("FORMAT-ERROR", "FORMAT");
        KEY_COMPLAINT = Lisp.internKeyword("COMPLAINT");
        MISSING_ARG_MESSAGE = new SimpleString("required argument missing");
        KEY_CONTROL_STRING = Lisp.internKeyword("CONTROL-STRING");
        CONTROL_STRING = new SimpleString("~%pattern: ~A ~%string: ~A");
        KEY_OFFSET = Lisp.internKeyword("OFFSET");
        PATTERN_OFFSET = Fixnum.constants[12];
        STRING_OFFSET = Fixnum.constants[25];
        TERPRI = Symbol.TERPRI;
        WRITE_STRING = Symbol.WRITE_STRING;
        PATTERN_LABEL = new SimpleString("pattern: ");
        PRINC = Symbol.PRINC;
        SPACE = new SimpleString(" ");
        STRING_LABEL = new SimpleString("string: ");
        ERROR_SYMBOL = Symbol.ERROR;
    }
}
