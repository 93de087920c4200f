/*
 * Rewrites a one-argument call to %%%%.KERNEL.WORKERS-LOCK into a STRUCTURE-REF on index 5 of the
 * instance, which is declared a KERNEL. Unlike the workers transform, it adds no declaration on
 * the result. With any other argument count, the form comes back unchanged.
 */
package org.jallelix.lisp;

// ### Reader transform for %%%%.kernel.workers-lock
public final class classes_tmp1UPNPHSI_126 extends CompiledPrimitive {


    @Override
    public final LispObject execute(LispObject form)  {
        LispThread thread = LispThread.currentThread();
        // LENGTH of the cdr counts the arguments. (%%%%.kernel.workers-lock k) gives 1 and is
        // rewritten. Zero arguments, or two or more, land in this branch.
        if (!((((Fixnum) thread.execute(LENGTH, form.cdr())).value == 1)))
            {
                // Builds a list tagged ARG-COUNT-ERROR that names this operator, the actual
                // arguments and the lambda list (INSTANCE), with minimum and maximum both 1.
                thread.execute( LIST,new LispObject[] {  ARG_COUNT_ERROR,
KEY_KIND,DEFMACRO,
KEY_NAME,KERNEL_WORKERS_LOCK,
KEY_ARGUMENT,form.cdr(),
KEY_LAMBDA_LIST,LAMBDA_LIST,
KEY_MINIMUM,CONST_1,
KEY_MAXIMUM,CONST_1
});
                // Resets the thread's stored multiple values after the LIST call.
                thread._values = null;

                // The unchanged form is returned, so a call with the wrong count stays as written.
                return form;
            }
        else
            {
                LispObject instance;
                instance = form.cadr();

                // For k, this builds (structure-ref (the kernel k) 5). Index 5 is the same index
                // that classes_tmp1UPNPHSI_124 gives MAKE-STRUCTURE-READER for this name.
                return new Cons(STRUCTURE_REF,new Cons(new Cons(THE,new Cons(KERNEL,new Cons(instance))),new Cons(CONST_5)));
            }
    }

    public classes_tmp1UPNPHSI_126()  {
        super(Lisp.NIL, Lisp.readObjectFromString("(#83?)"));
    }
    // ### length
    static final Symbol LENGTH = Symbol.LENGTH;
    // ### list
    static final Symbol LIST = Symbol.LIST;
    // ### arg-count-error
    static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
// ### kind
    static final Symbol KEY_KIND = Lisp.internKeyword("KIND");
// ### defmacro
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
// ### name
    static final Symbol KEY_NAME = Keyword.NAME;
// ### %%%%.kernel.workers-lock
    static final Symbol KERNEL_WORKERS_LOCK = Lisp.internInPackage("%%%%.KERNEL.WORKERS-LOCK", "LPARALLEL.KERNEL");
// ### argument
    static final Symbol KEY_ARGUMENT = Lisp.internKeyword("ARGUMENT");
// ### lambda-list
    static final Symbol KEY_LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
// ### lambda-list
    static final LispObject LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
// ### minimum
    static final Symbol KEY_MINIMUM = Lisp.internKeyword("MINIMUM");
// ### #.(1)
    static final LispInteger CONST_1 = Fixnum.constants[1];
// ### maximum
    static final Symbol KEY_MAXIMUM = Lisp.internKeyword("MAXIMUM");
// ### structure-ref
    static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
// ### the
    static final Symbol THE = Symbol.THE;
// ### kernel
    static final Symbol KERNEL = Lisp.internInPackage("KERNEL", "LPARALLEL.KERNEL");
// ### #.(5)
    static final LispInteger CONST_5 = Fixnum.constants[5];
}
