/*
 * Rewrites a call form for the setter (SETF VARIABLE-USED-NON-LOCALLY-P) into an inline structure
 * store. execute counts the arguments after the operator. With exactly two arguments it returns a
 * STRUCTURE-SET on slot 17 of an instance declared as a VARIABLE-INFO, the same slot jvm_249
 * reads. With any other count it builds an argument-count description list, clears the thread's
 * multiple values and returns the original form. jvm_250 registers this class.
 */
package org.jallelix.lisp;

// ============================================================
// source-transform function for registration
// (SETF VARIABLE-USED-NON-LOCALLY-P)
// ============================================================
public final class jvm_251 extends CompiledPrimitive
{
    /**
     * Slot 17 must match the index in jvm_247 and jvm_249, or reads and writes would use different
     * slots.
     */
    static final LispInteger SLOT_INDEX = Fixnum.constants[17];

    static final Symbol VARIABLE_INFO = Lisp.internInPackage("VARIABLE-INFO", "JVM");

    @Override
    public final LispObject execute(LispObject form)
    {
      LispThread thread = LispThread.currentThread();
    {
        // LENGTH of the argument list after the operator; only a count of 2 gets the rewrite.
        if (((Fixnum) thread.execute(LENGTH, form.cdr())).value == 2) {
	    LispObject new_value = form.cadr();
	    // The new value comes first and the instance second, so (f t v) becomes (STRUCTURE-SET
	    // (THE VARIABLE-INFO v) 17 t).
	    LispObject instance = form.cdr().cadr();

	    return new Cons(STRUCTURE_SET,
        		       new Cons(new Cons(THE,
                                               new Cons(VARIABLE_INFO,
		  			                new Cons(instance))),
                                             new Cons(SLOT_INDEX,
					               new Cons(new_value))));
	}
	else {
          // Builds an ARG-COUNT-ERROR keyword list with the setter's name, the arguments passed,
          // the lambda list (VALUE INSTANCE), and 2 for both the minimum and the maximum.
          thread.execute(LIST, new LispObject[] {
                               ARG_COUNT_ERROR,
			   KIND_KEYWORD, DEFMACRO,
			   NAME_KEYWORD, SETF_NAME,
			   ARGUMENT_KEYWORD, form.cdr(),
			   LAMBDA_LIST_KEYWORD, LAMBDA_LIST_VALUE,
			   MINIMUM_KEYWORD, ARG_COUNT,
			   MAXIMUM_KEYWORD, ARG_COUNT });
          // Clears the multiple values that LIST left on the thread.
          thread._values = null;
      }
    }

        // Only a call with the wrong count reaches this point, and the form comes back untouched.
        return form;
    }

    static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
    static final Symbol THE = Symbol.THE;

    public jvm_251()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#150?)"));
    }

    // Stuff for error checking during macroexpansion.
    static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol KIND_KEYWORD = Lisp.internKeyword("KIND");
    static final Symbol DEFMACRO = Symbol.DEFMACRO;

    static final Symbol NAME_KEYWORD = Keyword.NAME;
    static final LispObject SETF_NAME =
      Lisp.readObjectFromString("(SETF VARIABLE-USED-NON-LOCALLY-P)");

    static final Symbol ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");
    static final Symbol LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");
    static final LispObject LAMBDA_LIST_VALUE =
      Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

    static final Symbol MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");
    static final LispInteger ARG_COUNT = Fixnum.constants[2];
    static final Symbol MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");

    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol LIST = Symbol.LIST;
}
