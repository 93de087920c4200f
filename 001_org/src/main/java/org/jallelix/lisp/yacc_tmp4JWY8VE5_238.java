/*
 * Registers an instance of yacc_tmp4JWY8VE5_239 as the source transform for (SETF
 * REDUCE-ACTION-SYMBOL), so assignments through that accessor can be rewritten into direct slot
 * stores. The expander is created once, when this class is initialized.
 */
package org.jallelix.lisp;

public final class yacc_tmp4JWY8VE5_238 extends CompiledPrimitive 
{
  final static LispObject SETF_REDUCE_ACTION_SYMBOL_SPEC =
    Lisp.readObjectFromString("(SETF REDUCE-ACTION-SYMBOL)");
  final static LispObject REDUCE_ACTION_SYMBOL_SETF_TRANSFORM =
    new yacc_tmp4JWY8VE5_239();

  final static Symbol SET_SOURCE_TRANSFORM_SYMBOL = 
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  public LispObject execute()
  {
    return LispThread.currentThread()
                     .execute(SET_SOURCE_TRANSFORM_SYMBOL, 
                              SETF_REDUCE_ACTION_SYMBOL_SPEC, 
                              REDUCE_ACTION_SYMBOL_SETF_TRANSFORM);
  }

  public yacc_tmp4JWY8VE5_238()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
