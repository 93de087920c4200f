/*
 * Registers an instance of yacc_tmp4JWY8VE5_24 as the source transform for (SETF
 * PRODUCTION-ACTION) by calling SYSTEM::SET-SOURCE-TRANSFORM. The expander is created once, at
 * class initialization, and every call passes that same instance.
 */
package org.jallelix.lisp;

public final class yacc_tmp4JWY8VE5_23 extends CompiledPrimitive 
{
  final static LispObject SETF_PRODUCTION_ACTION_SPEC =
    Lisp.readObjectFromString("(SETF PRODUCTION-ACTION)");
  final static LispObject PRODUCTION_ACTION_SETF_TRANSFORM =
    new yacc_tmp4JWY8VE5_24();

  final static Symbol SET_SOURCE_TRANSFORM_SYMBOL = 
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  public LispObject execute()
  {
    return LispThread.currentThread()
                     .execute(SET_SOURCE_TRANSFORM_SYMBOL, 
                              SETF_PRODUCTION_ACTION_SPEC, 
                              PRODUCTION_ACTION_SETF_TRANSFORM);
  }

  public yacc_tmp4JWY8VE5_23()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
