/*
 * Registers jvm_553 as the source transform for the function name (SETF
 * BINDING-NODE-FREE-SPECIALS), a list read once from its printed form. Setter calls can then be
 * rewritten into a STRUCTURE-SET on slot 5.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_552 extends CompiledPrimitive
{

  @Override
  public final LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_BINDING_NODE_FREE_SPECIALS, SETTER_TRANSFORM);
  }

  private static final LispObject SETF_BINDING_NODE_FREE_SPECIALS =
      readObjectFromString("(SETF BINDING-NODE-FREE-SPECIALS)"),
      SETTER_TRANSFORM = new jvm_553();

  private static final Symbol SET_SOURCE_TRANSFORM = internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  public jvm_552()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

}
