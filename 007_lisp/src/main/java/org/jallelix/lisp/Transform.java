/*
 * Implements FCDB::TRANSFORM, which dispatches a parse tree by statement kind. With *P-VER* and
 * *P-CAT* dynamically bound to VERSION and CAT, it calls TRANSFORM-ALT on TREE with eight
 * alternatives, each pairing a (TOP n) pattern with a handler. Values of n from 0 to 6 name
 * TRANSFORM-SELECT through TRANSFORM-CREATE-INDEX, and (TOP 7) gets the LIST function. Handlers
 * such as TRANSFORM-TABLE-REF read both specials while they are bound.
 */
package org.jallelix.lisp;

public final class Transform extends CompiledPrimitive
{
    static final Symbol TRANSFORM_ALT = Lisp.internInPackage("TRANSFORM-ALT", "FCDB");

    static final Symbol BACKQ_LIST = Lisp.internInPackage("BACKQ-LIST", "SYSTEM");

    /**
     * The number in each (TOP n) pattern picks the statement kind; for example, a tree matching
     * (TOP 1) goes to TRANSFORM-INSERT.
     */
    static final LispObject SELECT_ALT =
        Lisp.readObjectFromString("((TOP 0) TRANSFORM-SELECT)");

    static final LispObject INSERT_ALT =
        Lisp.readObjectFromString("((TOP 1) TRANSFORM-INSERT)");

    static final LispObject UPDATE_ALT =
        Lisp.readObjectFromString("((TOP 2) TRANSFORM-UPDATE)");

    static final LispObject DELETE_ALT =
        Lisp.readObjectFromString("((TOP 3) TRANSFORM-DELETE)");

    static final LispObject CREATE_TABLE_ALT =
        Lisp.readObjectFromString("((TOP 4) TRANSFORM-CREATE-TABLE)");

    static final LispObject DROP_TABLE_ALT =
        Lisp.readObjectFromString("((TOP 5) TRANSFORM-DROP-TABLE)");

    static final LispObject CREATE_INDEX_ALT =
        Lisp.readObjectFromString("((TOP 6) TRANSFORM-CREATE-INDEX)");

    /**
     * Its read form has no handler, since a function object has no readable syntax; execute pairs
     * it with LIST_FUNCTION.
     */
    static final LispObject TOP_7 =
        Lisp.readObjectFromString("(TOP 7)");

    static final Symbol P_CAT =
        Lisp.internInPackage("*P-CAT*", "FCDB");

    static final Symbol P_VER =
        Lisp.internInPackage("*P-VER*", "FCDB");

    /**
     * Set by the constructor and shared by all instances.
     */
    static LispObject LIST_FUNCTION;

    // Lambda list: (TREE CAT VERSION)
    public LispObject execute(LispObject tree, LispObject cat,
                              LispObject version)
    {
        final LispThread thread = LispThread.currentThread();
        // The mark is taken before binding so that the finally can pop exactly the two bindings
        // made here.
        final SpecialBindingsMark mark_gensym = thread.markSpecialBindings();
        final LispObject p_cat_v = cat;
        try {
        thread.bindSpecial(P_VER, version);
        thread.bindSpecial(P_CAT, p_cat_v);
        final Symbol expand_top = TRANSFORM_ALT;

        // BACKQ-LIST gathers the eight alternatives into one list, and TRANSFORM-ALT receives them
        // in this order.
        final LispObject rv=thread.execute(expand_top
                                           ,tree
                                           ,thread.execute(BACKQ_LIST
                                                        ,SELECT_ALT
                                                        ,INSERT_ALT
                                                        ,UPDATE_ALT
                                                        ,DELETE_ALT
                                                        ,CREATE_TABLE_ALT
                                                        ,DROP_TABLE_ALT
                                                        ,CREATE_INDEX_ALT
                                                        ,new Cons(TOP_7, new Cons(LIST_FUNCTION))
                                                        ));
        thread.clearValues();
        // Only the cdr of TRANSFORM-ALT's result is returned. The finally undoes the bindings also
        // on a throw.
        return rv.cdr();
        } finally {
        thread.resetSpecialBindings(mark_gensym);
        }
    }

    public Transform() {
        super(Lisp.internInPackage("TRANSFORM", "FCDB"),
              Lisp.readObjectFromString("(TREE CAT VERSION)"));
        LIST_FUNCTION = Symbol.LIST.getSymbolFunctionOrDie().resolve();
    }
}
