/*
 * Registers the rewrite for GRAMMAR-PRODUCTIONS calls: execute passes the symbol and a shared
 * yacc_tmp4JWY8VE5_56 instance to SYSTEM::SET-SOURCE-TRANSFORM and returns its result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ============================================================================
// grammar-productions-source-transform
// ============================================================================
public final class yacc_tmp4JWY8VE5_55 extends CompiledPrimitive
{

  static final Symbol SET_SOURCE_TRANSFORM =
    internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final Symbol GRAMMAR_PRODUCTIONS =
    internInPackage("GRAMMAR-PRODUCTIONS", "YACC");
  /**
   * Created once at class initialization; every execute call passes this same object.
   */
  static final LispObject transformFunction = new yacc_tmp4JWY8VE5_56();

  @Override
  public final LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, GRAMMAR_PRODUCTIONS,
                                              transformFunction);
  }

  public yacc_tmp4JWY8VE5_55()
  {
    super(NIL, NIL);
  }
}
