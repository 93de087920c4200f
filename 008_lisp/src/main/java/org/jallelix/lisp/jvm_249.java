/*
 * Rewrites a call to the reader VARIABLE-USED-NON-LOCALLY-P into an inline slot read. execute
 * counts the arguments after the operator. With exactly one argument it returns a STRUCTURE-REF of
 * slot 17 on that argument, declared as a VARIABLE-INFO. With any other count it builds an
 * argument-count description, clears the thread's multiple values and returns the original form.
 * jvm_248 registers this class as the transform.
 */
package org.jallelix.lisp;

// ============================================================
// source-transform function for registration
// VARIABLE-USED-NON-LOCALLY-P
// ============================================================
public final class jvm_249 extends CompiledPrimitive
{
    static final LispInteger SLOT_INDEX = Fixnum.constants[17];
    static final Symbol VARIABLE_INFO = Lisp.internInPackage("VARIABLE-INFO", "JVM");

    @Override
    public final LispObject execute(LispObject form)
    {
      LispThread thread = LispThread.currentThread();
    {
        // LENGTH of form.cdr() counts the arguments only; (VARIABLE-USED-NON-LOCALLY-P v) gives 1.
        if (((Fixnum) thread.execute(LENGTH, form.cdr())).value == 1) {
	    // For (VARIABLE-USED-NON-LOCALLY-P v) the result is (STRUCTURE-REF (THE VARIABLE-INFO v)
	    // 17). The same slot index appears in jvm_247's reader and jvm_251's setter, and they must
	    // stay in step.
	    LispObject instance = form.cadr();
    
	    return new Cons(STRUCTURE_REF,
                          new Cons(new Cons(THE,
                                             new Cons(VARIABLE_INFO,
                                                      new Cons(instance))),
                                   new Cons(SLOT_INDEX)));
        }
	else {
	  // Builds an ARG-COUNT-ERROR keyword list that holds the reader's name, the arguments passed,
	  // the lambda list (INSTANCE), and 1 as both bounds.
	  thread.execute(LIST, new LispObject[] {
			       ARG_COUNT_ERROR,
			       KIND_KEYWORD, DEFMACRO,
			       NAME_KEYWORD, VARIABLE_USED_NON_LOCALLY_P,
			       ARGUMENT_KEYWORD, form.cdr(),
			       LAMBDA_LIST_KEYWORD, LAMBDA_LIST_VALUE,
			       MINIMUM_KEYWORD, ARG_COUNT,
			       MAXIMUM_KEYWORD, ARG_COUNT });
        // Clears the multiple values produced by LIST, so they do not leak into this method's
        // result.
        thread._values = null;
      }
    }

        // Only a call with the wrong number of arguments gets here, and it comes back exactly as
        // given.
        return form;
    }

    static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
    static final Symbol THE = Symbol.THE;

    public jvm_249()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#149?)"));
    }

    // Stuff for error checking during macroexpansion.
    static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol KIND_KEYWORD = Lisp.internKeyword("KIND");
    static final Symbol DEFMACRO = Symbol.DEFMACRO;

    static final Symbol NAME_KEYWORD = Keyword.NAME;
    static final Symbol VARIABLE_USED_NON_LOCALLY_P =
      Lisp.internInPackage("VARIABLE-USED-NON-LOCALLY-P", "JVM");

    static final Symbol ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");
    static final Symbol LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");
    static final LispObject LAMBDA_LIST_VALUE =
      Lisp.readObjectFromString("(SYSTEM::INSTANCE)");

    static final Symbol MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");
    /**
     * Required and allowed argument count for the reader: exactly one instance.
     */
    static final LispInteger ARG_COUNT = Fixnum.constants[1];
    static final Symbol MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");

    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol LIST = Symbol.LIST;
}
