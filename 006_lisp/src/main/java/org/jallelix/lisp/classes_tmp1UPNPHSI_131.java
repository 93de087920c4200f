/*
 * Rewrites a one-argument call to %%%%.KERNEL.WORKER-INFO into a STRUCTURE-REF on index 6 of the
 * instance, which is declared a KERNEL. The result is declared a WORKER-INFO. Any other argument
 * count leaves the form unchanged. Index 6 matches the reader that classes_tmp1UPNPHSI_129
 * installs for the same name.
 */
package org.jallelix.lisp;

// ### Reader transform for %%%%.kernel.worker-info
public final class classes_tmp1UPNPHSI_131 extends CompiledPrimitive {


    @Override
    public final LispObject execute(LispObject form)  {
        LispThread thread = LispThread.currentThread();
        // LENGTH of the cdr counts the arguments after the operator. (%%%%.kernel.worker-info k)
        // gives 1 and is rewritten. Zero arguments, or two or more, take this branch instead.
        if (!((((Fixnum) thread.execute(LENGTH, form.cdr())).value == 1)))
            {
                // Builds a list tagged ARG-COUNT-ERROR that names this operator, the actual
                // arguments and the lambda list (INSTANCE), with minimum and maximum both 1.
                thread.execute( LIST,new LispObject[] {  ARG_COUNT_ERROR,
KEY_KIND,DEFMACRO,
KEY_NAME,KERNEL_WORKER_INFO,
KEY_ARGUMENT,form.cdr(),
KEY_LAMBDA_LIST,LAMBDA_LIST,
KEY_MINIMUM,CONST_1,
KEY_MAXIMUM,CONST_1
});
                // Resets the thread's stored multiple values after the LIST call.
                thread._values = null;

                // The form is returned as given, so a call with the wrong count stays as written.
                return form;
            }
        else
            {
                LispObject instance;
                instance = form.cadr();

                // For k, this builds (the worker-info (structure-ref (the kernel k) 6)). The inner
                // THE declares the argument a KERNEL, and the outer THE declares the fetched slot
                // value a WORKER-INFO.
                return new Cons(THE,new Cons(WORKER_INFO,new Cons(new Cons(STRUCTURE_REF,new Cons(new Cons(THE,new Cons(KERNEL,new Cons(instance))),new Cons(CONST_6))))));
            }
    }

    public classes_tmp1UPNPHSI_131()  {
        super(Lisp.NIL, Lisp.readObjectFromString("(#85?)"));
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
// ### %%%%.kernel.worker-info
    static final Symbol KERNEL_WORKER_INFO = Lisp.internInPackage("%%%%.KERNEL.WORKER-INFO", "LPARALLEL.KERNEL");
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
// ### the
    static final Symbol THE = Symbol.THE;
// ### worker-info
    static final Symbol WORKER_INFO = Lisp.internInPackage("WORKER-INFO", "LPARALLEL.KERNEL");
// ### structure-ref
    static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
// ### kernel
    static final Symbol KERNEL = Lisp.internInPackage("KERNEL", "LPARALLEL.KERNEL");
// ### #.(6)
    static final LispInteger CONST_6 = Fixnum.constants[6];
}
