/*
 * Acts as the function form of the FORMAT control ",~A": given a stream and one argument, it
 * writes a comma and then the argument without escapes, so "b INT" becomes ,b INT, and it returns
 * the unconsumed arguments.
 */
package org.jallelix.lisp;

public final class serialization_tmpEEIABDNX_3 extends CompiledClosure {
   private static final Symbol ERROR =
      Symbol.ERROR;

   private static final Symbol WRITE_STRING_SYMBOL =
      Symbol.WRITE_STRING;

   private static final Symbol PRINC_SYMBOL =
      Symbol.PRINC;

   private static final LispInteger OFFSET_2 =
      Fixnum.constants[2];

   private static final Symbol FORMAT_ERROR =
      Lisp.internInPackage("FORMAT-ERROR", "FORMAT");

   private static final AbstractString COMMA =
      (AbstractString) new SimpleString(",");

   private static final Symbol CONTROL_STRING_KEY =
      Lisp.internKeyword("CONTROL-STRING");

   private static final AbstractString COMMA_FORMAT =
      (AbstractString) new SimpleString(",~A");

   private static final Symbol OFFSET_KEY =
      Lisp.internKeyword("OFFSET");

   private static final AbstractString MISSING_ARG_TEXT =
      (AbstractString) new SimpleString("required argument missing");

   private static final Symbol COMPLAINT_KEY =
      Lisp.internKeyword("COMPLAINT");

   @Override
   public LispObject execute(LispObject[] args)
   {
      final LispThread thread =
         LispThread.currentThread();
      final ClosureBinding[] ctx =
         super.ctx;
      // parsedArgs holds the stream at 0, the value at 1, its supplied flag at 2 and the leftover
      // arguments at 3.
      final LispObject[] parsedArgs =
         processArgs(args, null);

      LispObject item;

      // An explicit NIL is still printed. Only an absent argument signals FORMAT-ERROR, and its
      // offset 2 is the A in ",~A", counting from 0.
      if (parsedArgs[2] != NIL)
         item = parsedArgs[1];
      else
         item = thread.execute(ERROR, FORMAT_ERROR,
                                      COMPLAINT_KEY,
                                      MISSING_ARG_TEXT,
                                      CONTROL_STRING_KEY,
                                      COMMA_FORMAT,
                                      OFFSET_KEY,
                                      OFFSET_2);
{
   final LispObject string =
      COMMA;
   final LispObject stream =
      parsedArgs[0];

   // The comma is written first and unconditionally, so the output always starts with a comma,
   // even when the argument is an empty string.
   thread.execute(WRITE_STRING_SYMBOL, string, stream);
}
{
   final LispObject object0 =
      item;
   final LispObject stream =
      parsedArgs[0];

   thread.execute(PRINC_SYMBOL, object0, stream);
}

      // The leftover arguments go back to FORMAT as not consumed.
      return parsedArgs[3];
   }


   public serialization_tmpEEIABDNX_3() {
      // One required parameter for the stream and one optional that defaults to NIL, with a
      // supplied flag.
      this(new ArgumentListProcessor(null, 1,
                                    new ArgumentListProcessor.OptionalParam[] { new ArgumentListProcessor.OptionalParam(true, NIL) },
                                    new ArgumentListProcessor.KeywordParam[] { },
                                    false,
                                    false,
                                    T));
   }

   private serialization_tmpEEIABDNX_3(final ArgumentListProcessor processor) {
      super(processor);
      processor.setFunction(this);
   }
}
