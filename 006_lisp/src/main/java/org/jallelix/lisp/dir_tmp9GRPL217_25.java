/*
 * The source transform for DIRENT-HASH. Given a call form (dirent-hash x), it returns
 * (structure-ref (the dirent x) 0), which reads slot 0 directly and skips the reader function.
 * When the form has any other number of arguments, it returns the form unchanged, leaving the call
 * as written.
 */
package org.jallelix.lisp;

public final class dir_tmp9GRPL217_25 extends CompiledPrimitive {
    static final Symbol DIRENT_HASH = Lisp.internInPackage("DIRENT-HASH", "FCFS");

    @Override
    public LispObject execute(LispObject arg)
    {
        LispThread thread = LispThread.currentThread();
        // arg.cdr() is the argument list of the call form, so its length is the argument count.
        // For example, (dirent-hash a b) gives 2 and takes this branch.
        if (((Fixnum)thread.execute(LENGTH, arg.cdr())).value != 1)
          {
            thread.execute(LIST, new LispObject[]{ARG_COUNT_ERROR, KIND_KEY, DEFMACRO, NAME_KEY, DIRENT_HASH, ARGUMENT_KEY, arg.cdr(), LAMBDA_LIST_KEY, INSTANCE_FORM, MINIMUM_KEY, INT_ONE, MAXIMUM_KEY, INT_ONE});
            thread._values = null;
            return arg;
          }
        LispObject value1 = arg.cadr();
        // For (dirent-hash e) this builds (structure-ref (the dirent e) 0). The THE wrapper
        // declares that the argument is a DIRENT, and 0 must match the slot the constructor fills
        // with :hash.
        return new Cons(STRUCTURE_REF, new Cons(new Cons(THE, new Cons(DIRENT, new Cons(value1))), new Cons(INT_ZERO)));
    }

    static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");

    static final Symbol THE = Symbol.THE;

    static final Symbol DIRENT = Lisp.internInPackage("DIRENT", "FCFS");

    static final LispInteger INT_ZERO = Fixnum.constants[0];

    static final Symbol LENGTH = Symbol.LENGTH;

    static final Symbol LIST = Symbol.LIST;

    static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol KIND_KEY = Lisp.internKeyword("KIND");

    static final Symbol DEFMACRO = Symbol.DEFMACRO;

    static final Symbol NAME_KEY = Keyword.NAME;

    static final Symbol ARGUMENT_KEY = Lisp.internKeyword("ARGUMENT");

    static final Symbol LAMBDA_LIST_KEY = Lisp.internKeyword("LAMBDA-LIST");

    static final LispObject INSTANCE_FORM = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");

    static final Symbol MINIMUM_KEY = Lisp.internKeyword("MINIMUM");

    static final LispInteger INT_ONE = Fixnum.constants[1];

    static final Symbol MAXIMUM_KEY = Lisp.internKeyword("MAXIMUM");
    public dir_tmp9GRPL217_25()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#7?)"));
    }
}
