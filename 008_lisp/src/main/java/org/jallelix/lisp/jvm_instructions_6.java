/*
 * Installs a structure slot reader as the global function of JVM-OPCODE-NAME.
 * MAKE-STRUCTURE-READER builds a reader for the slot at cached index 0 of the JVM-OPCODE
 * structure. The thread's multiple values are then cleared, and %SET-SYMBOL-FUNCTION binds the
 * reader; its result is what execute returns.
 */
package org.jallelix.lisp;

public final class jvm_instructions_6 extends CompiledPrimitive
{
  static final Symbol JVM_OPCODE_NAME = Lisp.internInPackage("JVM-OPCODE-NAME", "JVM");

  static final LispInteger INDEX = Fixnum.constants[0];

  static final Symbol JVM_OPCODE = Lisp.internInPackage("JVM-OPCODE", "JVM");

  static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

  static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  public LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    LispObject reader = thread.execute( MAKE_STRUCTURE_READER,
           INDEX,
           JVM_OPCODE
         );
    thread._values = null;
    return thread.execute( SET_SYMBOL_FUNCTION,
         JVM_OPCODE_NAME,
         reader
      );
  }

  public jvm_instructions_6()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

}
