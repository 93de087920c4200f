/*
 * Pairs JVM::PRIMITIVE-OR-STRING-ANNOTATION-ELEMENT-VALUE with a source transform through
 * SYSTEM::SET-SOURCE-TRANSFORM. ValueReaderFunctionInstaller separately binds the same symbol's
 * function to a reader of slot Fixnum.constants[4].
 */
package org.jallelix.lisp;

/**
 * Registers one shared jvm_class_file_748, created when this class loads, as the source
 * transform for PRIMITIVE-OR-STRING-ANNOTATION-ELEMENT-VALUE.
 */
public final class ValueReaderSourceTransformInstaller extends CompiledPrimitive
{
  static final Symbol setSourceTransformSymbol =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final LispObject valueReaderTransform = new jvm_class_file_748();

	static final Symbol valueAccessorSymbol =
    Lisp.internInPackage("PRIMITIVE-OR-STRING-ANNOTATION-ELEMENT-VALUE",
                         "JVM");

  @Override
  public final LispObject execute() {
      LispThread thread = LispThread.currentThread();

    // Returns whatever SET-SOURCE-TRANSFORM returns. Repeated calls pass the same static transform
    // instance each time.
    return thread.execute(setSourceTransformSymbol,
                          valueAccessorSymbol,
                          valueReaderTransform);
  }

  public ValueReaderSourceTransformInstaller()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
