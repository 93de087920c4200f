package org.jallelix.lisp;

// ### physical-col
// Primitive PHYSICAL-COL in package FCDB
public final class PhysicalColPrimitive extends CompiledPrimitive
{
    static LispObject EQUAL_FUNCTION;
    static final Symbol TEST_KEYWORD;
    static final Symbol ASSOC = Symbol.ASSOC;

	static {
		TEST_KEYWORD = Keyword.TEST;
	}

    @Override
	public final LispObject execute(LispObject arg0, LispObject arg1) {
				LispThread thread = LispThread.currentThread();
        // Looks up the logical column in the column alist, the second element of TABLE-DEF,
        // comparing keys with EQUAL, and returns the second element of the matching entry.
        return thread.execute(ASSOC, arg1, arg0.cadr(), TEST_KEYWORD, EQUAL_FUNCTION).cadr();
    }

    public PhysicalColPrimitive() {
        super(Lisp.internInPackage("PHYSICAL-COL", "FCDB"), Lisp.readObjectFromString("(TABLE-DEF LOGICAL-COL)"));
        // Resolved when an instance is constructed, so EQUAL_FUNCTION is null until the first
        // PhysicalColPrimitive exists.
        EQUAL_FUNCTION = Symbol.EQUAL.getSymbolFunctionOrDie().resolve();
    }
}
