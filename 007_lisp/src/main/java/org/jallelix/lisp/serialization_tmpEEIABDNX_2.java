/*
 * Acts as the function form of the FORMAT control "CREATE TABLE ~A(~A~A)". Given a stream and
 * three arguments, it writes the literal prefix, the first argument, an open parenthesis, the
 * second and third arguments back to back and a closing parenthesis, all without escapes. It then
 * returns the unconsumed arguments. With "T", "a INT" and ",b INT", the stream receives CREATE
 * TABLE T(a INT,b INT).
 */
package org.jallelix.lisp;

public final class serialization_tmpEEIABDNX_2 extends CompiledClosure {
   private static final Symbol FORMAT_ERROR =
      Lisp.internInPackage("FORMAT-ERROR", "FORMAT");

   private static final Symbol ERROR =
      Symbol.ERROR;

   private static final AbstractString CLOSE_PAREN =
      (AbstractString) new SimpleString(")");

   private static final Symbol CONTROL_STRING_KEY =
      Lisp.internKeyword("CONTROL-STRING");

   private static final AbstractString OPEN_PAREN =
      (AbstractString) new SimpleString("(");

   private static final LispInteger OFFSET_17 =
      Fixnum.constants[17];

   private static final AbstractString CREATE_PREFIX =
      (AbstractString) new SimpleString("CREATE TABLE ");

   private static final Symbol OFFSET_KEY =
      Lisp.internKeyword("OFFSET");

   private static final LispInteger OFFSET_19 =
      Fixnum.constants[19];

   private static final AbstractString CREATE_FORMAT =
      (AbstractString) new SimpleString("CREATE TABLE ~A(~A~A)");

   private static final Symbol WRITE_STRING_SYMBOL =
      Symbol.WRITE_STRING;

   private static final LispInteger OFFSET_14 =
      Fixnum.constants[14];

   private static final Symbol PRINC_SYMBOL =
      Symbol.PRINC;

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
      // parsedArgs holds the stream at 0, then each of the three values with its supplied flag at
      // 1/2, 3/4 and 5/6, and the leftover arguments at 7.
      final LispObject[] parsedArgs =
         processArgs(args, null);

      LispObject tableName;

      // Only an absent argument is an error, and an explicit NIL is printed as NIL. Offset 14 is
      // the A of the first ~A, because "CREATE TABLE " fills positions 0 to 12 and the tilde sits
      // at 13.
      if (parsedArgs[2] != NIL)
         tableName = parsedArgs[1];
      else
         tableName = thread.execute(ERROR, FORMAT_ERROR,
                                           COMPLAINT_KEY,
                                           MISSING_ARG_TEXT,
                                           CONTROL_STRING_KEY,
                                           CREATE_FORMAT,
                                           OFFSET_KEY,
                                           OFFSET_14);

      LispObject columnConstraints;

      // Offset 17: the open parenthesis is at 15, so the tilde of the second directive is at 16
      // and its A at 17.
      if (parsedArgs[4] != NIL)
         columnConstraints = parsedArgs[3];
      else
         columnConstraints = thread.execute(ERROR, FORMAT_ERROR,
                                                   COMPLAINT_KEY,
                                                   MISSING_ARG_TEXT,
                                                   CONTROL_STRING_KEY,
                                                   CREATE_FORMAT,
                                                   OFFSET_KEY,
                                                   OFFSET_17);

      LispObject tableConstraints;

      // Offset 19 is the A of the third directive; the closing parenthesis follows at 20.
      if (parsedArgs[6] != NIL)
         tableConstraints = parsedArgs[5];
      else
         tableConstraints = thread.execute(ERROR, FORMAT_ERROR,
                                                  COMPLAINT_KEY,
                                                  MISSING_ARG_TEXT,
                                                  CONTROL_STRING_KEY,
                                                  CREATE_FORMAT,
                                                  OFFSET_KEY,
                                                  OFFSET_19);
{
   final LispObject string =
      CREATE_PREFIX;
   final LispObject stream =
      parsedArgs[0];

   // All three arguments are resolved before this first write, so a missing one signals before any
   // text reaches the stream.
   thread.execute(WRITE_STRING_SYMBOL, string, stream);
}
{
   final LispObject object0 =
      tableName;
   final LispObject stream =
      parsedArgs[0];

   // PRINC prints strings without quotes, so a name "T" appears as T.
   thread.execute(PRINC_SYMBOL, object0, stream);
}
{
   final LispObject string =
      OPEN_PAREN;
   final LispObject stream =
      parsedArgs[0];

   thread.execute(WRITE_STRING_SYMBOL, string, stream);
}
{
   final LispObject object0 =
      columnConstraints;
   final LispObject stream =
      parsedArgs[0];

   thread.execute(PRINC_SYMBOL, object0, stream);
}
{
   final LispObject object0 =
      tableConstraints;
   final LispObject stream =
      parsedArgs[0];

   // No separator is written between the second and third arguments, so any comma has to be part
   // of the third, as in ",b INT".
   thread.execute(PRINC_SYMBOL, object0, stream);
}
{
   final LispObject string =
      CLOSE_PAREN;
   final LispObject stream =
      parsedArgs[0];

   thread.execute(WRITE_STRING_SYMBOL, string, stream);
}

      // The leftover arguments go back to FORMAT as not consumed.
      return parsedArgs[7];
   }


   public serialization_tmpEEIABDNX_2() {
      // One required parameter for the stream and three optionals that default to NIL, each with a
      // supplied flag, which gives the eight slots read in execute.
      this(new ArgumentListProcessor(null, 1,
                                    new ArgumentListProcessor.OptionalParam[] { new ArgumentListProcessor.OptionalParam(true, NIL), new ArgumentListProcessor.OptionalParam(true, NIL), new ArgumentListProcessor.OptionalParam(true, NIL) },
                                    new ArgumentListProcessor.KeywordParam[] { },
                                    false,
                                    false,
                                    T));
   }

   private serialization_tmpEEIABDNX_2(final ArgumentListProcessor processor) {
      super(processor);
      processor.setFunction(this);
   }
}
