/*
 * Method function that ignores its argument list and next-method function and returns a fresh
 * ANCHOR instance from MAKE-INSTANCE.
 */
package org.jallelix.lisp;

// Creates an ANCHOR instance with :STARTP NIL and :NO-NEWLINE-P T
public final class MakeAnchorNoNewline extends CompiledPrimitive
{
  static final Symbol ANCHOR_SYMBOL = Lisp.internInPackage("ANCHOR", "CL-PPCRE");

  static final Symbol STARTP_KEYWORD = Lisp.internKeyword("STARTP");

  static final Symbol MAKE_INSTANCE_FN = Symbol.MAKE_INSTANCE;

  static final Symbol NO_NEWLINE_P_KEYWORD = Lisp.internKeyword("NO-NEWLINE-P");
  
  @Override
  public final LispObject execute(LispObject args, LispObject nextEmfun)
  {
    // Calls MAKE-INSTANCE through the symbol's function. ARGS and NEXT-EMFUN are never read, so no
    // further method is run.
    return 
      ((LispObject)MAKE_INSTANCE_FN).execute(ANCHOR_SYMBOL,
                                             STARTP_KEYWORD,
                                             Lisp.NIL,
                                             NO_NEWLINE_P_KEYWORD,
                                             Lisp.T);
  }

  public MakeAnchorNoNewline()
  {
    // NIL name; the two parameters follow the ARGS and NEXT-EMFUN shape of a method function.
    super(Lisp.NIL, Lisp.readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
  }
}
