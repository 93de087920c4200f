/*
 * Rewrites a call to the (SETF %%%%.KERNEL.WORKERS) writer that has exactly two arguments, value
 * then instance, into a STRUCTURE-SET on index 4 of the instance, which is declared a KERNEL. With
 * any other argument count, the form is returned unchanged. The index matches the one the reader
 * transform in classes_tmp1UPNPHSI_121 uses.
 */
package org.jallelix.lisp;

// ### Writer transform for %%%%.kernel.workers
public final class classes_tmp1UPNPHSI_123 extends CompiledPrimitive {


    @Override
    public final LispObject execute(LispObject form)  {
        LispThread thread = LispThread.currentThread();
        // Two arguments are required. For a form (F v k), the cdr (v k) has length 2. A form (F v)
        // gives 1, fails the test and takes this branch.
        if (!((((Fixnum) thread.execute(LENGTH, form.cdr())).value == 2)))
            {
                // Builds a list tagged ARG-COUNT-ERROR that names the setf name, the actual
                // arguments and the lambda list (VALUE INSTANCE), with both bounds set to 2.
                thread.execute( LIST,new LispObject[] {  ARG_COUNT_ERROR,
KEY_KIND,DEFMACRO,
KEY_NAME,SETF_KERNEL_WORKERS,
KEY_ARGUMENT,form.cdr(),
KEY_LAMBDA_LIST,VALUE_INSTANCE_LAMBDA_LIST,
KEY_MINIMUM,CONST_2,
KEY_MAXIMUM,CONST_2
});
                // Resets the thread's stored multiple values after the LIST call.
                thread._values = null;

                return form;
            }
        else
            {
                LispObject value;
                LispObject instance;
                // The value comes first and the instance second, the same order as the lambda list
                // (VALUE INSTANCE).
                value = form.cadr();
                instance = form.cdr().cadr();

                // For (F v k), this builds (structure-set (the kernel k) 4 v). The instance goes
                // first, then the index, then the new value.
                return new Cons(STRUCTURE_SET,new Cons(new Cons(THE,new Cons(KERNEL,new Cons(instance))),new Cons(CONST_4,new Cons(value))));
            }
    }

    public classes_tmp1UPNPHSI_123()  {
        super(Lisp.NIL, Lisp.readObjectFromString("(#82?)"));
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
// ### (setf %%%%.kernel.workers)
    static final LispObject SETF_KERNEL_WORKERS = Lisp.readObjectFromString("(SETF %%%%.KERNEL.WORKERS)");
// ### argument
    static final Symbol KEY_ARGUMENT = Lisp.internKeyword("ARGUMENT");
// ### lambda-list
    static final Symbol KEY_LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
// ### lambda-list
    static final LispObject VALUE_INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
// ### minimum
    static final Symbol KEY_MINIMUM = Lisp.internKeyword("MINIMUM");
// ### #.(2)
    static final LispInteger CONST_2 = Fixnum.constants[2];
// ### maximum
    static final Symbol KEY_MAXIMUM = Lisp.internKeyword("MAXIMUM");
// ### structure-set
    static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
// ### the
    static final Symbol THE = Symbol.THE;
// ### kernel
    static final Symbol KERNEL = Lisp.internInPackage("KERNEL", "LPARALLEL.KERNEL");
// ### #.(4)
    static final LispInteger CONST_4 = Fixnum.constants[4];
}
