/*
 * Returns a search closure for CHR. The character is wrapped in a fresh one-slot binding and
 * attached to one of two shared searcher templates. The CHAR-EQUAL template is used when
 * CASE-INSENSITIVE-P is any non-NIL value, and the exact-match template otherwise.
 */
package org.jallelix.lisp;

public final class CreateCharSearcher extends CompiledPrimitive
{
  /**
   * The templates are built once. Each execute call pairs one of them with a new binding array, so
   * searchers made for different characters never share CHR.
   */
  static final LispObject caseInsensitiveSearcher = new CaseInsensitiveCharSearcher();
  static final LispObject caseSensitiveSearcher = new CaseSensitiveCharSearcher();
  // ## create-char-searcher
  // create-char-searcher chr case-insensitive-p => a-function
  public final LispObject execute(LispObject chr, LispObject caseInsensitiveP)
  {
    // close over CHR and pick the searcher by case sensitivity
    final ClosureBinding[] ctx = new ClosureBinding[1];
    ctx[0] = new ClosureBinding(chr);
    if (caseInsensitiveP != Lisp.NIL)

      return Lisp.makeCompiledClosure((CompiledClosure) caseInsensitiveSearcher,
        ctx);
    else

      return Lisp.makeCompiledClosure((CompiledClosure) caseSensitiveSearcher,
        ctx);

  }

  public CreateCharSearcher()
  {
    // Registered as CL-PPCRE's CREATE-CHAR-SEARCHER with the lambda list (CHR CASE-INSENSITIVE-P).
    super(Lisp.internInPackage("CREATE-CHAR-SEARCHER", "CL-PPCRE"),
      Lisp.readObjectFromString("(CHR CASE-INSENSITIVE-P)"));
  }
}
