/*
 * Expands a one-argument POOL-INDEX call into a read of slot 0 of a JVM::POOL structure. The
 * expander checks that exactly one argument follows the operator, and with any other count it
 * returns the form unchanged. With one argument it builds (SYSTEM::STRUCTURE-REF (THE JVM::POOL
 * instance) 0).
 */
package org.jallelix.lisp;

// (defmacro pool-index (instance))
public final class jvm_class_file_33 extends CompiledPrimitive {
    static final LispObject LAMBDA_LIST_INSTANCE = Lisp
            .readObjectFromString("(SYSTEM::INSTANCE)");
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    static final Symbol JVM_POOL = Lisp.internInPackage("POOL", "JVM");
    static final Symbol KEY_ARGUMENT = Lisp.internKeyword("ARGUMENT");
    static final Symbol KEY_KIND = Lisp.internKeyword("KIND");
    static final Symbol KEY_LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
    static final Symbol KEY_MAXIMUM = Lisp.internKeyword("MAXIMUM");
    static final Symbol KEY_MINIMUM = Lisp.internKeyword("MINIMUM");
    static final Symbol KEY_NAME = Keyword.NAME;
    static final Symbol POOL_INDEX = Lisp.internInPackage("POOL-INDEX", "JVM");
    static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF",
            "SYSTEM");
    static final Symbol THE = Symbol.THE;
    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol LIST = Symbol.LIST;
    static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage(
            "ARG-COUNT-ERROR", "SYSTEM");
    /**
     * Used as both :MINIMUM and :MAXIMUM in the error description, so only one argument is
     * accepted.
     */
    static final LispInteger ARG_COUNT = Fixnum.constants[1];
    /**
     * Index 0, the first slot of the POOL structure.
     */
    static final LispInteger SLOT_INDEX = Fixnum.constants[0];

    @Override
    public final LispObject execute(LispObject macroForm) {
        LispThread thread = LispThread.currentThread();
        // Counts the arguments after the operator by taking LENGTH of the form's cdr; (POOL-INDEX
        // p) gives 1.
        Fixnum length = (Fixnum) (thread.execute(LENGTH,
                ((macroForm).cdr())));
        if (length.value != 1) {
            // wrong argument count: build the error description and leave the form unexpanded
            thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KEY_KIND,
                    DEFMACRO, KEY_NAME, POOL_INDEX, KEY_ARGUMENT,
                    macroForm.cdr(), KEY_LAMBDA_LIST, LAMBDA_LIST_INSTANCE,
                    KEY_MINIMUM, ARG_COUNT, KEY_MAXIMUM, ARG_COUNT });
            // Resets the thread's stored multiple values before returning the form unexpanded.
            thread._values = null;
            return macroForm;
        }
        // Example: (POOL-INDEX p) expands to (SYSTEM::STRUCTURE-REF (THE JVM::POOL p) 0).
        final LispObject instance = macroForm.cadr();
        return ((new Cons(STRUCTURE_REF, ((new Cons(
                ((new Cons(THE, ((new Cons(JVM_POOL, ((new Cons(instance))))))))),
                ((new Cons(SLOT_INDEX)))))))));
    }

    public jvm_class_file_33() {
        super(Lisp.NIL, (Lisp.readObjectFromString("(#16?)")));
    }

}
