/*
 * Registers jvm_instructions_57 as the source transform for INSTRUCTION-STACK through
 * SET-SOURCE-TRANSFORM, using a transform object built once in a static field.
 */
package org.jallelix.lisp;

public final class jvm_instructions_56 extends CompiledPrimitive
{
  static final Symbol INSTRUCTION_STACK = Lisp.internInPackage("INSTRUCTION-STACK", "JVM");

  static final LispObject TRANSFORM = new jvm_instructions_57();
  static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  public jvm_instructions_56()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  public LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, INSTRUCTION_STACK, TRANSFORM);
  }

}
