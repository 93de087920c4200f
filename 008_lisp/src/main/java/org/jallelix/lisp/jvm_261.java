/*
 * Rewrites a setter call ((SETF VARIABLE-BLOCK) v x) into (STRUCTURE-SET (THE VARIABLE-INFO x) 19
 * v), which writes the same slot 19 that the reader transform reads. execute first checks that
 * exactly two arguments follow the operator. With any other count it builds an argument-count
 * error description and returns the form as given.
 */
package org.jallelix.lisp;

// Source transform: ((SETF VARIABLE-BLOCK) value instance)
//   => (STRUCTURE-SET (THE VARIABLE-INFO instance) 19 value)
public final class jvm_261 extends CompiledPrimitive
{
    private static final Symbol DEFMACRO =
        Symbol.DEFMACRO;
    private static final Symbol MINIMUM =
        Lisp.internKeyword("MINIMUM");
    private static final Symbol LIST =
        Symbol.LIST;
    private static final Symbol ARG_COUNT_ERROR =
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    private static final Symbol NAME =
        Keyword.NAME;
    private static final Symbol KIND =
        Lisp.internKeyword("KIND");
    private static final LispObject SETF_VARIABLE_BLOCK =
        Lisp.readObjectFromString("(SETF VARIABLE-BLOCK)");
    private static final Symbol ARGUMENT =
        Lisp.internKeyword("ARGUMENT");
    private static final Symbol LAMBDA_LIST =
        Lisp.internKeyword("LAMBDA-LIST");
    /**
     * Parameter order is value first and instance second, the same order the setter call passes
     * its arguments in.
     */
    private static final LispObject VALUE_INSTANCE_LAMBDA_LIST =
        Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
    private static final LispInteger TWO =
        Fixnum.constants[2];
    private static final Symbol MAXIMUM =
        Lisp.internKeyword("MAXIMUM");
    private static final Symbol LENGTH =
        Symbol.LENGTH;
    private static final Symbol STRUCTURE_SET =
        Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");

    private static final Symbol THE =
        Symbol.THE;
    private static final Symbol VARIABLE_INFO =
        Lisp.internInPackage("VARIABLE-INFO", "JVM");
    private static final LispInteger SLOT_INDEX =
        Fixnum.constants[19];
    
    public jvm_261()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#154?)"));
    }

    public LispObject execute( final LispObject form )
    {
	final LispThread thread = LispThread.currentThread();
	// For ((SETF VARIABLE-BLOCK) v x) the cdr is (v x), of length 2, so the rewrite goes ahead.
	// One or three arguments fail this test.
	if ( ( (Fixnum) thread.execute( LENGTH, form.cdr() ) ).value != 2 ) {
            // Builds the description of the mismatch: kind DEFMACRO, the list name (SETF
            // VARIABLE-BLOCK), the arguments received, the two-parameter lambda list, and bounds
            // of 2 and 2.
            thread.execute
                (
                 LIST, 
                 ARG_COUNT_ERROR,
                 KIND, DEFMACRO,
                 NAME, SETF_VARIABLE_BLOCK, 
                 ARGUMENT, form.cdr(), 
                 LAMBDA_LIST, VALUE_INSTANCE_LAMBDA_LIST, 
                 MINIMUM, TWO, 
                 MAXIMUM, TWO 
                 );
            thread._values = null;
	    // The form itself goes back unchanged when the count is wrong, so no structure access is
	    // produced.
	    return form;
	}
	// form -> ((SETF VARIABLE-BLOCK) value instance)
	final LispObject value = form.cadr();
	// The instance is the second argument. For the cdr (v x), its cdr is (x) and the car of that
	// is x.
	final LispObject instance = form.cdr().cadr();
	// Moves the value to the end. With v and x the result is (STRUCTURE-SET (THE VARIABLE-INFO x)
	// 19 v), with the slot index between instance and value.
	return new Cons( STRUCTURE_SET,
		   new Cons( new Cons(THE, new Cons(VARIABLE_INFO, new Cons(instance))), 
			     new Cons( SLOT_INDEX, new Cons( value ) ) ) );
    }
}
