/*
 * Registers the jvm_528 transform for (SETF BINDING-NODE-FORM) through
 * SYSTEM::SET-SOURCE-TRANSFORM. The transform instance is created once, at class initialization.
 */
package org.jallelix.lisp;

public final class jvm_527 extends CompiledPrimitive
{
  static final Symbol SET_SOURCE_TRANSFORM =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final LispObject SETF_BINDING_NODE_FORM =
    Lisp.readObjectFromString("(SETF BINDING-NODE-FORM)");
  static final LispObject TRANSFORM = new jvm_528();

  @Override
  public LispObject execute()
  {
    return LispThread.currentThread().
      execute(SET_SOURCE_TRANSFORM, SETF_BINDING_NODE_FORM, TRANSFORM);
  }

  public jvm_527()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
