/*
 * Expands a one-argument call form into a read of slot index 1. The argument is wrapped in a THE
 * assertion of type PROMISE-BASE and passed to SYSTEM::STRUCTURE-REF. execute receives the whole
 * call form, with the operator in the car and the arguments in the cdr. The symbol fields are
 * resolved once, when the class is initialized, and are shared by every expansion.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class promise_tmpQKY53RCY_10 extends CompiledPrimitive
{
    public promise_tmpQKY53RCY_10()
    {
        super(NIL, readObjectFromString("(#5?)"));
    }

    @Override
    public final LispObject execute(LispObject arg)
    {
        LispThread thread = LispThread.currentThread();
        
        // Counts the arguments with LENGTH on the cdr of the form. Any count other than exactly
        // one, including none, leaves the form unexpanded, because this branch returns arg itself.
        if (((Fixnum)thread.execute(LENGTH, arg.cdr())).value != 1) {
            thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR,
                           KIND, DEFMACRO, NAME, PROMISE_BASE_LOCK, ARGUMENT, arg.cdr(),
                           LAMBDA_LIST, INSTANCE_LIST, MINIMUM, ONE, MAXIMUM, ONE });
            // Resets the thread's stored multiple values before the original form is handed back.
            thread._values = null;
            
            return arg;
        }
        
        LispObject instance = arg.cadr();
        
        // Builds the expansion from fresh conses, so nothing is shared with the input except the
        // argument form itself. Example: (%%%%.PROMISE-BASE.LOCK p) becomes (STRUCTURE-REF (THE
        // PROMISE-BASE p) 1).
        return new Cons(STRUCTURE_REF, new Cons(new Cons(THE, new Cons(PROMISE_BASE, new Cons(instance))), new Cons(ONE)));
    }

    
    static final Symbol LENGTH = Symbol.LENGTH;
    
    static final Symbol LIST                      = Symbol.LIST;
    static final Symbol ARG_COUNT_ERROR           = internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol KIND                      = internKeyword("KIND");
    static final Symbol DEFMACRO                  = Symbol.DEFMACRO;
    static final Symbol NAME                      = Keyword.NAME;
    static final Symbol PROMISE_BASE_LOCK         = internInPackage("%%%%.PROMISE-BASE.LOCK", "LPARALLEL.PROMISE");
    static final Symbol ARGUMENT                  = internKeyword("ARGUMENT");
    static final Symbol LAMBDA_LIST               = internKeyword("LAMBDA-LIST");
    static final LispObject INSTANCE_LIST         = readObjectFromString("(SYSTEM::INSTANCE)");
    static final Symbol MINIMUM                   = internKeyword("MINIMUM");
    static final LispInteger ONE                  = Fixnum.constants[1];
    static final Symbol MAXIMUM                   = internKeyword("MAXIMUM");
    static final Symbol STRUCTURE_REF             = internInPackage("STRUCTURE-REF", "SYSTEM");
    static final Symbol THE                       = Symbol.THE;
    static final Symbol PROMISE_BASE              = internInPackage("PROMISE-BASE", "LPARALLEL.PROMISE");
}
