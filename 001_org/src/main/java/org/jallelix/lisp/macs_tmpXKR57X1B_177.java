/*
 * Source transform for (SETF CLOSURE-INFO-LINKFN): a call with a new value and an instance becomes
 * (STRUCTURE-SET (THE CLOSURE-INFO instance) 2 value). It stores into slot 2, the slot that the
 * reader transform in macs_tmpXKR57X1B_175 reads. Exactly two arguments must follow the operator,
 * value before instance as in the lambda list (VALUE INSTANCE). Any other count returns the
 * original form after the thread's multiple values are cleared. The value and instance forms are
 * spliced into the new list as they are, without evaluation.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class macs_tmpXKR57X1B_177 extends CompiledPrimitive
{
    @Override
    public LispObject execute(LispObject arguments)
    {
        LispThread thread = LispThread.currentThread();
        // For (f v x) the cdr (v x) has length 2, the only count accepted.
        if (((Fixnum)thread.execute(LENGTH, arguments.cdr())).value != 2) {
          thread.execute(LIST, new LispObject[] {ARG_COUNT_ERROR, KIND, DEFMACRO, NAME, SETF_CLOSURE_INFO_LINKFN, ARGUMENT, arguments.cdr(), LAMBDA_LIST, VALUE_INSTANCE_LAMBDA_LIST, MINIMUM, TWO, MAXIMUM, TWO});
          thread._values = null;
          return arguments;          
        }
        
    // the form is (<setf function> value instance)

        LispObject value    = arguments.cadr();
        // The instance is the third element of the form, reached through cdr().cadr().
        LispObject instance = arguments.cdr().cadr();        
        
    // expands to (STRUCTURE-SET (THE CLOSURE-INFO instance) 2 value)
                   
        return new Cons(STRUCTURE_SET, new Cons(new Cons(THE, new Cons(CLOSURE_INFO, new Cons(instance))), new Cons(TWO, new Cons(value))));
    }

    static final Symbol CLOSURE_INFO = internInPackage("CLOSURE-INFO", "LISPBUILDER-REGEX");
    
    static final Symbol THE = Symbol.THE;
    
    static final Symbol STRUCTURE_SET = internInPackage("STRUCTURE-SET", "SYSTEM");
    
    static final Symbol MAXIMUM = internKeyword("MAXIMUM");
    
    /**
     * Serves both as the expected argument count and as the slot index in the expansion.
     */
    static final LispInteger TWO = Fixnum.constants[2];
    
    static final Symbol MINIMUM = internKeyword("MINIMUM");
    
    static final LispObject VALUE_INSTANCE_LAMBDA_LIST = readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

    static final Symbol LAMBDA_LIST = internKeyword("LAMBDA-LIST");

    static final Symbol ARGUMENT = internKeyword("ARGUMENT");
    
    static final LispObject SETF_CLOSURE_INFO_LINKFN = readObjectFromString("(SETF CLOSURE-INFO-LINKFN)");
    
    static final Symbol NAME = Keyword.NAME;
    
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    
    static final Symbol KIND = internKeyword("KIND");
    
    static final Symbol ARG_COUNT_ERROR = internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    
    static final Symbol LIST = Symbol.LIST;
    
    static final Symbol LENGTH = Symbol.LENGTH;

    public macs_tmpXKR57X1B_177() {
      super(NIL, readObjectFromString("(#41?)"));
    }
}
