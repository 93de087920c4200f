/*
 * Registers jvm_instructions_62 as the source transform for INSTRUCTION-DEPTH through
 * SET-SOURCE-TRANSFORM, with the transform object created once in a static field.
 */
package org.jallelix.lisp;

public final class jvm_instructions_61 extends CompiledPrimitive
{
  static final Symbol INSTRUCTION_DEPTH = Lisp.internInPackage("INSTRUCTION-DEPTH", "JVM");

  static final LispObject TRANSFORM = new jvm_instructions_62();
  static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  public jvm_instructions_61()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  public LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, INSTRUCTION_DEPTH, TRANSFORM);
  }

}
