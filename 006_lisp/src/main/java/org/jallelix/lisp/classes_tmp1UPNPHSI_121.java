/*
 * Rewrites a call whose operator is %%%%.KERNEL.WORKERS. If the call has exactly one argument, it
 * becomes a typed STRUCTURE-REF with index 4. With any other argument count, the form comes back
 * unchanged. This is the transform that classes_tmp1UPNPHSI_120 registers.
 */
package org.jallelix.lisp;

// ### Reader transform for %%%%.kernel.workers
public final class classes_tmp1UPNPHSI_121 extends CompiledPrimitive {


    @Override
    public final LispObject execute(LispObject form)  {
        LispThread thread = LispThread.currentThread();
        // LENGTH of the cdr counts only the arguments after the operator. (%%%%.kernel.workers k)
        // gives 1 and takes the rewrite branch. A call with no arguments gives 0, and a call with
        // two gives 2, so both land here.
        if (!((((Fixnum) thread.execute(LENGTH, form.cdr())).value == 1)))
            {
                // Builds a list tagged ARG-COUNT-ERROR that names the DEFMACRO kind, this
                // operator, the actual arguments and the lambda list (INSTANCE), with minimum and
                // maximum both 1.
                thread.execute( LIST,new LispObject[] {  ARG_COUNT_ERROR,
KEY_KIND,DEFMACRO,
KEY_NAME,KERNEL_WORKERS,
KEY_ARGUMENT,form.cdr(),
KEY_LAMBDA_LIST,LAMBDA_LIST,
KEY_MINIMUM,CONST_1,
KEY_MAXIMUM,CONST_1
});
                // Resets the thread's stored multiple values after the LIST call.
                thread._values = null;

                // Returning the input form unchanged leaves the call as it was written.
                return form;
            }
        else
            {
                LispObject instance;
                instance = form.cadr();

                // With k as the argument, this builds (the simple-vector (structure-ref (the
                // kernel k) 4)). The instance is declared a KERNEL, and the fetched value is
                // declared a SIMPLE-VECTOR.
                return new Cons(THE,new Cons(SIMPLE_VECTOR,new Cons(new Cons(STRUCTURE_REF,new Cons(new Cons(THE,new Cons(KERNEL,new Cons(instance))),new Cons(CONST_4))))));
            }
    }

    public classes_tmp1UPNPHSI_121()  {
        super(Lisp.NIL, Lisp.readObjectFromString("(#81?)"));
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
// ### %%%%.kernel.workers
    static final Symbol KERNEL_WORKERS = Lisp.internInPackage("%%%%.KERNEL.WORKERS", "LPARALLEL.KERNEL");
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
// ### simple-vector
    static final Symbol SIMPLE_VECTOR = Symbol.SIMPLE_VECTOR;
// ### structure-ref
    static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
// ### kernel
    static final Symbol KERNEL = Lisp.internInPackage("KERNEL", "LPARALLEL.KERNEL");
// ### #.(4)
    static final LispInteger CONST_4 = Fixnum.constants[4];
}
