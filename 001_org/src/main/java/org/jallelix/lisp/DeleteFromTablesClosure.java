/*
 * A FORMAT directive function that writes the DELETE statement for tabs_, matching on logical,
 * with its one argument as a quoted literal. FORMAT calls it with the destination stream and the
 * pending arguments. execute writes the prefix, the argument with single quotes doubled, and a
 * closing quote, and returns the arguments it did not use. A missing argument signals FORMAT-ERROR
 * carrying the complaint, the control string and OFFSET_VALUE.
 */
package org.jallelix.lisp;

// Formatter for "DELETE FROM tabs_ WHERE logical = '~A'",
// lambda list (stream &optional (arg nil arg-p) &rest more-args)
public final class DeleteFromTablesClosure extends CompiledClosure
{
	static final Symbol ERROR = Symbol.ERROR;
	static final Symbol FORMAT_ERROR;
	static final Symbol COMPLAINT_KEYWORD;
	static final AbstractString REQUIRED_ARGUMENT_MISSING;
	static final Symbol CONTROL_STRING_KEYWORD;
	static final AbstractString CONTROL_STRING;
	static final Symbol OFFSET_KEYWORD;
	static final LispInteger OFFSET_VALUE;
	static final Symbol WRITE_STRING;
	static final AbstractString PREFIX;
	static final Symbol PRINC;
	static final AbstractString QUOTE;

	static {
		FORMAT_ERROR = Lisp.internInPackage("FORMAT-ERROR", "FORMAT");
		COMPLAINT_KEYWORD = Lisp.internKeyword("COMPLAINT");
		REQUIRED_ARGUMENT_MISSING = new SimpleString("required argument missing");
		CONTROL_STRING_KEYWORD = Lisp.internKeyword("CONTROL-STRING");
		CONTROL_STRING = new SimpleString("DELETE FROM tabs_ WHERE logical = '~A'");
		OFFSET_KEYWORD = Lisp.internKeyword("OFFSET");
		OFFSET_VALUE = Fixnum.constants[36];
		WRITE_STRING = Symbol.WRITE_STRING;
		PREFIX = new SimpleString("DELETE FROM tabs_ WHERE logical = '");
		PRINC = Symbol.PRINC;
		QUOTE = new SimpleString("'");
	}

	@Override
	public final LispObject execute(LispObject[] args)
	{
		args = processArgs(args, null);

		LispThread thread = LispThread.currentThread();
		LispObject destination = args[0];
		// args[2] tells whether the optional argument was supplied
		LispObject argument = args[2] != Lisp.NIL ? args[1] : thread.execute(ERROR, FORMAT_ERROR, COMPLAINT_KEYWORD, REQUIRED_ARGUMENT_MISSING, CONTROL_STRING_KEYWORD, CONTROL_STRING, OFFSET_KEYWORD, OFFSET_VALUE);
		LispObject formatArguments = args[3];
		// The three writes go to the stream in this order, so the argument always lands between
		// the prefix's opening quote and the final quote.
		thread.execute(WRITE_STRING, PREFIX, destination);
		thread.execute(WRITE_STRING, quoteLiteral(thread, argument), destination);
		thread.execute(WRITE_STRING, QUOTE, destination);
		return formatArguments;
	}

	private static LispObject quoteLiteral(LispThread thread, LispObject argument)
	{
		// FORMAT NIL with ~A returns the argument's printed text as a string; replacing ' with ''
		// turns a value such as a'b into 'a''b' in the output.
		String text = thread.execute(Symbol.FORMAT, Lisp.NIL, new SimpleString("~A"), argument).getStringValue();
		return new SimpleString(text.replace("'", "''"));
	}

	public DeleteFromTablesClosure()
	{
		// Declares one required parameter and one optional parameter with a supplied-p flag, which
		// is why execute reads the flag at index 2.
		this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[] {
				new ArgumentListProcessor.OptionalParam(true, Lisp.NIL)
		}, new ArgumentListProcessor.KeywordParam[0], false, false, Lisp.T));
	}

	private DeleteFromTablesClosure(ArgumentListProcessor processor)
	{
		super(processor);
		processor.setFunction(this);
	}
}
