/*
 * Creates a generic function under a temporary uninterned name with %DEFGENERIC, then adds two
 * methods through ENSURE-METHOD. One method is specialized on STANDARD-CLASS and one on
 * FUNCALLABLE-STANDARD-CLASS, and each has a plain method function and a fast function. After each
 * method is made, it is pushed onto the INITIAL-METHODS slot of the function FDEFINITION finds for
 * that name. It returns the object from %DEFGENERIC. The temporary name is read from the same
 * loader slot that clos_767 reads when it moves the function to COMPUTE-DEFAULT-INITARGS.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Defines a generic function with methods for standard-class and funcallable-standard-class
public final class clos_762 extends CompiledPrimitive
{
    /**
     * Method function objects built in the static block. The plain ones take (ARGS NEXT-EMFUN) and
     * the fast ones take the class directly.
     */
    static final LispObject STANDARD_FUNCTION;
    static final LispObject STANDARD_FAST_FUNCTION;
    static final LispObject FUNCALLABLE_FUNCTION;
    static final LispObject FUNCALLABLE_FAST_FUNCTION;
    static final Symbol FUNCALLABLE_STANDARD_CLASS =
        Symbol.FUNCALLABLE_STANDARD_CLASS;
    static final LispObject FUNCALLABLE_METHOD_CLASS =
        Lisp.readObjectFromString("(CLASS)");
    static final Symbol INITIAL_METHODS = Symbol.INITIAL_METHODS;
    static final Symbol FDEFINITION = Symbol.FDEFINITION;
    static final Symbol FAST_FUNCTION_KEY =
        Lisp.internKeyword("FAST-FUNCTION");
    static final Symbol FUNCTION_KEY = Lisp.internKeyword("FUNCTION");
    static final Symbol STANDARD_CLASS = Symbol.STANDARD_CLASS;
    static final Symbol CANONICALIZE_SPECIALIZERS =
        Lisp.internInPackage("CANONICALIZE-SPECIALIZERS", "MOP");
    static final Symbol SPECIALIZERS_KEY = Lisp.internKeyword("SPECIALIZERS");
    static final Symbol QUALIFIERS_KEY = Lisp.internKeyword("QUALIFIERS");
    static final LispObject STANDARD_METHOD_CLASS =
        Lisp.readObjectFromString("(CLASS)");
    static final Symbol ENSURE_METHOD =
        Lisp.internInPackage("ENSURE-METHOD", "MOP");
    static final LispObject STANDARD_METHOD_LAMBDA_LIST =
        Lisp.readObjectFromString("(CLASS)");
    static final Symbol LAMBDA_LIST_KEY =
        Lisp.internKeyword("LAMBDA-LIST");
    static final Symbol DEFGENERIC = Lisp.internInPackage("%DEFGENERIC", "MOP");
    static final Symbol DEFGENERIC_NAME = (Symbol) Load.getUninternedSymbol(48);

    @Override
    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        LispObject method;
        LispObject generic_function;
        LispObject result =
            thread.execute(DEFGENERIC, DEFGENERIC_NAME, LAMBDA_LIST_KEY, STANDARD_METHOD_LAMBDA_LIST);
        thread._values = null;
        generic_function = result;
        // The name is followed by keyword/value pairs, and the specializers are canonicalized from
        // a one-element list naming the class.
        LispObject[] args = new LispObject[] { DEFGENERIC_NAME, LAMBDA_LIST_KEY, STANDARD_METHOD_CLASS, QUALIFIERS_KEY, NIL, SPECIALIZERS_KEY, thread.execute(CANONICALIZE_SPECIALIZERS, new Cons(STANDARD_CLASS)), FUNCTION_KEY, STANDARD_FUNCTION, FAST_FUNCTION_KEY, STANDARD_FAST_FUNCTION };
        thread._values = null;
        result = thread.execute(ENSURE_METHOD, args);
        method = result;
        result = thread.execute(FDEFINITION, DEFGENERIC_NAME);
        // The method is consed onto the front of INITIAL-METHODS. After both pushes the list
        // starts with the funcallable method, then the standard one, then whatever was already
        // there.
        result.setSlotValue(INITIAL_METHODS, new Cons(method, result.SLOT_VALUE(INITIAL_METHODS)));
        args = new LispObject[] { DEFGENERIC_NAME, LAMBDA_LIST_KEY, FUNCALLABLE_METHOD_CLASS, QUALIFIERS_KEY, NIL, SPECIALIZERS_KEY, thread.execute(CANONICALIZE_SPECIALIZERS, new Cons(FUNCALLABLE_STANDARD_CLASS)), FUNCTION_KEY, FUNCALLABLE_FUNCTION, FAST_FUNCTION_KEY, FUNCALLABLE_FAST_FUNCTION };
        thread._values = null;
        result = thread.execute(ENSURE_METHOD, args);
        method = result;
        result = thread.execute(FDEFINITION, DEFGENERIC_NAME);
        result.setSlotValue(INITIAL_METHODS, new Cons(method, result.SLOT_VALUE(INITIAL_METHODS)));
        return generic_function;
    }

    public clos_762()
    {
        super(NIL, NIL);
    }

    static {
        // The static block runs after the field initializers above, so these four objects exist
        // before any instance's execute can read them.
        STANDARD_FUNCTION = new clos_763();
        STANDARD_FAST_FUNCTION = new clos_764();
        FUNCALLABLE_FUNCTION = new clos_765();
        FUNCALLABLE_FAST_FUNCTION = new clos_766();
    }
}
