/*
 * Macro expander that takes a slot specification, an instance form and a body. It expands into a
 * LET that evaluates the instance form once into a fresh variable. The LET's body is a
 * DEFINE-SLOTS-MACROLET form, built with BACKQ-LIST* around two loaded uninterned symbols, the
 * slot specification, that variable and the body forms.
 */
package org.jallelix.lisp;

public final class vector_queue_tmpKM9S7QD7_54 extends CompiledPrimitive {
    static final Symbol GENSYM_SYMBOL = Symbol.GENSYM;
    static final AbstractString INSTANCE_NAME_STRING = new SimpleString("INSTANCE");
    static final Symbol LET_SYMBOL = Symbol.LET;
    static final Symbol BACKQ_LIST_STAR = Lisp.internInPackage("BACKQ-LIST*", "SYSTEM");
    static final Symbol DEFINE_SLOTS_MACROLET = Lisp.internInPackage("DEFINE-SLOTS-MACROLET", "LPARALLEL.UTIL");
    static final Symbol UNINTERNED_SYMBOL_32;
    static final Symbol UNINTERNED_SYMBOL_17;

    static {
        UNINTERNED_SYMBOL_32 = (Symbol) Load.getUninternedSymbol(32);
        UNINTERNED_SYMBOL_17 = (Symbol) Load.getUninternedSymbol(17);
    }

    @Override
    public final LispObject execute(LispObject form, LispObject environment) {
        LispThread thread = LispThread.currentThread();
        LispObject slotSpec = form.cadr();
        LispObject instanceForm = form.cdr().cadr();
        // Everything after the instance form is the body, which may be empty.
        LispObject body = form.cdr().cdr().cdr();
        // GENSYM with the prefix INSTANCE gives a variable whose name cannot clash with any name
        // used in the body.
        LispObject instanceVar = thread.execute(GENSYM_SYMBOL, INSTANCE_NAME_STRING);
        // BACKQ-LIST* places the body as the tail, so the LET's only body form is
        // (DEFINE-SLOTS-MACROLET s32 s17 slot-spec var . body). Binding the variable first means
        // the instance form is evaluated once, however often the body refers to it.
        LispObject expansion = new Cons(LET_SYMBOL,
            new Cons(new Cons(new Cons(instanceVar, new Cons(instanceForm))),
            new Cons(thread.execute(BACKQ_LIST_STAR, DEFINE_SLOTS_MACROLET, UNINTERNED_SYMBOL_32, UNINTERNED_SYMBOL_17, slotSpec, instanceVar, body))));
        return expansion;
    }

    public vector_queue_tmpKM9S7QD7_54() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#30? #31?)"));
    }
}
