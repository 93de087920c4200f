/*
 * Expands a two-argument call form into a write to slot index 2 through SYSTEM::STRUCTURE-SET. The
 * second argument is asserted to be of type %DELAY, and the first argument goes after the index.
 * Forms without exactly two arguments come back unchanged. The lambda list recorded for the error
 * description is (VALUE INSTANCE).
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class promise_tmpQKY53RCY_100 extends CompiledPrimitive
{
    public promise_tmpQKY53RCY_100()
    {
        super(NIL, readObjectFromString("(#68?)"));
    }

    @Override
    public final LispObject execute(LispObject arg)
    {
        LispThread thread = LispThread.currentThread();
        
        // Exactly two arguments are required. One or three arguments take this branch and return
        // the whole form as given.
        if (((Fixnum)thread.execute(LENGTH, arg.cdr())).value != 2) {
            thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR,
                           KIND, DEFMACRO, NAME, SETF_DELAY_FN, ARGUMENT, arg.cdr(),
                           LAMBDA_LIST, VALUE_INSTANCE_LIST, MINIMUM, TWO, MAXIMUM, TWO });
            thread._values = null;
            
            return arg;
        }
        
        LispObject instance = arg.cadr();
        // arg.cdr().cadr() is the third element of the form, meaning the second argument.
        LispObject form = arg.cdr().cadr();
        
        // Example: (f a b) expands to (STRUCTURE-SET (THE %DELAY b) 2 a). The argument order here
        // comes from the positions used, not from the local variable names.
        return new Cons(STRUCTURE_SET, new Cons(new Cons(THE, new Cons(DELAY, new Cons(form))), new Cons(TWO, new Cons(instance))));
    }

    
    static final Symbol LENGTH = Symbol.LENGTH;
    
    static final Symbol LIST                   = Symbol.LIST;
    static final Symbol ARG_COUNT_ERROR        = internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol KIND                   = internKeyword("KIND");
    static final Symbol DEFMACRO               = Symbol.DEFMACRO;
    static final Symbol NAME                   = Keyword.NAME;
    static final LispObject SETF_DELAY_FN      = readObjectFromString("(SETF %%%%.%DELAY.FN)");
    static final Symbol ARGUMENT               = internKeyword("ARGUMENT");
    static final Symbol LAMBDA_LIST            = internKeyword("LAMBDA-LIST");
    static final LispObject VALUE_INSTANCE_LIST = readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
    static final Symbol MINIMUM                = internKeyword("MINIMUM");
    static final LispInteger TWO               = Fixnum.constants[2];
    static final Symbol MAXIMUM                = internKeyword("MAXIMUM");
    static final Symbol STRUCTURE_SET          = internInPackage("STRUCTURE-SET", "SYSTEM");
    static final Symbol THE                    = Symbol.THE;
    static final Symbol DELAY                  = internInPackage("%DELAY", "LPARALLEL.PROMISE");
}
