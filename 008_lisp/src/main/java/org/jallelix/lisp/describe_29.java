/*
 * Prints one number four ways on a stream. The first line is decimal followed by a period, and the
 * next three lines are hexadecimal, octal and binary with #x, #o and #b prefixes. execute takes
 * the stream from args[0] and each number from a value/supplied-flag pair that the processor from
 * createArgumentListProcessor fills in. All four numbers are resolved before any output, so a
 * missing one signals FORMAT-ERROR before anything is written. The static block sets up the
 * symbols, strings and offsets that execute passes to WRITE and to the error call.
 */
package org.jallelix.lisp;

public final class describe_29 extends CompiledClosure {
   static final LispInteger HEX_RADIX = Fixnum.constants[16];
   static final AbstractString HEX_PREFIX = new SimpleString("#x");
   static final LispInteger OCTAL_RADIX = Fixnum.constants[8];
   static final AbstractString OCTAL_PREFIX = new SimpleString("#o");
   static final LispInteger BINARY_RADIX = Fixnum.constants[2];
   static final AbstractString BINARY_PREFIX = new SimpleString("#b");
   static final Symbol ESCAPE;
   static final AbstractString DOT;
   static final Symbol WRITE_STRING;
   static final Symbol TERPRI;
   static final LispInteger DECIMAL_BASE;
   static final Symbol RADIX;
   static final Symbol BASE;
   static final Symbol STREAM;
   static final Symbol WRITE;
   static final LispInteger OFFSET_BINARY;
   static final LispInteger OFFSET_OCTAL;
   static final LispInteger OFFSET_HEX;
   static final LispInteger OFFSET_DECIMAL;
   static final Symbol OFFSET;
   static final AbstractString CONTROL_STRING_VALUE;
   static final Symbol CONTROL_STRING;
   static final AbstractString REQUIRED_ARGUMENT_MISSING;
   static final Symbol COMPLAINT;
   static final Symbol FORMAT_ERROR;
   static final Symbol ERROR = Symbol.ERROR;

   @Override
   public final LispObject execute(LispObject[] objects) {
      // Slot 0 is the stream, and the value/flag pairs sit at 1-2, 3-4, 5-6 and 7-8; a flag is NIL
      // when the caller left that argument out.
      LispObject[] args = this.processArgs(objects, null);
      LispThread thread = LispThread.currentThread();
      // A missing optional argument signals a format error pointing at its directive.
      LispObject decimalValue = args[2] != Lisp.NIL ? args[1] : thread.execute(ERROR, FORMAT_ERROR, COMPLAINT, REQUIRED_ARGUMENT_MISSING, CONTROL_STRING, CONTROL_STRING_VALUE, OFFSET, OFFSET_DECIMAL);
      LispObject hexValue = args[4] != Lisp.NIL ? args[3] : thread.execute(ERROR, FORMAT_ERROR, COMPLAINT, REQUIRED_ARGUMENT_MISSING, CONTROL_STRING, CONTROL_STRING_VALUE, OFFSET, OFFSET_HEX);
      LispObject octalValue = args[6] != Lisp.NIL ? args[5] : thread.execute(ERROR, FORMAT_ERROR, COMPLAINT, REQUIRED_ARGUMENT_MISSING, CONTROL_STRING, CONTROL_STRING_VALUE, OFFSET, OFFSET_OCTAL);
      LispObject binaryValue = args[8] != Lisp.NIL ? args[7] : thread.execute(ERROR, FORMAT_ERROR, COMPLAINT, REQUIRED_ARGUMENT_MISSING, CONTROL_STRING, CONTROL_STRING_VALUE, OFFSET, OFFSET_BINARY);
      // :RADIX NIL stops WRITE from adding its own radix marker, and :ESCAPE NIL prints plainly.
      // So if 255 is passed for all four, the lines read 255., #xFF, #o377 and #b11111111, with
      // the prefixes coming only from the explicit WRITE-STRING calls.
      thread.execute(WRITE, new LispObject[]{decimalValue, STREAM, args[0], BASE, DECIMAL_BASE, RADIX, Lisp.NIL, ESCAPE, Lisp.NIL});
      thread.execute(WRITE_STRING, DOT, args[0]);
      thread.execute(TERPRI, args[0]);
      thread.execute(WRITE_STRING, HEX_PREFIX, args[0]);
      thread.execute(WRITE, new LispObject[]{hexValue, STREAM, args[0], BASE, HEX_RADIX, RADIX, Lisp.NIL, ESCAPE, Lisp.NIL});
      thread.execute(TERPRI, args[0]);
      thread.execute(WRITE_STRING, OCTAL_PREFIX, args[0]);
      thread.execute(WRITE, new LispObject[]{octalValue, STREAM, args[0], BASE, OCTAL_RADIX, RADIX, Lisp.NIL, ESCAPE, Lisp.NIL});
      thread.execute(TERPRI, args[0]);
      thread.execute(WRITE_STRING, BINARY_PREFIX, args[0]);
      thread.execute(WRITE, new LispObject[]{binaryValue, STREAM, args[0], BASE, BINARY_RADIX, RADIX, Lisp.NIL, ESCAPE, Lisp.NIL});
      thread.execute(TERPRI, args[0]);
      // Returns the slot that follows the four value/flag pairs, not the stream or a printed
      // number.
      return args[9];
   }

