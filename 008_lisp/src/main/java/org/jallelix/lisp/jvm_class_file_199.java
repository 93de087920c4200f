/*
 * Rewrites a one-argument reader call (op instance) into (STRUCTURE-REF (THE CONSTANT-NAME/TYPE
 * instance) 2), a direct read of slot index 2. execute counts the arguments with LENGTH and
 * accepts exactly one. For any other count it builds an ARG-COUNT-ERROR description through LIST,
 * naming CONSTANT-NAME/TYPE-NAME-INDEX with lambda list (INSTANCE) and a minimum and maximum of
 * one, then returns the original form.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_class_file_199
    extends CompiledPrimitive
{
    static final Symbol LENGTH = Symbol.LENGTH;


    static final Symbol STRUCTURE_REF = internInPackage("STRUCTURE-REF", "SYSTEM");
    static final Symbol THE = Symbol.THE;
    static final Symbol CONSTANT_NAME_TYPE =
        internInPackage("CONSTANT-NAME/TYPE", "JVM");
    static final Symbol LIST = Symbol.LIST;
    static final Symbol ARG_COUNT_ERROR =
        internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol KIND_KEYWORD = internKeyword("KIND");
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    static final Symbol NAME_KEYWORD = Keyword.NAME;
    static final Symbol CONSTANT_NAME_TYPE_NAME_INDEX =
        internInPackage("CONSTANT-NAME/TYPE-NAME-INDEX", "JVM");
    static final Symbol ARGUMENT_KEYWORD = internKeyword("ARGUMENT");
    static final Symbol LAMBDA_LIST_KEYWORD =
        internKeyword("LAMBDA-LIST");

    static final LispObject LAMBDA_ARGS =
        readObjectFromString("(SYSTEM::INSTANCE)");

    static final Symbol MINIMUM_KEYWORD = internKeyword("MINIMUM");
    static final LispInteger ONE = Fixnum.constants[1];
    static final Symbol MAXIMUM_KEYWORD = internKeyword("MAXIMUM");

    /**
     * Slot index read by the rewritten form, the same index 2 that jvm_class_file_197 passes to
     * MAKE-STRUCTURE-READER.
     */
    static final LispInteger TWO = Fixnum.constants[2];

    @Override
    public LispObject execute(LispObject form)
    {
        LispThread thread = LispThread.currentThread();
        // LENGTH of form.cdr() counts only the arguments: (op x) gives 1 and passes, while (op) or
        // (op x y) give 0 or 2 and take the error branch.
        if (((Fixnum) thread.execute(LENGTH, form.cdr())).value != 1) {
            // Wrong argument count: the form is returned unchanged.
            thread.execute(LIST, new LispObject[] {
                           ARG_COUNT_ERROR,
                           KIND_KEYWORD,
                           DEFMACRO,
                           NAME_KEYWORD,
                           CONSTANT_NAME_TYPE_NAME_INDEX,
                           ARGUMENT_KEYWORD,
                           form.cdr(),
                           LAMBDA_LIST_KEYWORD,
                           LAMBDA_ARGS,
                           MINIMUM_KEYWORD,
                           ONE,
                           MAXIMUM_KEYWORD,
                           ONE });
            // Resets the multiple-value state left by LIST, so the form comes back as a single
            // value.
            thread._values = null;
            return form;
        }
        LispObject instance = form.cadr();
        // Example: (op nt) becomes (STRUCTURE-REF (THE CONSTANT-NAME/TYPE nt) 2), and THE declares
        // the instance's type around the slot access.
        return (new Cons(STRUCTURE_REF,
                         new Cons(new Cons(THE,
                                           new Cons(CONSTANT_NAME_TYPE,
                                                    new Cons(instance))),
                                  new Cons(TWO))));
    }

    public jvm_class_file_199()
    {
        super(NIL, readObjectFromString("(#71?)"));
    }
}
