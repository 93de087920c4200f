/*
 * APPEND1, with parameters (LST X), returns LST with X added at the end, by calling APPEND on LST
 * and a new cons holding X. For example, (1 2) and 3 give (1 2 3).
 */
package org.jallelix.lisp;

public final class wispym_tmp792W8WQ9_17 extends CompiledPrimitive {
    static final Symbol APPEND_SYM;

    @Override
    public final LispObject execute(LispObject lst, LispObject x) {
        return LispThread.currentThread().execute(APPEND_SYM, lst, new Cons(x));
    }

    public wispym_tmp792W8WQ9_17() {
        super(Lisp.internInPackage("APPEND1", "FCDB"), Lisp.readObjectFromString("(LST X)"));
    }

    static  {
        APPEND_SYM = Symbol.APPEND;
    }
}
