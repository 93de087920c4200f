/*
 * Defines JVM::ENUM-VALUE-ANNOTATION-ELEMENT-VALUE as a function. It gets a reader for index
 * Fixnum.constants[5] of the JVM::ENUM-VALUE-ANNOTATION-ELEMENT type from
 * SYSTEM::MAKE-STRUCTURE-READER, then installs it with SYSTEM::%SET-SYMBOL-FUNCTION.
 */
package org.jallelix.lisp;

public final class jvm_class_file_780 extends
    CompiledPrimitive
{
  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    LispObject reader =
      thread.execute(MAKE_STRUCTURE_READER_SYMBOL, VALUE_INDEX, ELEMENT_SYMBOL);
    // Drops any multiple values left by the reader call before the install call runs.
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION_SYMBOL, VALUE_SYMBOL, reader);
  }
  
  static final Symbol MAKE_STRUCTURE_READER_SYMBOL =
    Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  
  static final Symbol SET_SYMBOL_FUNCTION_SYMBOL =
    Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  
  static final Symbol VALUE_SYMBOL =
    Lisp.internInPackage("ENUM-VALUE-ANNOTATION-ELEMENT-VALUE", "JVM");
  
  static final Symbol ELEMENT_SYMBOL =
    Lisp.internInPackage("ENUM-VALUE-ANNOTATION-ELEMENT", "JVM");
  
  /**
   * This index must equal the one jvm_class_file_782 puts into its inline expansion.
   */
  static final LispInteger VALUE_INDEX =
    Fixnum.constants[5];
  
  public jvm_class_file_780()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
