/*
 * Gives JVM::PRIMITIVE-OR-STRING-ANNOTATION-ELEMENT-WRITER a function definition. execute asks
 * SYSTEM::MAKE-STRUCTURE-READER for a reader of slot readerSlotIndex (Fixnum.constants[3]) of
 * JVM::PRIMITIVE-OR-STRING-ANNOTATION-ELEMENT. It then installs that reader with
 * SYSTEM::%SET-SYMBOL-FUNCTION and returns the result of that call.
 */
package org.jallelix.lisp;

public final class ElementWriterFunctionInstaller extends CompiledPrimitive
{
  static final Symbol elementSymbol =
    Lisp.internInPackage("PRIMITIVE-OR-STRING-ANNOTATION-ELEMENT",
                         "JVM");

  static final Symbol makeStructureReaderSymbol =
    Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

  static final LispInteger readerSlotIndex = Fixnum.constants[3];

  static final Symbol elementWriterSymbol =
    Lisp.internInPackage("PRIMITIVE-OR-STRING-ANNOTATION-ELEMENT-WRITER",
                         "JVM");

  static final Symbol setSymbolFunctionSymbol =
    Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  @Override
  public final LispObject execute() {
      LispThread thread = LispThread.currentThread();

      Symbol symbolFunction = setSymbolFunctionSymbol;
      Symbol nameSymbol = elementWriterSymbol;
      LispObject defaultValue =
        thread.execute(makeStructureReaderSymbol,
                       readerSlotIndex,
                       elementSymbol);
      // Clears the values recorded by the reader call before the install call runs.
      thread._values = null;

    return thread.execute(symbolFunction, nameSymbol, defaultValue);
  }

  public ElementWriterFunctionInstaller()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
