/*
 * Builds a HEADER structure from nine keyword arguments by collecting them in declaration order
 * into a list and passing that list to SYSTEM %MAKE-STRUCTURE. :TYPE defaults to the object read
 * from the text 'FILE. :METADATAP and :CONTENT-SIZE default to NIL, and the five size and depth
 * fields default to 0. Only :METADATA-POINTER tracks whether it was supplied. When it is omitted,
 * each call makes a fresh byte array of *POINTER-BYTES* elements, all 0, so headers never share
 * that default.
 */
package org.jallelix.lisp;

// Keyword constructor for the HEADER structure.
public final class chunk_tree_tmpCYTP5ZY5_1 extends CompiledClosure {
	public chunk_tree_tmpCYTP5ZY5_1() {
		this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[] {},
			new ArgumentListProcessor.KeywordParam[] { new ArgumentListProcessor.KeywordParam(false, Lisp.readObjectFromString("'FILE"), Lisp.internKeyword("TYPE")),
				new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("METADATAP")),
				new ArgumentListProcessor.KeywordParam(true, Lisp.NIL, Lisp.internKeyword("METADATA-POINTER")),
				new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("CONTENT-SIZE")),
				new ArgumentListProcessor.KeywordParam(false, Lisp.readObjectFromString("0"), Lisp.internKeyword("CHILDREN-TREE-SIZE")),
				new ArgumentListProcessor.KeywordParam(false, Lisp.readObjectFromString("0"), Lisp.internKeyword("DEPTH")),
				new ArgumentListProcessor.KeywordParam(false, Lisp.readObjectFromString("0"), Lisp.internKeyword("ENTITY+METADATA-SIZE")),
				new ArgumentListProcessor.KeywordParam(false, Lisp.readObjectFromString("0"), Lisp.internKeyword("METADATA-SIZE")),
				new ArgumentListProcessor.KeywordParam(false, Lisp.readObjectFromString("0"), Lisp.internKeyword("TREE-SIZE")),
			}, true, false, null));
	}

	private chunk_tree_tmpCYTP5ZY5_1(final ArgumentListProcessor processor) {
		super(processor);
		processor.setFunction(this);
	}

	@Override
	public final LispObject execute(final LispObject[] array) {
		// Slots: 0 TYPE, 1 METADATAP, 2 METADATA-POINTER, 3 its supplied flag, 4 CONTENT-SIZE, 5
		// CHILDREN-TREE-SIZE, 6 DEPTH, 7 ENTITY+METADATA-SIZE, 8 METADATA-SIZE, 9 TREE-SIZE.
		final LispObject[] processArgs = this.processArgs(array, null);
		final LispThread currentThread = LispThread.currentThread();
		// Default metadata pointer: a zeroed byte array of *POINTER-BYTES* length.
		final LispObject metadataPointer = (processArgs[3] != Lisp.NIL) ? processArgs[2] : currentThread.execute(chunk_tree_tmpCYTP5ZY5_1.MAKE_BYTE_ARRAY,
			chunk_tree_tmpCYTP5ZY5_1.POINTER_BYTES.symbolValue(currentThread), chunk_tree_tmpCYTP5ZY5_1.INITIAL_ELEMENT_KEY, chunk_tree_tmpCYTP5ZY5_1.ZERO);
		currentThread._values = null;
		// Slot 3 is left out, so the list has nine fields; a call with no arguments yields the
		// default type, NIL, a zeroed array, NIL, then five zeros.
		return currentThread.execute(chunk_tree_tmpCYTP5ZY5_1.MAKE_STRUCTURE_INTERNAL, chunk_tree_tmpCYTP5ZY5_1.HEADER_SLOT, currentThread.execute(
			chunk_tree_tmpCYTP5ZY5_1.LIST_FN, new LispObject[] { processArgs[0], processArgs[1], metadataPointer, processArgs[4], processArgs[5], processArgs[6], processArgs[7],
			processArgs[8], processArgs[9] }));
	}

	static final Symbol MAKE_STRUCTURE_INTERNAL;
	static final Symbol HEADER_SLOT;
	static final Symbol LIST_FN;
	static final Symbol MAKE_BYTE_ARRAY = Lisp.internInPackage("MAKE-BYTE-ARRAY", "FCFS");
	static final Symbol POINTER_BYTES;
	static final Symbol INITIAL_ELEMENT_KEY;
	static final LispInteger ZERO;

	static {
		// Its value is read at every call that needs the default, so changing *POINTER-BYTES*
		// affects later headers.
		POINTER_BYTES = Lisp.internInPackage("*POINTER-BYTES*", "FCFS");
		INITIAL_ELEMENT_KEY = Keyword.INITIAL_ELEMENT;
		ZERO = Fixnum.constants[0];
		MAKE_STRUCTURE_INTERNAL = Lisp.internInPackage("%MAKE-STRUCTURE", "SYSTEM");
		HEADER_SLOT = Lisp.internInPackage("HEADER", "FCFS");
		LIST_FN = Symbol.LIST;
	}

}
