/*
 * Writes a value between the markers \< and \> to the output stream given as the first argument.
 * The value comes from the optional second argument. If that argument was not supplied, ERROR is
 * called with a FORMAT-ERROR complaint "required argument missing", with control string \<~A\> and
 * offset 3, instead of using a value. Example: a stream with "AND" receives \<AND\>.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class lexer_tmp1L8FLB9T_11 extends CompiledClosure {
	static final Symbol ERROR_SYMBOL = Symbol.ERROR;
	static final Symbol FORMAT_ERROR_SYMBOL = Lisp.internInPackage("FORMAT-ERROR", "FORMAT");
	static final Symbol COMPLAINT_KEYWORD = Lisp.internKeyword("COMPLAINT");
	static final AbstractString MISSING_ARGUMENT_MESSAGE = new SimpleString("required argument missing");
	static final Symbol CONTROL_STRING_KEYWORD = Lisp.internKeyword("CONTROL-STRING");
	static final AbstractString CONTROL_STRING_TEXT = new SimpleString("\\<~A\\>");
	static final Symbol OFFSET_KEYWORD = Lisp.internKeyword("OFFSET");
	static final LispInteger OFFSET_VALUE = Fixnum.constants[3];
	static final Symbol WRITE_STRING_SYMBOL = Symbol.WRITE_STRING;
	static final AbstractString OPEN_TAG = new SimpleString("\\<");
	static final Symbol PRINC_SYMBOL = Symbol.PRINC;
	static final AbstractString CLOSE_TAG = new SimpleString("\\>");

	public LispObject execute(LispObject[] args) {
		// Fills the args array: the stream in slot 0, the optional value in slot 1 and its
		// supplied flag in slot 2.
		args=processArgs(args,null);
		final LispThread thread = LispThread.currentThread();
		// args[2] tells whether the optional argument was supplied.
		final LispObject text=(args[2]!=NIL ? args[1]: thread.execute(ERROR_SYMBOL,
				FORMAT_ERROR_SYMBOL,
				COMPLAINT_KEYWORD,
				MISSING_ARGUMENT_MESSAGE,
				CONTROL_STRING_KEYWORD,
				CONTROL_STRING_TEXT,
				OFFSET_KEYWORD,
				OFFSET_VALUE
				));
		// All three writes go to args[0] in order: the opening marker, the PRINC form of the
		// value, then the closing marker.
		thread.execute(WRITE_STRING_SYMBOL,OPEN_TAG,args[0]);
		thread.execute(PRINC_SYMBOL,text,args[0]);
		thread.execute(WRITE_STRING_SYMBOL,CLOSE_TAG,args[0]);
		// Returns whatever processArgs left in slot 3.
		return args[3];
	}

	public lexer_tmp1L8FLB9T_11() {
		// The lambda list has one required parameter, one optional defaulting to NIL with a
		// supplied-p flag, and no keywords.
		this(new ArgumentListProcessor(null,
				1,new ArgumentListProcessor.OptionalParam[] {
					new ArgumentListProcessor.OptionalParam(true,NIL),
				},new ArgumentListProcessor.KeywordParam[] {
				},false,false,T));
	}

	private lexer_tmp1L8FLB9T_11(ArgumentListProcessor processor) {
		super(processor);
		// Links the processor back to this closure; this is only possible once the superclass has
		// been constructed.
		processor.setFunction(this);
	}
}
