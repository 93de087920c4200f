/*
 * Rewrites a call to the reader VARIABLE-COMPILAND into an inline slot read. execute counts the
 * arguments after the operator. With exactly one argument it returns a STRUCTURE-REF of slot 18 on
 * that argument, declared as a VARIABLE-INFO. With any other count it assembles an argument-count
 * description, clears the thread's multiple values and returns the original form. jvm_253
 * registers this class.
 */
package org.jallelix.lisp;

// ============================================================
// source-transform function for registration
// VARIABLE-COMPILAND
// ============================================================
public final class jvm_254 extends CompiledPrimitive
{
    static final LispInteger INSTANCE_SLOT_INDEX = Fixnum.constants[18];
    /**
     * Despite its name, this field holds the type name VARIABLE-INFO, which is placed in the THE
     * declaration.
     */
    static final Symbol SLOT_REF_SYMBOL = Lisp.internInPackage("VARIABLE-INFO", "JVM");

    @Override
    public final LispObject execute(LispObject form)
    {
      LispThread thread = LispThread.currentThread();
    {
        // Counts only the arguments, since cdr drops the operator; (VARIABLE-COMPILAND v) gives 1.
        if (((Fixnum) thread.execute(LENGTH, form.cdr())).value == 1) {
	    LispObject instance = form.cadr();
    
	    // For (VARIABLE-COMPILAND v) the result is (STRUCTURE-REF (THE VARIABLE-INFO v) 18).
	    return new Cons(STRUCTURE_REF,
                          new Cons(new Cons(SLOT_REF_THE,
                                             new Cons(SLOT_REF_SYMBOL,
                                                      new Cons(instance))),
                                   new Cons(INSTANCE_SLOT_INDEX)));
        }
	else {
	  // Builds an ARG-COUNT-ERROR list with the reader's name, the arguments passed, the lambda
	  // list (INSTANCE), and 1 as both :MINIMUM and :MAXIMUM.
	  thread.execute(LIST, new LispObject[] {
			       ARG_COUNT_ERROR,
			       KIND_KEYWORD, DEFMACRO,
			       NAME_KEYWORD, VARIABLE_COMPILAND,
			       ARGUMENT_KEYWORD, form.cdr(),
			       LAMBDA_LIST_KEYWORD, LAMBDA_LIST_VALUE,
			       MINIMUM_KEYWORD, ARG_COUNT,
			       MAXIMUM_KEYWORD, ARG_COUNT });
        // Removes the multiple values left by the LIST call.
        thread._values = null;
      }
    }

        // Any count other than one ends here with the input form returned as is.
        return form;
    }

    static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
    static final Symbol SLOT_REF_THE = Symbol.THE;

    public jvm_254()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#151?)"));
    }

    // Stuff for error checking during macroexpansion.
    static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol KIND_KEYWORD = Lisp.internKeyword("KIND");
    static final Symbol DEFMACRO = Symbol.DEFMACRO;

    static final Symbol NAME_KEYWORD = Keyword.NAME;
    static final Symbol VARIABLE_COMPILAND =
      Lisp.internInPackage("VARIABLE-COMPILAND", "JVM");

    static final Symbol ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");
    static final Symbol LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");
    static final LispObject LAMBDA_LIST_VALUE =
      Lisp.readObjectFromString("(SYSTEM::INSTANCE)");

    static final Symbol MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");
    static final LispInteger ARG_COUNT = Fixnum.constants[1];
    static final Symbol MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");

    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol LIST = Symbol.LIST;
}
