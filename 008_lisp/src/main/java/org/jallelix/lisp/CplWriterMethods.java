/*
 * Defines a two-argument generic function, named by the uninterned symbol that
 * Load.getUninternedSymbol(35) returns, with lambda list (NEW-VALUE CLASS). It adds five primary
 * methods whose specializers are T for the new value and one of five metaclasses for the class.
 * For BUILT-IN-CLASS, FORWARD-REFERENCED-CLASS and STRUCTURE-CLASS, the methods route to
 * %SET-CLASS-PRECEDENCE-LIST. For STANDARD-CLASS and FUNCALLABLE-STANDARD-CLASS, they write the
 * PRECEDENCE-LIST slot through MOP::%SET-SLOT-VALUE. Each method is pushed onto the generic
 * function's INITIAL-METHODS slot after creation, and the generic function is returned.
 * SetfCplFunctionInstaller later asks for the same index, 35, and rebinds that function under
 * (SETF CLASS-PRECEDENCE-LIST).
 */
package org.jallelix.lisp;

public final class CplWriterMethods extends CompiledPrimitive
{
    /**
     * Function and fast-function pairs for the five methods, created once at class load; the
     * standard and funcallable pairs write the slot directly instead of calling
     * %SET-CLASS-PRECEDENCE-LIST.
     */
    static final LispObject BUILT_IN_CPL_FUNCTION = new BuiltInCplWriterFunction();
    static final LispObject BUILT_IN_CPL_FAST_FUNCTION = new BuiltInCplWriterFastFunction();

    static final LispObject FORWARD_CPL_FUNCTION = new ForwardCplWriterFunction();
    static final LispObject FORWARD_CPL_FAST_FUNCTION = new ForwardCplWriterFastFunction();

    static final LispObject STRUCTURE_CPL_FUNCTION = new StructureCplWriterFunction();
    static final LispObject STRUCTURE_CPL_FAST_FUNCTION = new StructureCplWriterFastFunction();

    static final LispObject STANDARD_SLOT_FUNCTION = new StandardSlotWriterFunction();
    static final LispObject STANDARD_SLOT_FAST_FUNCTION = new StandardSlotWriterFastFunction();

    static final LispObject FUNCALLABLE_SLOT_FUNCTION = new FuncallableSlotWriterFunction();
    static final LispObject FUNCALLABLE_SLOT_FAST_FUNCTION = new FuncallableSlotWriterFastFunction();

    static final Symbol FUNCALLABLE_STANDARD_CLASS_SYM = Symbol.FUNCALLABLE_STANDARD_CLASS;
    /**
     * Each method lambda list reads as (NEW-VALUE CLASS), the same two required arguments as
     * DEFGENERIC_ARGS, which keeps the methods congruent with the generic function.
     */
    static final LispObject FUNCALLABLE_ARGS = Lisp.readObjectFromString("(NEW-VALUE CLASS)");

    static final Symbol STANDARD_CLASS_SYM = Symbol.STANDARD_CLASS;
    static final LispObject STANDARD_ARGS = Lisp.readObjectFromString("(NEW-VALUE CLASS)");

    static final Symbol STRUCTURE_CLASS_SYM = Symbol.STRUCTURE_CLASS;
    static final LispObject STRUCTURE_ARGS = Lisp.readObjectFromString("(NEW-VALUE CLASS)");

    static final Symbol FORWARD_REFERENCED_CLASS_SYM = Lisp.internInPackage("FORWARD-REFERENCED-CLASS", "SYSTEM");
    static final LispObject FORWARD_ARGS = Lisp.readObjectFromString("(NEW-VALUE CLASS)");

    static final Symbol INITIAL_METHODS_SYM = Symbol.INITIAL_METHODS;
    static final Symbol FDEFINITION_SYM = Symbol.FDEFINITION;
    static final Symbol FAST_FUNCTION_KEY = Lisp.internKeyword("FAST-FUNCTION");
    static final Symbol FUNCTION_KEY = Lisp.internKeyword("FUNCTION");

