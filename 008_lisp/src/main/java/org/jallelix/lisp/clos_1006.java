/*
 * Method body called with an argument list and a next-method function. It takes the first argument
 * and maps METHOD-GENERIC-FUNCTION over that object's CLASS-DIRECT-METHODS into a fresh list in
 * the same order. It returns that list after DELETE-DUPLICATES.
 */
package org.jallelix.lisp;

public final class clos_1006 extends CompiledPrimitive {
    static final Symbol DELETE_DUPLICATES = Symbol.DELETE_DUPLICATES;
    static final Symbol CLASS_DIRECT_METHODS = Symbol.CLASS_DIRECT_METHODS;
    static final Symbol METHOD_GENERIC_FUNCTION = Lisp.internInPackage("METHOD-GENERIC-FUNCTION", "MOP");

    @Override
    public LispObject execute(LispObject args, LispObject nextEmfun) {
        LispThread thread = LispThread.currentThread();
        LispObject a1 = args.car();
        Symbol method = DELETE_DUPLICATES;
        LispObject res = thread.execute(CLASS_DIRECT_METHODS, a1);
        LispObject start;
        {
          // Result
          LispObject head = new Cons(Lisp.NIL);
          LispObject splice = head;
          thread._values = null;
          // Build result
          while (res != Lisp.NIL) {
            LispObject obj = res.car();
            LispObject cell = new Cons(thread.execute(METHOD_GENERIC_FUNCTION, obj));
            thread._values = null;
            ((Cons)splice).setCdr(cell);
            splice = cell;
            res = res.cdr();
            if (Lisp.interrupted) Lisp.handleInterrupt();
          }
          start = head.cdr();
        }
        thread._values = null;
        // Example: methods m1 m2 m3 whose generic functions are A B A give (A B A), and
        // DELETE-DUPLICATES keeps the later A, giving (B A).
        return thread.execute(method, start);
    }

    public clos_1006() {
        super(Lisp.NIL, Lisp.readObjectFromString("(ARGS NEXT-EMFUN)"));
    }
}