   public describe_29() {
      this(createArgumentListProcessor());
   }

   private describe_29(ArgumentListProcessor processor) {
      super(processor);
      // The processor is built before this object exists, so its link back to the closure can only
      // be set here, after super.
      processor.setFunction(this);
   }

   // One required stream argument followed by four optional format arguments.
   private static ArgumentListProcessor createArgumentListProcessor() {
      ArgumentListProcessor.OptionalParam[] params = new ArgumentListProcessor.OptionalParam[4];
      // Each optional argument defaults to NIL; the true argument goes with the supplied-flag slot
      // that execute tests, for example args[2] for params[0].
      params[0] = new ArgumentListProcessor.OptionalParam(true, Lisp.NIL);
      params[1] = new ArgumentListProcessor.OptionalParam(true, Lisp.NIL);
      params[2] = new ArgumentListProcessor.OptionalParam(true, Lisp.NIL);
      params[3] = new ArgumentListProcessor.OptionalParam(true, Lisp.NIL);
      ArgumentListProcessor.KeywordParam[] keywordParams = new ArgumentListProcessor.KeywordParam[0];
      return new ArgumentListProcessor(null, 1, params, keywordParams, false, false, Lisp.T);
   }

   static {
      ESCAPE = Lisp.internKeyword("ESCAPE");
      DOT = new SimpleString(".");
      WRITE_STRING = Symbol.WRITE_STRING;
      TERPRI = Symbol.TERPRI;
      DECIMAL_BASE = Fixnum.constants[10];
      RADIX = Lisp.internKeyword("RADIX");
      BASE = Lisp.internKeyword("BASE");
      STREAM = Keyword.STREAM;
      WRITE = Symbol.WRITE;
      // Each offset marks a directive character in CONTROL_STRING_VALUE for the error report.
      // Index 1 is the D of ~D. After ~D.~%~, a newline and 23 spaces, #x sits at 30-31 and the X
      // at 33. Each later line adds 31, which puts O at 64 and B at 95.
      OFFSET_BINARY = Fixnum.constants[95];
      OFFSET_OCTAL = Fixnum.constants[64];
      OFFSET_HEX = Fixnum.constants[33];
      OFFSET_DECIMAL = Fixnum.constants[1];
      OFFSET = Lisp.internKeyword("OFFSET");
      // A tilde before a newline makes FORMAT skip that newline and the indentation after it,
      // which is why execute writes the #x, #o and #b lines with no leading spaces.
      CONTROL_STRING_VALUE = new SimpleString("~D.~%~\n                       #x~X~%~\n                       #o~O~%~\n                       #b~B~%");
      CONTROL_STRING = Lisp.internKeyword("CONTROL-STRING");
      REQUIRED_ARGUMENT_MISSING = new SimpleString("required argument missing");
      COMPLAINT = Lisp.internKeyword("COMPLAINT");
      FORMAT_ERROR = Lisp.internInPackage("FORMAT-ERROR", "FORMAT");
   }
}
