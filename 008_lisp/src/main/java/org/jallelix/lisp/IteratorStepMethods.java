/*
 * Installs the generic function SEQUENCE::ITERATOR-STEP with three primary methods. Their first
 * argument is specialized on LIST, VECTOR or SEQUENCE, and the ITERATOR and FROM-END arguments on
 * T. execute calls MOP %DEFGENERIC first so the later FDEFINITION lookups find the function. For
 * each method it passes ENSURE-METHOD a nine-element keyword argument vector and pushes the
 * resulting method onto the INITIAL_METHODS slot. Unlike the end test, each step function is given
 * directly, without a dispatch wrapper, and reads its arguments from the ARGS list itself.
 */
package org.jallelix.lisp;

public final class IteratorStepMethods extends CompiledPrimitive {
    static final Symbol DEFGENERIC = Lisp.internInPackage("%DEFGENERIC", "MOP");
    static final Symbol ITERATOR_STEP = Lisp.internInPackage("ITERATOR-STEP", "SEQUENCE");
    static final Symbol LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");
    /**
     * The three required parameters every method below mirrors, with the first renamed to S.
     */
    static final LispObject ITERATOR_STEP_LAMBDA_LIST = readObjectFromString("(SEQUENCE ITERATOR FROM-END)");
    static final Symbol ENSURE_METHOD = Lisp.internInPackage("ENSURE-METHOD", "MOP");

    static final LispObject LIST_STEP_LAMBDA_LIST = readObjectFromString("(S ITERATOR FROM-END)");
    static final Symbol QUALIFIERS_KEYWORD = Lisp.internKeyword("QUALIFIERS");
    static final Symbol SPECIALIZERS_KEYWORD = Lisp.internKeyword("SPECIALIZERS");
    static final Symbol CANONICALIZE_SPECIALIZERS = Lisp.internInPackage("CANONICALIZE-SPECIALIZERS", "MOP");
    static final Symbol LIST_SYMBOL = Symbol.LIST;
    static final Symbol T_VALUE = Lisp.T;
    static final Symbol FUNCTION_KEYWORD = Lisp.internKeyword("FUNCTION");
    static final Symbol FDEFINITION_SYMBOL = Symbol.FDEFINITION;
    static final Symbol INITIAL_METHODS_SYMBOL = Symbol.INITIAL_METHODS;
    /**
     * Takes (ARGS NEXT-EMFUN) and steps a cons iterator forward by cdr or backward by a walk from
     * the head.
     */
    static final LispObject LIST_STEP_FUNCTION = new ListIteratorStep();

    static final LispObject VECTOR_STEP_LAMBDA_LIST = readObjectFromString("(S ITERATOR FROM-END)");
    static final Symbol VECTOR_SYMBOL = Symbol.VECTOR;
    /**
     * Moves an integer index by one in either direction.
     */
    static final LispObject VECTOR_STEP_FUNCTION = new VectorIteratorStep();

    static final LispObject SEQUENCE_STEP_LAMBDA_LIST = readObjectFromString("(S ITERATOR FROM-END)");
    static final Symbol SEQUENCE_SYMBOL = Symbol.SEQUENCE;
    /**
     * Same index arithmetic as the VECTOR method, used for any other sequence.
     */
    static final LispObject SEQUENCE_STEP_FUNCTION = new IteratorStepSequence();

