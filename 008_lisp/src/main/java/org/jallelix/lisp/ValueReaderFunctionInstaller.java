/*
 * Binds JVM::PRIMITIVE-OR-STRING-ANNOTATION-ELEMENT-VALUE to a reader function. execute has
 * SYSTEM::MAKE-STRUCTURE-READER build a reader for slot valueSlotIndex (Fixnum.constants[4]) of
 * the JVM::PRIMITIVE-OR-STRING-ANNOTATION-ELEMENT structure. It then passes the reader and the
 * symbol to SYSTEM::%SET-SYMBOL-FUNCTION and returns that call's result.
 */
package org.jallelix.lisp;

public final class ValueReaderFunctionInstaller extends CompiledPrimitive
{
  static final Symbol elementSymbol =
    Lisp.internInPackage("PRIMITIVE-OR-STRING-ANNOTATION-ELEMENT",
                         "JVM");

  static final Symbol makeStructureReaderSymbol =
    Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

  static final LispInteger valueSlotIndex = Fixnum.constants[4];

  static final Symbol valueAccessorSymbol =
    Lisp.internInPackage("PRIMITIVE-OR-STRING-ANNOTATION-ELEMENT-VALUE",
                         "JVM");

  static final Symbol setSymbolFunctionSymbol =
    Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  @Override
  public final LispObject execute() {
      LispThread thread = LispThread.currentThread();

      Symbol symbolFunction = setSymbolFunctionSymbol;
      Symbol nameSymbol = valueAccessorSymbol;
      LispObject defaultValue =
        thread.execute(makeStructureReaderSymbol, valueSlotIndex, elementSymbol);
      // Clears the values recorded by the reader call before the install call runs.
      thread._values = null;
    
    return thread.execute(symbolFunction, nameSymbol, defaultValue);
  }

  public ValueReaderFunctionInstaller()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
