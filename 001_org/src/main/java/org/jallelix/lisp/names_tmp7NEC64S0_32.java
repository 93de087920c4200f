/*
 * NM-NULL-LOOKUP returns ((LOGICAL-TABLE-NAME NIL) NIL), whose caar is the name, the same key that
 * NM-LOAD-DATA uses for stored entries.
 */
package org.jallelix.lisp;

public final class names_tmp7NEC64S0_32 extends CompiledPrimitive {

    @Override
    public final LispObject execute(LispObject logicalTableName) {
        Cons cons = new Cons(logicalTableName, new Cons(Lisp.NIL));
        cons = new Cons(cons, new Cons(Lisp.NIL));
        return cons;
    }

    public names_tmp7NEC64S0_32() {
        super(Lisp.internInPackage("NM-NULL-LOOKUP", "FCDB"),
                Lisp.readObjectFromString("(LOGICAL-TABLE-NAME)"));
    }
}
