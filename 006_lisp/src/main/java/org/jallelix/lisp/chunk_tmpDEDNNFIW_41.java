/*
 * Serves as the FORMAT control that builds writer thread names. It takes the output stream and one
 * optional argument. It behaves like the control string bg-write-~A, so for an argument of 2 the
 * stream receives bg-write-2.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Formatter for thread names: writes "bg-write-" and then the argument to the stream.
public final class chunk_tmpDEDNNFIW_41 extends CompiledClosure {
    static final Symbol ERROR = Symbol.ERROR;
    static final Symbol FORMAT_ERROR = internInPackage("FORMAT-ERROR", "FORMAT");
    static final Symbol COMPLAINT = internKeyword("COMPLAINT");
    static final SimpleString MISSING_ARG_COMPLAINT = new SimpleString("required argument missing");
    static final Symbol CONTROL_STRING = internKeyword("CONTROL-STRING");
    static final SimpleString BG_WRITE_TEMPLATE = new SimpleString("bg-write-~A");
    static final Symbol OFFSET = internKeyword("OFFSET");
    static final LispInteger OFFSET_ARG = Fixnum.constants[10];
    static final Symbol WRITE_STRING = Symbol.WRITE_STRING;
    static final SimpleString BG_WRITE_PREFIX_ARG = new SimpleString("bg-write-");
    static final Symbol PRINC = Symbol.PRINC;

    @Override
    public final LispObject execute(LispObject[] args)
    {
        // After processing, args holds the stream at index 0, the optional argument at index 1 and
        // its supplied flag at index 2. The element at index 3 is what this function returns to
        // FORMAT.
        args = processArgs(args,null);
        LispObject result = Lisp.NIL;
        LispThread _thread = LispThread.currentThread();
        LispObject arg;
        // When the argument was not supplied, ERROR signals FORMAT-ERROR with the complaint, the
        // control string and the offset constant, so the directive fails as FORMAT would with a
        // missing argument.
        arg = (args[2] != Lisp.NIL) ? args[1] : (_thread.execute(ERROR, FORMAT_ERROR, COMPLAINT, MISSING_ARG_COMPLAINT, CONTROL_STRING, BG_WRITE_TEMPLATE, OFFSET, OFFSET_ARG));
        _thread.execute(WRITE_STRING, BG_WRITE_PREFIX_ARG, args[0]);
        _thread.execute(PRINC, arg, args[0]);
        result = args[3];
        return result;
    }

    public chunk_tmpDEDNNFIW_41()
    {
        // The lambda list has one required parameter and one optional parameter with a supplied-p
        // flag and a NIL default, and no keywords.
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[] { new ArgumentListProcessor.OptionalParam(true, Lisp.NIL) }, new ArgumentListProcessor.KeywordParam[0], false, false, Lisp.T));
    }

    private chunk_tmpDEDNNFIW_41(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }
}
