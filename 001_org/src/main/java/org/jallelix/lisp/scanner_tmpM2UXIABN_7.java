/*
 * Implements CREATE-CHAR-SEARCHER. It wraps CHR in a single closure binding and returns a compiled
 * closure over it, using scanner_tmpM2UXIABN_8 (CHAR-EQUAL) when CASE-INSENSITIVE-P is non-NIL and
 * scanner_tmpM2UXIABN_9 (exact char match) otherwise.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class scanner_tmpM2UXIABN_7 extends CompiledPrimitive
{
  static final LispObject CASE_SENSITIVE_SEARCHER =
    new scanner_tmpM2UXIABN_9();

  static final LispObject CASE_INSENSITIVE_SEARCHER =
    new scanner_tmpM2UXIABN_8();

  @Override
  public final LispObject execute(LispObject chr, LispObject caseInsensitivep)
  {
    // Both searcher templates read CHR from slot 0 of this array. The case-sensitive one casts it
    // to LispCharacter, so CHR must be a character there.
    final ClosureBinding closureGlobals[] =
    { new ClosureBinding(chr) }; // CHR
    if (caseInsensitivep != NIL)
      {
        return Lisp.makeCompiledClosure((CompiledClosure) CASE_INSENSITIVE_SEARCHER,
                                     closureGlobals);
      }
    else
      {
        return Lisp.makeCompiledClosure((CompiledClosure) CASE_SENSITIVE_SEARCHER,
                                     closureGlobals);
      }
  }


  public scanner_tmpM2UXIABN_7()
  {
    super(Lisp.internInPackage("CREATE-CHAR-SEARCHER", "CL-PPCRE"),
          Lisp.readObjectFromString("(CHR CASE-INSENSITIVE-P)"));
  }
}
