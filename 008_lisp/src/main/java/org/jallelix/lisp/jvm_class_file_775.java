/*
 * Defines JVM::ENUM-VALUE-ANNOTATION-ELEMENT-TYPE as a function. It asks
 * SYSTEM::MAKE-STRUCTURE-READER for a reader of index Fixnum.constants[4] on the
 * JVM::ENUM-VALUE-ANNOTATION-ELEMENT type, then installs it with SYSTEM::%SET-SYMBOL-FUNCTION.
 */
package org.jallelix.lisp;

public final class jvm_class_file_775 extends
    CompiledPrimitive
{
  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    LispObject reader =
      thread.execute(MAKE_STRUCTURE_READER_SYMBOL, TYPE_INDEX, ELEMENT_SYMBOL);
    // Drops any multiple values left by the reader call before the install call runs.
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION_SYMBOL, TYPE_SYMBOL, reader);
  }
  
  static final Symbol MAKE_STRUCTURE_READER_SYMBOL =
    Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  
  static final Symbol SET_SYMBOL_FUNCTION_SYMBOL =
    Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  
  static final Symbol TYPE_SYMBOL =
    Lisp.internInPackage("ENUM-VALUE-ANNOTATION-ELEMENT-TYPE", "JVM");
  
  static final Symbol ELEMENT_SYMBOL =
    Lisp.internInPackage("ENUM-VALUE-ANNOTATION-ELEMENT", "JVM");
  
  /**
   * This index must equal the one jvm_class_file_777 puts into its inline expansion.
   */
  static final LispInteger TYPE_INDEX =
    Fixnum.constants[4];
  
  public jvm_class_file_775()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