    // Defines the generic function ITERATOR-STEP and adds its methods for
    // LIST, VECTOR and SEQUENCE to the initial methods.
    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        // %DEFGENERIC runs before any method is made; its result is what execute returns.
        LispObject result = thread.execute(DEFGENERIC, ITERATOR_STEP, LAMBDA_LIST_KEYWORD, ITERATOR_STEP_LAMBDA_LIST);
        // Drops extra values from the previous call.
        thread._values = null;
        {
            Symbol symbol = ENSURE_METHOD;
            // Name followed by LAMBDA-LIST, QUALIFIERS, SPECIALIZERS and FUNCTION pairs, in that
            // order.
            LispObject[] args = new LispObject[9];
            args[0]=ITERATOR_STEP;
            args[1]=LAMBDA_LIST_KEYWORD;
            args[2]=LIST_STEP_LAMBDA_LIST;
            args[3]=QUALIFIERS_KEYWORD;
            args[4]=NIL;
            args[5]=SPECIALIZERS_KEYWORD;
            // Three specializer names for three parameters: LIST for S and T for ITERATOR and
            // FROM-END.
            args[6]=thread.execute(CANONICALIZE_SPECIALIZERS, new Cons(LIST_SYMBOL, new Cons(T_VALUE, new Cons(T_VALUE))));
            args[7]=FUNCTION_KEYWORD;
            args[8]=LIST_STEP_FUNCTION;
            thread._values = null;
            LispObject method = thread.execute(symbol, args);
            // Looks the generic function up by name to reach its INITIAL_METHODS slot.
            LispObject generic_function = (LispObject)(thread.execute(FDEFINITION_SYMBOL, ITERATOR_STEP));
            {
                Symbol accessor = INITIAL_METHODS_SYMBOL;
                // Pushes the method onto the front, so later blocks end up ahead of earlier ones.
                generic_function.setSlotValue(accessor, new Cons(method, generic_function.SLOT_VALUE(accessor)));
            }
        }
        {
            Symbol symbol = ENSURE_METHOD;
            LispObject[] args = new LispObject[9];
            args[0]=ITERATOR_STEP;
            args[1]=LAMBDA_LIST_KEYWORD;
            args[2]=VECTOR_STEP_LAMBDA_LIST;
            args[3]=QUALIFIERS_KEYWORD;
            args[4]=NIL;
            args[5]=SPECIALIZERS_KEYWORD;
            // VECTOR in the first position; otherwise identical to the LIST block.
            args[6]=thread.execute(CANONICALIZE_SPECIALIZERS, new Cons(VECTOR_SYMBOL, new Cons(T_VALUE, new Cons(T_VALUE))));
            args[7]=FUNCTION_KEYWORD;
            args[8]=VECTOR_STEP_FUNCTION;
            thread._values = null;
            LispObject method = thread.execute(symbol, args);
            LispObject generic_function = (LispObject)(thread.execute(FDEFINITION_SYMBOL, ITERATOR_STEP));
            {
                Symbol accessor = INITIAL_METHODS_SYMBOL;
                generic_function.setSlotValue(accessor, new Cons(method, generic_function.SLOT_VALUE(accessor)));
            }
        }
        {
            Symbol symbol = ENSURE_METHOD;
            LispObject[] args = new LispObject[9];
            args[0]=ITERATOR_STEP;
            args[1]=LAMBDA_LIST_KEYWORD;
            args[2]=SEQUENCE_STEP_LAMBDA_LIST;
            args[3]=QUALIFIERS_KEYWORD;
            args[4]=NIL;
            args[5]=SPECIALIZERS_KEYWORD;
            // SEQUENCE in the first position; pushed last, so it heads INITIAL_METHODS.
            args[6]=thread.execute(CANONICALIZE_SPECIALIZERS, new Cons(SEQUENCE_SYMBOL, new Cons(T_VALUE, new Cons(T_VALUE))));
            args[7]=FUNCTION_KEYWORD;
            args[8]=SEQUENCE_STEP_FUNCTION;
            thread._values = null;
            LispObject method = thread.execute(symbol, args);
            LispObject generic_function = (LispObject)(thread.execute(FDEFINITION_SYMBOL, ITERATOR_STEP));
            {
                Symbol accessor = INITIAL_METHODS_SYMBOL;
                generic_function.setSlotValue(accessor, new Cons(method, generic_function.SLOT_VALUE(accessor)));
            }
        }
        // Returns the %DEFGENERIC result.
        return result; }
    public IteratorStepMethods() {
        super(NIL,
              NIL); }
}
