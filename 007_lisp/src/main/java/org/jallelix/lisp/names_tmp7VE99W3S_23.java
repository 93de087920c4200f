/*
 * Captures key, map, the key's current value and whether it was present in four closure slots, and
 * returns a names_tmp7VE99W3S_24 closure over them that puts that state back. The slot order (0
 * key, 1 map, 2 value, 3 present flag) is what that closure reads.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class names_tmp7VE99W3S_23 extends CompiledPrimitive {
    
    static final LispObject CLOSURE = new names_tmp7VE99W3S_24();
    
    public names_tmp7VE99W3S_23()
    {
        super(internInPackage("NM-RESTORER1", "FCDB"), readObjectFromString("(KEY MAP)"));
    }
    
    public LispObject execute(LispObject key, LispObject map)
    {
        final ClosureBinding[] ctx = new ClosureBinding[4];
        final LispThread thread = LispThread.currentThread();
        ctx[0] = new ClosureBinding(key);
        ctx[1] = new ClosureBinding(map);
        // Cleared so getValues reads the values of this GETHASH rather than leftovers of an
        // earlier call.
        thread._values = null;
        final LispObject value = thread.execute(Symbol.GETHASH, ctx[0].value, ctx[1].value);
        // The old value and whether the key was present at all
        final LispObject[] values = thread.getValues(value, 2);
        ctx[2] = new ClosureBinding(values[0]);
        ctx[3] = new ClosureBinding(values[1]);
        // Cleared again so these values do not reach the caller.
        thread._values = null;
        return makeCompiledClosure(CLOSURE, ctx);
    }
}
