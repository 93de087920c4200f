/*
 * Expands (%%%%.%CHAIN.OBJECT x) into a read of slot 0 of a %CHAIN structure. The argument is
 * wrapped in a THE assertion and passed to SYSTEM::STRUCTURE-REF. The whole call form arrives as
 * arg, and the expansion is returned as a new list. Forms without exactly one argument are
 * returned as they came, which is how the transform declines to rewrite them.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class promise_tmpQKY53RCY_106 extends CompiledPrimitive
{
    public promise_tmpQKY53RCY_106()
    {
        super(NIL, readObjectFromString("(#74?)"));
    }

    @Override
    public final LispObject execute(LispObject arg)
    {
        LispThread thread = LispThread.currentThread();
        
        // LENGTH is applied to the argument list, not to the whole form, so the operator is not
        // counted. A call with no arguments or with two arguments fails this test.
        if (((Fixnum)thread.execute(LENGTH, arg.cdr())).value != 1) {
            thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR,
                           KIND, DEFMACRO, NAME, CHAIN_OBJECT_ACCESSOR, ARGUMENT, arg.cdr(),
                           LAMBDA_LIST, INSTANCE_LIST, MINIMUM, ONE, MAXIMUM, ONE });
            // Clears the thread's multiple values before the unexpanded form is returned.
            thread._values = null;
            
            return arg;
        }
        
        LispObject instance = arg.cadr();
        
        // Example: (%%%%.%CHAIN.OBJECT c) becomes (STRUCTURE-REF (THE %CHAIN c) 0), matching the
        // slot index the reader in promise_tmpQKY53RCY_104 uses.
        return new Cons(STRUCTURE_REF, new Cons(new Cons(THE, new Cons(CHAIN, new Cons(instance))), new Cons(ZERO)));
    }

    
    static final Symbol LENGTH = Symbol.LENGTH;
    
    static final Symbol LIST                      = Symbol.LIST;
    static final Symbol ARG_COUNT_ERROR           = internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol KIND                      = internKeyword("KIND");
    static final Symbol DEFMACRO                  = Symbol.DEFMACRO;
    static final Symbol NAME                      = Keyword.NAME;
    static final Symbol CHAIN_OBJECT_ACCESSOR     = internInPackage("%%%%.%CHAIN.OBJECT", "LPARALLEL.PROMISE");
    static final Symbol ARGUMENT                  = internKeyword("ARGUMENT");
    static final Symbol LAMBDA_LIST               = internKeyword("LAMBDA-LIST");
    static final LispObject INSTANCE_LIST         = readObjectFromString("(SYSTEM::INSTANCE)");
    static final Symbol MINIMUM                   = internKeyword("MINIMUM");
    static final LispInteger ONE                  = Fixnum.constants[1];
    static final Symbol MAXIMUM                   = internKeyword("MAXIMUM");
    static final Symbol STRUCTURE_REF             = internInPackage("STRUCTURE-REF", "SYSTEM");
    static final Symbol THE                       = Symbol.THE;
    static final Symbol CHAIN                     = internInPackage("%CHAIN", "LPARALLEL.PROMISE");
    static final LispInteger ZERO                 = Fixnum.constants[0];
}
