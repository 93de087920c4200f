/*
 * Source transform for (SETF CLOSURE-INFO-INITFN) that rewrites a call carrying a new value and an
 * instance into (STRUCTURE-SET (THE CLOSURE-INFO instance) 1 value). It writes slot 1, the same
 * slot the matching reader transform reads. Exactly two arguments must follow the operator, value
 * first and instance second, as in the lambda list (VALUE INSTANCE). The result is built from new
 * conses around the caller's argument forms, which are not evaluated here.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class macs_tmpXKR57X1B_172 extends CompiledPrimitive
{
    @Override
    public LispObject execute(LispObject arguments)
    {
        LispThread thread = LispThread.currentThread();
        // For (f v x) the cdr is (v x), of length 2; any other count skips the expansion and
        // returns the form unchanged after clearing the multiple values.
        if (((Fixnum)thread.execute(LENGTH, arguments.cdr())).value != 2) {
          thread.execute(LIST, new LispObject[] {ARG_COUNT_ERROR, KIND, DEFMACRO, NAME, SETF_CLOSURE_INFO_INITFN, ARGUMENT, arguments.cdr(), LAMBDA_LIST, VALUE_INSTANCE_LAMBDA_LIST, MINIMUM, TWO, MAXIMUM, TWO});
          thread._values = null;
          return arguments;          
        }
        
    // the form is (<setf function> value instance)

        LispObject value    = arguments.cadr();
        // cdr().cadr() takes the third element of the form, which is the instance that follows the
        // value.
        LispObject instance = arguments.cdr().cadr();        
        
    // expands to (STRUCTURE-SET (THE CLOSURE-INFO instance) 1 value)
                   
        return new Cons(STRUCTURE_SET, new Cons(new Cons(THE, new Cons(CLOSURE_INFO, new Cons(instance))), new Cons(ONE, new Cons(value))));
    }

    static final Symbol CLOSURE_INFO = internInPackage("CLOSURE-INFO", "LISPBUILDER-REGEX");
    
    static final Symbol THE = Symbol.THE;
    
    static final Symbol STRUCTURE_SET = internInPackage("STRUCTURE-SET", "SYSTEM");
    
    static final Symbol MAXIMUM = internKeyword("MAXIMUM");
    
    /**
     * Only the expected argument count; the slot index in the expansion comes from ONE below.
     */
    static final LispInteger TWO = Fixnum.constants[2];
    
    /**
     * Slot index written by the expansion, which must stay equal to the index used by the
     * CLOSURE-INFO-INITFN reader transform.
     */
    static final LispInteger ONE = Fixnum.constants[1];    
    
    static final Symbol MINIMUM = internKeyword("MINIMUM");
    
    static final LispObject VALUE_INSTANCE_LAMBDA_LIST = readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

    static final Symbol LAMBDA_LIST = internKeyword("LAMBDA-LIST");

    static final Symbol ARGUMENT = internKeyword("ARGUMENT");
    
    static final LispObject SETF_CLOSURE_INFO_INITFN = readObjectFromString("(SETF CLOSURE-INFO-INITFN)");
    
    static final Symbol NAME = Keyword.NAME;
    
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    
    static final Symbol KIND = internKeyword("KIND");
    
    static final Symbol ARG_COUNT_ERROR = internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    
    static final Symbol LIST = Symbol.LIST;
    
    static final Symbol LENGTH = Symbol.LENGTH;

    public macs_tmpXKR57X1B_172() {
      super(NIL, readObjectFromString("(#39?)"));
    }
}
