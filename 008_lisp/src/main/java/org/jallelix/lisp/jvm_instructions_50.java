/*
 * Installs a structure slot reader as the global function of JVM INSTRUCTION-ARGS.
 * MAKE-STRUCTURE-READER builds a reader for the slot at cached index 1 of INSTRUCTION. The
 * thread's multiple values are then cleared so only that reader is carried forward, and
 * %SET-SYMBOL-FUNCTION binds it; its result is returned.
 */
package org.jallelix.lisp;

public final class jvm_instructions_50 extends CompiledPrimitive
{
  static final Symbol INSTRUCTION_ARGS = Lisp.internInPackage("INSTRUCTION-ARGS", "JVM");

  static final LispInteger INDEX = Fixnum.constants[1];

  static final Symbol INSTRUCTION = Lisp.internInPackage("INSTRUCTION", "JVM");

  static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

  static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  public LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    LispObject reader = thread.execute( MAKE_STRUCTURE_READER,
           INDEX,
           INSTRUCTION
         );
    thread._values = null;
    return thread.execute( SET_SYMBOL_FUNCTION,
         INSTRUCTION_ARGS,
         reader
      );
  }

  public jvm_instructions_50()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

}
