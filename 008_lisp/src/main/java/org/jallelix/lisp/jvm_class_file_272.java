/*
 * Expands a two-argument (SETF CLASS-FILE-FIELDS) call into a store into slot 5 of a CLASS-FILE.
 * execute counts the arguments with LENGTH. If the count is not two, it builds an ARG-COUNT-ERROR
 * description naming the setter and returns the form unchanged. If the count is two, it wraps the
 * instance in THE CLASS-FILE and emits a STRUCTURE-SET call.
 */
package org.jallelix.lisp;

public final class jvm_class_file_272 extends CompiledPrimitive
{
    static final LispInteger FIELDS_INDEX =
        Fixnum.constants[5];
    static final Symbol CLASS_FILE =
        internInPackage("CLASS-FILE", "JVM");
    static final Symbol STRUCTURE_SET =
        internInPackage("STRUCTURE-SET", "SYSTEM");
    static final Symbol THE = Symbol.THE;
    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol LIST = Symbol.LIST;
    static final Symbol ARG_COUNT_ERROR =
        internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol KIND_KEYWORD =
        internKeyword("KIND");
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    static final Symbol NAME_KEYWORD = Keyword.NAME;
    static final LispObject SETF_NAME =
        readObjectFromString("(SETF CLASS-FILE-FIELDS)");
    static final Symbol ARGUMENT_KEYWORD =
        internKeyword("ARGUMENT");
    static final Symbol LAMBDA_LIST_KEYWORD =
        internKeyword("LAMBDA-LIST");
    static final LispObject LAMBDA_LIST_VALUE =
        readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
    static final Symbol MINIMUM_KEYWORD =
        internKeyword("MINIMUM");
    static final LispInteger ARG_COUNT =
        Fixnum.constants[2];
    static final Symbol MAXIMUM_KEYWORD =
        internKeyword("MAXIMUM");
    @Override
    public final LispObject execute(LispObject arg)
    {
        final LispThread thread = LispThread.currentThread();
        // The operator is the car, so the cdr alone is counted; because MINIMUM and MAXIMUM are
        // both ARG_COUNT, one or three arguments are rejected just as zero is.
        if (((Fixnum) thread.execute(LENGTH, arg.cdr())).value != 2) {
            // Wrong number of arguments: the form is returned unchanged.
            thread.execute(LIST, new LispObject[] {ARG_COUNT_ERROR,
                           KIND_KEYWORD, DEFMACRO,
                           NAME_KEYWORD, SETF_NAME,
                           ARGUMENT_KEYWORD, arg.cdr(),
                           LAMBDA_LIST_KEYWORD, LAMBDA_LIST_VALUE,
                           MINIMUM_KEYWORD, ARG_COUNT,
                           MAXIMUM_KEYWORD, ARG_COUNT});
            // Clears any multiple values produced by the LIST call before the form goes back to
            // the caller.
            thread.clearValues();
            return arg;
        }
        // The argument order is value, then instance, as in the (VALUE INSTANCE) lambda list: for
        // (f v cf), newValue is v and var is cf, producing (STRUCTURE-SET (THE CLASS-FILE cf) 5
        // v).
        final LispObject newValue = arg.cadr();
        final LispObject var = arg.cdr().cadr();
        return new Cons(STRUCTURE_SET,
                        new Cons(new Cons(THE,
                                          new Cons(CLASS_FILE,
                                                   new Cons(var))),
                                 new Cons(FIELDS_INDEX,
                                          new Cons(newValue))));
    }


    public jvm_class_file_272()
    {
        super(NIL, readObjectFromString("(#94?)"));
    }
}
