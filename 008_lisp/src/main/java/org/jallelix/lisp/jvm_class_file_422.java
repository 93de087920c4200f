/*
 * Calls SET-SOURCE-TRANSFORM with the list (SETF CODE-EXCEPTION-HANDLERS), read once from a
 * string, and the jvm_class_file_423 instance. That instance expands such calls into a
 * STRUCTURE-SET of slot 6, and the registering call's result is returned.
 */
package org.jallelix.lisp;

// Registers the source transform for (SETF CODE-EXCEPTION-HANDLERS).
public final class jvm_class_file_422 extends CompiledPrimitive
{
  private static final Symbol setSourceTransformSymbol =
          Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  
  private static final LispObject setfCodeExceptionHandlersName =
          Lisp.readObjectFromString("(SETF CODE-EXCEPTION-HANDLERS)");

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    return thread.execute(setSourceTransformSymbol,
            setfCodeExceptionHandlersName,
            transform);
  }
  
  /**
   * The instance is created once at class load and reused by every execute call.
   */
  private static final LispObject transform =
          new jvm_class_file_423();

  public jvm_class_file_422()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
