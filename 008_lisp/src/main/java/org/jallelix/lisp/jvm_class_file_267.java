/*
 * Expands a two-argument call of the interfaces setter into a direct slot store on a CLASS-FILE
 * structure. execute first counts the arguments with LENGTH. If the count is wrong, it builds an
 * ARG-COUNT-ERROR description and returns the form as it was. Otherwise it takes the new value and
 * the instance from the form and conses up a STRUCTURE-SET call at slot index 4, with THE
 * declaring the instance a CLASS-FILE.
 */
package org.jallelix.lisp;

public final class jvm_class_file_267 extends CompiledPrimitive
{
    // ### define-source-transform
    static final LispInteger INTERFACES_INDEX =
        Fixnum.constants[4];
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
        readObjectFromString("(SETF CLASS-FILE-INTERFACES)");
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
        // Only the cdr is counted, because the car is the operator itself; MINIMUM and MAXIMUM
        // below both use ARG_COUNT, so exactly two arguments are accepted and any other count
        // takes this branch.
        if (((Fixnum) thread.execute(LENGTH, arg.cdr())).value != 2) {
            // Wrong number of arguments: the form is returned unchanged.
            thread.execute(LIST, new LispObject[] {ARG_COUNT_ERROR,
                           KIND_KEYWORD, DEFMACRO,
                           NAME_KEYWORD, SETF_NAME,
                           ARGUMENT_KEYWORD, arg.cdr(),
                           LAMBDA_LIST_KEYWORD, LAMBDA_LIST_VALUE,
                           MINIMUM_KEYWORD, ARG_COUNT,
                           MAXIMUM_KEYWORD, ARG_COUNT});
            // Clears any multiple values the LIST call left on the thread before the untouched
            // form is handed back.
            thread.clearValues();
            return arg;
        }
        // The value comes before the instance, matching the (VALUE INSTANCE) lambda list: for (f v
        // cf), newValue is v, var is cf, and the result is (STRUCTURE-SET (THE CLASS-FILE cf) 4
        // v).
        final LispObject newValue = arg.cadr();
        final LispObject var = arg.cdr().cadr();
        return new Cons(STRUCTURE_SET,
                        new Cons(new Cons(THE,
                                          new Cons(CLASS_FILE,
                                                   new Cons(var))),
                                 new Cons(INTERFACES_INDEX,
                                          new Cons(newValue))));
    }


    public jvm_class_file_267()
    {
        super(NIL, readObjectFromString("(#92?)"));
    }
}