    static final Symbol BUILT_IN_CLASS_SYM = Symbol.BUILT_IN_CLASS;
    /**
     * Specializer for the new-value argument in every method, so any value is accepted and
     * dispatch depends only on the class argument's metaclass.
     */
    static final Symbol T_SYM = Lisp.T;
    static final Symbol CANONICALIZE_SPECIALIZERS_SYM = Lisp.internInPackage("CANONICALIZE-SPECIALIZERS", "MOP");
    static final Symbol SPECIALIZERS_KEY = Lisp.internKeyword("SPECIALIZERS");
    static final Symbol QUALIFIERS_KEY = Lisp.internKeyword("QUALIFIERS");
    static final LispObject BUILT_IN_ARGS = Lisp.readObjectFromString("(NEW-VALUE CLASS)");
    static final Symbol ENSURE_METHOD_SYM = Lisp.internInPackage("ENSURE-METHOD", "MOP");

    static final Symbol DEFGENERIC_SYM = Lisp.internInPackage("%DEFGENERIC", "MOP");
    static final LispObject DEFGENERIC_ARGS = Lisp.readObjectFromString("(NEW-VALUE CLASS)");
    static final Symbol LAMBDA_LIST_KEY = Lisp.internKeyword("LAMBDA-LIST");

    /**
     * Name shared by every call in execute; it is a temporary name that SetfCplFunctionInstaller
     * replaces.
     */
    static final Symbol GF_NAME_SYM = (Symbol) Load.getUninternedSymbol(35);

    @Override
    public final LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        // Creates or redefines the generic function with two required arguments; its object is the
        // value execute returns.
        LispObject gf = thread.execute(DEFGENERIC_SYM, GF_NAME_SYM, LAMBDA_LIST_KEY, DEFGENERIC_ARGS);

        // Resets the thread's _values field so nothing left by the previous call carries into the
        // next one.
        thread._values = null;
        LispObject result0 = gf;
        Symbol symbol = ENSURE_METHOD_SYM;
        // ENSURE-METHOD arguments: name, lambda list, qualifiers NIL for a primary method, a
        // two-element specializer list (T BUILT-IN-CLASS) after canonicalization, and both method
        // functions.
        LispObject[] args = new LispObject[]
        {
            GF_NAME_SYM,
            LAMBDA_LIST_KEY,
            BUILT_IN_ARGS,
            QUALIFIERS_KEY,
            Lisp.NIL,
            SPECIALIZERS_KEY,
            thread.execute(CANONICALIZE_SPECIALIZERS_SYM, new Cons(T_SYM,
                new Cons(BUILT_IN_CLASS_SYM))),
            FUNCTION_KEY,
            BUILT_IN_CPL_FUNCTION,
            FAST_FUNCTION_KEY,
            BUILT_IN_CPL_FAST_FUNCTION
        };

        thread._values = null;
        LispObject result1 = thread.execute(symbol, args);

        // Looks the generic function up again by name and prepends the new method to
        // INITIAL-METHODS; after five rounds the funcallable method is first and the built-in
        // method fifth.
        LispObject gfObject = thread.execute(FDEFINITION_SYM, GF_NAME_SYM);
        LispObject oldValue = gfObject.SLOT_VALUE(INITIAL_METHODS_SYM);
        gfObject.setSlotValue(INITIAL_METHODS_SYM, new Cons(result1, oldValue));

        // FORWARD-REFERENCED-CLASS

        symbol = ENSURE_METHOD_SYM;
        // Same steps with specializers (T FORWARD-REFERENCED-CLASS).
        args = new LispObject[]
        {
            GF_NAME_SYM,
            LAMBDA_LIST_KEY,
            FORWARD_ARGS,
            QUALIFIERS_KEY,
            Lisp.NIL,
            SPECIALIZERS_KEY,
            thread.execute(CANONICALIZE_SPECIALIZERS_SYM, new Cons(T_SYM,
                new Cons(FORWARD_REFERENCED_CLASS_SYM))),
            FUNCTION_KEY,
            FORWARD_CPL_FUNCTION,
            FAST_FUNCTION_KEY,
            FORWARD_CPL_FAST_FUNCTION
        };

