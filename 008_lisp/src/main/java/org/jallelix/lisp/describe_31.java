/*
 * Writes the header line of a description, matching the control string ~S is an object of type
 * ~S:~% that it reports in errors. The line is the object printed with PRIN1, the fixed text, the
 * type printed with PRIN1, a colon and a newline. execute resolves both the object and the type
 * before writing anything, so a missing type produces no partial line. describe_30 uses one
 * instance of this for the first line of a pathname description.
 */
package org.jallelix.lisp;

public final class describe_31 extends CompiledClosure {
   static final Symbol TERPRI;
   static final AbstractString COLON;
   static final AbstractString TYPE_SEPARATOR;
   static final Symbol WRITE_STRING;
   static final Symbol PRIN1;
   static final LispInteger OFFSET_TYPE;
   static final LispInteger OFFSET_OBJECT;
   static final Symbol OFFSET;
   static final AbstractString CONTROL_STRING_VALUE;
   static final Symbol CONTROL_STRING;
   static final AbstractString REQUIRED_ARGUMENT_MISSING;
   static final Symbol COMPLAINT;
   static final Symbol FORMAT_ERROR;
   static final Symbol ERROR = Symbol.ERROR;

   @Override
   public final LispObject execute(LispObject[] objects) {
      // Slot 0 is the stream, slots 1-2 hold the object and its supplied flag, and slots 3-4 hold
      // the type and its flag.
      LispObject[] args = this.processArgs(objects, null);
      LispThread thread = LispThread.currentThread();
      // A missing optional argument signals a format error pointing at its directive.
      LispObject object = args[2] != Lisp.NIL ? args[1] : thread.execute(ERROR, FORMAT_ERROR, COMPLAINT, REQUIRED_ARGUMENT_MISSING, CONTROL_STRING, CONTROL_STRING_VALUE, OFFSET, OFFSET_OBJECT);
      LispObject type = args[4] != Lisp.NIL ? args[3] : thread.execute(ERROR, FORMAT_ERROR, COMPLAINT, REQUIRED_ARGUMENT_MISSING, CONTROL_STRING, CONTROL_STRING_VALUE, OFFSET, OFFSET_TYPE);
      // PRIN1 prints with escaping, as ~S does, so a string object appears in quotes.
      thread.execute(PRIN1, object, args[0]);
      thread.execute(WRITE_STRING, TYPE_SEPARATOR, args[0]);
      thread.execute(PRIN1, type, args[0]);
      thread.execute(WRITE_STRING, COLON, args[0]);
      thread.execute(TERPRI, args[0]);
      // Returns the slot following the two value/flag pairs.
      return args[5];
   }

   public describe_31() {
      this(createArgumentListProcessor());
   }

   private describe_31(ArgumentListProcessor processor) {
      super(processor);
      processor.setFunction(this);
   }

   // One required stream argument followed by two optional format arguments.
   private static ArgumentListProcessor createArgumentListProcessor() {
      ArgumentListProcessor.OptionalParam[] params = new ArgumentListProcessor.OptionalParam[2];
      params[0] = new ArgumentListProcessor.OptionalParam(true, Lisp.NIL);
      params[1] = new ArgumentListProcessor.OptionalParam(true, Lisp.NIL);
      ArgumentListProcessor.KeywordParam[] keywordParams = new ArgumentListProcessor.KeywordParam[0];
      return new ArgumentListProcessor(null, 1, params, keywordParams, false, false, Lisp.T);
   }

   static {
      TERPRI = Symbol.TERPRI;
      COLON = new SimpleString(":");
      TYPE_SEPARATOR = new SimpleString(" is an object of type ");
      WRITE_STRING = Symbol.WRITE_STRING;
      PRIN1 = Symbol.PRIN1;
      OFFSET_TYPE = Fixnum.constants[25];
      // Both offsets point at the S of a ~S directive in CONTROL_STRING_VALUE. The first ~S gives
      // 1. The second ~S comes after the first directive's 2 characters and the 22-character text
      // " is an object of type ", so its tilde is at 24 and its S at 25.
      OFFSET_OBJECT = Fixnum.constants[1];
      OFFSET = Lisp.internKeyword("OFFSET");
      CONTROL_STRING_VALUE = new SimpleString("~S is an object of type ~S:~%");
      CONTROL_STRING = Lisp.internKeyword("CONTROL-STRING");
      REQUIRED_ARGUMENT_MISSING = new SimpleString("required argument missing");
      COMPLAINT = Lisp.internKeyword("COMPLAINT");
      FORMAT_ERROR = Lisp.internInPackage("FORMAT-ERROR", "FORMAT");
   }
}
