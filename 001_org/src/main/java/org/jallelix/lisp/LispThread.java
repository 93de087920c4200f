/*
 * Holds per-thread Lisp state, reached through currentThread, which creates one instance for each
 * Java thread on first use. Dynamic bindings form a singly linked stack in specials, newest first.
 * bindSpecial pushes onto it, lookups and assignments search it by identity, and a mark taken
 * before binding lets resetSpecialBindings drop everything bound since. Multiple values live in
 * _values: the setValues methods fill it, clearValues resets it, and getValues reads it back
 * padded with NIL. The execute overloads forward to the function's own execute.
 */
package org.jallelix.lisp;

/**
 * The Lisp state of one Java thread: its dynamic bindings and the multiple values of the last
 * call (null when that call returned exactly one value).
 */
public final class LispThread {
    private static final ThreadLocal<LispThread> threads = ThreadLocal.withInitial(LispThread::new);

    public LispObject[] _values;
    /**
     * Head of the binding stack; null means no dynamic bindings, so lookups fall back to each
     * symbol's global value.
     */
    private SpecialBinding specials;

    private LispThread() {
    }

    public static LispThread currentThread() {
        return threads.get();
    }

    // Dynamic bindings

    public SpecialBindingsMark markSpecialBindings() {
        return new SpecialBindingsMark(specials);
    }

    public LispObject resetSpecialBindings(SpecialBindingsMark mark) {
        // Restores the saved head, dropping every binding made after the mark. Resets must run
        // innermost first, since resetting an inner mark after an outer one would revive bindings
        // the outer reset dropped.
        specials = mark.bindings;
        return Lisp.NIL;
    }

    public SpecialBinding bindSpecial(LispObject symbol, LispObject value) {
        // Prepends, so the new binding shadows any older binding of the same symbol until a reset
        // removes it.
        specials = new SpecialBinding(symbol, value, specials);
        return specials;
    }

    private SpecialBinding getSpecialBinding(LispObject symbol) {
        // Compares symbols by identity and returns the first match, which is the innermost
        // binding.
        for (SpecialBinding b = specials; b != null; b = b.next)
            if (b.symbol == symbol)
                return b;
        return null;
    }

    /** The value of the innermost binding of the symbol, else its global value; null if unbound. */
    LispObject lookupSpecial(Symbol symbol) {
        SpecialBinding b = getSpecialBinding(symbol);
        return b != null ? b.value : symbol.value;
    }

    public LispObject setSpecialVariable(LispObject symbol, LispObject value) {
        // Assigns to the innermost binding if there is one, leaving older shadowed bindings
        // untouched. Otherwise it sets the global value, which requires symbol to be a Symbol.
        SpecialBinding b = getSpecialBinding(symbol);
        if (b != null)
            b.value = value;
        else
            ((Symbol) symbol).setSymbolValue(value);
        return value;
    }

    /** PUSH onto the current value of a special variable. */
    public LispObject pushSpecial(LispObject symbol, LispObject thing) {
        // Reads the current value through symbolValue and stores the new cons through
        // setSpecialVariable, so both act on the same innermost binding or global value.
        return setSpecialVariable(symbol, new Cons(thing, ((Symbol) symbol).symbolValue(this)));
    }

    // Multiple values

    public LispObject clearValues() {
        // null marks a single-value return, which getValues then reads from its result argument.
        _values = null;
        return Lisp.NIL;
    }

    public LispObject setValues() {
        // An empty array means zero values, which is distinct from null. NIL is returned as the
        // primary value that a single-value caller sees.
        _values = new LispObject[0];
        return Lisp.NIL;
    }

    public LispObject setValues(LispObject a, LispObject b) {
        _values = new LispObject[] { a, b };
        // Returns the first value so the caller can return it directly as the primary value.
        return a;
    }

    public LispObject setValues(LispObject a, LispObject b, LispObject c) {
        _values = new LispObject[] { a, b, c };
        return a;
    }

    public LispObject setValues(LispObject a, LispObject b, LispObject c, LispObject d) {
        _values = new LispObject[] { a, b, c, d };
        return a;
    }

    /** The first count values of the last call, NIL where it returned fewer. */
    public LispObject[] getValues(LispObject result, int count) {
        // Example: with _values null, result X and count 3, the array is [X, NIL, NIL]. After
        // setValues() with count 2 it is [NIL, NIL], since the empty array takes precedence over
        // result. A count of 0 gives an empty array.
        LispObject[] values = new LispObject[count];
        if (_values == null) {
            if (count > 0)
                values[0] = result;
            for (int i = 1; i < count; i++)
                values[i] = Lisp.NIL;
        } else {
            for (int i = 0; i < count; i++)
                values[i] = i < _values.length ? _values[i] : Lisp.NIL;
        }
        return values;
    }

    // CATCH and THROW

    public LispObject throwToTag(LispObject tag, LispObject result) {
        // Signals CONTROL-ERROR for every tag; result is not used.
        return Lisp.error("CONTROL-ERROR", "Attempt to throw to the tag " + tag.printObject()
                          + " with no such CATCH active.");
    }

    // Calls

    public LispObject execute(LispObject function) {
        return function.execute();
    }

    public LispObject execute(LispObject function, LispObject a) {
        return function.execute(a);
    }

    public LispObject execute(LispObject function, LispObject a, LispObject b) {
        return function.execute(a, b);
    }

    public LispObject execute(LispObject function, LispObject a, LispObject b, LispObject c) {
        return function.execute(a, b, c);
    }

    public LispObject execute(LispObject function, LispObject a, LispObject b, LispObject c, LispObject d) {
        return function.execute(a, b, c, d);
    }

    public LispObject execute(LispObject function, LispObject a, LispObject b, LispObject c, LispObject d,
                              LispObject e) {
        return function.execute(a, b, c, d, e);
    }

    public LispObject execute(LispObject function, LispObject a, LispObject b, LispObject c, LispObject d,
                              LispObject e, LispObject f) {
        return function.execute(a, b, c, d, e, f);
    }

    public LispObject execute(LispObject function, LispObject a, LispObject b, LispObject c, LispObject d,
                              LispObject e, LispObject f, LispObject g) {
        // Seven arguments, and nine or more, go through the array form of execute, so a function
        // called with them must handle execute(LispObject[]).
        return function.execute(new LispObject[] { a, b, c, d, e, f, g });
    }

    public LispObject execute(LispObject function, LispObject a, LispObject b, LispObject c, LispObject d,
                              LispObject e, LispObject f, LispObject g, LispObject h) {
        return function.execute(a, b, c, d, e, f, g, h);
    }

    public LispObject execute(LispObject function, LispObject a, LispObject b, LispObject c, LispObject d,
                              LispObject e, LispObject f, LispObject g, LispObject h, LispObject i) {
        return function.execute(new LispObject[] { a, b, c, d, e, f, g, h, i });
    }

    public LispObject execute(LispObject function, LispObject a, LispObject b, LispObject c, LispObject d,
                              LispObject e, LispObject f, LispObject g, LispObject h, LispObject i,
                              LispObject j, LispObject k, LispObject l, LispObject m) {
        return function.execute(new LispObject[] { a, b, c, d, e, f, g, h, i, j, k, l, m });
    }

    public LispObject execute(LispObject function, LispObject[] args) {
        return function.execute(args);
    }
}
