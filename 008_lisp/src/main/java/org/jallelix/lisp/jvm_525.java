/*
 * Registers the jvm_526 transform for JVM::BINDING-NODE-FORM through SYSTEM::SET-SOURCE-TRANSFORM.
 * The single TRANSFORM instance is created once, when the class initializes.
 */
package org.jallelix.lisp;

public final class jvm_525 extends CompiledPrimitive
{
  static final Symbol SET_SOURCE_TRANSFORM =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final Symbol BINDING_NODE_FORM =
    Lisp.internInPackage("BINDING-NODE-FORM", "JVM");
  static final LispObject TRANSFORM = new jvm_526();

  @Override
  public LispObject execute()
  {
    return LispThread.currentThread().
      execute(SET_SOURCE_TRANSFORM, BINDING_NODE_FORM, TRANSFORM);
  }

  public jvm_525()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
