/*
 * Defines YACC::ACTION-P, a one-argument predicate that answers through typep whether its argument
 * is of type YACC::ACTION.
 */
package org.jallelix.lisp;

public final class yacc_tmp4JWY8VE5_228 extends CompiledPrimitive
{
  final static Symbol ACTION_SYMBOL = Lisp.internInPackage("ACTION", "YACC");

  public LispObject execute(LispObject object) 
  {
    return object.typep(ACTION_SYMBOL);
  }

  public yacc_tmp4JWY8VE5_228()
  {
    super(Lisp.internInPackage("ACTION-P", "YACC"),
          Lisp.readObjectFromString("(SYSTEM::OBJECT)"));
  }
}
