/*
 * Rewrites a call form with one argument, (f x), into (SYSTEM::STRUCTURE-REF (THE
 * JVM::ABCL-CLASS-FILE x) 8), which reads slot 8 of an ABCL-CLASS-FILE structure directly. execute
 * checks the argument count, then builds the result from fresh cons cells and the symbol and
 * number constants kept in the static fields below.
 */
package org.jallelix.lisp;

public final class AbclClassFilePathnameTransform extends CompiledPrimitive {
    @Override
    public final LispObject execute(LispObject form) {

        LispThread thread = LispThread.currentThread();

        // LENGTH of the form's cdr counts the arguments after the head. Only exactly one is
        // rewritten; zero or several return the form unchanged.
        if (((Fixnum) thread.execute(LENGTH, form.cdr())).value != 1) {
            // Return unmodified form.
            thread.execute(LIST, new LispObject[] {ARG_COUNT_ERROR, KIND, DEFMACRO, NAME, ABCL_CLASS_FILE_PATHNAME, ARGUMENT,
                    form.cdr(), LAMBDA_LIST, INSTANCE_LAMBDA_LIST, MINIMUM, ONE, MAXIMUM, ONE});
            // Resets the thread's multiple-values slot, which the LIST call may have set, before
            // returning a single value.
            thread._values = null;
            return form;
        }

        // The argument form is placed inside THE and not evaluated here.
        final LispObject instance = form.cadr();

        return new Cons(STRUCTURE_REF, new Cons(new Cons(THE, new Cons(ABCL_CLASS_FILE, new Cons(instance))),
                new Cons(SLOT_INDEX)));

    };

    public AbclClassFilePathnameTransform() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#35?)"));
    }

    static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol KIND = Lisp.internKeyword("KIND");
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    static final Symbol NAME = Keyword.NAME;
    static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");
    static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
    static final LispObject INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
    static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");
    static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");
    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol LIST = Symbol.LIST;
    static final Symbol ABCL_CLASS_FILE = Lisp.internInPackage("ABCL-CLASS-FILE", "JVM");
    static final Symbol ABCL_CLASS_FILE_PATHNAME = Lisp.internInPackage("ABCL-CLASS-FILE-PATHNAME", "JVM");
    static final LispInteger ONE = Fixnum.constants[1];
    /**
     * Third element of the produced form, naming the slot that STRUCTURE-REF reads.
     */
    static final LispInteger SLOT_INDEX = Fixnum.constants[8];
    static final Symbol THE = Symbol.THE;
    static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");

}
