package org.jallelix.lisp;

// ### bounded-memoize
public final class BoundedMemoize extends CompiledPrimitive
{
    static final Symbol MAKE_ARRAY = Symbol.MAKE_ARRAY;
    static final Symbol INITIAL_ELEMENT = Keyword.INITIAL_ELEMENT;
    static final LispInteger NEGATIVE_ONE = Fixnum.getInstance(-1);
    static final LispObject LOOKUP_FUNCTION;
    static final LispObject ENTRY_FUNCTION;

    @Override
    public final LispObject execute(LispObject function, LispObject bound)
    {
        // Returns two values: the lookup closure first, then the entry closure.
        final LispThread thread = LispThread.currentThread();

        // Bindings shared by the lookup and entry closures
        ClosureBinding[] ctx = new ClosureBinding[] {                               // binding context
      /*local var 1*/  new ClosureBinding(function),   // Symbol F
      /*local var 2*/  new ClosureBinding(bound),      // Symbol BOUND
      /*local var 3*/  new ClosureBinding(null),       // Symbol TABLE
      /*local var 4*/  new ClosureBinding(null)        // Symbol LAST  [value to increment]
      };
      // BOUND becomes the array length, so it must be a non-negative integer that MAKE-ARRAY
      // accepts; the ring size is fixed here and never changes.
      ctx[2] = new ClosureBinding
        // table with BOUND slots, all initially NIL
        (thread.execute(MAKE_ARRAY, ctx[1].value, INITIAL_ELEMENT, Lisp.NIL));
      // LAST starts at -1 so that the first entry's (LAST + 1) mod BOUND lands in slot 0.
      ctx[3] = new ClosureBinding(NEGATIVE_ONE);
      // each closure gets its own copy of the binding array; the bindings themselves are shared
      ClosureBinding[] lookupCtx = new ClosureBinding[4];
      // Both closures receive the same ClosureBinding objects, so a store through the entry
      // closure is seen by later lookups.
      System.arraycopy(ctx, 0, lookupCtx, 0, 4);
      ClosureBinding[] entryCtx = new ClosureBinding[4];
      System.arraycopy(ctx, 0, entryCtx, 0, 4);
        // MemoizeLookup(extends CompiledClosure)
      return thread.setValues(Lisp.makeCompiledClosure((CompiledClosure)LOOKUP_FUNCTION, lookupCtx),
        // BoundedMemoizeEntry(extends CompiledClosure)
                              Lisp.makeCompiledClosure((CompiledClosure)ENTRY_FUNCTION, entryCtx));
    }

    static
    {
        // Both closure templates are built once per class load and shared by every BOUNDED-MEMOIZE
        // call; each call only supplies fresh bindings.
        LOOKUP_FUNCTION = new MemoizeLookup();
        ENTRY_FUNCTION = new BoundedMemoizeEntry();
    }

    public BoundedMemoize()
    {
        super(Lisp.internInPackage("BOUNDED-MEMOIZE", "FCFS"),
              Lisp.readObjectFromString("(F BOUND)"));
    }
}
