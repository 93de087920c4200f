/*
 * Registers jvm_546 as the source transform for BINDING-NODE-VARS, so reader calls can become a
 * direct STRUCTURE-REF. The transform instance is created once, at class load.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_545 extends CompiledPrimitive
{

  @Override
  public final LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, BINDING_NODE_VARS, READER_TRANSFORM);
  }

  private static final Symbol BINDING_NODE_VARS = internInPackage("BINDING-NODE-VARS", "JVM"),
      SET_SOURCE_TRANSFORM = internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  private static final LispObject READER_TRANSFORM = new jvm_546();

  public jvm_545()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

}
