/*
 * Ignores PARSE-TREE and returns a new ANCHOR from MAKE-INSTANCE; any slot not given here is left
 * to the ANCHOR class.
 */
package org.jallelix.lisp;

// Creates an ANCHOR instance with :STARTP NIL
public final class MakeAnchorStartp extends CompiledPrimitive
{
  static final Symbol ANCHOR_SYMBOL = Lisp.internInPackage("ANCHOR", "CL-PPCRE");

  static final Symbol STARTP_KEYWORD = Lisp.internKeyword("STARTP");

  static final Symbol MAKE_INSTANCE_FN = Symbol.MAKE_INSTANCE;

  @Override
  public final LispObject execute(LispObject parseTree)
  {
    // Every call builds a new instance with the same initargs, whatever tree is passed.
    return ((LispObject)MAKE_INSTANCE_FN).execute(ANCHOR_SYMBOL,
                                                  STARTP_KEYWORD,
                                                  Lisp.NIL);
  }

  public MakeAnchorStartp()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(PARSE-TREE)"));
  }
}
