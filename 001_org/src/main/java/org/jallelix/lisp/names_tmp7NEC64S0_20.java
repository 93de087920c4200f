/*
 * NM-RESTORER1 (KEY MAP) takes a snapshot of one hash-table entry and returns a no-argument
 * closure from names_tmp7NEC64S0_21. When called later, that closure puts the entry back as it
 * was. The closure's four bindings are the key, the map, the value GETHASH returned and GETHASH's
 * second value, the found flag.
 */
package org.jallelix.lisp;

public final class names_tmp7NEC64S0_20 extends CompiledPrimitive {
    static final LispObject RESTORER_CLOSURE_FN;
    static final Symbol GETHASH;
    
    @Override
    public final LispObject execute(LispObject key, LispObject map) {
        final LispThread currentThread = LispThread.currentThread();
        final ClosureBinding[] array = { new ClosureBinding(key), new ClosureBinding(map), new ClosureBinding(null), new ClosureBinding(null) };
        // Clears any stale multiple values first. Otherwise values left by an earlier call could
        // be taken for GETHASH's two results.
        currentThread._values = null;
        final LispObject execute = currentThread.execute(names_tmp7NEC64S0_20.GETHASH, array[0].value, array[1].value);
        LispObject[] _values = currentThread._values;
        if (_values == null || _values.length < 2) {
            // If GETHASH left fewer than two values, getValues supplies two, so that both
            // _values[0] and _values[1] can be read.
            _values = currentThread.getValues(execute, 2);
        }
        array[2] = new ClosureBinding(_values[0]);
        array[3] = new ClosureBinding(_values[1]);
        currentThread._values = null;
        final LispObject lispObject = (LispObject)names_tmp7NEC64S0_20.RESTORER_CLOSURE_FN;
        final ClosureBinding[] ctx = new ClosureBinding[4];
        // The closure gets its own copy of the binding array, with all four slots already filled.
        System.arraycopy(array, 0, ctx, 0, 4);
        return Lisp.makeCompiledClosure((CompiledClosure)lispObject, ctx);
    }
    
    public names_tmp7NEC64S0_20() {
        super(Lisp.internInPackage("NM-RESTORER1", "FCDB"), Lisp.readObjectFromString("(KEY MAP)"));
    }
    
    static {
        GETHASH = Symbol.GETHASH;
        RESTORER_CLOSURE_FN = new names_tmp7NEC64S0_21();
    }
}
