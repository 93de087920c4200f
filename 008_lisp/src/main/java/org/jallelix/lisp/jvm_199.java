/*
 * Expands a (JVM::VARIABLE-SPECIAL-P instance) form into a direct slot read on a
 * JVM::VARIABLE-INFO structure. The one-argument execute gets the whole form and checks that it
 * has exactly one argument, matching the lambda list (INSTANCE). If it does, execute returns
 * (SYSTEM::STRUCTURE-REF (THE JVM::VARIABLE-INFO instance) 7). jvm_198 registers an instance of
 * this class as the source transform for that symbol.
 */
package org.jallelix.lisp;

public final class jvm_199 extends CompiledPrimitive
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
    static final Symbol VARIABLE_SPECIAL_P_SYMBOL =
        Lisp.internInPackage("VARIABLE-SPECIAL-P", "JVM");
    static final Symbol ARGUMENT_KEYWORD =
        Lisp.internKeyword("ARGUMENT");
    static final Symbol LAMBDA_LIST_KEYWORD =
        Lisp.internKeyword("LAMBDA-LIST");
    static final LispObject INSTANCE_LAMBDA_LIST =
        Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
    static final Symbol MINIMUM_KEYWORD =
        Lisp.internKeyword("MINIMUM");
    /**
     * Used as both the minimum and the maximum in the mismatch list, giving the range 1..1.
     */
    static final LispInteger ONE = Fixnum.constants[1];
    static final Symbol MAXIMUM_KEYWORD =
        Lisp.internKeyword("MAXIMUM");
    static final Symbol STRUCTURE_REF_SYMBOL =
        Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
    static final Symbol THE_SYMBOL = Symbol.THE;
    static final Symbol VARIABLE_INFO_SYMBOL =
        Lisp.internInPackage("VARIABLE-INFO", "JVM");

    // Slot index of special-p in VARIABLE-INFO.
    static final LispInteger SLOT_INDEX = Fixnum.constants[7];

    @Override
    public final LispObject execute(LispObject form)
    {
        final LispThread thread = LispThread.currentThread();
        // For (VARIABLE-SPECIAL-P v1) the cdr (v1) has length 1. A form with no argument, or with
        // two arguments, takes the branch below.
        if (((Fixnum)thread.execute(LENGTH_SYMBOL, form.cdr())).value != 1) {
            // Builds the ARG-COUNT-ERROR description list with the DEFMACRO kind, the operator,
            // the actual arguments, the lambda list and the 1..1 range. Its result is not kept and
            // the form is returned unchanged, so no expansion takes place.
            thread.execute(LIST_SYMBOL,
                           new LispObject[] {
                               ARG_COUNT_ERROR_SYMBOL,
                               KIND_KEYWORD,
                               DEFMACRO_SYMBOL,
                               NAME_KEYWORD,
                               VARIABLE_SPECIAL_P_SYMBOL,
                               ARGUMENT_KEYWORD,
                               form.cdr(),
                               LAMBDA_LIST_KEYWORD,
                               INSTANCE_LAMBDA_LIST,
                               MINIMUM_KEYWORD,
                               ONE,
                               MAXIMUM_KEYWORD,
                               ONE
                           });
            // Clears multiple values left by the LIST call.
            thread._values = null;
            return form;
        }

        LispObject varname = form.cadr();
        // For (VARIABLE-SPECIAL-P v1) the result is (SYSTEM::STRUCTURE-REF (THE JVM::VARIABLE-INFO
        // v1) 7). The THE wrapper declares the instance's structure type in the expansion.
        return
            new Cons(STRUCTURE_REF_SYMBOL,
                     new Cons(new Cons(THE_SYMBOL,
                                       new Cons(VARIABLE_INFO_SYMBOL,
                                                new Cons(varname))),
                              new Cons(SLOT_INDEX)));
    }
    /**
     * The no-argument constructor lets jvm_198 create the instance in a static field.
     */
    public jvm_199() {
        super(Lisp.NIL,
              Lisp.readObjectFromString("(#129?)"));
    }
}
