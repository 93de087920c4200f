/*
 * Registers the jvm_531 transform for JVM::BINDING-NODE-CHILDREN through
 * SYSTEM::SET-SOURCE-TRANSFORM. The transform is created once, when this class initializes.
 */
package org.jallelix.lisp;

public final class jvm_530 extends CompiledPrimitive
{
  static final Symbol SET_SOURCE_TRANSFORM =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final Symbol BINDING_NODE_CHILDREN =
    Lisp.internInPackage("BINDING-NODE-CHILDREN", "JVM");
  static final LispObject TRANSFORM = new jvm_531();

  @Override
  public LispObject execute()
  {
    return LispThread.currentThread().
      execute(SET_SOURCE_TRANSFORM, BINDING_NODE_CHILDREN, TRANSFORM);
  }

  public jvm_530()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
