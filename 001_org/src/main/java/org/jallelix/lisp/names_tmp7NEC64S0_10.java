/*
 * Turns a call form with one argument into a structure read: when the form carries exactly one
 * argument it returns (SYSTEM::STRUCTURE-REF (THE FCDB::REFERENCED-OBJ arg) 1), reading slot 1 of
 * a REFERENCED-OBJ. The setter built by names_tmp7NEC64S0_12 writes the same slot. For any other
 * argument count it calls LIST with an ARG-COUNT-ERROR description that names the DEFMACRO kind,
 * the REFERENCED-OBJ-OBJ name, the arguments given, the lambda list and the bounds, and then hands
 * the form back unchanged.
 */
package org.jallelix.lisp;

public final class names_tmp7NEC64S0_10 extends CompiledPrimitive {
    static final Symbol REFERENCED_OBJ;
    static final Symbol THE;
    static final Symbol STRUCTURE_REF;
    static final Symbol MAXIMUM;
    /**
     * Used twice: as the slot index in the expansion, and as both the :MINIMUM and :MAXIMUM
     * argument count in the error description.
     */
    static final LispInteger ONE;
    static final Symbol MINIMUM;
    /**
     * The lambda list (SYSTEM::INSTANCE) that is reported in the error description; the form
     * itself is not matched against it.
     */
    static final LispObject LAMBDA_LIST_VALUE;
    static final Symbol LAMBDA_LIST;
    static final Symbol ARGUMENT;
    static final Symbol REFERENCED_OBJ_OBJ;
    static final Symbol NAME;
    static final Symbol DEFMACRO;
    static final Symbol KIND;
    static final Symbol ARG_COUNT_ERROR;
    static final Symbol LIST;
    static final Symbol LENGTH;
    
    @Override
    public final LispObject execute(LispObject context) {
        final LispThread currentThread = LispThread.currentThread();
        // Counts what follows the operator, so (REFERENCED-OBJ-OBJ) with 0 arguments and
        // (REFERENCED-OBJ-OBJ a b) with 2 both take the error branch.
        if (((Fixnum)currentThread.execute(names_tmp7NEC64S0_10.LENGTH, context.cdr())).value != 1) {
            final Symbol list = names_tmp7NEC64S0_10.LIST;
            final LispObject[] array = new LispObject[13];
            array[0] = names_tmp7NEC64S0_10.ARG_COUNT_ERROR;
            array[1] = names_tmp7NEC64S0_10.KIND;
            array[2] = names_tmp7NEC64S0_10.DEFMACRO;
            array[3] = names_tmp7NEC64S0_10.NAME;
            array[4] = names_tmp7NEC64S0_10.REFERENCED_OBJ_OBJ;
            array[5] = names_tmp7NEC64S0_10.ARGUMENT;
            array[6] = context.cdr();
            array[7] = names_tmp7NEC64S0_10.LAMBDA_LIST;
            array[8] = names_tmp7NEC64S0_10.LAMBDA_LIST_VALUE;
            array[9] = names_tmp7NEC64S0_10.MINIMUM;
            array[10] = names_tmp7NEC64S0_10.ONE;
            array[11] = names_tmp7NEC64S0_10.MAXIMUM;
            array[12] = names_tmp7NEC64S0_10.ONE;
            currentThread.execute(list, array);
            // Clears any multiple values that LIST left, so the caller sees only the returned
            // form.
            currentThread._values = null;
            return context;
        }
        final LispObject cadr = context.cadr();
        // Example: the form (REFERENCED-OBJ-OBJ x) gives cadr x and expands to (STRUCTURE-REF (THE
        // REFERENCED-OBJ x) 1). The argument form is placed in the result as it is, without being
        // evaluated.
        return new Cons(names_tmp7NEC64S0_10.STRUCTURE_REF, new Cons(new Cons(names_tmp7NEC64S0_10.THE, new Cons(names_tmp7NEC64S0_10.REFERENCED_OBJ, new Cons(cadr))), new Cons(names_tmp7NEC64S0_10.ONE)));
    }
    
    public names_tmp7NEC64S0_10() {
        // Constructed with NIL as the name and a lambda list that is read from a string.
        super(Lisp.NIL, Lisp.readObjectFromString("(#5?)"));
    }
    
    static {
        LENGTH = Symbol.LENGTH;
        LIST = Symbol.LIST;
        ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
        KIND = Lisp.internKeyword("KIND");
        DEFMACRO = Symbol.DEFMACRO;
        NAME = Keyword.NAME;
        REFERENCED_OBJ_OBJ = Lisp.internInPackage("REFERENCED-OBJ-OBJ", "FCDB");
        ARGUMENT = Lisp.internKeyword("ARGUMENT");
        LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
        LAMBDA_LIST_VALUE = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
        MINIMUM = Lisp.internKeyword("MINIMUM");
        ONE = Fixnum.constants[1];
        MAXIMUM = Lisp.internKeyword("MAXIMUM");
        STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
        THE = Symbol.THE;
        REFERENCED_OBJ = Lisp.internInPackage("REFERENCED-OBJ", "FCDB");
    }
}
