/*
 * Wraps one key as the form (. C1 k); for example, ID becomes (. C1 ID). chains_tmpSZTLXP80_14
 * maps it over its column list as REF_C1_FN.
 */
package org.jallelix.lisp;

// Builds the form (. C1 k).
public final class chains_tmpSZTLXP80_15 extends CompiledPrimitive {
    static final Symbol C1;
    static final Symbol DOT = Lisp.internInPackage(".","FCDB");
    static {
        C1 = Lisp.internInPackage("C1","FCDB");
    }
    @Override
    public final LispObject execute(LispObject key) {
        return new Cons(DOT,new Cons(C1,new Cons(key)));
    }
    public chains_tmpSZTLXP80_15() {
        // The NIL name leaves the function anonymous; it is reached through the instance held in
        // REF_C1_FN.
        super(Lisp.NIL,Lisp.readObjectFromString("(K)"));
    }
}
