/*
 * Registers an instance of yacc_tmp4JWY8VE5_237 as the source transform for
 * YACC::REDUCE-ACTION-SYMBOL, so calls to that reader can be rewritten into a direct slot access.
 * The expander is built once, with the class.
 */
package org.jallelix.lisp;

public final class yacc_tmp4JWY8VE5_236 extends CompiledPrimitive 
{
  final static Symbol REDUCE_ACTION_SYMBOL =
    Lisp.internInPackage("REDUCE-ACTION-SYMBOL", "YACC");
  final static LispObject REDUCE_ACTION_SYMBOL_TRANSFORM =
    new yacc_tmp4JWY8VE5_237();

  final static Symbol SET_SOURCE_TRANSFORM_SYMBOL = 
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  public LispObject execute()
  {
    return LispThread.currentThread()
                     .execute(SET_SOURCE_TRANSFORM_SYMBOL, 
                              REDUCE_ACTION_SYMBOL, 
                              REDUCE_ACTION_SYMBOL_TRANSFORM);
  }

  public yacc_tmp4JWY8VE5_236()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
