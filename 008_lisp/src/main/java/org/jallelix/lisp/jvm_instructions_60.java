/*
 * Installs a structure slot reader as the global function of JVM INSTRUCTION-DEPTH.
 * MAKE-STRUCTURE-READER builds a reader for the slot at cached index 3 of INSTRUCTION. After
 * multiple values are cleared so only that reader is kept, %SET-SYMBOL-FUNCTION binds it and its
 * result is returned.
 */
package org.jallelix.lisp;

public final class jvm_instructions_60 extends CompiledPrimitive
{
  static final LispInteger INDEX = Fixnum.constants[3];

  static final Symbol INSTRUCTION = Lisp.internInPackage("INSTRUCTION", "JVM");

  static final Symbol INSTRUCTION_DEPTH = Lisp.internInPackage("INSTRUCTION-DEPTH", "JVM");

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
         INSTRUCTION_DEPTH,
         reader
      );
  }

  public jvm_instructions_60()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

}
