/*
 * NM-CLONE-VERSION-UNDO (VERSION CHILD1 CHILD2) builds the undo that NM-CLONE-VERSION pushes. It
 * collects one NM-RESTORER result for CHILD1 and one for CHILD2, in that order. It curries
 * NM-INC-REFS with VERSION and -2 to cancel the earlier +2. It joins these with APPEND1 and passes
 * the result, along with MAPC and FUNCALL, to CURRY.
 */
package org.jallelix.lisp;

public final class names_tmp7NEC64S0_18 extends CompiledPrimitive {
    static final LispInteger NEG_TWO;
    static final LispObject NM_INC_REFS_NAME;
    static LispObject NM_INC_REFS_FN;
    static final Symbol NM_RESTORER;
    static final Symbol CURRY;
    static final Symbol APPEND1;
    /**
     * These function fields are not final. The constructor resolves them from the current global
     * bindings.
     */
    static LispObject FUNCALL_FN;
    static LispObject MAPC_FN;
    
    @Override
    public final LispObject execute(LispObject version, LispObject child1, LispObject child2) {
        final LispThread currentThread = LispThread.currentThread();
        final Symbol curry = names_tmp7NEC64S0_18.CURRY;
        final LispObject mapc_FN = names_tmp7NEC64S0_18.MAPC_FN;
        final LispObject funcall_FN = names_tmp7NEC64S0_18.FUNCALL_FN;
        final Symbol append1 = names_tmp7NEC64S0_18.APPEND1;
        LispObject remaining = new Cons(child1, new Cons(child2));
        // A dummy head cell lets each new restorer be attached through setCdr without a special
        // case for the first one. The real list begins at head.cdr().
        final LispObject head = new Cons(Lisp.NIL);
        LispObject tail = head;
        // Collect one restorer per child into the list after head
        while (remaining != Lisp.NIL) {
            // Each restorer is made now, before the clone changes *NAMES*, so it captures each
            // child's current entry.
            final LispObject cell = new Cons(currentThread.execute(names_tmp7NEC64S0_18.NM_RESTORER, remaining.car()));
            currentThread._values = null;
            ((Cons)tail).setCdr(cell);
            tail = cell;
            remaining = remaining.cdr();
            // Checks for a pending interrupt once per element. With the two-element list this loop
            // runs exactly twice.
            if (Lisp.interrupted) {
                Lisp.handleInterrupt();
            }
        }
        currentThread._values = null;
        final LispObject restorers = head.cdr();
        // The curried call passes -2, which exactly cancels the 2 that NM-CLONE-VERSION adds.
        final LispObject incRefs = currentThread.execute(names_tmp7NEC64S0_18.CURRY, names_tmp7NEC64S0_18.NM_INC_REFS_FN, version, names_tmp7NEC64S0_18.NEG_TWO);
        currentThread._values = null;
        final LispObject execute = currentThread.execute(append1, restorers, incRefs);
        currentThread._values = null;
        return currentThread.execute(curry, mapc_FN, funcall_FN, execute);
    }
    
    public names_tmp7NEC64S0_18() {
        super(Lisp.internInPackage("NM-CLONE-VERSION-UNDO", "FCDB"), Lisp.readObjectFromString("(VERSION CHILD1 CHILD2)"));
        names_tmp7NEC64S0_18.MAPC_FN = Symbol.MAPC.getSymbolFunctionOrDie().resolve();
        names_tmp7NEC64S0_18.FUNCALL_FN = Symbol.FUNCALL.getSymbolFunctionOrDie().resolve();
        // The symbol is read from the string NM-INC-REFS and cast to Symbol. Its function must
        // already be defined when this class is constructed, or getSymbolFunctionOrDie fails.
        names_tmp7NEC64S0_18.NM_INC_REFS_FN = ((Symbol)names_tmp7NEC64S0_18.NM_INC_REFS_NAME).getSymbolFunctionOrDie().resolve();
    }
    
    static {
        CURRY = Lisp.internInPackage("CURRY", "FCDB");
        APPEND1 = Lisp.internInPackage("APPEND1", "FCDB");
        NM_RESTORER = Lisp.internInPackage("NM-RESTORER", "FCDB");
        NM_INC_REFS_NAME = Lisp.readObjectFromString("NM-INC-REFS");
        NEG_TWO = Fixnum.getInstance(-2);
    }
}
