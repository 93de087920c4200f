/*
 * Acts as the function form of the FORMAT control "~A ~A". FORMAT passes it a stream and the
 * arguments; it prints the first argument, a space and the second without escapes, and returns
 * whatever arguments are left. A missing argument signals FORMAT-ERROR with an offset that points
 * into that control string.
 */
package org.jallelix.lisp;

public final class serialization_tmpEEIABDNX_15 extends CompiledClosure {
   private static final LispInteger OFFSET_4 =
      Fixnum.constants[4];

   private static final Symbol COMPLAINT_KEY =
      Lisp.internKeyword("COMPLAINT");

   private static final Symbol OFFSET_KEY =
      Lisp.internKeyword("OFFSET");

   private static final Symbol ERROR =
      Symbol.ERROR;

   private static final LispInteger OFFSET_1 =
      Fixnum.constants[1];

   private static final AbstractString SPACE =
      (AbstractString) new SimpleString(" ");

   private static final Symbol PRINC_SYMBOL =
      Symbol.PRINC;

   private static final Symbol CONTROL_STRING_KEY =
      Lisp.internKeyword("CONTROL-STRING");

   private static final AbstractString PAIR_FORMAT =
      (AbstractString) new SimpleString("~A ~A");

   private static final Symbol FORMAT_ERROR =
      Lisp.internInPackage("FORMAT-ERROR", "FORMAT");

   private static final Symbol WRITE_STRING_SYMBOL =
      Symbol.WRITE_STRING;

   private static final AbstractString MISSING_ARG_TEXT =
      (AbstractString) new SimpleString("required argument missing");


   @Override
   public LispObject execute(LispObject[] args)
   {
      final LispThread thread =
         LispThread.currentThread();
      // parsedArgs holds the stream at 0, the first value at 1 with its supplied flag at 2, the
      // second value at 3 with its flag at 4, and the leftover arguments at 5.
      final LispObject[] parsedArgs =
         processArgs(args, null);

      LispObject first;

      // The supplied flag decides, not the value, so an explicit NIL is still printed as NIL. Only
      // an absent argument is an error, and offset 1 names the A of the first directive.
      if (parsedArgs[2] != NIL)
         first = parsedArgs[1];
      else
         first = thread.execute(ERROR, FORMAT_ERROR,
                                       COMPLAINT_KEY,
                                       MISSING_ARG_TEXT,
                                       CONTROL_STRING_KEY,
                                       PAIR_FORMAT,
                                       OFFSET_KEY,
                                       OFFSET_1);

      LispObject second;

      // Offset 4 is the A of the second ~A, counting from 0 in "~A ~A".
      if (parsedArgs[4] != NIL)
         second = parsedArgs[3];
      else
         second = thread.execute(ERROR, FORMAT_ERROR,
                                        COMPLAINT_KEY,
                                        MISSING_ARG_TEXT,
                                        CONTROL_STRING_KEY,
                                        PAIR_FORMAT,
                                        OFFSET_KEY,
                                        OFFSET_4);
{
   final LispObject object0 =
      first;
   final LispObject stream =
      parsedArgs[0];

   // PRINC writes without escapes, so a string "id" appears as id with no quotes; "id" and "INT"
   // together produce id INT.
   thread.execute(PRINC_SYMBOL, object0, stream);
}
{
   final LispObject string =
      SPACE;
   final LispObject stream =
      parsedArgs[0];

   thread.execute(WRITE_STRING_SYMBOL, string, stream);
}
{
   final LispObject object0 =
      second;
   final LispObject stream =
      parsedArgs[0];

   thread.execute(PRINC_SYMBOL, object0, stream);
}

      // Returning the leftover arguments tells FORMAT which arguments were not consumed.
      return parsedArgs[5];
   }


   public serialization_tmpEEIABDNX_15() {
      // One required parameter for the stream and two optionals that default to NIL, each with a
      // supplied flag, which gives the slots read in execute.
      this(new ArgumentListProcessor(null, 1,
                                    new ArgumentListProcessor.OptionalParam[] { new ArgumentListProcessor.OptionalParam(true, NIL), new ArgumentListProcessor.OptionalParam(true, NIL) },
                                    new ArgumentListProcessor.KeywordParam[] { },
                                    false,
                                    false,
                                    T));
   }

   private serialization_tmpEEIABDNX_15(final ArgumentListProcessor processor) {
      super(processor);
      processor.setFunction(this);
   }
}
