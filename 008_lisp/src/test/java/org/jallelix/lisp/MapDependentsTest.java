/*
 * Checks that MapDependentsWrapper calls UPDATE-DEPENDENT with the metaobject, then the dependent,
 * then the initargs spread out. It sets global Java functions for APPLY, MAP-DEPENDENTS and
 * UPDATE-DEPENDENT first.
 */
package org.jallelix.lisp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MapDependentsTest {

    @Test
    public void eachDependentIsUpdatedWithTheInitargsSpread() {
        Symbol.APPLY.setSymbolFunction(new Function() {
            @Override
            public LispObject execute(LispObject[] a) {
                // The last argument is the list to spread, and the loop conses the middle
                // arguments onto it from right to left, so (f m d (:NAME X)) becomes (m d :NAME X)
                // before f runs.
                LispObject args = a[a.length - 1];
                for (int i = a.length - 2; i > 0; i--)
                    args = new Cons(a[i], args);
                return a[0].execute(args.copyToArray());
            }
        });
        Lisp.internInPackage("MAP-DEPENDENTS", "MOP").setSymbolFunction(new Function() {
            @Override
            public LispObject execute(LispObject metaobject, LispObject fn) {
                // Hands FN exactly one dependent, so exactly one update gets recorded.
                return fn.execute(new SimpleString("dependent"));
            }
        });
        StringBuilder updated = new StringBuilder();
        Lisp.internInPackage("UPDATE-DEPENDENT", "MOP").setSymbolFunction(new Function() {
            @Override
            public LispObject execute(LispObject[] a) {
                for (LispObject x : a)
                    updated.append(" ").append(x.printObject());
                return Lisp.NIL;
            }
        });
        // REINITIALIZE-INSTANCE's :AFTER method gets (METAOBJECT . INITARGS).
        new MapDependentsWrapper().execute(Lisp.readObjectFromString("(CLASS1 :NAME X)"), Lisp.NIL);
        assertEquals(" CLASS1 \"dependent\" :NAME X", updated.toString());
    }
}
