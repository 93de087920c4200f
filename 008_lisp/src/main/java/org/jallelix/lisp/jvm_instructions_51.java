/*
 * Registers jvm_instructions_52 as the source transform for INSTRUCTION-ARGS through
 * SET-SOURCE-TRANSFORM; the transform object is built once, in a static field.
 */
package org.jallelix.lisp;

public final class jvm_instructions_51 extends CompiledPrimitive
{
  static final Symbol INSTRUCTION_ARGS = Lisp.internInPackage("INSTRUCTION-ARGS", "JVM");

  static final LispObject TRANSFORM = new jvm_instructions_52();
  static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  public jvm_instructions_51()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  public LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, INSTRUCTION_ARGS, TRANSFORM);
  }

}
