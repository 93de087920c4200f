package org.jallelix.lisp;

public final class CreateCharSearcherMacro extends CompiledPrimitive
{
  static final Symbol verifyKeywordsSymbol = Lisp.internInPackage("VERIFY-KEYWORDS", "SYSTEM");
  /**
   * These quoted lists are read once and built into every expansion as shared structure. This
   * covers the keyword spec, the FIXNUM declaration, the MINUSP test, the comparison tail and (I).
   * Destructively changing one expansion would therefore change all later ones.
   */
  static final LispObject keywordSpec = Lisp.readObjectFromString("(:CASE-INSENSITIVE-P)");
  static final Symbol errorSymbol = Symbol.ERROR;
  static final Symbol programErrorSymbol = Symbol.PROGRAM_ERROR;
  static final AbstractString unrecognizedKeywordMessage = new SimpleString("Unrecognized keyword argument ~S");
  static final Symbol lookupKeywordSymbol = Lisp.internInPackage("LOOKUP-KEYWORD", "SYSTEM");
  static final Symbol caseInsensitiveKeyword = Lisp.internKeyword("CASE-INSENSITIVE-P");
  static final Symbol charEqualSymbol = Symbol.CHAR_EQUAL;
  static final Symbol charEqualsSymbol = Symbol.CHAR_EQUALS;
  static final Symbol lambdaSymbol = Symbol.LAMBDA;
  static final LispObject startPosList = Lisp.readObjectFromString("(START-POS)");
  static final LispObject fixnumDeclaration = Lisp.readObjectFromString("(DECLARE (FIXNUM START-POS))");
  static final Symbol andSymbol = Symbol.AND;
  static final LispObject notMinuspTest = Lisp.readObjectFromString("(NOT (MINUSP START-POS))");
  static final Symbol backqListSymbol = Lisp.internInPackage("BACKQ-LIST", "SYSTEM");
  static final Symbol loopSymbol = Symbol.LOOP;
  static final Symbol forSymbol = Lisp.internInPackage("FOR", "CL-PPCRE");
  static final Symbol iterVarSymbol = Lisp.internInPackage("I", "CL-PPCRE");
  static final Symbol ofTypeSymbol = Lisp.internInPackage("OF-TYPE", "CL-PPCRE");
  static final Symbol fixnumSymbol = Symbol.FIXNUM;
  static final Symbol fromSymbol = Lisp.internInPackage("FROM", "CL-PPCRE");
  static final Symbol startPosSymbol = Lisp.internInPackage("START-POS", "CL-PPCRE");
  static final Symbol belowSymbol = Lisp.internInPackage("BELOW", "CL-PPCRE");
  static final Symbol endPosSymbol = Lisp.internInPackage("*END-POS*", "CL-PPCRE");
  static final Symbol thereisSymbol = Lisp.internInPackage("THEREIS", "CL-PPCRE");
  static final LispObject charCompareForm = Lisp.readObjectFromString("((SCHAR *STRING* I) CHR)");
  static final LispObject iVarSpec = Lisp.readObjectFromString("(I)");
  // Expands into a LAMBDA that searches *STRING* for CHR starting at START-POS
  public final LispObject execute(LispObject arg0, LispObject keywords)
  {
    final LispThread thread = LispThread.currentThread();
    // arg0 is the whole macro form. Its cdr holds the arguments that are checked against the
    // keyword spec and searched for :CASE-INSENSITIVE-P.
    final LispObject rest = arg0.cdr();
    // Clearing _values first keeps values from an earlier call from being taken as VERIFY-KEYWORDS
    // results.
    thread._values = null;
    LispObject result = thread.execute(verifyKeywordsSymbol, rest, keywordSpec, Lisp.NIL);
    LispObject[] values = thread._values;
    // VERIFY-KEYWORDS returns two values. They come from _values when at least two were set;
    // otherwise getValues pads the primary result to two. A non-NIL v[0] means a keyword was not
    // recognized, and the car of v[1] is the keyword named in the error.
    LispObject[] v = (values != null && values.length >= 2) ? values :
      thread.getValues(result, 2);
    thread._values = null;
    // only :CASE-INSENSITIVE-P is accepted
    if (v[0] != Lisp.NIL)

      // (ERROR 'PROGRAM-ERROR ...)
      thread.execute(errorSymbol, programErrorSymbol, unrecognizedKeywordMessage, v[1].car());

    // (LOOKUP-KEYWORD :CASE-INSENSITIVE-P ...)
    result = thread.execute(lookupKeywordSymbol, caseInsensitiveKeyword, rest);
    // Only NIL versus non-NIL matters for the lookup result. A missing keyword gives NIL and
    // therefore CHAR=.
    thread._values = null;
    // TEST becomes the car of the comparison form. The result is (LAMBDA (START-POS) (DECLARE
    // (FIXNUM START-POS)) (AND (NOT (MINUSP START-POS)) (LOOP FOR I OF-TYPE FIXNUM FROM START-POS
    // BELOW *END-POS* THEREIS (AND (TEST (SCHAR *STRING* I) CHR) I)))), where BACKQ-LIST builds
    // the LOOP form from its eleven arguments.
    Symbol test;
    if (result != Lisp.NIL)

      // case-insensitive: CHAR-EQUAL
      test = charEqualSymbol;
    else

      // case-sensitive: CHAR=
      test = charEqualsSymbol;


    // (LAMBDA (START-POS) ...)
    // (DECLARE (FIXNUM START-POS))
    // (AND (NOT (MINUSP START-POS)) ...)
    // (LOOP FOR I OF-TYPE FIXNUM FROM START-POS BELOW *END-POS* ...)
    return new Cons(lambdaSymbol, new Cons(startPosList, new Cons(fixnumDeclaration, new
      Cons(new Cons(andSymbol, new Cons(notMinuspTest, new Cons(thread.execute(backqListSymbol, new LispObject[] {
        loopSymbol, forSymbol, iterVarSymbol, ofTypeSymbol, fixnumSymbol, fromSymbol, startPosSymbol, belowSymbol, endPosSymbol, thereisSymbol, new
      Cons(andSymbol, new Cons(new Cons(test, charCompareForm), iVarSpec))}))))))));

  }

  public CreateCharSearcherMacro()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#2? #3?)"));
  }
}
