/*
 * Handler with no parameters that returns the list (WHERE "(1=1)"), read once at class load and
 * the same object on each call.
 */
package org.jallelix.lisp;

public final class TrueWhereClause extends CompiledPrimitive
{
  private static final LispObject WHERE_TRUE =
      Lisp.readObjectFromString("(WHERE \"(1=1)\")");

  public TrueWhereClause()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  public final LispObject execute()
  {
    return WHERE_TRUE;
  }
}
