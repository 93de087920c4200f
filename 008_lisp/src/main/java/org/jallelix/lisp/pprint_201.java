/*
 * Prints its optional argument to the given stream as the parenthesised logical block that
 * FORMAT_CONTROL describes, and leaves the layout to a pprint_202 closure. execute takes the
 * argument, or signals a format error when it was not supplied, and binds it in context slots 0
 * and 1. It then runs the closure through MAYBE-INITIATE-XP-PRINTING.
 */
package org.jallelix.lisp;

public final class pprint_201 extends CompiledClosure
{
    static final LispObject BODY;

    public final LispObject execute(LispObject[] args)
    {
        {
            // Slot 0 is the stream, slot 1 the optional value (NIL by default) and slot 2 the
            // supplied flag; slot 3 is returned unchanged at the end.
            final LispObject[] processed = processArgs(args, null);
            final LispThread thread = LispThread.currentThread();
            // Copying the inherited bindings leaves this closure's own ctx untouched when slots 0
            // and 1 are replaced below; slot 2 keeps the inherited binding.
            final ClosureBinding[] ctxCB = new ClosureBinding[3];
            System.arraycopy(this.ctx, 0, ctxCB, 0, 3);
            final ClosureBinding[] context2 = ctxCB;
            // A missing required argument signals a format error
            context2[0] = new ClosureBinding(processed[2] != Lisp.NIL ? processed[1] : thread.execute(pprint_201.ERROR, pprint_201.FORMAT_ERROR, pprint_201.KEY_COMPLAINT, pprint_201.MISSING_ARGUMENT_MESSAGE, pprint_201.KEY_CONTROL_STRING, pprint_201.FORMAT_CONTROL, pprint_201.KEY_OFFSET, pprint_201.OFFSET_VALUE));
            // Slot 1 gets its own binding with the same value: pprint_202 prints elements taken
            // from slot 0 and passes a parallel pointer taken from slot 1 to PPRINT-POP-CHECK+.
            context2[1] = new ClosureBinding(context2[0].value);
            final Symbol maybeInitiateXpPrinting = pprint_201.MAYBE_INITIATE_XP_PRINTING;
            final LispObject value1 = context2[1].value;
            final CompiledClosure compiledClosure = (CompiledClosure)pprint_201.BODY;
            final ClosureBinding[] closureBindings;
            final ClosureBinding[] ctxCB2 = closureBindings = new ClosureBinding[3];
            System.arraycopy(context2, 0, ctxCB2, 0, 3);
            final Symbol symbol = maybeInitiateXpPrinting;
            final LispObject value2 = value1;
            final ClosureBinding[] array = closureBindings;
            final CompiledClosure compiledClosure3 = compiledClosure;
            final Symbol out_SYNONYM_OF = pprint_201.OUT_SYNONYM_OF;
            final LispObject car = processed[0];
            // The arguments go in this order: value, body closure over a further copy of the
            // context, then the stream returned by OUT-SYNONYM-OF. The call's result is dropped.
            thread.execute(symbol, value2, Lisp.makeCompiledClosure(compiledClosure3, array), thread.execute(out_SYNONYM_OF, car));
            thread._values = null;
            return processed[3];
        }
    }

    public pprint_201() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[] { new ArgumentListProcessor.OptionalParam(true, Lisp.NIL) }, new ArgumentListProcessor.KeywordParam[0], false, false, Lisp.T));
    }

    private pprint_201(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
    
    static final Symbol OUT_SYNONYM_OF = Lisp.internInPackage("OUT-SYNONYM-OF", "SYSTEM");
    static final Symbol MAYBE_INITIATE_XP_PRINTING = Lisp.internInPackage("MAYBE-INITIATE-XP-PRINTING", "XP");
    /**
     * Offset 2 is the '<' of the leading ~:< in FORMAT_CONTROL, counting from 0; that directive
     * consumes the argument.
     */
    static final LispInteger OFFSET_VALUE = Fixnum.constants[2];
    static final Symbol KEY_OFFSET;
    static final AbstractString FORMAT_CONTROL;
    static final Symbol KEY_CONTROL_STRING;
    static final AbstractString MISSING_ARGUMENT_MESSAGE;
    static final Symbol KEY_COMPLAINT;
    static final Symbol FORMAT_ERROR;
    static final Symbol ERROR;
    
    static {
        ERROR = Symbol.ERROR;
        FORMAT_ERROR = Lisp.internInPackage("FORMAT-ERROR", "FORMAT");
        KEY_COMPLAINT = Lisp.internKeyword("COMPLAINT");
        MISSING_ARGUMENT_MESSAGE = new SimpleString("required argument missing");
        KEY_CONTROL_STRING = Lisp.internKeyword("CONTROL-STRING");
        // This string is used only in the error report; pprint_202 hard-codes its directives one
        // by one.
        FORMAT_CONTROL = new SimpleString("~:<~1I~^~W~^ ~@_~W~^~@{ ~_~W~^~}~:>");
        KEY_OFFSET = Lisp.internKeyword("OFFSET");
        BODY = new pprint_202();
    }
}
