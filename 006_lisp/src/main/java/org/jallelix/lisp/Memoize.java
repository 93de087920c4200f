/*
 * Builds an unbounded memoizer. Each call creates a fresh EQUAL hash table and returns a
 * MemoizeClosure whose slot 0 holds FN and slot 1 holds that table. Cached results are therefore
 * private to one returned closure and persist across its calls.
 */
package org.jallelix.lisp;

public final class Memoize extends CompiledPrimitive {
    @Override
    public final LispObject execute(LispObject arg1) {
        final LispThread thread = LispThread.currentThread();
        ClosureBinding[] ctx = new ClosureBinding[] {
      /*local var 1*/  new ClosureBinding(arg1), // Symbol FN
      /*local var 2*/  new ClosureBinding(null)  // Symbol TABLE
      };
        final LispObject arg2 = MAKE_HASH_TABLE;
        final LispObject arg3 = TEST;
        final LispObject arg4 = EQUAL_FUNCTION;
        // The table uses EQUAL on keys, so two argument lists with equal elements share one entry.
        final LispObject table = thread.execute(arg2, arg3, arg4);
        ctx[1] = new ClosureBinding(table);
        ClosureBinding[] ctx2 = new ClosureBinding[2];
        System.arraycopy(ctx, 0, ctx2, 0, 2);
        return Lisp.makeCompiledClosure((CompiledClosure)MEMOIZE_CLOSURE, ctx2);
    }

    public Memoize() {
        super(Lisp.internInPackage("MEMOIZE", "FCFS"),
              Lisp.readObjectFromString("(FN)"));
        // EQUAL_FUNCTION is a static field assigned in this constructor, so it stays null until a
        // Memoize has been constructed, and execute depends on that.
        EQUAL_FUNCTION = Symbol.EQUAL.getSymbolFunctionOrDie().resolve();
    }

    static final Symbol MAKE_HASH_TABLE = Symbol.MAKE_HASH_TABLE;
    static final Symbol TEST = Keyword.TEST;
    static LispObject EQUAL_FUNCTION;
    static final LispObject MEMOIZE_CLOSURE = new MemoizeClosure();
}
