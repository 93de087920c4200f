/*
 * Defines a one-argument generic function, named by the uninterned symbol that
 * Load.getUninternedSymbol(36) returns, and adds five primary methods to it. The methods are
 * specialized on BUILT-IN-CLASS, FORWARD-REFERENCED-CLASS, STRUCTURE-CLASS, STANDARD-CLASS and
 * FUNCALLABLE-STANDARD-CLASS. Each method gets a function object and a fast-function object; these
 * are created once in static fields and reused on every run. After each MOP:ENSURE-METHOD call,
 * the generic function is fetched by name and the new method is pushed onto its INITIAL-METHODS
 * slot. Those FDEFINITION lookups rely on the %DEFGENERIC call made first. The generic function
 * object is what execute returns.
 */
package org.jallelix.lisp;

public final class CplReaderMethods extends CompiledPrimitive
{
    /**
     * Method function pairs, one pair per metaclass, built when this class is loaded and shared by
     * every call of execute.
     */
    static final LispObject BUILT_IN_READER_FUNCTION = new BuiltInCplReaderFunction();
    static final LispObject BUILT_IN_READER_FAST_FUNCTION = new BuiltInCplReaderFastFunction();

    static final LispObject FORWARD_READER_FUNCTION = new ForwardCplReaderFunction();
    static final LispObject FORWARD_READER_FAST_FUNCTION = new ForwardCplReaderFastFunction();

    static final LispObject STRUCTURE_READER_FUNCTION = new StructureCplReaderFunction();
    static final LispObject STRUCTURE_READER_FAST_FUNCTION = new StructureCplReaderFastFunction();

    static final LispObject STANDARD_READER_FUNCTION = new StandardCplReaderFunction();
    static final LispObject STANDARD_READER_FAST_FUNCTION = new StandardCplReaderFastFunction();

    static final LispObject FUNCALLABLE_READER_FUNCTION = new FuncallableCplReaderFunction();
    static final LispObject FUNCALLABLE_READER_FAST_FUNCTION = new FuncallableCplReaderFastFunction();

    /**
     * Every per-metaclass lambda list reads as (CLASS), matching the list given to %DEFGENERIC; a
     * method with a different required-argument count would not be congruent with the generic
     * function.
     */
    static final Symbol FUNCALLABLE_STANDARD_CLASS_SYM = Symbol.FUNCALLABLE_STANDARD_CLASS;
    static final LispObject FUNCALLABLE_ARGS = Lisp.readObjectFromString("(CLASS)");

    static final Symbol STANDARD_CLASS_SYM = Symbol.STANDARD_CLASS;
    static final LispObject STANDARD_ARGS = Lisp.readObjectFromString("(CLASS)");

    static final Symbol STRUCTURE_CLASS_SYM = Symbol.STRUCTURE_CLASS;
    static final LispObject STRUCTURE_ARGS = Lisp.readObjectFromString("(CLASS)");

    /**
     * Unlike the other metaclass symbols, this one is interned by name in SYSTEM instead of being
     * taken from a Symbol constant.
     */
    static final Symbol FORWARD_REFERENCED_CLASS_SYM = Lisp.internInPackage("FORWARD-REFERENCED-CLASS", "SYSTEM");
    static final LispObject FORWARD_ARGS = Lisp.readObjectFromString("(CLASS)");

    static final Symbol INITIAL_METHODS_SYM = Symbol.INITIAL_METHODS;
    static final Symbol FDEFINITION_SYM = Symbol.FDEFINITION;
    static final Symbol FAST_FUNCTION_KEY = Lisp.internKeyword("FAST-FUNCTION");
    static final Symbol FUNCTION_KEY = Lisp.internKeyword("FUNCTION");

