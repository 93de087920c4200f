/*
 * Builds (UPDATE table SET VERSION_ = v WHERE w), where v is the last element of chain and w is
 * what chains_tmpSZTLXP80_11 returns for all elements before it. BACKQ-LIST assembles these nine
 * items into a list in that order.
 */
package org.jallelix.lisp;

// Builds the UPDATE form for UPDATE-COW-VERSION.
public final class chains_tmpSZTLXP80_17 extends CompiledPrimitive {
    static final Symbol BUTLAST;
    static final Symbol WHERE;
    static final Symbol LAST;
    static final Symbol EQUALS;
    static final Symbol VERSION_;
    static final Symbol SET;
    static final Symbol UPDATE;
    static final Symbol BACKQ_LIST = Lisp.internInPackage("BACKQ-LIST","SYSTEM");
    static {
        UPDATE = Lisp.internInPackage("UPDATE","FCDB");
        SET = Symbol.SET;
        VERSION_ = Lisp.internInPackage("VERSION_","FCDB");
        EQUALS = Symbol.EQUALS;
        LAST = Symbol.LAST;
        WHERE = Lisp.internInPackage("WHERE","FCDB");
        BUTLAST = Symbol.BUTLAST;
    }
    @Override
    public final LispObject execute(LispObject chain, LispObject table) {
        LispThread thread=LispThread.currentThread();
        Symbol Lisp_backquote_1=BACKQ_LIST;
        Symbol Lisp_backquote_2=UPDATE;
        Symbol Lisp_backquote_3=SET;
        Symbol Lisp_backquote_4=VERSION_;
        Symbol Lisp_backquote_5=EQUALS;
        // LAST returns the final cons, so car gives the last version. For chain (1 2 3) that is 3;
        // an empty chain gives NIL.
        LispObject Lisp_backquote_6=thread.execute(LAST,chain).car();
        Symbol Lisp_backquote_7=WHERE;
        LispObject Lisp_backquote_8=new chains_tmpSZTLXP80_11();
        LispObject Lisp_backquote_9=thread.execute(BUTLAST,chain);
        thread._values=null;
        // chains_tmpSZTLXP80_11 receives BUTLAST of chain, for example (1 2) for (1 2 3). The
        // WHERE part therefore depends on every version except the last.
        Lisp_backquote_8=new chains_tmpSZTLXP80_11().execute(Lisp_backquote_9);
        thread._values=null;
        return thread.execute(Lisp_backquote_1,Lisp_backquote_2,table,Lisp_backquote_3,Lisp_backquote_4,Lisp_backquote_5,Lisp_backquote_6,Lisp_backquote_7,Lisp_backquote_8);
    }
    public chains_tmpSZTLXP80_17() {
        super(Lisp.internInPackage("UPDATE-COW-VERSION","FCDB"),Lisp.readObjectFromString("(CHAIN TABLE)"));
    }
}
