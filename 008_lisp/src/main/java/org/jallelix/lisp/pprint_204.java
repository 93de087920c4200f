/*
 * Follows the same steps as pprint_201 with a different directive string. It takes the optional
 * argument, or signals a format error when it was not supplied, and binds it in context slots 0
 * and 1. It then runs a pprint_205 closure over a copy of that context through
 * MAYBE-INITIATE-XP-PRINTING, passing the stream from OUT-SYNONYM-OF.
 */
package org.jallelix.lisp;

public final class pprint_204 extends CompiledClosure
{
    static final LispObject BODY;
    
    public final LispObject execute(LispObject[] args)
    {
        {

            // Slots are 0 for the stream, 1 for the optional value (default NIL) and 2 for the
            // supplied flag; slot 3 is returned unchanged.
            final LispObject[] processed = processArgs(args, null);
            final LispThread thread = LispThread.currentThread();
            // The copy keeps this closure's ctx unchanged when slots 0 and 1 are replaced; slot 2
            // keeps the inherited binding.
            final ClosureBinding[] ctxCB = new ClosureBinding[3];
            System.arraycopy(this.ctx, 0, ctxCB, 0, 3);
            final ClosureBinding[] context2 = ctxCB;
            // A missing required argument signals a format error
            context2[0] = new ClosureBinding(processed[2] != Lisp.NIL ? processed[1] : thread.execute(pprint_204.ERROR, pprint_204.FORMAT_ERROR, pprint_204.KEY_COMPLAINT, pprint_204.MISSING_ARGUMENT_MESSAGE, pprint_204.KEY_CONTROL_STRING, pprint_204.FORMAT_CONTROL, pprint_204.KEY_OFFSET, pprint_204.OFFSET_VALUE));
            // Slot 1 starts with slot 0's value but is a separate binding passed on to the body
            // closure.
            context2[1] = new ClosureBinding(context2[0].value);
            final Symbol maybeInitiateXpPrinting = pprint_204.MAYBE_INITIATE_XP_PRINTING;
            final LispObject value1 = context2[1].value;
            final CompiledClosure compiledClosure = (CompiledClosure)pprint_204.BODY;
            final ClosureBinding[] closureBindings;
            final ClosureBinding[] ctxCB2 = closureBindings = new ClosureBinding[3];
            System.arraycopy(context2, 0, ctxCB2, 0, 3);
            final Symbol symbol = maybeInitiateXpPrinting;
            final LispObject value2 = value1;
            final ClosureBinding[] array = closureBindings;
            final CompiledClosure compiledClosure3 = compiledClosure;
            final Symbol out_SYNONYM_OF = pprint_204.OUT_SYNONYM_OF;
            final LispObject car = processed[0];
            // Only the call's side effects matter: its result is dropped and _values is cleared.
            thread.execute(symbol, value2, Lisp.makeCompiledClosure(compiledClosure3, array), thread.execute(out_SYNONYM_OF, car));
            thread._values = null;
            return processed[3];
        }
    }

    public pprint_204() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[] { new ArgumentListProcessor.OptionalParam(true, Lisp.NIL) }, new ArgumentListProcessor.KeywordParam[0], false, false, Lisp.T));
    }

    private pprint_204(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
    
    static final Symbol OUT_SYNONYM_OF = Lisp.internInPackage("OUT-SYNONYM-OF", "SYSTEM");
    static final Symbol MAYBE_INITIATE_XP_PRINTING = Lisp.internInPackage("MAYBE-INITIATE-XP-PRINTING", "XP");
    /**
     * Offset 2 is the '<' of the leading ~:< in FORMAT_CONTROL, the directive that consumes the
     * argument.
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
        // Unlike pprint_201's string, the first ~W has no ~^ before it, and a third element goes
        // through ~:/xp:pprint-fill/ before the ~@{ loop. Here the string is used only in the
        // error report.
        FORMAT_CONTROL = new SimpleString("~:<~1I~W~^ ~@_~W~^ ~@_~:/xp:pprint-fill/~^~@{ ~_~W~^~}~:>");
        KEY_OFFSET = Lisp.internKeyword("OFFSET");
        BODY = new pprint_205();
    }
}