    static final Symbol BUILT_IN_CLASS_SYM = Symbol.BUILT_IN_CLASS;
    static final Symbol CANONICALIZE_SPECIALIZERS_SYM = Lisp.internInPackage("CANONICALIZE-SPECIALIZERS", "MOP");
    static final Symbol SPECIALIZERS_KEY = Lisp.internKeyword("SPECIALIZERS");
    static final Symbol QUALIFIERS_KEY = Lisp.internKeyword("QUALIFIERS");
    static final LispObject BUILT_IN_ARGS = Lisp.readObjectFromString("(CLASS)");
    static final Symbol ENSURE_METHOD_SYM = Lisp.internInPackage("ENSURE-METHOD", "MOP");

    static final Symbol DEFGENERIC_SYM = Lisp.internInPackage("%DEFGENERIC", "MOP");
    static final LispObject DEFGENERIC_ARGS = Lisp.readObjectFromString("(CLASS)");
    static final Symbol LAMBDA_LIST_KEY = Lisp.internKeyword("LAMBDA-LIST");

    /**
     * The one name used by every %DEFGENERIC, ENSURE-METHOD and FDEFINITION call below, so all
     * five methods land on the same generic function.
     */
    static final Symbol CPL_READER_NAME_SYM = (Symbol) Load.getUninternedSymbol(36);

    @Override
    public final LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        // Creates or redefines the generic function with lambda list (CLASS); its result is kept
        // as the value execute returns.
        LispObject gf = thread.execute(DEFGENERIC_SYM, CPL_READER_NAME_SYM, LAMBDA_LIST_KEY, DEFGENERIC_ARGS);

        // Resets the thread's _values field so nothing left by the previous call carries into the
        // next one; the same reset comes before each ENSURE-METHOD call.
        thread._values = null;
        LispObject result0 = gf;
        Symbol symbol = ENSURE_METHOD_SYM;
        // Keyword arguments for ENSURE-METHOD: the name, the lambda list, qualifiers NIL (a
        // primary method), a canonicalized one-element specializer list, and the two method
        // functions.
        LispObject[] args = new LispObject[]
        {
            CPL_READER_NAME_SYM,
            LAMBDA_LIST_KEY,
            BUILT_IN_ARGS,
            QUALIFIERS_KEY,
            Lisp.NIL,
            SPECIALIZERS_KEY,
            thread.execute(CANONICALIZE_SPECIALIZERS_SYM, new Cons(BUILT_IN_CLASS_SYM)),
            FUNCTION_KEY,
            BUILT_IN_READER_FUNCTION,
            FAST_FUNCTION_KEY,
            BUILT_IN_READER_FAST_FUNCTION
        };

        thread._values = null;
        // The new method object, which is recorded in INITIAL-METHODS just below.
        LispObject result1 = thread.execute(symbol, args);

        // Prepends the method to INITIAL-METHODS. After all five runs the slot starts with the
        // funcallable, standard, structure, forward-referenced and built-in methods, in that
        // order, followed by whatever it held before.
        LispObject gfObject = thread.execute(FDEFINITION_SYM, CPL_READER_NAME_SYM);
        LispObject oldValue = gfObject.SLOT_VALUE(INITIAL_METHODS_SYM);
        gfObject.setSlotValue(INITIAL_METHODS_SYM, new Cons(result1, oldValue));

        // FORWARD-REFERENCED-CLASS

        symbol = ENSURE_METHOD_SYM;
        // Same three steps for FORWARD-REFERENCED-CLASS: build the arguments, ensure the method,
        // then prepend it to INITIAL-METHODS.
        args = new LispObject[]
        {
            CPL_READER_NAME_SYM,
            LAMBDA_LIST_KEY,
            FORWARD_ARGS,
            QUALIFIERS_KEY,
            Lisp.NIL,
            SPECIALIZERS_KEY,
            thread.execute(CANONICALIZE_SPECIALIZERS_SYM, new Cons(FORWARD_REFERENCED_CLASS_SYM)),
            FUNCTION_KEY,
            FORWARD_READER_FUNCTION,
            FAST_FUNCTION_KEY,
            FORWARD_READER_FAST_FUNCTION
        };

        thread._values = null;
        // result1 is reused, which is why each method is stored in the slot before the next
        // ENSURE-METHOD call overwrites the variable.
        result1 = thread.execute(symbol, args);

