/*
 * Expands a macro call of the shape (op slots struct . body) so that struct is evaluated once into
 * a fresh gensym, and body is placed inside a DEFINE-SLOTS-MACROLET form over that gensym. execute
 * pulls the three parts out of the call form, creates the gensym from the name INSTANCE, and wraps
 * the list returned by BACKQ-LIST* in a LET that binds the gensym to struct.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Macro expander: (name slots struct . body) expands to
// (let ((#:instance struct)) <backq-list* of define-slots-macrolet form>)
public final class promise_tmpQKY53RCY_83 extends CompiledPrimitive
{
    static final Symbol GENSYM_SYMBOL = Symbol.GENSYM;
    static final Symbol UNINTERNED_58 = (Symbol) Load.getUninternedSymbol(58);
    static final Symbol UNINTERNED_43 = (Symbol) Load.getUninternedSymbol(43);
    static final Symbol DEFINE_SLOTS_MACROLET = internInPackage("DEFINE-SLOTS-MACROLET", "LPARALLEL.UTIL");
    static final Symbol BACKQ_LIST_STAR = internInPackage("BACKQ-LIST*", "SYSTEM");
    static final Symbol LET_SYMBOL = Symbol.LET;
    static final AbstractString INSTANCE_NAME = new SimpleString("INSTANCE");

    @Override
    public LispObject execute(LispObject thisForm, LispObject env)
    {
        final LispThread thread = LispThread.currentThread();
        // Slots is the first element after the operator and struct the second. Body is whatever
        // follows, and it is NIL when no body forms are given.
        final LispObject slots = thisForm.cadr();
        final LispObject struct = thisForm.cdr().cadr();
        final LispObject body = thisForm.cdr().cdr().cdr();
        // A new uninterned symbol for each expansion, so repeated or nested expansions cannot
        // capture each other's binding.
        final LispObject instance = thread.execute(GENSYM_SYMBOL, INSTANCE_NAME);
        // Result shape: (LET ((g struct)) X). X is built by BACKQ-LIST* from
        // DEFINE-SLOTS-MACROLET, the two uninterned symbols, slots and g. Like LIST*, BACKQ-LIST*
        // uses its last argument, body, as the tail of the list.
        return
            new Cons(LET_SYMBOL,
                     new Cons(new Cons(new Cons(instance,
                                                new Cons(struct))),
                              new Cons(thread.execute(BACKQ_LIST_STAR,
                                                      DEFINE_SLOTS_MACROLET,
                                                      UNINTERNED_58,
                                                      UNINTERNED_43,
                                                      slots, instance, body))));
    }

    public promise_tmpQKY53RCY_83()
    {
        super(NIL, readObjectFromString("(#56? #57?)"));
    }
}
