/*
 * Macro expander for forms shaped (operator name struct . body). It binds the struct expression
 * once to a fresh symbol in a LET. It then hands the name, that symbol and the body to
 * LPARALLEL.UTIL's DEFINE-SLOTS-MACROLET, preceded by two uninterned symbols fixed at load time.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class promise_tmpQKY53RCY_101 extends CompiledPrimitive
{
    public promise_tmpQKY53RCY_101()
    {
        super(NIL, readObjectFromString("(#69? #70?)"));
    }

    @Override
    public final LispObject execute(LispObject arg, LispObject env)
    {
        LispThread thread = LispThread.currentThread();
        LispObject name = arg.cadr();
        LispObject structName = arg.cdr().cadr();
        LispObject body = arg.cdr().cdr().cdr();
        // GENSYM with the prefix "INSTANCE" yields a new uninterned symbol on each expansion.
        // Because of this, the struct expression is evaluated only once and cannot clash with
        // names used in the body.
        LispObject instance = thread.execute(GENSYM, INSTANCE_NAME);
        
        // BACKQ-LIST* splices body as the tail. Example: (m n s x y) yields (LET ((g s))
        // (DEFINE-SLOTS-MACROLET A B n g x y)), where g is the gensym.
        return new Cons(LET, new Cons(new Cons(new Cons(instance, new Cons(structName))),
                                      new Cons(thread.execute(BACKQ_LIST_STAR, DEFINE_SLOTS_MACROLET, UNINTERNED_A, UNINTERNED_B, name, instance, body))));
    }

    
    static final Symbol GENSYM                 = Symbol.GENSYM;
    
    static final AbstractString INSTANCE_NAME  = new SimpleString("INSTANCE");
    static final Symbol LET                    = Symbol.LET;
    static final Symbol BACKQ_LIST_STAR        = internInPackage("BACKQ-LIST*", "SYSTEM");
    static final Symbol DEFINE_SLOTS_MACROLET  = internInPackage("DEFINE-SLOTS-MACROLET", "LPARALLEL.UTIL");
    static final Symbol UNINTERNED_A           = (Symbol)Load.getUninternedSymbol(71);
    static final Symbol UNINTERNED_B           = (Symbol)Load.getUninternedSymbol(59);
}
