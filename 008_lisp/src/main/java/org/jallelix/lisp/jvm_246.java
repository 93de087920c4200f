/*
 * Rewrites a call form for the setter (SETF VARIABLE-REFERENCES-ALLOWED-P) into a direct structure
 * store. execute receives the whole form and counts the arguments after the operator with LENGTH.
 * With exactly two arguments it builds a STRUCTURE-SET form that writes slot 16 of an instance
 * declared as a VARIABLE-INFO. With any other count it assembles an argument-count description,
 * clears the thread's multiple values and returns the form unchanged. Every symbol and constant is
 * interned once into static fields and shared by all calls.
 */
package org.jallelix.lisp;

// ============================================================
// source-transform function for registration
// (SETF VARIABLE-REFERENCES-ALLOWED-P)
// ============================================================
public final class jvm_246 extends CompiledPrimitive
{
    /**
     * Slot written by the generated form: the Fixnum.constants entry at index 16.
     */
    static final LispInteger SLOT_INDEX = Fixnum.constants[16];

    static final Symbol VARIABLE_INFO = Lisp.internInPackage("VARIABLE-INFO", "JVM");

    @Override
    public final LispObject execute(LispObject form)
    {
      LispThread thread = LispThread.currentThread();
    {
        // form.cdr() drops the operator, so LENGTH yields the argument count; for example, (f v x)
        // gives 2 and takes this branch.
        if (((Fixnum) thread.execute(LENGTH, form.cdr())).value == 2) {
	    LispObject new_value = form.cadr();
	    // The first argument is the new value and the second is the instance, so (f v x) becomes
	    // (STRUCTURE-SET (THE VARIABLE-INFO x) 16 v). THE declares the instance's type for the
	    // compiler.
	    LispObject instance = form.cdr().cadr();

	    return new Cons(STRUCTURE_SET,
        		       new Cons(new Cons(THE,
                                               new Cons(VARIABLE_INFO,
		  			                new Cons(instance))),
                                             new Cons(SLOT_INDEX,
					               new Cons(new_value))));
	}
	else {
          // Builds an ARG-COUNT-ERROR keyword list that names the setter and holds the arguments
          // passed, the lambda list (VALUE INSTANCE), and 2 as both :MINIMUM and :MAXIMUM.
          thread.execute(LIST, new LispObject[] {
                               ARG_COUNT_ERROR,
			   KIND_KEYWORD, DEFMACRO,
			   NAME_KEYWORD, SETF_NAME,
			   ARGUMENT_KEYWORD, form.cdr(),
			   LAMBDA_LIST_KEYWORD, LAMBDA_LIST_VALUE,
			   MINIMUM_KEYWORD, ARG_COUNT,
			   MAXIMUM_KEYWORD, ARG_COUNT });
          // Drops the multiple values left on the thread by the LIST call, so they are not read as
          // this method's results.
          thread._values = null;
      }
    }

        // Reached only when the argument count is wrong; the caller gets back the same form it
        // passed in.
        return form;
    }

    static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
    static final Symbol THE = Symbol.THE;

    public jvm_246()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#148?)"));
    }

    // Stuff for error checking during macroexpansion.
    static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol KIND_KEYWORD = Lisp.internKeyword("KIND");
    static final Symbol DEFMACRO = Symbol.DEFMACRO;

    static final Symbol NAME_KEYWORD = Keyword.NAME;
    static final LispObject SETF_NAME =
      Lisp.readObjectFromString("(SETF VARIABLE-REFERENCES-ALLOWED-P)");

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
