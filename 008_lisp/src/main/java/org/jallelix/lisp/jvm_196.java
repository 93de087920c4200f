/*
 * Expands a call form for (SETF VARIABLE-REPRESENTATION) into a slot store on a JVM::VARIABLE-INFO
 * structure. The one-argument execute receives the whole form and checks that it has exactly two
 * arguments, matching the lambda list (VALUE INSTANCE). If it does, execute builds
 * (SYSTEM::STRUCTURE-SET (THE JVM::VARIABLE-INFO instance) 6 value). Every symbol and constant is
 * a static field resolved once at class load, so an expansion does no symbol lookup.
 */
package org.jallelix.lisp;

public final class jvm_196 extends CompiledPrimitive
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
     * Operator name reported in the mismatch list. It is a list read from text rather than a
     * symbol because the operator is a SETF function name.
     */
    static final LispObject SETF_VARIABLE_REPRESENTATION =
        Lisp.readObjectFromString("(SETF VARIABLE-REPRESENTATION)");
    static final Symbol ARGUMENT_KEYWORD =
        Lisp.internKeyword("ARGUMENT");
    static final Symbol LAMBDA_LIST_KEYWORD =
        Lisp.internKeyword("LAMBDA-LIST");
    static final LispObject VALUE_INSTANCE_LAMBDA_LIST =
        Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
    static final Symbol MINIMUM_KEYWORD =
        Lisp.internKeyword("MINIMUM");
    /**
     * Used twice, as both the minimum and the maximum argument count in the mismatch list.
     */
    static final LispInteger TWO = Fixnum.constants[2];
    static final Symbol MAXIMUM_KEYWORD =
        Lisp.internKeyword("MAXIMUM");
    static final Symbol STRUCTURE_SET_SYMBOL =
        Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
    static final Symbol THE_SYMBOL = Symbol.THE;
    static final Symbol VARIABLE_INFO_SYMBOL =
        Lisp.internInPackage("VARIABLE-INFO", "JVM");

    // Slot index of representation in VARIABLE-INFO.
    static final LispInteger SLOT_INDEX = Fixnum.constants[6];

    @Override
    public final LispObject execute(LispObject form)
    {
        final LispThread thread = LispThread.currentThread();
        // Counts the arguments after the operator. For (op v i) the cdr (v i) has length 2, while
        // a form such as (op v) has length 1 and takes the branch below.
        if (((Fixnum)thread.execute(LENGTH_SYMBOL, form.cdr())).value != 2) {
            // Builds a list of ARG-COUNT-ERROR followed by keyword/value pairs naming the DEFMACRO
            // kind, the operator, the actual arguments, the lambda list and the 2..2 range. The
            // list is not kept, and the form itself is returned unchanged.
            thread.execute(LIST_SYMBOL,
                           new LispObject[] {
                               ARG_COUNT_ERROR_SYMBOL,
                               KIND_KEYWORD,
                               DEFMACRO_SYMBOL,
                               NAME_KEYWORD,
                               SETF_VARIABLE_REPRESENTATION,
                               ARGUMENT_KEYWORD,
                               form.cdr(),
                               LAMBDA_LIST_KEYWORD,
                               VALUE_INSTANCE_LAMBDA_LIST,
                               MINIMUM_KEYWORD,
                               TWO,
                               MAXIMUM_KEYWORD,
                               TWO
                           });
            // Clears the thread's multiple-value record left by the LIST call before returning.
            thread._values = null;
            return form;
        }

        // The cadr is the first argument, the new value, and the cdr's cadr is the second, the
        // instance. For (op :int v1), representation is :int and varname is v1.
        LispObject representation = form.cadr();
        LispObject varname = form.cdr().cadr();

        // For that example the result is (SYSTEM::STRUCTURE-SET (THE JVM::VARIABLE-INFO v1) 6
        // :int), which stores the value in slot 6.
        return
            new Cons(STRUCTURE_SET_SYMBOL,
                     new Cons(new Cons(THE_SYMBOL,
                                       new Cons(VARIABLE_INFO_SYMBOL,
                                                new Cons(varname))),
                              new Cons(SLOT_INDEX,
                                       new Cons(representation))));
    }
    public jvm_196() {
        super(Lisp.NIL,
              Lisp.readObjectFromString("(#128?)"));
    }
}
