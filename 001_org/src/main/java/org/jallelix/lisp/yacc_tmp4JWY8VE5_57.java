/*
 * Registers the rewrite for (SETF GRAMMAR-PRODUCTIONS) forms: execute passes that list name and a
 * shared yacc_tmp4JWY8VE5_58 instance to SYSTEM::SET-SOURCE-TRANSFORM and returns what that call
 * returns.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ============================================================================
// setf-grammar-productions-source-transform
// ============================================================================
public final class yacc_tmp4JWY8VE5_57 extends CompiledPrimitive
{

  static final Symbol SET_SOURCE_TRANSFORM =
    internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final LispObject SETF_GRAMMAR_PRODUCTIONS =
    readObjectFromString("(SETF GRAMMAR-PRODUCTIONS)");
  /**
   * Created once when the class initializes, so repeated execute calls register the same transform
   * object.
   */
  static final LispObject transformFunction = new yacc_tmp4JWY8VE5_58();

  @Override
  public final LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_GRAMMAR_PRODUCTIONS,
                                              transformFunction);
  }

  public yacc_tmp4JWY8VE5_57()
  {
    super(NIL, NIL);
  }
}
