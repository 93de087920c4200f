/*
 * Rewrites a call (loop-universe-keywords x) into a direct STRUCTURE-REF of slot 0 on x, declared
 * with THE as a LOOP-UNIVERSE. Calls that do not have exactly one argument are handed back
 * unchanged, so they stay ordinary function calls.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class loop_48 extends CompiledPrimitive
{
    @Override
    public final LispObject execute(LispObject form)
    {
        final LispThread thread = LispThread.currentThread();
        // FORM is the whole call, so its cdr holds the arguments; exactly one is required for the
        // rewrite.
        if (((Fixnum) thread.execute(LENGTH_FUNCTION, form.cdr())).value != 1)
        {
            final Symbol list = LIST;
            thread.execute(list, new LispObject[] {
                    ARG_COUNT_ERROR,
                    KIND_KEYWORD,
                    DEFMACRO,
                    NAME_KEYWORD,
                    LOOP_UNIVERSE_KEYWORDS,
                    ARGUMENT_KEYWORD,
                    form.cdr(),
                    LAMBDA_LIST_KEYWORD,
                    INSTANCE_TYPE,
                    MINIMUM_KEYWORD,
                    ONE,
                    MAXIMUM_KEYWORD,
                    ONE });
            // The thread's value record is cleared and FORM is returned as is. For example,
            // (loop-universe-keywords) with no argument stays untransformed.
            thread._values = null;
            return form;
        }
        
        LispObject _loop_universe; 
        _loop_universe = form.cadr();
            
        // Example: (loop-universe-keywords u) becomes (structure-ref (the loop-universe u) 0).
        // Index 0 is the :KEYWORDS slot, the same slot the reader from loop_46 reads.
        return new Cons(STRUCTURE_REF,
                    new Cons(new Cons(THE,
                                      new Cons(LOOP_UNIVERSE,
                                               new Cons(_loop_universe))),
                                      new Cons(ZERO)));
    }

    static final Symbol LOOP_UNIVERSE_KEYWORDS =
        internInPackage("LOOP-UNIVERSE-KEYWORDS", "LOOP");
    static final Symbol STRUCTURE_REF =
        internInPackage("STRUCTURE-REF", "SYSTEM");
    static final Symbol LOOP_UNIVERSE =
        internInPackage("LOOP-UNIVERSE", "LOOP");
    
    // Function body
    static final Symbol THE = Symbol.THE;
    static final LispInteger ZERO = Fixnum.constants[0];
    
    // Run-time context.
    static final Symbol LENGTH_FUNCTION = Symbol.LENGTH;
    static final Symbol LIST = Symbol.LIST;
    static final Symbol ARG_COUNT_ERROR = 
        internInPackage("ARG-COUNT-ERROR",  "SYSTEM");
    static final Symbol KIND_KEYWORD = internKeyword("KIND");
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    static final Symbol NAME_KEYWORD = Keyword.NAME;
    static final Symbol ARGUMENT_KEYWORD =
        internKeyword("ARGUMENT");
    static final Symbol LAMBDA_LIST_KEYWORD =
        internKeyword("LAMBDA-LIST");
    static final LispObject INSTANCE_TYPE =
        readObjectFromString("(SYSTEM::INSTANCE)");
    static final Symbol MINIMUM_KEYWORD =
        internKeyword("MINIMUM");
    static final LispInteger ONE = Fixnum.constants[1];
    static final Symbol MAXIMUM_KEYWORD =
        internKeyword("MAXIMUM");

    public loop_48()
    {
        super(NIL, readObjectFromString("(#40?)"));
    }
}
