/*
 * Compiled FORMAT control function. FORMAT calls it with the output stream and the arguments, and
 * it writes the DELETE text with the one argument printed by PRINC between single quotes. It then
 * returns the arguments it did not use. With the argument ORDERS the output is DELETE FROM cols_
 * WHERE tab     = 'ORDERS'.
 */
package org.jallelix.lisp;

// Compiled form of the FORMAT control string
// "DELETE FROM cols_ WHERE tab     = '~A'"
public final class DropColsStatement extends CompiledClosure {
    public DropColsStatement() {
        // Required stream, then one optional argument with a supplied flag, then the rest. The
        // processed slots are 0 stream, 1 argument, 2 supplied flag and 3 rest.
        this(new ArgumentListProcessor
	      (null, 1,
	       new ArgumentListProcessor.OptionalParam[] {
		  new ArgumentListProcessor.OptionalParam(true,Lisp.NIL)
		},
		  new ArgumentListProcessor.KeywordParam[] {},
		  false, false, Lisp.T
		  ));
    }

    private DropColsStatement(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }

    final static Symbol WRITE_STRING_SYMBOL = Symbol.WRITE_STRING;
    final static AbstractString PREFIX_STR =
      new SimpleString("DELETE FROM cols_ WHERE tab     = '");
    final static Symbol PRINC_SYMBOL = Symbol.PRINC;    
    final static AbstractString SUFFIX_STR = new SimpleString("'");

    @Override
    public final LispObject execute(LispObject[] args) {
      LispObject[] processedArgs = processArgs(args, null);
      LispThread thread = LispThread.currentThread();
      LispObject leftOvers = processedArgs[0];
      LispObject logical;
      // Tests the supplied flag, not the value, so an explicit NIL argument is still printed, as
      // NIL.
      if (processedArgs[2] != Lisp.NIL) {
	logical = processedArgs[1];
      } else {
	// With no argument, FORMAT-ERROR is signalled with the complaint, the control string and an
	// offset. ERROR does not return normally, so the writes below are not reached.
	logical =
	    thread.execute(ERROR_SYMBOL,
			   FORMAT_ERROR_SYMBOL,
			   COMPLAINT_KEYWORD,
			   MISSING_STR,
			   CONTROL_STRING_KEYWORD,
			   CONTROL_STR,
			   OFFSET_KEYWORD,
			   OFFSET_VALUE
			   );
      }
      // The order is fixed: prefix, then the value through PRINC so a string appears without
      // quotes, then the closing quote.
      thread.execute(WRITE_STRING_SYMBOL, PREFIX_STR, leftOvers);
      thread.execute(PRINC_SYMBOL, logical, leftOvers);
      thread.execute(WRITE_STRING_SYMBOL, SUFFIX_STR, leftOvers);
      return processedArgs[3];
    }
    final static AbstractString MISSING_STR = new SimpleString("required argument missing");
    final static Symbol FORMAT_ERROR_SYMBOL = Lisp.internInPackage("FORMAT-ERROR", "FORMAT");
    final static AbstractString CONTROL_STR = new SimpleString("DELETE FROM cols_ WHERE tab     = '~A'");
    final static Symbol COMPLAINT_KEYWORD = Lisp.internKeyword("COMPLAINT");
    final static Symbol CONTROL_STRING_KEYWORD = Lisp.internKeyword("CONTROL-STRING");
    final static Symbol OFFSET_KEYWORD = Lisp.internKeyword("OFFSET");
    final static LispInteger OFFSET_VALUE = Fixnum.constants[36];
    final static Symbol ERROR_SYMBOL = Symbol.ERROR;
}
