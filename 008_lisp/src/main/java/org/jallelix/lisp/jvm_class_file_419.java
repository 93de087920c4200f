/*
 * Builds a reader for slot 6 of CODE-ATTRIBUTE with MAKE-STRUCTURE-READER, then installs it as the
 * global function of CODE-EXCEPTION-HANDLERS through %SET-SYMBOL-FUNCTION. execute returns the
 * result of that installing call.
 */
package org.jallelix.lisp;

// Installs a structure reader for slot 6 of CODE-ATTRIBUTE as CODE-EXCEPTION-HANDLERS.
public final class jvm_class_file_419 extends CompiledPrimitive
{
  private static final Symbol setSymbolFunctionSymbol = 
          Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  
  private static final Symbol codeExceptionHandlersSymbol =
          Lisp.internInPackage("CODE-EXCEPTION-HANDLERS","JVM");

  private static final Symbol makeStructureReaderSymbol =
          Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

  private static final LispInteger slotIndex = Fixnum.constants[6];
  
  private static final Symbol codeAttributeSymbol = 
          Lisp.internInPackage("CODE-ATTRIBUTE", "JVM");

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    // The reader must exist before it can be installed, so these two calls run in this order.
    LispObject reader =
            thread.execute(makeStructureReaderSymbol, slotIndex, codeAttributeSymbol);
    // Resets the thread's multiple-value state left by the reader call before the installing call
    // runs.
    thread.clearValues();
    return thread.execute(setSymbolFunctionSymbol,
            codeExceptionHandlersSymbol, 
            reader);
  }

  public jvm_class_file_419()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
