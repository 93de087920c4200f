/*
 * Rewrites a setf form for REFERENCED-OBJ-OBJ into a structure write. The form must carry exactly
 * two arguments, the new value first and the instance second, and it becomes
 * (SYSTEM::STRUCTURE-SET (THE FCDB::REFERENCED-OBJ instance) 1 value). This is slot 1, the slot
 * the names_tmp7NEC64S0_10 getter reads. For any other count it calls LIST with an ARG-COUNT-ERROR
 * description, as the getter does, and returns the form unchanged.
 */
package org.jallelix.lisp;

public final class names_tmp7NEC64S0_12 extends CompiledPrimitive {
    static final LispInteger ONE;
    static final Symbol REFERENCED_OBJ;
    static final Symbol THE;
    static final Symbol STRUCTURE_SET;
    static final Symbol MAXIMUM;
    /**
     * Both bounds of the argument count are 2, the value and the instance.
     */
    static final LispInteger TWO;
    static final Symbol MINIMUM;
    /**
     * The reported lambda list (SYSTEM::VALUE SYSTEM::INSTANCE) gives the argument order this
     * expander relies on: the value first, then the instance.
     */
    static final LispObject VALUE_LAMBDA_LIST_VALUE;
    static final Symbol LAMBDA_LIST;
    static final Symbol ARGUMENT;
    static final LispObject SETF_REFERENCED_OBJ_OBJ;
    static final Symbol NAME;
    static final Symbol DEFMACRO;
    static final Symbol KIND;
    static final Symbol ARG_COUNT_ERROR;
    static final Symbol LIST;
    static final Symbol LENGTH;
    
    @Override
    public final LispObject execute(LispObject context) {
        final LispThread currentThread = LispThread.currentThread();
        // Forms with one argument or with three take the error branch. Only a form with exactly
        // two arguments after the operator is rewritten.
        if (((Fixnum)currentThread.execute(names_tmp7NEC64S0_12.LENGTH, context.cdr())).value != 2) {
            final Symbol list = names_tmp7NEC64S0_12.LIST;
            final LispObject[] array = new LispObject[13];
            array[0] = names_tmp7NEC64S0_12.ARG_COUNT_ERROR;
            array[1] = names_tmp7NEC64S0_12.KIND;
            array[2] = names_tmp7NEC64S0_12.DEFMACRO;
            array[3] = names_tmp7NEC64S0_12.NAME;
            array[4] = names_tmp7NEC64S0_12.SETF_REFERENCED_OBJ_OBJ;
            array[5] = names_tmp7NEC64S0_12.ARGUMENT;
            array[6] = context.cdr();
            array[7] = names_tmp7NEC64S0_12.LAMBDA_LIST;
            array[8] = names_tmp7NEC64S0_12.VALUE_LAMBDA_LIST_VALUE;
            array[9] = names_tmp7NEC64S0_12.MINIMUM;
            array[10] = names_tmp7NEC64S0_12.TWO;
            array[11] = names_tmp7NEC64S0_12.MAXIMUM;
            array[12] = names_tmp7NEC64S0_12.TWO;
            currentThread.execute(list, array);
            // Drops the values left by LIST, so that only the form is returned.
            currentThread._values = null;
            return context;
        }
        // First argument: the new value.
        final LispObject cadr = context.cadr();
        // Second argument: the instance. The two are swapped in the result, so the object comes
        // first and the value last.
        final LispObject instance = context.cdr().cadr();
        // Example: the form (f v x) yields (STRUCTURE-SET (THE REFERENCED-OBJ x) 1 v).
        return new Cons(names_tmp7NEC64S0_12.STRUCTURE_SET, new Cons(new Cons(names_tmp7NEC64S0_12.THE, new Cons(names_tmp7NEC64S0_12.REFERENCED_OBJ, new Cons(instance))), new Cons(names_tmp7NEC64S0_12.ONE, new Cons(cadr))));
    }
    
    public names_tmp7NEC64S0_12() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#6?)"));
    }
    
    static {
        LENGTH = Symbol.LENGTH;
        LIST = Symbol.LIST;
        ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
        KIND = Lisp.internKeyword("KIND");
        DEFMACRO = Symbol.DEFMACRO;
        NAME = Keyword.NAME;
        SETF_REFERENCED_OBJ_OBJ = Lisp.readObjectFromString("(SETF REFERENCED-OBJ-OBJ)");
        ARGUMENT = Lisp.internKeyword("ARGUMENT");
        LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
        VALUE_LAMBDA_LIST_VALUE = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
        MINIMUM = Lisp.internKeyword("MINIMUM");
        TWO = Fixnum.constants[2];
        MAXIMUM = Lisp.internKeyword("MAXIMUM");
        STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
        THE = Symbol.THE;
        REFERENCED_OBJ = Lisp.internInPackage("REFERENCED-OBJ", "FCDB");
        ONE = Fixnum.constants[1];
    }
}
