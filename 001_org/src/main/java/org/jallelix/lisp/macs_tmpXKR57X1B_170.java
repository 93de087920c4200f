/*
 * Source transform that rewrites a call (CLOSURE-INFO-INITFN x) into (STRUCTURE-REF (THE
 * CLOSURE-INFO x) 1), so a read of slot 1 is inlined instead of calling an accessor. execute
 * receives the whole call form and checks that exactly one argument follows the operator. It then
 * builds the replacement form from fresh conses around the original argument form, which is not
 * evaluated here. The symbols it uses are interned once, when the class loads.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class macs_tmpXKR57X1B_170 extends CompiledPrimitive
{
    @Override
    public LispObject execute(LispObject arguments)
    {
        LispThread thread = LispThread.currentThread();
        // LENGTH of the cdr counts the arguments after the operator: for (CLOSURE-INFO-INITFN x)
        // the cdr is (x), giving 1, while (CLOSURE-INFO-INITFN) gives 0.
        if (((Fixnum)thread.execute(LENGTH, arguments.cdr())).value != 1) {
          // Builds a list that describes the mismatch: the kind, the name, the actual arguments,
          // the lambda list, and the minimum and maximum of one.
          thread.execute(LIST, new LispObject[] {ARG_COUNT_ERROR, KIND, DEFMACRO, NAME, CLOSURE_INFO_INITFN, ARGUMENT, arguments.cdr(), LAMBDA_LIST, INSTANCE_LAMBDA_LIST, MINIMUM, ONE, MAXIMUM, ONE});
          // On a count mismatch the thread's multiple values are cleared and the form is returned
          // as it came in, with no expansion.
          thread._values = null;
          return arguments;          
        }
        
    // the form is (CLOSURE-INFO-INITFN instance)
    
        LispObject instance = arguments.cadr();      
        
    // expands to (STRUCTURE-REF (THE CLOSURE-INFO instance) 1)

        return new Cons(STRUCTURE_REF, new Cons(new Cons(THE, new Cons(CLOSURE_INFO, new Cons(instance))), new Cons(ONE)));
    }

    static final Symbol CLOSURE_INFO = internInPackage("CLOSURE-INFO", "LISPBUILDER-REGEX");
    
    static final Symbol THE = Symbol.THE;
    
    static final Symbol STRUCTURE_REF = internInPackage("STRUCTURE-REF", "SYSTEM");
    
    static final Symbol MAXIMUM = internKeyword("MAXIMUM");
    
    /**
     * Used twice, as the expected argument count and as the slot index placed in the expansion.
     */
    static final LispInteger ONE = Fixnum.constants[1];
    
    static final Symbol MINIMUM = internKeyword("MINIMUM");
    
    static final LispObject INSTANCE_LAMBDA_LIST = readObjectFromString("(SYSTEM::INSTANCE)");
    
    static final Symbol LAMBDA_LIST = internKeyword("LAMBDA-LIST");

    static final Symbol ARGUMENT = internKeyword("ARGUMENT");
    
    static final Symbol CLOSURE_INFO_INITFN = internInPackage("CLOSURE-INFO-INITFN", "LISPBUILDER-REGEX");
    
    static final Symbol NAME = Keyword.NAME;
    
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    
    static final Symbol KIND = internKeyword("KIND");
    
    static final Symbol ARG_COUNT_ERROR = internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    
    static final Symbol LIST = Symbol.LIST;
    
    static final Symbol LENGTH = Symbol.LENGTH;

    public macs_tmpXKR57X1B_170() {
      super(NIL, readObjectFromString("(#38?)"));
    }
}
