/*
 * Registers jvm_551 as the source transform for BINDING-NODE-FREE-SPECIALS, so reader calls can
 * become a STRUCTURE-REF of slot 5. The transform is instantiated once, at class load.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_550 extends CompiledPrimitive
{

  @Override
  public final LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, BINDING_NODE_FREE_SPECIALS, READER_TRANSFORM);
  }

  private static final Symbol BINDING_NODE_FREE_SPECIALS = internInPackage("BINDING-NODE-FREE-SPECIALS", "JVM"),
      SET_SOURCE_TRANSFORM = internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  private static final LispObject READER_TRANSFORM = new jvm_551();

  public jvm_550()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

}
