/*
 * Registers the rewrite for (SETF GRAMMAR-PRECEDENCE) forms: execute calls
 * SYSTEM::SET-SOURCE-TRANSFORM with that list name and a shared yacc_tmp4JWY8VE5_53 instance and
 * returns the result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ============================================================================
// setf-grammar-precedence-source-transform
// ============================================================================
public final class yacc_tmp4JWY8VE5_52 extends CompiledPrimitive
{

  static final Symbol SET_SOURCE_TRANSFORM =
    internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final LispObject SETF_GRAMMAR_PRECEDENCE =
    readObjectFromString("(SETF GRAMMAR-PRECEDENCE)");
  /**
   * One instance, made at class initialization, is passed on every execute call.
   */
  static final LispObject transformFunction = new yacc_tmp4JWY8VE5_53();

  @Override
  public final LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_GRAMMAR_PRECEDENCE,
      transformFunction);
  }

  public yacc_tmp4JWY8VE5_52()
  {
    super(NIL, NIL);
  }
}
