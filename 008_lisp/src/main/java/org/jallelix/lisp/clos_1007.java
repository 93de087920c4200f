/*
 * Gives the same result as clos_1006 but is called directly with the specializer as its one
 * argument. It collects METHOD-GENERIC-FUNCTION of each of the specializer's CLASS-DIRECT-METHODS,
 * in order, and removes duplicates.
 */
package org.jallelix.lisp;

public final class clos_1007 extends CompiledPrimitive {
    static final Symbol DELETE_DUPLICATES = Symbol.DELETE_DUPLICATES;
    static final Symbol CLASS_DIRECT_METHODS = Symbol.CLASS_DIRECT_METHODS;
    static final Symbol METHOD_GENERIC_FUNCTION = Lisp.internInPackage("METHOD-GENERIC-FUNCTION", "MOP");

    @Override
    public LispObject execute(LispObject a1) {
        LispThread thread = LispThread.currentThread();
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
        return thread.execute(method, start);
    }

    public clos_1007() {
        super(Lisp.NIL, Lisp.readObjectFromString("(SPECIALIZER)"));
    }
}
