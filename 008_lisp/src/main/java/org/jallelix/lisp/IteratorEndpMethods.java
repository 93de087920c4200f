/*
 * Installs the generic function SEQUENCE::ITERATOR-ENDP with three primary methods. Their first
 * argument is specialized on LIST, VECTOR or SEQUENCE, and their other three arguments on T.
 * execute first calls MOP %DEFGENERIC with the four-parameter lambda list, because ENSURE-METHOD
 * and FDEFINITION below need the generic function to exist already. For each method it then builds
 * a keyword argument vector for MOP ENSURE-METHOD whose function is one of the static dispatch
 * primitives, and pushes the returned method onto the generic function's INITIAL_METHODS slot.
 * Whatever %DEFGENERIC returned is the value of execute.
 */
package org.jallelix.lisp;

public final class IteratorEndpMethods extends CompiledPrimitive {
    static final Symbol DEFGENERIC = Lisp.internInPackage("%DEFGENERIC", "MOP");
    static final Symbol ITERATOR_ENDP = Lisp.internInPackage("ITERATOR-ENDP", "SEQUENCE");
    static final Symbol LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");
    /**
     * Read once at class load from its printed form; each method lambda list below keeps the same
     * four required parameters and only renames the first to S.
     */
    static final LispObject ITERATOR_ENDP_LAMBDA_LIST = readObjectFromString("(SEQUENCE ITERATOR LIMIT FROM-END)");
    static final Symbol ENSURE_METHOD = Lisp.internInPackage("ENSURE-METHOD", "MOP");

    static final LispObject LIST_ENDP_LAMBDA_LIST = readObjectFromString("(S ITERATOR LIMIT FROM-END)");
    static final Symbol QUALIFIERS_KEYWORD = Lisp.internKeyword("QUALIFIERS");
    static final Symbol SPECIALIZERS_KEYWORD = Lisp.internKeyword("SPECIALIZERS");
    static final Symbol CANONICALIZE_SPECIALIZERS = Lisp.internInPackage("CANONICALIZE-SPECIALIZERS", "MOP");
    static final Symbol LIST_SYMBOL = Symbol.LIST;
    static final Symbol T_VALUE = Lisp.T;
    static final Symbol FUNCTION_KEYWORD = Lisp.internKeyword("FUNCTION");
    static final Symbol FDEFINITION_SYMBOL = Symbol.FDEFINITION;
    static final Symbol INITIAL_METHODS_SYMBOL = Symbol.INITIAL_METHODS;
    /**
     * Method function taking (ARGS NEXT-EMFUN) that spreads ARGS into the LIST end test; this one
     * instance is reused each time execute runs.
     */
    static final LispObject LIST_ENDP_DISPATCH = new ListIteratorEndpDispatch();

    static final LispObject VECTOR_ENDP_LAMBDA_LIST = readObjectFromString("(S ITERATOR LIMIT FROM-END)");
    static final Symbol VECTOR_SYMBOL = Symbol.VECTOR;
    static final LispObject VECTOR_ENDP_DISPATCH = new VectorIteratorEndpDispatch();

    static final LispObject SEQUENCE_ENDP_LAMBDA_LIST = readObjectFromString("(S ITERATOR LIMIT FROM-END)");
    static final Symbol SEQUENCE_SYMBOL = Symbol.SEQUENCE;
    static final LispObject SEQUENCE_ENDP_DISPATCH = new SequenceIteratorEndpDispatch();

