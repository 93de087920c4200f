/*
 * Builds the text of a PRIMARY KEY clause. execute passes P through COMMA-SEP, then calls FORMAT
 * with destination NIL and the _12 format function, so the result is a fresh string. If COMMA-SEP
 * returns "a, b", the result is "PRIMARY KEY (a, b)".
 */
package org.jallelix.lisp;

public final class serialization_tmpR5PXBQ9V_11 extends CompiledPrimitive
{
    static final Symbol FORMAT_SYMBOL = Symbol.FORMAT;
    static final LispObject PRIMARY_KEY_WRITER;
    static final Symbol COMMA_SEP_SYMBOL;

    public serialization_tmpR5PXBQ9V_11() {
        super(Lisp.NIL, Lisp.readObjectFromString("(P)"));
    }

    @Override
    public final LispObject execute(LispObject p) {
        LispThread currentThread = LispThread.currentThread();
        Symbol format = serialization_tmpR5PXBQ9V_11.FORMAT_SYMBOL;
        LispObject t = Lisp.NIL;
        final LispObject f = serialization_tmpR5PXBQ9V_11.PRIMARY_KEY_WRITER;
        final Symbol comma_sep_symbol = serialization_tmpR5PXBQ9V_11.COMMA_SEP_SYMBOL;
        final LispObject execute = currentThread.execute(comma_sep_symbol, p);
        // Clears the multiple values left by the COMMA-SEP call before FORMAT runs.
        currentThread._values = null;
        return currentThread.execute(format, t, f, execute);
    }

    static {
        PRIMARY_KEY_WRITER = new serialization_tmpR5PXBQ9V_12();
        COMMA_SEP_SYMBOL = Lisp.internInPackage("COMMA-SEP", "FCDB");
    }
}
