/*
 * An anonymous function of TABLE-DEF that returns the last character of the string at its CAAR;
 * VERSION-TABLES uses it as the REMOVE key.
 */
package org.jallelix.lisp;

public final class table_versions_tmpFFVM79XR_9 extends CompiledPrimitive {
    static final Symbol LENGTH_SYMBOL
    = Symbol.LENGTH;
    static final Symbol CAAR_SYMBOL
    = Symbol.CAAR;
        @Override
        public final LispObject execute(final LispObject lispObject) {
            final LispThread currentThread = LispThread.currentThread();
            final LispObject execute = currentThread.execute(CAAR_SYMBOL, lispObject);
            // The index is LENGTH minus one, so a name "T1_" of length 3 gives index 2, the
            // underscore. CAAR is evaluated twice, once for the string and once for its length.
            return execute.CHAR(((Fixnum)currentThread.execute(LENGTH_SYMBOL, currentThread.execute(CAAR_SYMBOL, lispObject))).value - 1);
        }
        
    public table_versions_tmpFFVM79XR_9() {
        super(Lisp.NIL, Lisp.readObjectFromString("(TABLE-DEF)"));
    }
}
