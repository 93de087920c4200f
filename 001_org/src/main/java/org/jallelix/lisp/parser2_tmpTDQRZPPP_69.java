/*
 * Builds one field record from a column name, its type and its quoted flag, for MAPCAR in
 * TRANSFORM-CREATE-TABLE.
 */
package org.jallelix.lisp;

// (LAMBDA (COL TYPE QUOTEDP) (MAKE-FIELD :NAME COL :TYPE TYPE :QUOTED QUOTEDP))
public final class parser2_tmpTDQRZPPP_69 extends CompiledPrimitive {

    final static Symbol MAKE_FIELD_SYMBOL = Lisp.internInPackage("MAKE-FIELD", "FCDB");
    final static Symbol NAME_KEY = Keyword.NAME;
    final static Symbol TYPE_KEY = Keyword.TYPE;
    final static Symbol QUOTED_KEY = Lisp.internKeyword("QUOTED");

    /**
     * NIL as the name marks this as an anonymous function; MAPCAR calls it once per mapped column.
     */
    public parser2_tmpTDQRZPPP_69() { super(Lisp.NIL, Lisp.readObjectFromString("(COL TYPE QUOTEDP)")); }

    @Override
    public final LispObject execute(final LispObject col, final LispObject type, final LispObject quotedp) {
        return LispThread.currentThread().execute(MAKE_FIELD_SYMBOL,NAME_KEY,col,TYPE_KEY,type,QUOTED_KEY,quotedp);
    }

}
