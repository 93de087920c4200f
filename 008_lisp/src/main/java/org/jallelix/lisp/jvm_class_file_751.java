/*
 * Keyword constructor for enum-value-annotation-element structures. It fills in defaults and
 * passes six slot values to make-structure in the order name, tag, finalizer, writer, type, value.
 * That order gives the slot indices read by the other functions here: name 0, tag 1, type 4, value
 * 5. The default finalizer is jvm_class_file_752 and the default writer is jvm_class_file_753.
 */
package org.jallelix.lisp;

public final class jvm_class_file_751 extends CompiledClosure {

	static final Symbol MAKE_STRUCTURE = Lisp.internInPackage("MAKE-STRUCTURE", "SYSTEM");
	static final Symbol ENUM_VALUE_ANNOTATION_ELEMENT = Lisp.internInPackage("ENUM-VALUE-ANNOTATION-ELEMENT", "JVM");
	static final LispInteger DEFAULT_TAG = Fixnum.constants[101];
	static final LispObject WRITER_FUNCTION = new jvm_class_file_753();
	static final LispObject FINALIZER_FUNCTION = new jvm_class_file_752();

	// ### execute
	@Override
	public final LispObject execute(LispObject[] args) {
		LispObject[] parameters = processArgs(args, null);
		LispThread thread = LispThread.currentThread();

		// Per the indexing, processArgs lays out name, tag, tag flag, finalizer, finalizer flag,
		// writer, writer flag, type, value. A default is used only when the flag after a value is
		// NIL, so an explicit :tag nil is stored as NIL.
		LispObject tag = (parameters[2] != Lisp.NIL) ? parameters[1] : DEFAULT_TAG;
		LispObject finalizer = (parameters[4] != Lisp.NIL) ? parameters[3] : FINALIZER_FUNCTION;
		LispObject writer = (parameters[6] != Lisp.NIL) ? parameters[5] : WRITER_FUNCTION;

		return thread.execute(MAKE_STRUCTURE, ENUM_VALUE_ANNOTATION_ELEMENT, parameters[0], // name
				tag, finalizer, writer, parameters[7], // type
				parameters[8] // value
		);
	}

	public jvm_class_file_751() {
		// :name defaults to the string "value", and :type and :value default to NIL. Only :tag,
		// :finalizer and :writer are built with true as the first KeywordParam argument, which
		// matches the three flag positions above.
		this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[] {}, new ArgumentListProcessor.KeywordParam[] {
				new ArgumentListProcessor.KeywordParam(false, Lisp.readObjectFromString("\"value\""),
						Lisp.internKeyword("NAME")), new ArgumentListProcessor.KeywordParam(true, Lisp.NIL,
								Lisp.internKeyword("TAG")),
				new ArgumentListProcessor.KeywordParam(true, Lisp.NIL, Lisp.internKeyword("FINALIZER")),
				new ArgumentListProcessor.KeywordParam(true, Lisp.NIL, Lisp.internKeyword("WRITER")),
				new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("TYPE")),
				new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("VALUE")), }, true,
				false, null));
	}

	// the argument processor needs a reference back to the function it serves
	private jvm_class_file_751(ArgumentListProcessor proc) {
		super(proc);
		proc.setFunction(this);
	}
}
