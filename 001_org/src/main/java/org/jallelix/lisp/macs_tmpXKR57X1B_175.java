/*
 * Source transform that rewrites (CLOSURE-INFO-LINKFN x) into (STRUCTURE-REF (THE CLOSURE-INFO x)
 * 2), inlining a read of slot 2, the same slot the reader built in macs_tmpXKR57X1B_173 returns.
 * It takes the whole call form and requires exactly one argument after the operator. With any
 * other count it clears the thread's multiple values and returns the form untouched. ONE is only
 * the expected argument count here, while TWO is the slot index placed in the expansion.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class macs_tmpXKR57X1B_175 extends CompiledPrimitive
{
    @Override
    public LispObject execute(LispObject arguments)
    {
        LispThread thread = LispThread.currentThread();
        // Counts the arguments after the operator: (CLOSURE-INFO-LINKFN x) has the cdr (x), of
        // length 1, while (CLOSURE-INFO-LINKFN a b) gives 2 and fails the check.
        if (((Fixnum)thread.execute(LENGTH, arguments.cdr())).value != 1) {
          thread.execute(LIST, new LispObject[] {ARG_COUNT_ERROR, KIND, DEFMACRO, NAME, CLOSURE_INFO_LINKFN, ARGUMENT, arguments.cdr(), LAMBDA_LIST, INSTANCE_LAMBDA_LIST, MINIMUM, ONE, MAXIMUM, ONE});
          thread._values = null;
          return arguments;          
        }
        
    // the form is (CLOSURE-INFO-LINKFN instance)
    
        LispObject instance = arguments.cadr();      
        
    // expands to (STRUCTURE-REF (THE CLOSURE-INFO instance) 2)

        return new Cons(STRUCTURE_REF, new Cons(new Cons(THE, new Cons(CLOSURE_INFO, new Cons(instance))), new Cons(TWO)));
    }

    static final Symbol CLOSURE_INFO = internInPackage("CLOSURE-INFO", "LISPBUILDER-REGEX");
    
    static final Symbol THE = Symbol.THE;
    
    static final Symbol STRUCTURE_REF = internInPackage("STRUCTURE-REF", "SYSTEM");
    
    static final Symbol MAXIMUM = internKeyword("MAXIMUM");
    
    static final LispInteger TWO = Fixnum.constants[2];
    
    static final LispInteger ONE = Fixnum.constants[1];
    
    static final Symbol MINIMUM = internKeyword("MINIMUM");
    
    static final LispObject INSTANCE_LAMBDA_LIST = readObjectFromString("(SYSTEM::INSTANCE)");
    
    static final Symbol LAMBDA_LIST = internKeyword("LAMBDA-LIST");

    static final Symbol ARGUMENT = internKeyword("ARGUMENT");
    
    static final Symbol CLOSURE_INFO_LINKFN = internInPackage("CLOSURE-INFO-LINKFN", "LISPBUILDER-REGEX");
    
    static final Symbol NAME = Keyword.NAME;
    
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    
    static final Symbol KIND = internKeyword("KIND");
    
    static final Symbol ARG_COUNT_ERROR = internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    
    static final Symbol LIST = Symbol.LIST;
    
    static final Symbol LENGTH = Symbol.LENGTH;

    public macs_tmpXKR57X1B_175() {
      super(NIL, readObjectFromString("(#40?)"));
    }
}
