/*
 * Produces a (SELECT ...) form for CHAIN-SHADOW. The column part comes from mapping
 * chains_tmpSZTLXP80_15 over the APPEND1 result and passing that list to
 * chains_tmpSZTLXP80_8.LFUN6228. The source comes from chains_tmpSZTLXP80_8.LFUN6226 of chain and
 * table; it is built twice and followed first by C1, then by C2. The WHERE part joins the per-key
 * equalities from chains_tmpSZTLXP80_16 with SHADOW_CONDITION under AND. BACKQ-LIST and
 * BACKQ-APPEND assemble the pieces.
 */
package org.jallelix.lisp;

// Builds the SELECT form for CHAIN-SHADOW.
public final class chains_tmpSZTLXP80_14 extends CompiledPrimitive {
    /**
     * Function objects used below as mapping functions: REF_C1_FN yields (. C1 k) and EQ_FN yields
     * (= (. C1 k) (. C2 k)). Both are built once in the static block.
     */
    static final LispObject REF_C1_FN;
    static final LispObject EQ_FN;
    static final LispObject SHADOW_CONDITION;
    static final Symbol BACKQ_APPEND;
    static final Symbol APPEND1;
    static final Symbol VERSION_;
    static final Symbol BACKQ_LIST;
    static final Symbol FROM;
    static final Symbol C1;
    static final Symbol COMMA;
    static final Symbol C2;
    static final Symbol WHERE;
    static final Symbol AND;
    static final Symbol SELECT = Lisp.internInPackage("SELECT","FCDB");
    static {
        BACKQ_APPEND = Lisp.internInPackage("BACKQ-APPEND","SYSTEM");
        APPEND1 = Lisp.internInPackage("APPEND1","FCDB");
        VERSION_ = Lisp.internInPackage("VERSION_","FCDB");
        BACKQ_LIST = Lisp.internInPackage("BACKQ-LIST","SYSTEM");
        FROM = Lisp.internInPackage("FROM","FCDB");
        C1 = Lisp.internInPackage("C1","FCDB");
        COMMA = Lisp.internInPackage(",","FCDB");
        C2 = Lisp.internInPackage("C2","FCDB");
        WHERE = Lisp.internInPackage("WHERE","FCDB");
        AND = Symbol.AND;
        // Read once. The #1= and #2= labels make both references share one |.| symbol and one
        // VERSION_ symbol. The list holds the single clause (< (. C1 VERSION_) (. C2 VERSION_)),
        // which becomes the last condition in the AND.
        SHADOW_CONDITION = Lisp.readObjectFromString("((< (#1=|.| C1 #2=VERSION_) (#1#  C2 #2# )))");
        EQ_FN = new chains_tmpSZTLXP80_16();
        REF_C1_FN = new chains_tmpSZTLXP80_15();
    }
    @Override
    public final LispObject execute(LispObject chain, LispObject table, LispObject key) {
        LispThread thread=LispThread.currentThread();
        Symbol Lisp_backquote_1=this.SELECT;
        Symbol Lisp_backquote_2=BACKQ_APPEND;
        LispObject Lisp_backquote_3=chains_tmpSZTLXP80_8.LFUN6228;
        // The column keys are APPEND1's result for key and VERSION_; the loop below maps them
        // element by element.
        LispObject Lisp_backquote_4=thread.execute(APPEND1,key,VERSION_);
        // A sentinel cons heads the collected list, so each new cell links onto the tail without
        // special-casing the first one. The real list is its cdr, and an empty input leaves that
        // cdr NIL.
        LispObject Lisp_result_tail1=new Cons(Lisp.NIL);
        LispObject Lisp_result_head1=Lisp_result_tail1;
        LispObject Lisp_rest1=Lisp_backquote_4;
        // Clearing _values after calls keeps leftover multiple values from reaching the caller.
        thread._values=null;
        while (true)
            {
                if (Lisp_rest1==Lisp.NIL)
                    break;
                Cons Lisp_result_tail_cons1;
Lisp_result_tail_cons1=(Cons)Lisp_result_tail1;
// Append to the result tail
                LispObject Lisp_result3=new Cons(thread.execute(REF_C1_FN,Lisp_rest1.car()));
                thread._values=null;
                Lisp_result_tail1=Lisp_result3;
                Lisp_result_tail_cons1.setCdr(Lisp_result_tail1);
                // Pop rest
                Lisp_rest1=Lisp_rest1.cdr();
                // This check runs once per element, so a long key list can still be interrupted.
                if (Lisp.interrupted)
                    Lisp.handleInterrupt();
            }
        // For example, a key element ID becomes (. C1 ID).
        Lisp_backquote_4=Lisp_result_head1.cdr();
        thread._values=null;
        // LFUN6228 receives the whole list of C1 references, and its elements end up directly
        // after SELECT.
        Lisp_backquote_3=chains_tmpSZTLXP80_8.LFUN6228.execute(Lisp_backquote_4);
        Lisp_backquote_4=BACKQ_LIST;
        LispObject Lisp_backquote_5=FROM;
        // LFUN6226 is called again on the same chain and table. Each result is wrapped in a
        // one-element list, placed before C1 and before C2 respectively.
        LispObject Lisp_backquote_6=new Cons(chains_tmpSZTLXP80_8.LFUN6226.execute(chain,table));
        thread._values=null;
        LispObject Lisp_backquote_7=C1;
        LispObject Lisp_backquote_8=COMMA;
        LispObject Lisp_backquote_9=new Cons(chains_tmpSZTLXP80_8.LFUN6226.execute(chain,table));
        thread._values=null;
        LispObject Lisp_backquote_10=C2;
        LispObject Lisp_backquote_11=WHERE;
        LispObject Lisp_backquote_12=AND;
        LispObject Lisp_backquote_13=BACKQ_APPEND;
        LispObject Lisp_backquote_14=SHADOW_CONDITION;
        LispObject Lisp_backquote_15=key;
        LispObject Lisp_result_tail2=new Cons(Lisp.NIL);
        LispObject Lisp_result_head2=Lisp_result_tail2;
        LispObject Lisp_rest2=Lisp_backquote_15;
        while (true)
            {
                if (Lisp_rest2==Lisp.NIL)
                    break;
                Cons Lisp_result_tail_cons2;
Lisp_result_tail_cons2=(Cons)Lisp_result_tail2;
// Append to the result tail
                LispObject Lisp_result4=new Cons(thread.execute(EQ_FN,Lisp_rest2.car()));
                thread._values=null;
                Lisp_result_tail2=Lisp_result4;
                Lisp_result_tail_cons2.setCdr(Lisp_result_tail2);
                // Pop rest
                Lisp_rest2=Lisp_rest2.cdr();
                if (Lisp.interrupted)
                    Lisp.handleInterrupt();
            }
        Lisp_backquote_15=Lisp_result_head2.cdr();
        thread._values=null;
        // Yields (FROM (src) C1 |,| (src) C2 WHERE (AND . conditions)), with the key equalities
        // first and SHADOW_CONDITION last. For key (ID) the AND reads (AND (= (. C1 ID) (. C2 ID))
        // (< (. C1 VERSION_) (. C2 VERSION_))).
        Lisp_backquote_4=thread.execute(Lisp_backquote_4,Lisp_backquote_5,Lisp_backquote_6,Lisp_backquote_7,Lisp_backquote_8,Lisp_backquote_9,Lisp_backquote_10,Lisp_backquote_11,new Cons(Lisp_backquote_12,thread.execute(Lisp_backquote_13,Lisp_backquote_15,Lisp_backquote_14)));
        thread._values=null;
        // The column part and the FROM...WHERE list are appended, so SELECT is followed by
        // LFUN6228's elements and then FROM.
        return new Cons(Lisp_backquote_1,thread.execute(Lisp_backquote_2,Lisp_backquote_3,Lisp_backquote_4));
    }
    public chains_tmpSZTLXP80_14() {
        // Registered as CHAIN-SHADOW with lambda list (CHAIN TABLE KEY); KEY is walked as a list.
        super(Lisp.internInPackage("CHAIN-SHADOW","FCDB"),Lisp.readObjectFromString("(CHAIN TABLE KEY)"));
    }
}