        gfObject = thread.execute(FDEFINITION_SYM, CPL_READER_NAME_SYM);
        oldValue = gfObject.SLOT_VALUE(INITIAL_METHODS_SYM);
        gfObject.setSlotValue(INITIAL_METHODS_SYM, new Cons(result1, oldValue));

        // STRUCTURE-CLASS

        symbol = ENSURE_METHOD_SYM;
        // Same steps for STRUCTURE-CLASS.
        args = new LispObject[]
        {
            CPL_READER_NAME_SYM,
            LAMBDA_LIST_KEY,
            STRUCTURE_ARGS,
            QUALIFIERS_KEY,
            Lisp.NIL,
            SPECIALIZERS_KEY,
            thread.execute(CANONICALIZE_SPECIALIZERS_SYM, new Cons(STRUCTURE_CLASS_SYM)),
            FUNCTION_KEY,
            STRUCTURE_READER_FUNCTION,
            FAST_FUNCTION_KEY,
            STRUCTURE_READER_FAST_FUNCTION
        };

        thread._values = null;
        result1 = thread.execute(symbol, args);

        gfObject = thread.execute(FDEFINITION_SYM, CPL_READER_NAME_SYM);
        oldValue = gfObject.SLOT_VALUE(INITIAL_METHODS_SYM);
        gfObject.setSlotValue(INITIAL_METHODS_SYM, new Cons(result1, oldValue));

        // STANDARD-CLASS

        symbol = ENSURE_METHOD_SYM;
        // Same steps for STANDARD-CLASS.
        args = new LispObject[]
        {
            CPL_READER_NAME_SYM,
            LAMBDA_LIST_KEY,
            STANDARD_ARGS,
            QUALIFIERS_KEY,
            Lisp.NIL,
            SPECIALIZERS_KEY,
            thread.execute(CANONICALIZE_SPECIALIZERS_SYM, new Cons(STANDARD_CLASS_SYM)),
            FUNCTION_KEY,
            STANDARD_READER_FUNCTION,
            FAST_FUNCTION_KEY,
            STANDARD_READER_FAST_FUNCTION
        };

        thread._values = null;
        result1 = thread.execute(symbol, args);

        gfObject = thread.execute(FDEFINITION_SYM, CPL_READER_NAME_SYM);
        oldValue = gfObject.SLOT_VALUE(INITIAL_METHODS_SYM);
        gfObject.setSlotValue(INITIAL_METHODS_SYM, new Cons(result1, oldValue));

        // FUNCALLABLE-STANDARD-CLASS

        symbol = ENSURE_METHOD_SYM;
        // Same steps for FUNCALLABLE-STANDARD-CLASS; its method becomes the head of
        // INITIAL-METHODS.
        args = new LispObject[]
        {
            CPL_READER_NAME_SYM,
            LAMBDA_LIST_KEY,
            FUNCALLABLE_ARGS,
            QUALIFIERS_KEY,
            Lisp.NIL,
            SPECIALIZERS_KEY,
            thread.execute(CANONICALIZE_SPECIALIZERS_SYM, new Cons(FUNCALLABLE_STANDARD_CLASS_SYM)),
            FUNCTION_KEY,
            FUNCALLABLE_READER_FUNCTION,
            FAST_FUNCTION_KEY,
            FUNCALLABLE_READER_FAST_FUNCTION
        };

        thread._values = null;
        result1 = thread.execute(symbol, args);

        gfObject = thread.execute(FDEFINITION_SYM, CPL_READER_NAME_SYM);
        oldValue = gfObject.SLOT_VALUE(INITIAL_METHODS_SYM);
        gfObject.setSlotValue(INITIAL_METHODS_SYM, new Cons(result1, oldValue));

        // Returns the generic function from %DEFGENERIC, not any of the methods.
        return result0;
    }

    public CplReaderMethods()
    {
        // A NIL lambda list, matching the zero-argument execute; the method-function classes pass
        // a real list here.
        super(Lisp.NIL, Lisp.NIL);
    }
}
