/*
 * Defines a generic function on a temporary uninterned symbol from the loader with lambda list (GF
 * NAME OPTIONS), adds one unqualified method whose body is a clos_1003 instance, and records that
 * method at the front of the generic function's INITIAL-METHODS slot. It returns the result of
 * %DEFGENERIC, not the method. clos_1004 reads the same loader index, 94, and rebinds that
 * symbol's function under FIND-METHOD-COMBINATION.
 */
package org.jallelix.lisp;

public final class clos_1002 extends CompiledPrimitive {
    static final Symbol GENERIC_FUNCTION_TEMP_SYMBOL = (Symbol)Load.getUninternedSymbol(94);
    static final Symbol DEFGENERIC_INTERNAL = Lisp.internInPackage("%DEFGENERIC", "MOP");
    static final Symbol KEYWORD_LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
    static final LispObject GF_NAME_OPTIONS_LAMBDA_LIST = Lisp.readObjectFromString("(GF NAME OPTIONS)");
    static final Symbol ENSURE_METHOD = Lisp.internInPackage("ENSURE-METHOD", "MOP");
    static final LispObject GF_NAME_OPTIONS_ARGS = Lisp.readObjectFromString("(GF NAME OPTIONS)");
    static final Symbol KEYWORD_QUALIFIERS = Lisp.internKeyword("QUALIFIERS");
    static final Symbol KEYWORD_SPECIALIZERS = Lisp.internKeyword("SPECIALIZERS");
    static final Symbol CANONICALIZE_SPECIALIZERS = Lisp.internInPackage("CANONICALIZE-SPECIALIZERS", "MOP");
    static final Symbol T = Lisp.T;
    static final Symbol SYMBOL = Symbol.SYMBOL;
    static final Symbol KEYWORD_FUNCTION = Lisp.internKeyword("FUNCTION");
    static final Symbol FDEFINITION = Symbol.FDEFINITION;
    static final Symbol INITIAL_METHODS = Symbol.INITIAL_METHODS;
    static final LispObject LAMBDA_FUNCTION = new clos_1003();

    @Override
    public LispObject execute() {
        LispThread thread = LispThread.currentThread();
        LispObject result = thread.execute(DEFGENERIC_INTERNAL, GENERIC_FUNCTION_TEMP_SYMBOL, KEYWORD_LAMBDA_LIST, GF_NAME_OPTIONS_LAMBDA_LIST);
        thread._values = null;
        LispObject method = thread.execute(
                ENSURE_METHOD, GENERIC_FUNCTION_TEMP_SYMBOL, KEYWORD_LAMBDA_LIST, GF_NAME_OPTIONS_ARGS,
                KEYWORD_QUALIFIERS, Lisp.NIL,
                KEYWORD_SPECIALIZERS, thread.execute(CANONICALIZE_SPECIALIZERS, new Cons(T, new Cons(SYMBOL, new Cons(T)))),
                KEYWORD_FUNCTION, LAMBDA_FUNCTION);
        thread._values = null;
        LispObject f = thread.execute(FDEFINITION, GENERIC_FUNCTION_TEMP_SYMBOL);
        // Prepending keeps any methods already listed in INITIAL-METHODS, placed after the new
        // one.
        f.setSlotValue(INITIAL_METHODS, new Cons(method, f.SLOT_VALUE(INITIAL_METHODS)));
        return result;
    }

    public clos_1002() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
