/*
 * Defines a two-argument primitive, interned as PAIR-UP in FCDB, that passes each argument through
 * lexer_tmpOW98LNEJ_1.formatArgumentFunction, x before y. It then calls FORMAT with NIL as
 * destination, a lexer_tmpOW98LNEJ_5 instance built once in the static block as control, and the
 * two results, returning what FORMAT returns.
 */
package org.jallelix.lisp;

public final class lexer_tmpOW98LNEJ_4 extends CompiledPrimitive
{
static final Symbol formatSymbol = Symbol.FORMAT;
static final LispObject pairFunction;

    @Override
    public final LispObject execute(final LispObject arg, final LispObject obj) {
        final LispThread thread = LispThread.currentThread();
        final Symbol formatSymbol = lexer_tmpOW98LNEJ_4.formatSymbol;
        final Symbol nil = Lisp.NIL;
        final LispObject pairFunction = lexer_tmpOW98LNEJ_4.pairFunction;
        final LispObject xValue = lexer_tmpOW98LNEJ_1.formatArgumentFunction.execute(arg);
        final LispObject yValue = lexer_tmpOW98LNEJ_1.formatArgumentFunction.execute(obj);
        // Resets the thread's multiple-value record left by the two conversion calls before FORMAT
        // runs.
        thread._values = null;
        return thread.execute(formatSymbol, nil, pairFunction, xValue, yValue);
    }
    
    public lexer_tmpOW98LNEJ_4() {
        super(Lisp.internInPackage("PAIR-UP", "FCDB"), Lisp.readObjectFromString("(X Y)"));
    }
    
    static {
        pairFunction = new lexer_tmpOW98LNEJ_5();
    }
}
