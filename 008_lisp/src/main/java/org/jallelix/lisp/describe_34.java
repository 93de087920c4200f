/*
 * Prints the DIRECTORY line of a pathname description: a 15-character label, the directory value
 * printed with PRIN1, and a newline. describe_30 passes the result of PATHNAME-DIRECTORY here,
 * between the device and name lines. The value is checked for presence first, so a missing
 * argument raises FORMAT-ERROR and leaves the stream untouched.
 */
package org.jallelix.lisp;

public final class describe_34 extends CompiledClosure {
   static final Symbol TERPRI;
   static final Symbol PRIN1;
   static final AbstractString LABEL;
   static final Symbol WRITE_STRING;
   static final LispInteger FIELD_OFFSET;
   static final Symbol OFFSET;
   static final AbstractString CONTROL_STRING_VALUE;
   static final Symbol CONTROL_STRING;
   static final AbstractString REQUIRED_ARGUMENT_MISSING;
   static final Symbol COMPLAINT;
   static final Symbol FORMAT_ERROR;
   static final Symbol ERROR = Symbol.ERROR;

   @Override
   public final LispObject execute(LispObject[] objects) {
      LispObject[] args = this.processArgs(objects, null);
      LispThread thread = LispThread.currentThread();
      // A missing optional argument signals a format error pointing at its directive.
      LispObject value = args[2] != Lisp.NIL ? args[1] : thread.execute(ERROR, FORMAT_ERROR, COMPLAINT, REQUIRED_ARGUMENT_MISSING, CONTROL_STRING, CONTROL_STRING_VALUE, OFFSET, FIELD_OFFSET);
      thread.execute(WRITE_STRING, LABEL, args[0]);
      // PRIN1 prints a directory list in readable form, for example (:ABSOLUTE "tmp") with its
      // quotes, as ~S would.
      thread.execute(PRIN1, value, args[0]);
      thread.execute(TERPRI, args[0]);
      // Returns the slot that follows the value and its supplied flag.
      return args[3];
   }

   public describe_34() {
      this(createArgumentListProcessor());
   }

   private describe_34(ArgumentListProcessor processor) {
      super(processor);
      processor.setFunction(this);
   }

   // One required stream argument followed by one optional format argument.
   private static ArgumentListProcessor createArgumentListProcessor() {
      ArgumentListProcessor.OptionalParam[] params = new ArgumentListProcessor.OptionalParam[1];
      // The single optional defaults to NIL, and the true argument goes with the supplied flag
      // that execute reads from args[2].
      params[0] = new ArgumentListProcessor.OptionalParam(true, Lisp.NIL);
      ArgumentListProcessor.KeywordParam[] keywordParams = new ArgumentListProcessor.KeywordParam[0];
      return new ArgumentListProcessor(null, 1, params, keywordParams, false, false, Lisp.T);
   }

   static {
      TERPRI = Symbol.TERPRI;
      PRIN1 = Symbol.PRIN1;
      LABEL = new SimpleString("  DIRECTORY    ");
      WRITE_STRING = Symbol.WRITE_STRING;
      // DIRECTORY fills nine of the 15 label characters, between two leading and four trailing
      // spaces, so the S of ~S again falls at 16.
      FIELD_OFFSET = Fixnum.constants[16];
      OFFSET = Lisp.internKeyword("OFFSET");
      CONTROL_STRING_VALUE = new SimpleString("  DIRECTORY    ~S~%");
      CONTROL_STRING = Lisp.internKeyword("CONTROL-STRING");
      REQUIRED_ARGUMENT_MISSING = new SimpleString("required argument missing");
      COMPLAINT = Lisp.internKeyword("COMPLAINT");
      FORMAT_ERROR = Lisp.internInPackage("FORMAT-ERROR", "FORMAT");
   }
}
