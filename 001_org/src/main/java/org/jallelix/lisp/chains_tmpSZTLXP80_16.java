/*
 * Turns one key k into the equality (= (. C1 k) (. C2 k)), for example (= (. C1 ID) (. C2 ID)).
 * chains_tmpSZTLXP80_14 maps it over KEY as EQ_FN to build its WHERE conditions.
 */
package org.jallelix.lisp;

// Builds the form (= (. C1 k) (. C2 k)).
public final class chains_tmpSZTLXP80_16 extends CompiledPrimitive {
    static final Symbol C2;
    static final Symbol C1;
    static final Symbol DOT;
    static final Symbol EQUALS = Symbol.EQUALS;
    static {
        DOT = Lisp.internInPackage(".","FCDB");
        C1 = Lisp.internInPackage("C1","FCDB");
        C2 = Lisp.internInPackage("C2","FCDB");
    }
    @Override
    public final LispObject execute(LispObject key) {
        // Each call builds fresh conses, so returned forms share only the symbols and k.
        return new Cons(EQUALS,new Cons(new Cons(DOT,new Cons(C1,new Cons(key))),new Cons((LispObject)new Cons(DOT,new Cons(C2,new Cons(key))))));
    }
    public chains_tmpSZTLXP80_16() {
        super(Lisp.NIL,Lisp.readObjectFromString("(K)"));
    }
}
