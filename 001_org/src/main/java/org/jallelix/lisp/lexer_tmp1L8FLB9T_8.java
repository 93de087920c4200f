/*
 * Prints two values to a stream, each with PRINC and joined by a single space, and returns slot 5
 * of the processed argument vector. The arguments are one required stream and two optional values
 * with supplied-p flags. When either optional is absent, ERROR is called with FORMAT-ERROR, the
 * complaint "required argument missing", the control string "~A ~A", and an offset into that
 * string.
 */
package org.jallelix.lisp;

public final class lexer_tmp1L8FLB9T_8 extends CompiledClosure {
  public lexer_tmp1L8FLB9T_8() {
    this(new ArgumentListProcessor(null,1,
                                   new ArgumentListProcessor.OptionalParam[] {
                                     new ArgumentListProcessor.OptionalParam(true,Lisp.NIL),
                                     new ArgumentListProcessor.OptionalParam(true,Lisp.NIL)},
                                   new ArgumentListProcessor.KeywordParam[0],
                                   false,false,Lisp.T));
  }

  /**
   * The public constructor builds the argument processor and hands it here, where setFunction
   * links it back to this closure; that link cannot be made until super has run.
   */
  private lexer_tmp1L8FLB9T_8(final ArgumentListProcessor alp) {
    super(alp);
    alp.setFunction(this);
  }

  final static Symbol ERROR = Symbol.ERROR,
    FORMAT_ERROR = Lisp.internInPackage("FORMAT-ERROR","FORMAT"),
    COMPLAINT_KEY = Lisp.internKeyword("COMPLAINT");
  final static AbstractString MISSING_ARG_MESSAGE = new SimpleString("required argument missing");
  final static Symbol CONTROL_STRING_KEY = Lisp.internKeyword("CONTROL-STRING");
  final static AbstractString CONTROL_STRING = new SimpleString("~A ~A");
  final static Symbol OFFSET_KEY = Lisp.internKeyword("OFFSET");
  /**
   * Offsets into "~A ~A": 1 is the first A and 4 the second, so each error points at the directive
   * whose argument is missing.
   */
  final static LispInteger OFFSET_ONE = Fixnum.constants[1], OFFSET_FOUR = Fixnum.constants[4];

  final static Symbol PRINC = Symbol.PRINC;
  final static Symbol WRITE_STRING = Symbol.WRITE_STRING;

  final static AbstractString SPACE = new SimpleString(" ");

  // Prints the two format arguments separated by a space to the stream.
  @Override
  public final LispObject execute(LispObject[] args){
      final LispThread thread = LispThread.currentThread();
      final LispObject[] opt = processArgs(args,null);
      final LispObject value = opt[5];
      // Both missing-argument checks run before any output, so an error leaves the stream
      // untouched.
      final LispObject prefix = opt[2] != Lisp.NIL ? opt[1] : thread.execute(ERROR,FORMAT_ERROR,COMPLAINT_KEY,MISSING_ARG_MESSAGE,CONTROL_STRING_KEY,CONTROL_STRING,OFFSET_KEY,OFFSET_ONE);
      final LispObject suffix = opt[4] != Lisp.NIL ? opt[3] : thread.execute(ERROR,FORMAT_ERROR,COMPLAINT_KEY,MISSING_ARG_MESSAGE,CONTROL_STRING_KEY,CONTROL_STRING,OFFSET_KEY,OFFSET_FOUR);
      final LispObject stream = opt[0];
      thread.execute(PRINC,prefix,stream);
      thread.execute(WRITE_STRING,SPACE,stream);
      thread.execute(PRINC,suffix,stream);
      return value;
  }
};
