/*
 * Calls SYSTEM::SET-SOURCE-TRANSFORM to register the shared FinalizerWriterTransform, created once
 * when this class loads, under (SETF JVM::PRIMITIVE-OR-STRING-ANNOTATION-ELEMENT-FINALIZER). This
 * is the same name the transform reports in its argument-count errors. execute returns the result
 * of that call.
 */
package org.jallelix.lisp;

public final class FinalizerWriterSourceTransformInstaller extends CompiledPrimitive
{
  static final LispObject finalizerWriterTransform = new FinalizerWriterTransform();

  static final Symbol setSourceTransformSymbol =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final LispObject finalizerWriterName =
    Lisp.readObjectFromString("(SETF PRIMITIVE-OR-STRING-ANNOTATION-ELEMENT-FINALIZER)");

  @Override
  public final LispObject execute()
  {
      LispThread thread = LispThread.currentThread();

    return thread.execute(setSourceTransformSymbol,
                          finalizerWriterName,
                          finalizerWriterTransform);
  }

  public FinalizerWriterSourceTransformInstaller()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
