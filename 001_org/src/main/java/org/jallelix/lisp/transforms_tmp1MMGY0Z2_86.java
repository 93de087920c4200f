/*
 * Returns a fresh three-element list (= VERSION_ ver) for its one argument; for example, 3 gives
 * (= VERSION_ 3). It has no function name and is reached through the object held by
 * transforms_tmp1MMGY0Z2_85.
 */
package org.jallelix.lisp;

// ARGS: (VER)
public final class transforms_tmp1MMGY0Z2_86 extends CompiledPrimitive
{
    static final Symbol EQUALS_SYMBOL;
    static final Symbol VERSION_SYMBOL;
    
    @Override
    public final LispObject execute(final LispObject arg) {
        return new Cons(transforms_tmp1MMGY0Z2_86.EQUALS_SYMBOL, new Cons(transforms_tmp1MMGY0Z2_86.VERSION_SYMBOL, new Cons(arg)));
    }
    
    static {
        EQUALS_SYMBOL = Symbol.EQUALS;
        VERSION_SYMBOL = Lisp.internInPackage("VERSION_", "FCDB");
    }
    
    public transforms_tmp1MMGY0Z2_86() {
        super(Lisp.NIL, Lisp.readObjectFromString("(VER)"));
    }
}
