/*
 * When called with no arguments, asks SYSTEM::SET-SOURCE-TRANSFORM to attach the shared
 * names_tmp7NEC64S0_10 instance to the symbol FCDB::REFERENCED-OBJ-OBJ, and returns whatever that
 * call returns.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class names_tmp7NEC64S0_9 extends CompiledPrimitive {
  public names_tmp7NEC64S0_9() {
    super(NIL, NIL);
  }

  static final Symbol SET_SOURCE_TRANSFORM =
    internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final Symbol REFERENCED_OBJ_OBJ =
    internInPackage("REFERENCED-OBJ-OBJ", "FCDB");

  /**
   * Built once when the class loads, so every execute passes the same function object.
   */
  static final LispObject TRANSFORM_FUNCTION = new names_tmp7NEC64S0_10();

  @Override
  public LispObject execute() {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, REFERENCED_OBJ_OBJ,
                                 TRANSFORM_FUNCTION);
  }
}
