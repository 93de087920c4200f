/*
 * Builds a reader for slot 7 of CODE-ATTRIBUTE with MAKE-STRUCTURE-READER, then installs it
 * through %SET-SYMBOL-FUNCTION as the global function of CODE-ATTRIBUTES. execute returns the
 * result of the installing call.
 */
package org.jallelix.lisp;

// Installs a structure reader for slot 7 of CODE-ATTRIBUTE as CODE-ATTRIBUTES.
public final class jvm_class_file_424 extends CompiledPrimitive
{
  private static final Symbol setSymbolFunctionSymbol = 
          Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  
  private static final Symbol codeAttributesSymbol =
          Lisp.internInPackage("CODE-ATTRIBUTES","JVM");

  private static final Symbol makeStructureReaderSymbol =
          Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

  /**
   * This is the same slot 7 that jvm_class_file_426 expands to.
   */
  private static final LispInteger slotIndex = Fixnum.constants[7];
  
  private static final Symbol codeAttributeSymbol = 
          Lisp.internInPackage("CODE-ATTRIBUTE", "JVM");

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    LispObject reader =
            thread.execute(makeStructureReaderSymbol, slotIndex, codeAttributeSymbol);
    // Clears the multiple values left by the reader call before the installing call runs.
    thread.clearValues();
    return thread.execute(setSymbolFunctionSymbol,
            codeAttributesSymbol, 
            reader);
  }

  public jvm_class_file_424()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
