/*
 * Registers jvm_548 as the source transform for the function name (SETF BINDING-NODE-VARS), a list
 * read once from its printed form. Setter calls can then be rewritten into a STRUCTURE-SET on slot
 * 4.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_547 extends CompiledPrimitive
{

  @Override
  public final LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_BINDING_NODE_VARS, SETTER_TRANSFORM);
  }

  private static final LispObject SETF_BINDING_NODE_VARS = readObjectFromString("(SETF BINDING-NODE-VARS)"),
      SETTER_TRANSFORM = new jvm_548();

  private static final Symbol SET_SOURCE_TRANSFORM = internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  public jvm_547()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

}
