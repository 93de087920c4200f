/*
 * Makes VARIABLE-IGNORABLE-P a slot reader on VARIABLE-INFO structures. MAKE-STRUCTURE-READER
 * first builds a reader from slot index 5 and the structure name. %SET-SYMBOL-FUNCTION then stores
 * that reader as the symbol's function, and whatever that second call returns is returned.
 */
package org.jallelix.lisp;

// (%set-symbol-function 'variable-ignorable-p
//   (system:make-structure-reader 5 'jvm::variable-info))
public final class jvm_187 extends CompiledPrimitive
{
  @Override
  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    Symbol setter = SET_SYMBOL_FUNCTION;
    Symbol name = VARIABLE_IGNORABLE_P;
    LispObject reader = thread.execute(MAKE_STRUCTURE_READER,
                                       SLOT_INDEX,
                                       VARIABLE_INFO);
    // Resets multiple values left by the reader construction before the second call runs.
    thread._values = null;
    return thread.execute(setter, name, reader);
  }

  public jvm_187() {
    super(Lisp.NIL, Lisp.NIL);
  }

  final static Symbol SET_SYMBOL_FUNCTION
    = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  final static Symbol VARIABLE_IGNORABLE_P = Lisp.internInPackage("VARIABLE-IGNORABLE-P", "JVM");
  final static Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  /**
   * Slot index 5, the same index that the jvm_189 and jvm_191 transforms put into their
   * expansions.
   */
  final static LispInteger SLOT_INDEX = Fixnum.constants[0x5];
  final static Symbol VARIABLE_INFO = Lisp.internInPackage("VARIABLE-INFO", "JVM");
}
