/*
 * Rewrites calls of EXCEPTION-CATCH-TYPE into a direct slot access. execute receives the whole
 * call form and uses Lisp LENGTH to check that it has exactly one argument. On success it builds
 * (STRUCTURE-REF (THE EXCEPTION x) 3) from fresh conses. On any other count it calls LIST with an
 * ARG-COUNT-ERROR description and hands back the original form.
 */
package org.jallelix.lisp;

/** Source transform: (EXCEPTION-CATCH-TYPE x) becomes a STRUCTURE-REF of slot 3. */
public final class jvm_class_file_472 extends CompiledPrimitive {
    static final LispInteger SLOT_INDEX;
    static final Symbol EXCEPTION;
    static final Symbol THE;
    static final Symbol STRUCTURE_REF;
    static final Symbol MAXIMUM_KEYWORD;
    static final LispInteger ARG_COUNT;
    static final Symbol MINIMUM_KEYWORD;
    static final LispObject LAMBDA_LIST;
    static final Symbol LAMBDA_LIST_KEYWORD;
    static final Symbol ARGUMENT_KEYWORD;
    static final Symbol EXCEPTION_CATCH_TYPE;
    static final Symbol NAME_KEYWORD;
    static final Symbol DEFMACRO;
    static final Symbol KIND_KEYWORD;
    static final Symbol ARG_COUNT_ERROR;
    static final Symbol LIST;
    static final Symbol LENGTH = Symbol.LENGTH;

    static {
        LIST = Symbol.LIST;
        ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
        KIND_KEYWORD = Lisp.internKeyword("KIND");
        DEFMACRO = Symbol.DEFMACRO;
        NAME_KEYWORD = Keyword.NAME;
        EXCEPTION_CATCH_TYPE = Lisp.internInPackage("EXCEPTION-CATCH-TYPE", "JVM");
        ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");
        LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");
        // Lambda list quoted in the argument-count description; it names the single INSTANCE
        // parameter.
        LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
        MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");
        // Serves as both :MINIMUM and :MAXIMUM, so exactly one argument is accepted.
        ARG_COUNT = Fixnum.constants[1];
        MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");
        STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
        THE = Symbol.THE;
        EXCEPTION = Lisp.internInPackage("EXCEPTION", "JVM");
        SLOT_INDEX = Fixnum.constants[3];
    }

    @Override
    public final LispObject execute(LispObject form) {
        LispThread thread = LispThread.currentThread();
        // form.cdr() is the argument list: for (EXCEPTION-CATCH-TYPE e) it is (e), with length 1.
        // LENGTH runs as a Lisp call and its result is read as a Fixnum.
        if (((Fixnum) thread.execute(LENGTH, form.cdr())).value != 1) {
            // wrong argument count: report it and leave the form untransformed
            Symbol list = LIST;
            LispObject[] args = new LispObject[13];
            args[0] = ARG_COUNT_ERROR;
            args[1] = KIND_KEYWORD;
            args[2] = DEFMACRO;
            args[3] = NAME_KEYWORD;
            args[4] = EXCEPTION_CATCH_TYPE;
            args[5] = ARGUMENT_KEYWORD;
            args[6] = form.cdr();
            args[7] = LAMBDA_LIST_KEYWORD;
            args[8] = LAMBDA_LIST;
            args[9] = MINIMUM_KEYWORD;
            args[10] = ARG_COUNT;
            args[11] = MAXIMUM_KEYWORD;
            args[12] = ARG_COUNT;
            thread.execute(list, args);
            // Clears the multiple values of the LIST call before returning.
            thread._values = null;
            return form;
        }
        // The argument expression is reused as is inside the new form, unevaluated. The THE
        // wrapper declares its type as EXCEPTION.
        LispObject instance = form.cadr();
        return new Cons(STRUCTURE_REF,
                new Cons(new Cons(THE, new Cons(EXCEPTION, new Cons(instance))), new Cons(SLOT_INDEX)));
    }

    public jvm_class_file_472() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#178?)"));
    }
}
