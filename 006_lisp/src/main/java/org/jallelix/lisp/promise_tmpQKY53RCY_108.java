/*
 * Expands a call on (SETF %%%%.%CHAIN.OBJECT) into a write to slot 0 of a %CHAIN through
 * SYSTEM::STRUCTURE-SET. The second argument is wrapped in a THE assertion of type %CHAIN, and the
 * first argument is placed after the index. Forms without exactly two arguments are returned as
 * given. The error description records the lambda list (VALUE INSTANCE) with both the minimum and
 * the maximum set to two.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class promise_tmpQKY53RCY_108 extends CompiledPrimitive
{
    public promise_tmpQKY53RCY_108()
    {
        super(NIL, readObjectFromString("(#75?)"));
    }

    @Override
    public final LispObject execute(LispObject arg)
    {
        LispThread thread = LispThread.currentThread();
        
        // Only a count of exactly two passes. Counts of zero, one, three or more all leave the
        // form untouched.
        if (((Fixnum)thread.execute(LENGTH, arg.cdr())).value != 2) {
            thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR,
                           KIND, DEFMACRO, NAME, SETF_CHAIN_OBJECT, ARGUMENT, arg.cdr(),
                           LAMBDA_LIST, VALUE_INSTANCE_LIST, MINIMUM, TWO, MAXIMUM, TWO });
            // Resets the thread's multiple values before the form is returned.
            thread._values = null;
            
            return arg;
        }
        
        LispObject instance = arg.cadr();
        // The third element of the form, the second argument, is the one that gets the %CHAIN type
        // assertion below.
        LispObject object = arg.cdr().cadr();
        
        // Example: (f a b) becomes (STRUCTURE-SET (THE %CHAIN b) 0 a). Slot index 0 matches the
        // one used by the reader and the read transform for this slot.
        return new Cons(STRUCTURE_SET, new Cons(new Cons(THE, new Cons(CHAIN, new Cons(object))),
                                                new Cons(ZERO, new Cons(instance))));
    }

    
    static final Symbol LENGTH = Symbol.LENGTH;
    
    static final Symbol LIST                   = Symbol.LIST;
    static final Symbol ARG_COUNT_ERROR        = internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol KIND                   = internKeyword("KIND");
    static final Symbol DEFMACRO               = Symbol.DEFMACRO;
    static final Symbol NAME                   = Keyword.NAME;
    static final LispObject SETF_CHAIN_OBJECT  = readObjectFromString("(SETF %%%%.%CHAIN.OBJECT)");
    static final Symbol ARGUMENT               = internKeyword("ARGUMENT");
    static final Symbol LAMBDA_LIST            = internKeyword("LAMBDA-LIST");
    static final LispObject VALUE_INSTANCE_LIST = readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
    static final Symbol MINIMUM                = internKeyword("MINIMUM");
    static final LispInteger TWO               = Fixnum.constants[2];
    static final Symbol MAXIMUM                = internKeyword("MAXIMUM");
    static final Symbol STRUCTURE_SET          = internInPackage("STRUCTURE-SET", "SYSTEM");
    static final Symbol THE                    = Symbol.THE;
    static final Symbol CHAIN                  = internInPackage("%CHAIN", "LPARALLEL.PROMISE");
    static final LispInteger ZERO              = Fixnum.constants[0];    
}
