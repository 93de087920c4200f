/*
 * Handler that wraps a where condition in parenthesis strings: given where-tok W and condition C
 * it returns (W ("(" C ")")).
 */
package org.jallelix.lisp;

public final class WrapWhereCondition extends CompiledPrimitive
{
  private static final AbstractString LEFT_BRACKET = new SimpleString("(");
  /**
   * A one-element list used as the tail of the inner list, so every result shares it.
   */
  private static final LispObject RIGHT_BRACKET =
      Lisp.readObjectFromString("(\")\")");

  public WrapWhereCondition()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(WHERE-TOK CONDITION)"));
  }

  public final LispObject execute(LispObject whereTok, LispObject condition)
  {
    // `(,where-tok ("(" ,condition ")"))
    return new Cons(whereTok,
        new Cons(
            new Cons(LEFT_BRACKET,
              new Cons(condition, RIGHT_BRACKET))));
  }
}
