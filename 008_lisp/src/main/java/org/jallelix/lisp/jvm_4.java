/*
 * Keyword constructor for ABCL-CLASS-FILE structures. `execute` parses fourteen keyword arguments
 * through the ArgumentListProcessor built in the constructor and fills in defaults for :CONSTANTS
 * and :FUNCTIONS. It then hands all fourteen values, in keyword order, to %MAKE-STRUCTURE. That
 * order fixes the slot numbers other code indexes into; for example :METHODS lands in slot 6,
 * which jvm_40 writes. Each call that omits :CONSTANTS or :FUNCTIONS gets its own fresh pool or
 * EQUAL hash table.
 */
package org.jallelix.lisp;

public final class jvm_4 extends CompiledClosure
{
    static final Symbol MAKE_POOL_SYMBOL = Lisp.internInPackage("MAKE-POOL", "JVM");
    static final Symbol MAKE_HASH_TABLE_SYMBOL = Symbol.MAKE_HASH_TABLE;
    static final Symbol TEST_KEYWORD = Keyword.TEST;
    static final Symbol EQUAL_SYMBOL = Symbol.EQUAL;
    static final Symbol MAKE_STRUCTURE_SYMBOL = Lisp.internInPackage("%MAKE-STRUCTURE", "SYSTEM");
    static final Symbol ABCL_CLASS_FILE_SYMBOL = Lisp.internInPackage("ABCL-CLASS-FILE", "JVM");
    static final Symbol LIST_SYMBOL = Symbol.LIST;

	public jvm_4()
	{
		// Only :CONSTANTS and :FUNCTIONS are built with true as the first argument, and `execute`
		// reads a flag slot after each of them. So processArgs yields 16 entries: constants and
		// its flag at 0 and 1, the twelve middle keywords at 2 to 13, and functions and its flag
		// at 14 and 15.
		this(new ArgumentListProcessor(null,
				0,
				new ArgumentListProcessor.OptionalParam[]
				{},
		new ArgumentListProcessor.KeywordParam[]
        		{
				new ArgumentListProcessor.KeywordParam(true, Lisp.NIL, Lisp.internKeyword("CONSTANTS")),
				new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("ACCESS-FLAGS")),
				new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("CLASS")),
					new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("SUPERCLASS")),
					new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("INTERFACES")),
					new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("FIELDS")),
					new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("METHODS")),
					new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("ATTRIBUTES")),
					new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("PATHNAME")),
					new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("CLASS-NAME")),
					new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("STATIC-INITIALIZER")),
					new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("CONSTRUCTOR")),
					new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("OBJECTS")),
					new ArgumentListProcessor.KeywordParam(true, Lisp.NIL, Lisp.internKeyword("FUNCTIONS")),
				},
				true,
				false,
				null));
	}

	/**
	 * setFunction hands the processor this closure. The call has to follow super because `this`
	 * cannot be passed before the superclass constructor runs.
	 */
	private jvm_4(ArgumentListProcessor processor)
	{
		super(processor);
		processor.setFunction(this);
	}

    @Override
    public final LispObject execute(LispObject[] varArgs)
    {
	final LispObject[] args = processArgs(varArgs, /* optionalAux== */null);
	final LispThread thread = LispThread.currentThread();
	// Tests the supplied flag rather than the value, so an explicit :CONSTANTS NIL stays NIL
	// instead of being replaced by a new pool.
	final LispObject pool =
	    ( args[1] != Lisp.NIL )
	    ? args[0]
	    : thread.execute(MAKE_POOL_SYMBOL);
	// :FUNCTIONS follows the same rule. The default table uses EQUAL, so keys such as strings or
	// lists match by content.
	final LispObject functions =
	    ( args[15] != Lisp.NIL )
	    ? args[14]
	    : thread.execute(MAKE_HASH_TABLE_SYMBOL,
			     TEST_KEYWORD, EQUAL_SYMBOL);
        // List position becomes slot number: the pool is slot 0, args[2] (:ACCESS-FLAGS) is slot
        // 1, and so on through args[13] (:OBJECTS) at slot 12, with functions at slot 13.
        return thread.execute( MAKE_STRUCTURE_SYMBOL,
                ABCL_CLASS_FILE_SYMBOL,
                thread.execute(LIST_SYMBOL, new LispObject[] {
			       pool,
			       args[2],
			       args[3],
			       args[4],
			       args[5],
			       args[6],
			       args[7],
			       args[8],
			       args[9],
			       args[10],
			       args[11],
			       args[12],
			       args[13],
			       functions }));
    }
}
