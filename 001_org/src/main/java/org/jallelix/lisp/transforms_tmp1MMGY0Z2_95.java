/*
 * Returns a fresh list (= (. B1 k) (. B2 k)) for one key column; for example, ID gives (= (. B1
 * ID) (. B2 ID)). transforms_tmp1MMGY0Z2_94 uses it as the per-key join clause.
 */
package org.jallelix.lisp;

// ARGS: (K)
public final class transforms_tmp1MMGY0Z2_95 extends CompiledPrimitive
{
    static final Symbol EQUALS_SYMBOL;
    static final Symbol B1_SYMBOL;
    static final Symbol B2_SYMBOL;
    static final Symbol DOT_SYMBOL;

    @Override
    public final LispObject execute(final LispObject arg) {
        return new Cons(transforms_tmp1MMGY0Z2_95.EQUALS_SYMBOL, new Cons(new Cons(transforms_tmp1MMGY0Z2_95.DOT_SYMBOL, new Cons(transforms_tmp1MMGY0Z2_95.B1_SYMBOL, new Cons(arg))), new Cons(new Cons(transforms_tmp1MMGY0Z2_95.DOT_SYMBOL, new Cons(transforms_tmp1MMGY0Z2_95.B2_SYMBOL, new Cons(arg))))));
    }
    
    static {
        EQUALS_SYMBOL = Symbol.EQUALS;
        // The dot is interned in FCDB as a symbol named ".", the same name that the |.| escapes
        // produce in the quoted lists of transforms_tmp1MMGY0Z2_94.
        DOT_SYMBOL = Lisp.internInPackage(".", "FCDB");
        B1_SYMBOL = Lisp.internInPackage("B1", "FCDB");
        B2_SYMBOL = Lisp.internInPackage("B2", "FCDB");
    }
    
    public transforms_tmp1MMGY0Z2_95() {
        super(Lisp.NIL, Lisp.readObjectFromString("(K)"));
    }
}
