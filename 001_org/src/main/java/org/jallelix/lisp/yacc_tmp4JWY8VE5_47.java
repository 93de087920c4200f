/*
 * Registers the rewrite of (SETF GRAMMAR-TERMINALS) forms: execute passes that list name and a
 * single shared yacc_tmp4JWY8VE5_48 instance to SYSTEM::SET-SOURCE-TRANSFORM and returns whatever
 * that call returns.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ============================================================================
// setf-grammar-terminals-source-transform
// ============================================================================
public final class yacc_tmp4JWY8VE5_47 extends CompiledPrimitive
{

  static final Symbol SET_SOURCE_TRANSFORM =
    internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final LispObject setfName =
    readObjectFromString("(SETF GRAMMAR-TERMINALS)");
  /**
   * Built once at class initialization, so every execute call registers the same transform object.
   */
  static final LispObject transformFunction = new yacc_tmp4JWY8VE5_48();

  @Override
  public final LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, setfName,
                                              transformFunction);
  }

  public yacc_tmp4JWY8VE5_47()
  {
    super(NIL, NIL);
  }
}
