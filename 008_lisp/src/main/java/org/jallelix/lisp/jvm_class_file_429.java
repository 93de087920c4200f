/*
 * Builds a reader for slot 8 of CODE-ATTRIBUTE with MAKE-STRUCTURE-READER, then installs it
 * through %SET-SYMBOL-FUNCTION as the global function of CODE-LABELS. execute returns the result
 * of that installing call.
 */
package org.jallelix.lisp;

// Installs a structure reader for slot 8 of CODE-ATTRIBUTE as CODE-LABELS.
public final class jvm_class_file_429 extends CompiledPrimitive
{
  private static final Symbol setSymbolFunctionSymbol = 
          Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  
  private static final Symbol codeLabelsSymbol =
          Lisp.internInPackage("CODE-LABELS","JVM");

  private static final Symbol makeStructureReaderSymbol =
          Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

  /**
   * Slot 8 is passed to MAKE-STRUCTURE-READER together with the CODE-ATTRIBUTE type symbol.
   */
  private static final LispInteger slotIndex = Fixnum.constants[8];
  
  private static final Symbol codeAttributeSymbol = 
          Lisp.internInPackage("CODE-ATTRIBUTE", "JVM");

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    LispObject reader =
            thread.execute(makeStructureReaderSymbol, slotIndex, codeAttributeSymbol);
    // Resets the multiple-value state left by the reader call before the installing call runs.
    thread.clearValues();
    return thread.execute(setSymbolFunctionSymbol,
            codeLabelsSymbol, 
            reader);
  }

  public jvm_class_file_429()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
