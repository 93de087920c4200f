/*
 * Registers the shared ElementWriterReaderTransform as the source transform of the symbol
 * JVM::PRIMITIVE-OR-STRING-ANNOTATION-ELEMENT-WRITER through SYSTEM::SET-SOURCE-TRANSFORM. The
 * transform is built once at class load, and it rewrites one-argument calls into a slot read.
 * execute returns the result of the registration call.
 */
package org.jallelix.lisp;

public final class ElementWriterSourceTransformInstaller extends CompiledPrimitive
{
  static final Symbol setSourceTransformSymbol =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final LispObject elementWriterReaderTransform = new ElementWriterReaderTransform();

  static final Symbol elementWriterSymbol =
    Lisp.internInPackage("PRIMITIVE-OR-STRING-ANNOTATION-ELEMENT-WRITER",
                         "JVM");

  @Override
  public final LispObject execute() {
      LispThread thread = LispThread.currentThread();

    return thread.execute(setSourceTransformSymbol,
                          elementWriterSymbol,
                          elementWriterReaderTransform);
  }

  public ElementWriterSourceTransformInstaller()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
