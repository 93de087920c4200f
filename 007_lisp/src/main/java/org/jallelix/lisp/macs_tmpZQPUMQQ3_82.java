/*
 * MAKE-NLOOKAHEAD-NODE builds the two-element list (NLOOKAHEAD expr). NLOOKAHEAD-NODE-P tests this
 * shape and NLOOKAHEAD-NODE-EXPR reads it back.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_82 extends CompiledPrimitive
{

  @Override
  public final LispObject execute(LispObject expr)
  {
		return new Cons(NLOOKAHEAD, new Cons(expr));
	}

	static final Symbol NLOOKAHEAD =
    Lisp.internInPackage("NLOOKAHEAD", "LISPBUILDER-REGEX");

  public macs_tmpZQPUMQQ3_82()
  {
    super(Lisp.internInPackage("MAKE-NLOOKAHEAD-NODE", "LISPBUILDER-REGEX"),
          Lisp.readObjectFromString("(EXPR)"));
  }
}
