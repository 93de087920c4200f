/*
 * Registers the inline rewrite for GRAMMAR-PRECEDENCE calls by handing the symbol and one shared
 * yacc_tmp4JWY8VE5_51 instance to SYSTEM::SET-SOURCE-TRANSFORM; execute returns that call's
 * result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ============================================================================
// grammar-precedence-source-transform
// ============================================================================
public final class yacc_tmp4JWY8VE5_50 extends CompiledPrimitive
{

  static final Symbol SET_SOURCE_TRANSFORM =
    internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final Symbol GRAMMAR_PRECEDENCE =
    internInPackage("GRAMMAR-PRECEDENCE", "YACC");
  /**
   * Created during class initialization, so repeated execute calls register the same object.
   */
  static final LispObject transformFunction = new yacc_tmp4JWY8VE5_51();

  @Override
  public final LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, GRAMMAR_PRECEDENCE,
      transformFunction);
  }

  public yacc_tmp4JWY8VE5_50()
  {
    super(NIL, NIL);
  }
}
