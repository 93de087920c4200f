/*
 * Writes a FORMAT directive of the form ~N,'0X to a stream, where N is the supplied argument
 * printed in decimal. The stream is the one required argument. N is an optional argument tracked
 * with a supplied flag, and if it is absent a FORMAT-ERROR is signalled before anything is
 * written. Otherwise three writes run in order: the tilde character, then N through WRITE with
 * fixed base and escape settings, then the trailing ,'0X text.
 */
package org.jallelix.lisp;

public final class util_tmpKNUQ566P_4 extends CompiledClosure
{
    /**
     * This control string and OFFSET_VALUE (3) are passed as :CONTROL-STRING and :OFFSET in the
     * condition raised when N is missing.
     */
    static final AbstractString CONTROL_STRING;
    static final LispInteger BASE_VALUE;
    static final LispInteger OFFSET_VALUE;
    static final AbstractString HEX_SUFFIX_FORMAT;
    static final Symbol ERROR;
    static final Symbol FORMAT_ERROR;
    static final Symbol KEY_CONTROL_STRING;
    static final Symbol KEY_OFFSET;
    static final Symbol WRITE_CHAR_FUNCTION;
    static final LispCharacter TILDE;
    static final Symbol WRITE_FUNCTION;
    static final Symbol KEY_BASE;
    static final Symbol KEY_RADIX;
    static final Symbol KEY_ESCAPE;
    static final Symbol WRITE_STRING_FUNCTION;
    static final AbstractString MISSING_ARGUMENT_MESSAGE;
    static final Symbol KEY_COMPLAINT;
    
    @Override
    public final LispObject execute(final LispObject[] arguments) {
        // After processing, args[0] is the stream, args[1] the optional value and args[2] its
        // supplied flag. args[3] is returned unchanged at the end.
        final LispObject[] args = processArgs(arguments, null);
        final LispThread currentThread = LispThread.currentThread();
        // Signal a format error when the optional argument was not supplied.
        final LispObject value = (args[2] != Lisp.NIL) ? args[1] : currentThread.execute(ERROR, FORMAT_ERROR, KEY_COMPLAINT, MISSING_ARGUMENT_MESSAGE, KEY_CONTROL_STRING, CONTROL_STRING, KEY_OFFSET, OFFSET_VALUE);
        currentThread.execute(WRITE_CHAR_FUNCTION, TILDE, args[0]);
        final Symbol writeFunction = WRITE_FUNCTION;
        // WRITE gets :BASE 10, :RADIX NIL and :ESCAPE NIL, so a value of 16 prints as the bare
        // digits 16, with no radix marker such as a trailing dot or #x prefix.
        final LispObject[] writeArgs = new LispObject[9];
        writeArgs[0] = value;
        writeArgs[1] = Keyword.STREAM;
        writeArgs[2] = args[0];
        writeArgs[3] = KEY_BASE;
        writeArgs[4] = BASE_VALUE;
        writeArgs[5] = KEY_RADIX;
        writeArgs[6] = Lisp.NIL;
        writeArgs[7] = KEY_ESCAPE;
        writeArgs[8] = Lisp.NIL;
        currentThread.execute(writeFunction, writeArgs);
        // Completes the directive: with value 8 the stream receives ~8,'0X in total, the digits
        // from WRITE sitting between the tilde and the comma.
        currentThread.execute(WRITE_STRING_FUNCTION, HEX_SUFFIX_FORMAT, args[0]);
        return args[3];
    }
    
    public util_tmpKNUQ566P_4() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[] { new ArgumentListProcessor.OptionalParam(true, Lisp.NIL) }, new ArgumentListProcessor.KeywordParam[0], false, false, Lisp.T));
    }
    
    private util_tmpKNUQ566P_4(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
    
    static {
        CONTROL_STRING = new SimpleString("~~~D,'0X");
        BASE_VALUE = Fixnum.constants[10];
        OFFSET_VALUE = Fixnum.constants[3];
        HEX_SUFFIX_FORMAT = new SimpleString(",'0X");
        ERROR = Symbol.ERROR;
        FORMAT_ERROR = Lisp.internInPackage("FORMAT-ERROR", "FORMAT");
        KEY_CONTROL_STRING = Lisp.internKeyword("CONTROL-STRING");
        KEY_OFFSET = Lisp.internKeyword("OFFSET");
        WRITE_CHAR_FUNCTION = Symbol.WRITE_CHAR;
        TILDE = LispCharacter.getInstance('~');
        WRITE_FUNCTION = Symbol.WRITE;
        KEY_BASE = Lisp.internKeyword("BASE");
        KEY_RADIX = Lisp.internKeyword("RADIX");
        KEY_ESCAPE = Lisp.internKeyword("ESCAPE");
        WRITE_STRING_FUNCTION = Symbol.WRITE_STRING;
        MISSING_ARGUMENT_MESSAGE = new SimpleString("required argument missing");
        KEY_COMPLAINT = Lisp.internKeyword("COMPLAINT");
    }
}
