/*
 * NM-COW-UNDO captures VERSION and the record that *NAMES* currently holds for it, and returns
 * both in a names_tmp7NEC64S0_30 closure that later puts that record back. It must run before
 * NM-COW replaces the record.
 */
package org.jallelix.lisp;

public final class names_tmp7NEC64S0_29 extends CompiledPrimitive {
    static final Symbol GETHASH = Symbol.GETHASH;

    static final Symbol NAMES = Lisp.internInPackage("*NAMES*", "FCDB");

    static final LispObject LFUN_NM_COW_UNDO_CLOSURE = new names_tmp7NEC64S0_30();

    @Override
    public final LispObject execute(LispObject v) {
        LispThread thread = LispThread.currentThread();

        // Slot 1 starts as a placeholder and is filled once the lookup has run.
        ClosureBinding[] binding = new ClosureBinding[] {
                new ClosureBinding(v),
                new ClosureBinding(null)
        };

        LispObject oldTable = thread.execute(GETHASH, binding[0].value, NAMES.symbolValue(thread));

        binding[1] = new ClosureBinding(oldTable);
        thread._values = null;

        CompiledClosure function = (CompiledClosure) LFUN_NM_COW_UNDO_CLOSURE;
        ClosureBinding[] closureBinding = new ClosureBinding[2];
        // The closure gets its own two-slot array that holds the same binding objects.
        System.arraycopy(binding, 0, closureBinding, 0, 2);

        return Lisp.makeCompiledClosure(function, closureBinding);
    }

    public names_tmp7NEC64S0_29() {
        super(Lisp.internInPackage("NM-COW-UNDO", "FCDB"), Lisp.readObjectFromString("(VERSION)"));
    }
}
