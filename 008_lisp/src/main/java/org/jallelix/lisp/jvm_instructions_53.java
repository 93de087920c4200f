/*
 * Registers jvm_instructions_54 as the source transform for (SETF INSTRUCTION-ARGS). That name is
 * a two-element list read once from text, not a symbol.
 */
package org.jallelix.lisp;

public final class jvm_instructions_53 extends CompiledPrimitive
{
  static final LispObject TRANSFORM = new jvm_instructions_54();

  static final LispObject SETF_INSTRUCTION_ARGS = Lisp.readObjectFromString("(SETF INSTRUCTION-ARGS)");
  static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  public jvm_instructions_53()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  public LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_INSTRUCTION_ARGS, TRANSFORM);
  }

}
