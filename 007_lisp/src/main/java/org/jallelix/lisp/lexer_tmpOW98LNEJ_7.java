/*
 * A closure that writes two values with PRINC to the stream given as its required first argument.
 * Its two optional arguments each default to NIL and carry a supplied flag. An omitted value is
 * not printed as NIL: ERROR is called with the condition type FORMAT-ERROR, a complaint text, the
 * control string ~A~A and an offset of 1 for the first value or 3 for the second. Both checks run
 * before printing begins. The processed-argument slot 5 is returned.
 */
package org.jallelix.lisp;

public final class lexer_tmpOW98LNEJ_7 extends CompiledClosure {

   static final Symbol ERROR_SYMBOL = Symbol.ERROR;
   static final Symbol FORMAT_ERROR_SYMBOL = Lisp.internInPackage(
           "FORMAT-ERROR", "FORMAT");
   static final Symbol KEYWORD_COMPLAINT = Lisp.internKeyword("COMPLAINT");
   static final Symbol KEYWORD_CONTROL_STRING = Lisp.internKeyword("CONTROL-STRING");
   static final Symbol KEYWORD_OFFSET = Lisp.internKeyword("OFFSET");
   static final Symbol PRINC_SYMBOL = Symbol.PRINC;

   static final AbstractString MISSING_ARGUMENT_MESSAGE = new SimpleString(
           "required argument missing");
   static final AbstractString CONTROL_STRING_AA = new SimpleString("~A~A");

   /**
    * In the control string ~A~A the two A directive characters sit at indices 1 and 3, which these
    * offsets match.
    */
   static final LispInteger OFFSET_ONE = Fixnum.constants[1];
   static final LispInteger OFFSET_THREE = Fixnum.constants[3];

   public lexer_tmpOW98LNEJ_7() {
      // One required parameter and two optionals defaulting to NIL; execute reads slots 2 and 4 as
      // the supplied flags for slots 1 and 3. There are no keyword parameters.
      this(new ArgumentListProcessor(null, 1,
            new ArgumentListProcessor.OptionalParam[] { new ArgumentListProcessor.OptionalParam(true, Lisp.NIL),
                         new ArgumentListProcessor.OptionalParam(true, Lisp.NIL)
            }, new ArgumentListProcessor.KeywordParam[] { }, false, false, Lisp.T));
   }

   private lexer_tmpOW98LNEJ_7(ArgumentListProcessor processor) {
      super(processor);
      // The back-reference is set after super() because the closure cannot be handed to the
      // processor before it exists.
      processor.setFunction(this);
   }

   // Prints both format arguments to the stream, signalling FORMAT-ERROR for a missing one.
   @Override
   public LispObject execute(LispObject[] args) {
      // Slot layout used below: 0 is the stream, 1 and 3 the values, and 2 and 4 their supplied
      // flags.
      LispObject[] opts = processArgs(args, null);
      LispThread thread = LispThread.currentThread();
      // Called with only a stream, opts[2] is NIL, so ERROR is called with offset 1 before the
      // second value is even checked.
      LispObject r1 = opts[2] != Lisp.NIL ? opts[1] :
          thread.execute(ERROR_SYMBOL, FORMAT_ERROR_SYMBOL,
                          KEYWORD_COMPLAINT, MISSING_ARGUMENT_MESSAGE,
                          KEYWORD_CONTROL_STRING, CONTROL_STRING_AA,
                          KEYWORD_OFFSET,  OFFSET_ONE);
      // Checked before any output, so a missing second value stops the call with nothing printed,
      // not even the first value.
      LispObject r2 = opts[4] != Lisp.NIL ? opts[3] :
          thread.execute(ERROR_SYMBOL, FORMAT_ERROR_SYMBOL,
                          KEYWORD_COMPLAINT, MISSING_ARGUMENT_MESSAGE,
                          KEYWORD_CONTROL_STRING, CONTROL_STRING_AA,
                          KEYWORD_OFFSET,  OFFSET_THREE);
      // The first value is printed before the second, matching the ~A~A order; both go to the
      // stream in opts[0].
      thread.execute(PRINC_SYMBOL, r1, opts[0]);
      thread.execute(PRINC_SYMBOL, r2, opts[0]);
      return opts[5];
   }

}
