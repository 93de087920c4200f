/*
 * Implements JVM::BINDING-NODE-P with lambda list (OBJECT). It returns the typep test of its one
 * argument against BINDING-NODE.
 */
package org.jallelix.lisp;

public final class jvm_523 extends CompiledPrimitive
{
  static final Symbol BINDING_NODE =
    Lisp.internInPackage("BINDING-NODE", "JVM");

  @Override
  public LispObject execute(LispObject object)
  {
    return object.typep(BINDING_NODE);
  }

  public jvm_523()
  {
    super(Lisp.internInPackage("BINDING-NODE-P", "JVM"),
          Lisp.readObjectFromString("(SYSTEM::OBJECT)"));
  }
}
