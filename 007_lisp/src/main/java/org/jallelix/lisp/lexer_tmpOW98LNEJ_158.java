/*
 * Builds a closure over fresh state: the required input and the :START, :END, :END-TOKEN and
 * :END-VALUE keywords fill binding slots 0 to 4, slot 5 starts at -1 and slots 6 to 9 at NIL, and
 * BODY_FUNCTION is returned closed over those ten slots. The :END default is the one argument
 * default worked out here, by calling LENGTH on the input.
 */
package org.jallelix.lisp;

public final class lexer_tmpOW98LNEJ_158 extends CompiledClosure {
    static final LispObject BODY_FUNCTION;
    static final LispObject SLICE_FUNCTION;
    static final LispInteger MINUS_ONE;
    static final Symbol LENGTH_SYMBOL;
    @Override
    public final LispObject execute(final LispObject[] objects) {
        // Keywords arrive in constructor order, with :END taking two slots: its value at index 2
        // and its given-flag at index 3, so :END-TOKEN and :END-VALUE sit at 4 and 5.
        final LispObject[] args = this.processArgs(objects, null);
        final LispThread currentThread = LispThread.currentThread();
        final ClosureBinding[] bindings = { new ClosureBinding(null), new ClosureBinding(null), new ClosureBinding(null), new ClosureBinding(null), new ClosureBinding(null), new ClosureBinding(null), new ClosureBinding(null), new ClosureBinding(null), new ClosureBinding(null), new ClosureBinding(null) };
        LispObject value = args[0];
        bindings[0] = new ClosureBinding(value);
        LispObject argument = args[1];
        bindings[1] = new ClosureBinding(argument);
        // Without an explicit :END the end defaults to the length of the input
        LispObject end;
        if (args[3] != Lisp.NIL) {
            end = args[2];
        }
        else {
            // An input that LENGTH cannot handle signals its error here, before any closure
            // exists.
            end = currentThread.execute(lexer_tmpOW98LNEJ_158.LENGTH_SYMBOL, bindings[0].value);
        }
        value = end;
        bindings[2] = new ClosureBinding(value);
        argument = args[4];
        bindings[3] = new ClosureBinding(argument);
        value = args[5];
        bindings[4] = new ClosureBinding(value);
        value = lexer_tmpOW98LNEJ_158.MINUS_ONE;
        bindings[5] = new ClosureBinding(value);
        Symbol symbol = Lisp.NIL;
        bindings[6] = new ClosureBinding(symbol);
        symbol = Lisp.NIL;
        bindings[7] = new ClosureBinding(symbol);
        symbol = Lisp.NIL;
        bindings[8] = new ClosureBinding(symbol);
        symbol = Lisp.NIL;
        bindings[9] = new ClosureBinding(symbol);
        final CompiledClosure compiledClosure = (CompiledClosure)lexer_tmpOW98LNEJ_158.BODY_FUNCTION;
        // The closure receives its own copy of the ten slots, and the count must equal the length
        // of the bindings array.
        final ClosureBinding[] bindingsCopy = new ClosureBinding[10];
        System.arraycopy(bindings, 0, bindingsCopy, 0, 10);
        return Lisp.makeCompiledClosure(compiledClosure, bindingsCopy);
    }
    
    public lexer_tmpOW98LNEJ_158() {
        // Only :END passes true, which gives it the extra flag slot read in execute, so adding or
        // reordering keywords shifts every args index there.
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[] { new ArgumentListProcessor.KeywordParam(false, Lisp.readObjectFromString("0"), Lisp.internKeyword("START")), new ArgumentListProcessor.KeywordParam(true, Lisp.NIL, Lisp.internKeyword("END")), new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("END-TOKEN")), new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("END-VALUE")) }, true, false, null));
    }
    
    private lexer_tmpOW98LNEJ_158(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
    
    static {
        LENGTH_SYMBOL = Symbol.LENGTH;
        MINUS_ONE = Fixnum.getInstance(-1);
        BODY_FUNCTION = new lexer_tmpOW98LNEJ_160();
        SLICE_FUNCTION = new lexer_tmpOW98LNEJ_159();
    }
}
