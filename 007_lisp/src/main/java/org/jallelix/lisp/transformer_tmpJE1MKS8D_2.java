/*
 * Defines FCDB::TRANSFORM-SQL of (SQL CAT VERSION). The SQL is parsed with PARSE-SQL, and the tree
 * is passed with CAT and VERSION to TRANSFORM. Each element of the list TRANSFORM returns is then
 * handed to PR-STRIPPED, and the values of those calls are collected, in order, into the returned
 * list.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_2 extends CompiledPrimitive {
    static final Symbol TRANSFORM_SYMBOL
    = Lisp.internInPackage("TRANSFORM", "FCDB");
    static final Symbol PARSE_SQL_SYMBOL
    = Lisp.internInPackage("PARSE-SQL", "FCDB");
    static final Symbol PR_STRIPPED_SYMBOL
    = Lisp.internInPackage("PR-STRIPPED", "FCDB");
        @Override
        public final LispObject execute(final LispObject lispObject, final LispObject lispObject2, final LispObject lispObject3) {
            final LispThread currentThread = LispThread.currentThread();
            final Symbol symbol = TRANSFORM_SYMBOL;
            final LispObject execute = currentThread.execute(PARSE_SQL_SYMBOL, lispObject);
            currentThread._values = null;
            LispObject execute2 = currentThread.execute(symbol, execute, lispObject2, lispObject3);
            // The dummy head cell lets each result be added by setCdr on the tail. The head is
            // skipped by returning its cdr, so an empty list from TRANSFORM gives NIL.
            LispObject execute3 = new Cons(Lisp.NIL);
            LispObject lispObject4 = execute3;
            currentThread._values = null;
            while (true) {
                final LispObject obj = execute2;
                final LispObject obj2 = Lisp.NIL;
                if (obj == obj2) {
                    break;
                }
                final LispObject obj3 = lispObject4;
                final LispObject obj4 = new Cons(currentThread.execute(PR_STRIPPED_SYMBOL, execute2.car()));
                currentThread._values = null;
                lispObject4 = obj4;
                ((Cons)obj3).setCdr(obj4);
                execute2 = execute2.cdr();
                // The interrupt flag is checked once per element, so a long result list can still
                // be interrupted.
                if (Lisp.interrupted) {
                    Lisp.handleInterrupt();
                }
            }
            currentThread._values = null;
            return execute3.cdr();
        }
        
    public transformer_tmpJE1MKS8D_2() {
        super(Lisp.internInPackage("TRANSFORM-SQL", "FCDB"), Lisp.readObjectFromString("(SQL CAT VERSION)"));
    }
}
