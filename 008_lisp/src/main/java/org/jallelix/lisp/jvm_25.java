/*
 * Rewrites a call form for the setter (SETF ABCL-CLASS-FILE-SUPERCLASS) into a direct store into a
 * structure slot. execute uses LENGTH to count the arguments after the operator. With exactly two
 * arguments it returns a STRUCTURE-SET form that writes slot 3 of an instance declared as an
 * ABCL-CLASS-FILE. With any other count it builds an argument-count description list, clears the
 * thread's multiple values and returns the original form. Symbols and constants live in static
 * fields shared by all calls.
 */
package org.jallelix.lisp;

// ============================================================
// source-transform function for registration
// (SETF ABCL-CLASS-FILE-SUPERCLASS)
// ============================================================
public final class jvm_25 extends CompiledPrimitive
{
    /**
     * Index of the slot written by the generated form, taken from Fixnum.constants at position 3.
     */
    static final LispInteger SLOT_INDEX = Fixnum.constants[3];

    static final Symbol ABCL_CLASS_FILE = Lisp.internInPackage("ABCL-CLASS-FILE", "JVM");

    @Override
    public final LispObject execute(LispObject form)
    {
      LispThread thread = LispThread.currentThread();
    {
        // The operator is skipped with cdr, so the count covers only the arguments; exactly two
        // are needed here.
        if (((Fixnum) thread.execute(LENGTH, form.cdr())).value == 2) {
	    LispObject new_value = form.cadr();
	    // The new value comes first and the instance second: (f v c) becomes (STRUCTURE-SET (THE
	    // ABCL-CLASS-FILE c) 3 v).
	    LispObject instance = form.cdr().cadr();

	    return new Cons(STRUCTURE_SET,
        		       new Cons(new Cons(THE,
                                               new Cons(ABCL_CLASS_FILE,
		  			                new Cons(instance))),
                                             new Cons(SLOT_INDEX,
					               new Cons(new_value))));
	}
	else {
          // Builds a list tagged ARG-COUNT-ERROR that describes the mismatch: the setter's name,
          // the arguments passed, the lambda list (VALUE INSTANCE), and 2 as both :MINIMUM and
          // :MAXIMUM.
          thread.execute(LIST, new LispObject[] {
                               ARG_COUNT_ERROR,
			   KIND_KEYWORD, DEFMACRO,
			   NAME_KEYWORD, SETF_NAME,
			   ARGUMENT_KEYWORD, form.cdr(),
			   LAMBDA_LIST_KEYWORD, LAMBDA_LIST_VALUE,
			   MINIMUM_KEYWORD, ARG_COUNT,
			   MAXIMUM_KEYWORD, ARG_COUNT });
          // Resets the thread's multiple values left by the LIST call before returning.
          thread._values = null;
      }
    }

        // The form is returned unchanged on the wrong-count path.
        return form;
    }

    static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
    static final Symbol THE = Symbol.THE;

    public jvm_25()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#26?)"));
    }

    // Stuff for error checking during macroexpansion.
    static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol KIND_KEYWORD = Lisp.internKeyword("KIND");
    static final Symbol DEFMACRO = Symbol.DEFMACRO;

    static final Symbol NAME_KEYWORD = Keyword.NAME;
    static final LispObject SETF_NAME =
      Lisp.readObjectFromString("(SETF ABCL-CLASS-FILE-SUPERCLASS)");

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
