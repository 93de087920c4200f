/*
 * Expands a one-argument CLASS-FILE-METHODS call into a direct read of slot 6. execute measures
 * the argument list with LENGTH. On a mismatch it builds an ARG-COUNT-ERROR description and gives
 * the form back unchanged. For a single argument it wraps that argument in THE CLASS-FILE and
 * returns a STRUCTURE-REF call.
 */
package org.jallelix.lisp;

public final class jvm_class_file_275 extends CompiledPrimitive
{
    static final Symbol CLASS_FILE_METHODS =
        internInPackage("CLASS-FILE-METHODS", "JVM");
    static final LispInteger METHODS_INDEX =
        Fixnum.constants[6];
    static final Symbol CLASS_FILE =
        internInPackage("CLASS-FILE", "JVM");
    static final Symbol STRUCTURE_REF =
        internInPackage("STRUCTURE-REF", "SYSTEM");
    static final Symbol THE = Symbol.THE;
    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol LIST = Symbol.LIST;
    static final Symbol ARG_COUNT_ERROR =
        internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol KIND_KEYWORD =
        internKeyword("KIND");
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    static final Symbol NAME_KEYWORD = Keyword.NAME;
    static final Symbol ARGUMENT_KEYWORD =
        internKeyword("ARGUMENT");
    static final Symbol LAMBDA_LIST_KEYWORD =
        internKeyword("LAMBDA-LIST");
    static final LispObject LAMBDA_LIST_VALUE =
        readObjectFromString("(SYSTEM::INSTANCE)");
    static final Symbol MINIMUM_KEYWORD =
        internKeyword("MINIMUM");
    static final LispInteger ARG_COUNT =
        Fixnum.constants[1];
    static final Symbol MAXIMUM_KEYWORD =
        internKeyword("MAXIMUM");
    @Override
    public final LispObject execute(LispObject arg)
    {
        final LispThread thread = LispThread.currentThread();
        // Only the cdr is measured, since the car names the operator; MINIMUM and MAXIMUM share
        // ARG_COUNT, so nothing but exactly one argument passes.
        if (((Fixnum) thread.execute(LENGTH, arg.cdr())).value != 1) {
            // Wrong number of arguments: the form is returned unchanged.
            thread.execute(LIST, new LispObject[] {ARG_COUNT_ERROR,
                           KIND_KEYWORD, DEFMACRO,
                           NAME_KEYWORD, CLASS_FILE_METHODS,
                           ARGUMENT_KEYWORD, arg.cdr(),
                           LAMBDA_LIST_KEYWORD, LAMBDA_LIST_VALUE,
                           MINIMUM_KEYWORD, ARG_COUNT,
                           MAXIMUM_KEYWORD, ARG_COUNT});
            // Clears multiple values from the LIST call before the unchanged form is returned.
            thread.clearValues();
            return arg;
        }
        // For (CLASS-FILE-METHODS cf), var is cf and the expansion is (STRUCTURE-REF (THE
        // CLASS-FILE cf) 6); the instance form appears once, so it is evaluated once.
        final LispObject var = arg.cadr();
        return new Cons(STRUCTURE_REF,
                        new Cons(new Cons(THE,
                                          new Cons(CLASS_FILE,
                                                   new Cons(var))),
                                 new Cons(METHODS_INDEX)));
    }

    public jvm_class_file_275()
    {
        super(NIL, readObjectFromString("(#95?)"));
    }
}
