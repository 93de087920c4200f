/*
 * Macro expander of the same shape as promise_tmpQKY53RCY_101. It binds the struct expression to a
 * fresh gensym in a LET, then expands into DEFINE-SLOTS-MACROLET with the name, the gensym and the
 * body spliced in. It uses its own pair of load-time uninterned symbols, passed in the order B
 * then A.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class promise_tmpQKY53RCY_109 extends CompiledPrimitive
{
    public promise_tmpQKY53RCY_109()
    {
        super(NIL, readObjectFromString("(#76? #77?)"));
    }

    @Override
    public final LispObject execute(LispObject arg, LispObject env)
    {
        LispThread thread = LispThread.currentThread();
        LispObject name = arg.cadr();
        LispObject structName = arg.cdr().cadr();
        LispObject body = arg.cdr().cdr().cdr();
        // A new gensym per expansion keeps the struct expression evaluated once and separate from
        // the body's own names.
        LispObject instance = thread.execute(GENSYM, INSTANCE_NAME);
        
        // Example: (m n s x) gives (LET ((g s)) (DEFINE-SLOTS-MACROLET B A n g x)).
        return new Cons(LET, new Cons(new Cons(new Cons(instance, new Cons(structName))),
                                      new Cons(thread.execute(BACKQ_LIST_STAR, DEFINE_SLOTS_MACROLET, UNINTERNED_B, UNINTERNED_A, name, instance, body))));
    }

    
    static final Symbol GENSYM                 = Symbol.GENSYM;
    
    static final AbstractString INSTANCE_NAME  = new SimpleString("INSTANCE");
    static final Symbol LET                    = Symbol.LET;
    static final Symbol BACKQ_LIST_STAR        = internInPackage("BACKQ-LIST*", "SYSTEM");
    static final Symbol DEFINE_SLOTS_MACROLET  = internInPackage("DEFINE-SLOTS-MACROLET", "LPARALLEL.UTIL");
    static final Symbol UNINTERNED_B           = (Symbol)Load.getUninternedSymbol(78);
    static final Symbol UNINTERNED_A           = (Symbol)Load.getUninternedSymbol(72);
}
