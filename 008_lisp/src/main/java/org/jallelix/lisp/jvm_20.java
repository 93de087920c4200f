/*
 * Expands a call form for (SETF ABCL-CLASS-FILE-CLASS) into a slot store on a JVM::ABCL-CLASS-FILE
 * structure. The one-argument execute receives the whole form and checks that it has exactly two
 * arguments, matching the lambda list (VALUE INSTANCE). If it does, execute builds
 * (SYSTEM::STRUCTURE-SET (THE JVM::ABCL-CLASS-FILE instance) 2 value). The symbols and constants
 * are static fields resolved once when the class loads.
 */
package org.jallelix.lisp;

// ABCL-CLASS-FILE
public final class jvm_20 extends CompiledPrimitive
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
     * Operator name for the mismatch list. It is read as a list because a SETF function name is
     * not a single symbol.
     */
    static final LispObject SETF_ABCL_CLASS_FILE_CLASS =
        Lisp.readObjectFromString("(SETF ABCL-CLASS-FILE-CLASS)");
    static final Symbol ARGUMENT_KEYWORD =
        Lisp.internKeyword("ARGUMENT");
    static final Symbol LAMBDA_LIST_KEYWORD =
        Lisp.internKeyword("LAMBDA-LIST");
    static final LispObject VALUE_INSTANCE_LAMBDA_LIST =
        Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
    static final Symbol MINIMUM_KEYWORD =
        Lisp.internKeyword("MINIMUM");
    /**
     * Serves twice here: as the 2..2 argument range in the mismatch list and as the slot index in
     * the expansion.
     */
    static final LispInteger TWO = Fixnum.constants[2];
    static final Symbol MAXIMUM_KEYWORD =
        Lisp.internKeyword("MAXIMUM");
    static final Symbol STRUCTURE_SET_SYMBOL =
        Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
    static final Symbol THE_SYMBOL = Symbol.THE;
    // "ABCL-CLASS-FILE"
    static final Symbol ABCL_CLASS_FILE_SYMBOL =
        Lisp.internInPackage("ABCL-CLASS-FILE", "JVM");

    @Override
    public final LispObject execute(LispObject form)
    {
        final LispThread thread = LispThread.currentThread();
        // For (op v i) the cdr (v i) has length 2. Any other count, for example 3 for (op v i x),
        // takes the branch below.
        if (((Fixnum)thread.execute(LENGTH_SYMBOL, form.cdr())).value != 2) {
            // Builds the ARG-COUNT-ERROR description list with the DEFMACRO kind, the operator,
            // the actual arguments, the lambda list and the 2..2 range. The list is not kept, and
            // the unchanged form is returned.
            thread.execute(LIST_SYMBOL,
                           new LispObject[] {
                               ARG_COUNT_ERROR_SYMBOL,
                               KIND_KEYWORD,
                               DEFMACRO_SYMBOL,
                               NAME_KEYWORD,
                               SETF_ABCL_CLASS_FILE_CLASS,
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

        // The first argument is the value to store and the second is the structure instance. For
        // (op c f), class_file is c and varname is f.
        LispObject class_file = form.cadr();
        LispObject varname = form.cdr().cadr();

        // For that example the result is (SYSTEM::STRUCTURE-SET (THE JVM::ABCL-CLASS-FILE f) 2 c),
        // which writes c into slot 2.
        return
            new Cons(STRUCTURE_SET_SYMBOL,
                     new Cons(new Cons(THE_SYMBOL,
                                       new Cons(ABCL_CLASS_FILE_SYMBOL,
                                                new Cons(varname))),
                              new Cons(TWO,
                                       new Cons(class_file))));
    }
    public jvm_20() {
        super(Lisp.NIL,
              Lisp.readObjectFromString("(#24?)"));
    }
}
