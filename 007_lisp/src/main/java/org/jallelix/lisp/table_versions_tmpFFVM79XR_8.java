/*
 * An anonymous function of (K V) that ignores K and returns V; VERSION-TABLES passes it to
 * MAPHASH2.
 */
package org.jallelix.lisp;

public final class table_versions_tmpFFVM79XR_8 extends CompiledPrimitive {
    
    
        @Override
        public final LispObject execute(final LispObject lispObject, final LispObject lispObject2) {
            return lispObject2;
        }
        
    public table_versions_tmpFFVM79XR_8() {
        super(Lisp.NIL, Lisp.readObjectFromString("(K V)"));
    }
}
