/*
 * Rewrites a one-argument reader call (op instance) into (STRUCTURE-REF (THE CONSTANT-NAME/TYPE
 * instance) 3), a direct read of slot index 3. That is the slot read by the reader that
 * jvm_class_file_202 installs. execute accepts exactly one argument, counted by LENGTH on the
 * form's cdr. For any other count it builds an ARG-COUNT-ERROR description through LIST, naming
 * CONSTANT-NAME/TYPE-DESCRIPTOR-INDEX with lambda list (INSTANCE), and returns the form unchanged.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_class_file_204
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
    static final Symbol CONSTANT_NAME_TYPE_DESCRIPTOR_INDEX =
        internInPackage("CONSTANT-NAME/TYPE-DESCRIPTOR-INDEX",
                                       "JVM");
    static final Symbol ARGUMENT_KEYWORD = internKeyword("ARGUMENT");
    static final Symbol LAMBDA_LIST_KEYWORD =
        internKeyword("LAMBDA-LIST");

    static final LispObject LAMBDA_ARGS =
        readObjectFromString("(SYSTEM::INSTANCE)");

    static final Symbol MINIMUM_KEYWORD = internKeyword("MINIMUM");
    /**
     * Serves as both the minimum and the maximum argument count in the error data.
     */
    static final LispInteger ONE = Fixnum.constants[1];
    static final Symbol MAXIMUM_KEYWORD = internKeyword("MAXIMUM");

    /**
     * Slot index read by the rewritten form.
     */
    static final LispInteger THREE = Fixnum.constants[3];

    @Override
    public LispObject execute(LispObject form)
    {
        LispThread thread = LispThread.currentThread();
        // Counting form.cdr() excludes the operator, so only (op x) passes.
        if (((Fixnum) thread.execute(LENGTH, form.cdr())).value != 1) {
            // Wrong argument count: the form is returned unchanged.
            thread.execute(LIST, new LispObject[] {
                           ARG_COUNT_ERROR,
                           KIND_KEYWORD,
                           DEFMACRO,
                           NAME_KEYWORD,
                           CONSTANT_NAME_TYPE_DESCRIPTOR_INDEX,
                           ARGUMENT_KEYWORD,
                           form.cdr(),
                           LAMBDA_LIST_KEYWORD,
                           LAMBDA_ARGS,
                           MINIMUM_KEYWORD,
                           ONE,
                           MAXIMUM_KEYWORD,
                           ONE });
            // Resets the thread's multiple-value state after LIST so one value is returned.
            thread._values = null;
            return form;
        }
        LispObject instance = form.cadr();
        // Example: (op nt) becomes (STRUCTURE-REF (THE CONSTANT-NAME/TYPE nt) 3).
        return (new Cons(STRUCTURE_REF,
                         new Cons(new Cons(THE,
                                           new Cons(CONSTANT_NAME_TYPE,
                                                    new Cons(instance))),
                                  new Cons(THREE))));
    }

    public jvm_class_file_204()
    {
        super(NIL, readObjectFromString("(#73?)"));
    }
}
