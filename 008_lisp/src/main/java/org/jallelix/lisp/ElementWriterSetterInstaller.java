/*
 * Calls SYSTEM::SET-SOURCE-TRANSFORM to register the shared ElementWriterSetterTransform for the
 * function name (SETF JVM::PRIMITIVE-OR-STRING-ANNOTATION-ELEMENT-WRITER). The transform is
 * created once when this class loads, so every execute registers that same instance and returns
 * the result of the call.
 */
package org.jallelix.lisp;

public final class ElementWriterSetterInstaller extends CompiledPrimitive
{
    static final LispObject elementWriterSetterTransform = new ElementWriterSetterTransform();

  static final Symbol setSourceTransformSymbol =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final LispObject elementWriterSetterName =
    Lisp.readObjectFromString("(SETF PRIMITIVE-OR-STRING-ANNOTATION-ELEMENT-WRITER)");

  @Override
  public final LispObject execute() {
      LispThread thread = LispThread.currentThread();

    return thread.execute(setSourceTransformSymbol,
                          elementWriterSetterName,
                          elementWriterSetterTransform);
  }

  public ElementWriterSetterInstaller()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
