/*
 * Expands a call form for (SETF VARIABLE-REGISTER) into a write of slot 8 of a JVM::VARIABLE-INFO
 * structure. The one-argument execute receives the whole form and checks that it has exactly two
 * arguments, matching the lambda list (VALUE INSTANCE). If it does, execute returns
 * (SYSTEM::STRUCTURE-SET (THE JVM::VARIABLE-INFO instance) 8 value). jvm_205 registers an instance
 * of this class, and jvm_204 reads the same slot.
 */
package org.jallelix.lisp;

public final class jvm_206 extends CompiledPrimitive
{
    static final Symbol LENGTH_SYMBOL = Symbol.LENGTH;

    // Symbols
    static final Symbol LIST_SYMBOL = Symbol.LIST;
    static final Symbol ARG_COUNT_ERROR_SYMBOL =
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol KIND_KEYWORD =
        Lisp.internKeyword("KIND");
    static final Symbol DEFMACRO_SYMBOL = Symbol.DEFMACRO;
    static final Symbol NAME_KEYWORD = Keyword.NAME;
    /**
     * Operator name for the mismatch list, read as a list because it is a SETF function name.
     */
    static final LispObject SETF_VARIABLE_REGISTER =
        Lisp.readObjectFromString("(SETF VARIABLE-REGISTER)");
    static final Symbol ARGUMENT_KEYWORD =
        Lisp.internKeyword("ARGUMENT");
    static final Symbol LAMBDA_LIST_KEYWORD =
        Lisp.internKeyword("LAMBDA-LIST");
    static final LispObject VALUE_INSTANCE_LAMBDA_LIST =
        Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
    static final Symbol MINIMUM_KEYWORD =
        Lisp.internKeyword("MINIMUM");
    /**
     * Used as both the minimum and the maximum of the 2..2 argument range in the mismatch list.
     */
    static final LispInteger TWO = Fixnum.constants[2];
    static final Symbol MAXIMUM_KEYWORD =
        Lisp.internKeyword("MAXIMUM");
    static final Symbol STRUCTURE_SET_SYMBOL =
        Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
    static final Symbol THE_SYMBOL = Symbol.THE;
    static final Symbol VARIABLE_INFO_SYMBOL =
        Lisp.internInPackage("VARIABLE-INFO", "JVM");

    // Slot index of register in VARIABLE-INFO.
    static final LispInteger SLOT_INDEX = Fixnum.constants[8];

    @Override
    public final LispObject execute(LispObject form)
    {
        LispObject representation;

        final LispThread thread = LispThread.currentThread();
        // For (op 3 v1) the cdr (3 v1) has length 2. A form with one argument or with three
        // arguments takes the branch below.
        if (((Fixnum)thread.execute(LENGTH_SYMBOL, form.cdr())).value != 2) {
            // Builds the ARG-COUNT-ERROR description list with the DEFMACRO kind, the operator,
            // the actual arguments, the lambda list and the 2..2 range. The list is not kept, and
            // the form is returned as it came in.
            thread.execute(LIST_SYMBOL,
                           new LispObject[] {
                               ARG_COUNT_ERROR_SYMBOL,
                               KIND_KEYWORD,
                               DEFMACRO_SYMBOL,
                               NAME_KEYWORD,
                               SETF_VARIABLE_REGISTER,
                               ARGUMENT_KEYWORD,
                               form.cdr(),
                               LAMBDA_LIST_KEYWORD,
                               VALUE_INSTANCE_LAMBDA_LIST,
                               MINIMUM_KEYWORD,
                               TWO,
                               MAXIMUM_KEYWORD,
                               TWO
                           });
            // Clears the thread's multiple-value record left by the LIST call.
            thread._values = null;
            return form;
        }

        // The first argument is the value to store and the second is the instance, so (op 3 v1)
        // gives representation 3 and varname v1.
        representation = form.cadr();
        LispObject varname = form.cdr().cadr();

        // For that example the result is (SYSTEM::STRUCTURE-SET (THE JVM::VARIABLE-INFO v1) 8 3),
        // which writes into slot 8.
        LispObject rval =
            new Cons(STRUCTURE_SET_SYMBOL,
                     new Cons(new Cons(THE_SYMBOL,
                                       new Cons(VARIABLE_INFO_SYMBOL,
                                                new Cons(varname))),
                              new Cons(SLOT_INDEX,
                                       new Cons(representation))));

        return rval;
    }
    /**
     * The no-argument constructor lets jvm_205 create the instance in a static field.
     */
    public jvm_206() {
        super(Lisp.NIL,
              Lisp.readObjectFromString("(#132?)"));
    }
}
