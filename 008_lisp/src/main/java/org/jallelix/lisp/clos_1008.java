/*
 * Method body taking an argument list and a next-method function. It reads the DIRECT-METHODS slot
 * of the first argument with SLOT-VALUE and collects each method's METHOD-GENERIC-FUNCTION in
 * order through a dummy head cons. It returns the list after DELETE-DUPLICATES.
 */
package org.jallelix.lisp;

public final class clos_1008 extends CompiledPrimitive {
    static final Symbol DELETE_DUPLICATES = Symbol.DELETE_DUPLICATES;
    static final Symbol SLOT_VALUE = Symbol.SLOT_VALUE;
    static final Symbol DIRECT_METHODS = Symbol.DIRECT_METHODS;
    static final Symbol METHOD_GENERIC_FUNCTION = Lisp.internInPackage("METHOD-GENERIC-FUNCTION", "MOP");

    @Override
    public LispObject execute(LispObject args, LispObject nextEmfun) {
        LispThread thread = LispThread.currentThread();
        LispObject a1 = args.car();
        Symbol method = DELETE_DUPLICATES;
        LispObject res = thread.execute(SLOT_VALUE, a1, DIRECT_METHODS);
        LispObject head = new Cons(Lisp.NIL);
        LispObject splice = head;
        while (res != Lisp.NIL) {
          LispObject obj = res.car();
          LispObject cell = new Cons(thread.execute(METHOD_GENERIC_FUNCTION, obj));
          thread._values = null;
          ((Cons)splice).setCdr(cell);
          splice = cell;
          res = res.cdr();
          // Checking the interrupt flag on every element lets a pending interrupt be handled
          // during a long method list.
          if (Lisp.interrupted) Lisp.handleInterrupt();
        }
        LispObject start = head.cdr();
        thread._values = null;
        return thread.execute(method, start);
    }

    public clos_1008() {
        super(Lisp.NIL, Lisp.readObjectFromString("(ARGS NEXT-EMFUN)"));
    }
}