        thread._values = null;
        // result1 is overwritten each round, so the method must be stored in the slot before the
        // next ENSURE-METHOD call.
        result1 = thread.execute(symbol, args);

        gfObject = thread.execute(FDEFINITION_SYM, GF_NAME_SYM);
        oldValue = gfObject.SLOT_VALUE(INITIAL_METHODS_SYM);
        gfObject.setSlotValue(INITIAL_METHODS_SYM, new Cons(result1, oldValue));

        // STRUCTURE-CLASS

        symbol = ENSURE_METHOD_SYM;
        // Same steps with specializers (T STRUCTURE-CLASS).
        args = new LispObject[]
        {
            GF_NAME_SYM,
            LAMBDA_LIST_KEY,
            STRUCTURE_ARGS,
            QUALIFIERS_KEY,
            Lisp.NIL,
            SPECIALIZERS_KEY,
            thread.execute(CANONICALIZE_SPECIALIZERS_SYM, new Cons(T_SYM,
                new Cons(STRUCTURE_CLASS_SYM))),
            FUNCTION_KEY,
            STRUCTURE_CPL_FUNCTION,
            FAST_FUNCTION_KEY,
            STRUCTURE_CPL_FAST_FUNCTION
        };

        thread._values = null;
        result1 = thread.execute(symbol, args);

        gfObject = thread.execute(FDEFINITION_SYM, GF_NAME_SYM);
        oldValue = gfObject.SLOT_VALUE(INITIAL_METHODS_SYM);
        gfObject.setSlotValue(INITIAL_METHODS_SYM, new Cons(result1, oldValue));

        // STANDARD-CLASS

        symbol = ENSURE_METHOD_SYM;
        // Same steps with specializers (T STANDARD-CLASS); these method functions set the
        // PRECEDENCE-LIST slot directly.
        args = new LispObject[]
        {
            GF_NAME_SYM,
            LAMBDA_LIST_KEY,
            STANDARD_ARGS,
            QUALIFIERS_KEY,
            Lisp.NIL,
            SPECIALIZERS_KEY,
            thread.execute(CANONICALIZE_SPECIALIZERS_SYM, new Cons(T_SYM,
                new Cons(STANDARD_CLASS_SYM))),
            FUNCTION_KEY,
            STANDARD_SLOT_FUNCTION,
            FAST_FUNCTION_KEY,
            STANDARD_SLOT_FAST_FUNCTION
        };

        thread._values = null;
        result1 = thread.execute(symbol, args);

        gfObject = thread.execute(FDEFINITION_SYM, GF_NAME_SYM);
        oldValue = gfObject.SLOT_VALUE(INITIAL_METHODS_SYM);
        gfObject.setSlotValue(INITIAL_METHODS_SYM, new Cons(result1, oldValue));

        // FUNCALLABLE-STANDARD-CLASS

        symbol = ENSURE_METHOD_SYM;
        // Same steps with specializers (T FUNCALLABLE-STANDARD-CLASS), also using the direct slot
        // writers.
        args = new LispObject[]
        {
            GF_NAME_SYM,
            LAMBDA_LIST_KEY,
            FUNCALLABLE_ARGS,
            QUALIFIERS_KEY,
            Lisp.NIL,
            SPECIALIZERS_KEY,
            thread.execute(CANONICALIZE_SPECIALIZERS_SYM, new Cons(T_SYM,
                new Cons(FUNCALLABLE_STANDARD_CLASS_SYM))),
            FUNCTION_KEY,
            FUNCALLABLE_SLOT_FUNCTION,
            FAST_FUNCTION_KEY,
            FUNCALLABLE_SLOT_FAST_FUNCTION
        };

        thread._values = null;
        result1 = thread.execute(symbol, args);

        gfObject = thread.execute(FDEFINITION_SYM, GF_NAME_SYM);
        oldValue = gfObject.SLOT_VALUE(INITIAL_METHODS_SYM);
        gfObject.setSlotValue(INITIAL_METHODS_SYM, new Cons(result1, oldValue));

        // Returns the generic function object, not the last method.
        return result0;
    }

    public CplWriterMethods()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