    // Defines the generic function ITERATOR-ENDP and adds its methods for
    // LIST, VECTOR and SEQUENCE to the initial methods.
    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        // %DEFGENERIC gets the name, the :LAMBDA-LIST keyword and the list; its result is kept and
        // returned at the end.
        LispObject result = thread.execute(DEFGENERIC, ITERATOR_ENDP, LAMBDA_LIST_KEYWORD, ITERATOR_ENDP_LAMBDA_LIST);
        // Discards any extra values the previous call left on the thread before further calls are
        // made.
        thread._values = null;
        {
            Symbol symbol = ENSURE_METHOD;
            // Nine slots: the generic function name, then four keyword/value pairs in the order
            // LAMBDA-LIST, QUALIFIERS, SPECIALIZERS, FUNCTION.
            LispObject[] args = new LispObject[9];
            args[0]=ITERATOR_ENDP;
            args[1]=LAMBDA_LIST_KEYWORD;
            args[2]=LIST_ENDP_LAMBDA_LIST;
            args[3]=QUALIFIERS_KEYWORD;
            // An empty qualifier list makes this a primary method.
            args[4]=NIL;
            args[5]=SPECIALIZERS_KEYWORD;
            // One specializer name per required parameter, LIST for S and T for ITERATOR, LIMIT
            // and FROM-END; CANONICALIZE-SPECIALIZERS turns the names into the form ENSURE-METHOD
            // takes.
            args[6]=thread.execute(CANONICALIZE_SPECIALIZERS, new Cons(LIST_SYMBOL, new Cons(T_VALUE, new Cons(T_VALUE, new Cons(T_VALUE)))));
            args[7]=FUNCTION_KEYWORD;
            args[8]=LIST_ENDP_DISPATCH;
            thread._values = null;
            LispObject method = thread.execute(symbol, args);
            // Fetches the generic function object by name so its INITIAL_METHODS slot can be
            // updated.
            LispObject generic_function = (LispObject)(thread.execute(FDEFINITION_SYMBOL, ITERATOR_ENDP));
            {
                Symbol accessor = INITIAL_METHODS_SYMBOL;
                // Conses onto the front, so after all three blocks the slot starts with the
                // SEQUENCE, VECTOR and LIST methods in that order, ahead of anything it held
                // before.
                generic_function.setSlotValue(accessor, new Cons(method, generic_function.SLOT_VALUE(accessor)));
            }
        }
        {
            Symbol symbol = ENSURE_METHOD;
            LispObject[] args = new LispObject[9];
            args[0]=ITERATOR_ENDP;
            args[1]=LAMBDA_LIST_KEYWORD;
            args[2]=VECTOR_ENDP_LAMBDA_LIST;
            args[3]=QUALIFIERS_KEYWORD;
            args[4]=NIL;
            args[5]=SPECIALIZERS_KEYWORD;
            // Same steps as the LIST block, with VECTOR as the first specializer and the VECTOR
            // dispatch primitive as the function.
            args[6]=thread.execute(CANONICALIZE_SPECIALIZERS, new Cons(VECTOR_SYMBOL, new Cons(T_VALUE, new Cons(T_VALUE, new Cons(T_VALUE)))));
            args[7]=FUNCTION_KEYWORD;
            args[8]=VECTOR_ENDP_DISPATCH;
            thread._values = null;
            LispObject method = thread.execute(symbol, args);
            LispObject generic_function = (LispObject)(thread.execute(FDEFINITION_SYMBOL, ITERATOR_ENDP));
            {
                Symbol accessor = INITIAL_METHODS_SYMBOL;
                generic_function.setSlotValue(accessor, new Cons(method, generic_function.SLOT_VALUE(accessor)));
            }
        }
        {
            Symbol symbol = ENSURE_METHOD;
            LispObject[] args = new LispObject[9];
            args[0]=ITERATOR_ENDP;
            args[1]=LAMBDA_LIST_KEYWORD;
            args[2]=SEQUENCE_ENDP_LAMBDA_LIST;
            args[3]=QUALIFIERS_KEYWORD;
            args[4]=NIL;
            args[5]=SPECIALIZERS_KEYWORD;
            // Same steps again with SEQUENCE as the first specializer; this method is pushed last
            // and so ends up first in INITIAL_METHODS.
            args[6]=thread.execute(CANONICALIZE_SPECIALIZERS, new Cons(SEQUENCE_SYMBOL, new Cons(T_VALUE, new Cons(T_VALUE, new Cons(T_VALUE)))));
            args[7]=FUNCTION_KEYWORD;
            args[8]=SEQUENCE_ENDP_DISPATCH;
            thread._values = null;
            LispObject method = thread.execute(symbol, args);
            LispObject generic_function = (LispObject)(thread.execute(FDEFINITION_SYMBOL, ITERATOR_ENDP));
            {
                Symbol accessor = INITIAL_METHODS_SYMBOL;
                generic_function.setSlotValue(accessor, new Cons(method, generic_function.SLOT_VALUE(accessor)));
            }
        }
        // The value from %DEFGENERIC, not any of the methods.
        return result; }
    public IteratorEndpMethods() {
        super(NIL,
              NIL); }
}
