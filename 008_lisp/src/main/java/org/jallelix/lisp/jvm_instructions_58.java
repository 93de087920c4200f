/*
 * Registers jvm_instructions_59 as the source transform for the setf function name (SETF
 * INSTRUCTION-STACK), a list read once from text.
 */
package org.jallelix.lisp;

public final class jvm_instructions_58 extends CompiledPrimitive
{
  static final LispObject TRANSFORM = new jvm_instructions_59();

  static final LispObject SETF_INSTRUCTION_STACK = Lisp.readObjectFromString("(SETF INSTRUCTION-STACK)");
  static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  public jvm_instructions_58()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  public LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_INSTRUCTION_STACK, TRANSFORM);
  }

}
