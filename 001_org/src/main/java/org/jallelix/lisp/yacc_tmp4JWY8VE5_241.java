/*
 * Registers an instance of yacc_tmp4JWY8VE5_242 as the source transform for
 * YACC::REDUCE-ACTION-LENGTH, by calling SYSTEM::SET-SOURCE-TRANSFORM with the name and an
 * expander created once at class initialization.
 */
package org.jallelix.lisp;

public final class yacc_tmp4JWY8VE5_241 extends CompiledPrimitive 
{
  final static Symbol REDUCE_ACTION_LENGTH_SYMBOL =
    Lisp.internInPackage("REDUCE-ACTION-LENGTH", "YACC");
  final static LispObject REDUCE_ACTION_LENGTH_TRANSFORM =
    new yacc_tmp4JWY8VE5_242();

  final static Symbol SET_SOURCE_TRANSFORM_SYMBOL = 
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  public LispObject execute()
  {
    return LispThread.currentThread()
                     .execute(SET_SOURCE_TRANSFORM_SYMBOL, 
                              REDUCE_ACTION_LENGTH_SYMBOL, 
                              REDUCE_ACTION_LENGTH_TRANSFORM);
  }

  public yacc_tmp4JWY8VE5_241()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
