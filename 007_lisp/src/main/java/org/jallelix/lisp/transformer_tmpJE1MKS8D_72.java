/*
 * Builds one field by calling MAKE-FIELD with :NAME, :TYPE and :QUOTED. transformer_tmpJE1MKS8D_71
 * maps it over three parallel lists, so each call gets the i-th column, type and quoted flag.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class transformer_tmpJE1MKS8D_72 extends CompiledPrimitive {
    static final Symbol MAKE_FIELD =
        internInPackage("MAKE-FIELD", "FCDB");
    static final Symbol NAME =
        Keyword.NAME;
    static final Symbol TYPE =
        Keyword.TYPE;
    static final Symbol QUOTED =
        internKeyword("QUOTED");

    public transformer_tmpJE1MKS8D_72() {
        super(NIL, readObjectFromString("(COL TYPE QUOTEDP)"));
    }

    @Override
    public LispObject execute(final LispObject col, final LispObject type,
        final LispObject quotedp) {
        LispThread thread = LispThread.currentThread();
        return thread.execute(MAKE_FIELD, NAME, col, TYPE, type, QUOTED, quotedp);
    }
}
