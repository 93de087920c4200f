/*
 * Expands a macro form whose arguments after the head are keywords, into a one-argument LAMBDA
 * that searches *STRING* for CHR. It first checks the keyword list against KEYWORD_SPEC and
 * signals a PROGRAM-ERROR on any other keyword. It then picks CHAR-EQUAL or CHAR= from
 * :CASE-INSENSITIVE-P and builds the form. The lambda returns NIL for a negative START-POS.
 * Otherwise it returns the first index i in [START-POS, *END-POS*) whose character matches CHR, or
 * NIL when there is none. CHR is left free in the expansion and must be bound where it is used.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Macro expander building the char searcher lambda form.
public final class scanner_tmpM2UXIABN_6 extends CompiledPrimitive
{
  static final Symbol VERIFY_KEYWORDS =
        internInPackage("VERIFY-KEYWORDS", "SYSTEM");
  /**
   * The only keyword the expanded form accepts; VERIFY-KEYWORDS checks the arguments against this
   * list.
   */
  static final LispObject KEYWORD_SPEC =
        readObjectFromString("(:CASE-INSENSITIVE-P)");
  static final AbstractString UNRECOGNIZED_KEYWORD_MESSAGE =
    new SimpleString("Unrecognized keyword argument ~S");
  static final Symbol LOOKUP_KEYWORD =
    internInPackage("LOOKUP-KEYWORD", "SYSTEM");
  static final Symbol CASE_INSENSITIVE_P =
    internKeyword("CASE-INSENSITIVE-P");
  static final Symbol BACKQ_LIST =
    internInPackage("BACKQ-LIST", "SYSTEM");
  /**
   * These symbols are spelled inside the generated LOOP. LOOP compares clause keywords such as FOR
   * and THEREIS by name, so interning them in CL-PPCRE does not change how LOOP reads them.
   */
  static final Symbol FOR = internInPackage("FOR", "CL-PPCRE");
  static final Symbol I = internInPackage("I", "CL-PPCRE");
  static final Symbol OF_TYPE = internInPackage("OF-TYPE", "CL-PPCRE");
  static final Symbol FROM = internInPackage("FROM", "CL-PPCRE");
  static final Symbol START_POS = internInPackage("START-POS", "CL-PPCRE");
  static final Symbol BELOW = internInPackage("BELOW", "CL-PPCRE");
  static final Symbol END_POS = internInPackage("*END-POS*", "CL-PPCRE");
  static final Symbol THEREIS = internInPackage("THEREIS", "CL-PPCRE");

  // (i)
  static final LispObject I_LIST =
    readObjectFromString("(I)");
  // ((schar *string* i) chr)
  static final LispObject SCHAR_BINDING =
    readObjectFromString("((SCHAR *STRING* I) CHR)");

  @Override
  public final LispObject execute(LispObject form, LispObject env)
  {
    final LispThread thread = LispThread.currentThread();
    final LispObject kwargObj = form.cdr();
    // Clearing _values first means that a non-null array after the call can only come from
    // multiple values returned by VERIFY-KEYWORDS.
    thread._values = null;
    final LispObject verifiedKeywordList
      = thread.execute(VERIFY_KEYWORDS, kwargObj, KEYWORD_SPEC, NIL);
    {
      final LispObject[] result = thread._values;
      // When the call left at least two values, they are used as they are; otherwise the two
      // values are derived from the primary result.
      final LispObject[] values =
        (result != null && result.length >= 2) ? result :
        thread.getValues(verifiedKeywordList, 2);
      final LispObject unrecognizedKey = values[0];
      // A non-NIL first value means a keyword outside KEYWORD_SPEC was found. The car of the
      // second value is what the ~S directive prints in the error.
      final boolean failp = unrecognizedKey != NIL;
      final LispObject failIndicator = values[1];
      thread._values = null;
      if (failp)
        {
          thread.execute(Symbol.ERROR,
                              Symbol.PROGRAM_ERROR,
                              UNRECOGNIZED_KEYWORD_MESSAGE,
                              failIndicator.car());
        }
    }
    // Only a non-NIL lookup result selects the case-insensitive comparator, so :case-insensitive-p
    // nil gives CHAR=.
    final boolean caseInsensitivep =
      thread.execute(LOOKUP_KEYWORD,
                                                     CASE_INSENSITIVE_P,
                                                     kwargObj)
      != NIL;
    thread._values = null;
    // #'char-equal or #'char=
    final Symbol charComparator =
      (caseInsensitivep ? Symbol.CHAR_EQUAL : Symbol.CHAR_EQUALS);
    // The static forms used here are initialized when the class loads, before any call, even
    // though they are declared after this method. BACKQ_LIST joins the eleven LOOP elements in
    // order. The last element is (AND (cmp (SCHAR *STRING* I) CHR) I), so THEREIS returns the
    // index itself. For :case-insensitive-p t, with *STRING* "abc", CHR #\B, start 0 and *END-POS*
    // 3, the lambda returns 1.
    return list(Symbol.LAMBDA,
                 START_POS_PARAMS, // (start-pos)
                 DECLARE_START_POS, // (declare (fixnum start-pos))
                 list(Symbol.AND,
                           START_POS_NOT_NEGATIVE, // (not (minusp start-pos))
                           thread.execute(BACKQ_LIST, new LispObject[] {
                                     Symbol.LOOP,
                                     FOR, // for
                                     I, // i
                                     OF_TYPE, // of-type
                                     Symbol.FIXNUM, // fixnum
                                     FROM, // from
                                     START_POS, // start-pos
                                     BELOW, // below
                                     END_POS, // *end-pos*
                                     THEREIS, // thereis
                                     new Cons(Symbol.AND,
                                               new Cons(new Cons(charComparator,
                                                                 SCHAR_BINDING),
                                                        I_LIST)) })));
  }

  // (start-pos)
  static final LispObject START_POS_PARAMS =
    readObjectFromString("(START-POS)");
  // (declare (fixnum start-pos))
  static final LispObject DECLARE_START_POS =
    readObjectFromString("(DECLARE (FIXNUM START-POS))");

  // (not (minusp start-pos))
  static final LispObject START_POS_NOT_NEGATIVE =
    readObjectFromString("(NOT (MINUSP START-POS))");

  /**
   * The primitive is created with NIL in place of a name symbol.
   */
  public scanner_tmpM2UXIABN_6()
  {
    super(NIL, readObjectFromString("(#2? #3?)"));
  }
}
