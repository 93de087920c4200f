/*
 * Defines FCDB::PHYSICAL-TABLE-NAMES of one argument, VERSION. It calls VERSION-TABLES on the
 * argument and collects the CADAR of each element of the returned list into a new list, keeping
 * the same order.
 */
package org.jallelix.lisp;

public final class table_versions_tmpFFVM79XR_6 extends CompiledPrimitive {
    static final Symbol VERSION_TABLES_SYMBOL
    = Lisp.internInPackage("VERSION-TABLES", "FCDB");
    static final Symbol CADAR_FUNCTION
    = Symbol.CADAR;
        @Override
        public final LispObject execute(LispObject lispObject) {
            final LispThread currentThread = LispThread.currentThread();
            LispObject element = currentThread.execute(VERSION_TABLES_SYMBOL, lispObject);
            // The dummy head cell lets each new cell be added with setCdr on the tail, so the
            // first element needs no special case. The head is dropped by returning its cdr, so an
            // empty list from VERSION-TABLES yields NIL.
            LispObject lispObject2 = new Cons(Lisp.NIL);
            LispObject lispObject3 = lispObject2;
            currentThread._values = null;
            while (true) {
                final LispObject obj = element;
                final LispObject obj2 = Lisp.NIL;
                if (obj == obj2) {
                    break;
                }
                final LispObject obj3 = lispObject3;
                final LispObject obj4 = new Cons(currentThread.execute(CADAR_FUNCTION, element.car()));
                lispObject3 = obj4;
                ((Cons)obj3).setCdr(obj4);
                element = element.cdr();
                // The interrupt flag is polled once per element, so a long list can still be
                // interrupted.
                if (Lisp.interrupted) {
                    Lisp.handleInterrupt();
                }
            }
            currentThread._values = null;
            return lispObject2.cdr();
        }
    
    public table_versions_tmpFFVM79XR_6() {
        super(Lisp.internInPackage("PHYSICAL-TABLE-NAMES", "FCDB"), Lisp.readObjectFromString("(VERSION)"));
    }
}
