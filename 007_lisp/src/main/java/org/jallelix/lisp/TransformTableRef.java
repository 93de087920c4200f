/*
 * Implements FCDB::TRANSFORM-TABLE-REF for a table reference TAB and its part COR. A one-element
 * COR is widened and the call is retried. Otherwise the table name is the CAAAR of TAB with
 * annotations stripped, and the result is a two-element list: first VIEW of that name, the bound
 * *P-VER* and slot 1 of the *P-CAT* catalogue, then COR.
 */
package org.jallelix.lisp;

public final class TransformTableRef extends CompiledPrimitive
{
    static final LispObject AS_LIST =
        Lisp.readObjectFromString("(AS)");

    static final Symbol VIEW = Lisp.internInPackage("VIEW", "FCDB");

    static final Symbol CAAAR =
        Symbol.CAAAR;

    static final Symbol STRIP_ANNOTATIONS = Lisp.internInPackage("STRIP-ANNOTATIONS", "FCDB");

    static final Symbol P_VER = Lisp.internInPackage("*P-VER*", "FCDB");

    static final Symbol P_CAT = Lisp.internInPackage("*P-CAT*", "FCDB");

    static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");

    static final Symbol CATALOGUE = Lisp.internInPackage("CATALOGUE", "FCDB");

    // Lambda list: (TAB COR)
    public LispObject execute(LispObject tab, LispObject cor)
    {
        final LispThread thread = LispThread.currentThread();
        // This branch is also taken when COR is NIL. The rebuilt COR (elem (AS) TAB NIL) has four
        // elements, so the retry never comes back here.
        if (cor.cdr()==Lisp.NIL)
        {
            // single-element COR: call again with (car (AS) TAB NIL)
            return thread.execute(this, tab, new Cons(cor.car(), new Cons(AS_LIST, new Cons(tab, new Cons(Lisp.NIL)))));
        }
        final Symbol view = VIEW;
        final Symbol caaar = CAAAR;
        LispObject stripped = thread.execute(STRIP_ANNOTATIONS, tab);
        thread.clearValues();
        // For example, a stripped value of (((T))) gives T.
        LispObject tab_name = thread.execute(caaar, stripped);
        // These are the values that TRANSFORM binds for the span of its call.
        LispObject p_ver = P_VER.symbolValue(thread);
        LispObject p_cat = P_CAT.symbolValue(thread);
        thread.execute(REQUIRE_TYPE, p_cat, CATALOGUE);
        LispObject cat_slot = p_cat.getSlotValue_1();
        thread.clearValues();
        Cons ret = new Cons(thread.execute(view, tab_name, p_ver, cat_slot),
                            new Cons(cor));
        thread.clearValues();
        return ret;
    }

    public TransformTableRef() {
        super(Lisp.internInPackage("TRANSFORM-TABLE-REF", "FCDB"),
              Lisp.readObjectFromString("(TAB COR)"));
    }
}
