/*
 * JVM-OPCODE-P predicate with a one-parameter lambda list: it returns whatever typep reports for
 * JVM-OPCODE.
 */
package org.jallelix.lisp;

public final class jvm_instructions_5 extends CompiledPrimitive
{
  static final Symbol JVM_OPCODE = Lisp.internInPackage("JVM-OPCODE", "JVM");
  public jvm_instructions_5()
  {
    super(Lisp.internInPackage("JVM-OPCODE-P", "JVM"), Lisp.readObjectFromString("(SYSTEM::OBJECT)"));
  }

  public LispObject execute(LispObject arg)
  {
    return arg.typep(JVM_OPCODE);
  }

}
