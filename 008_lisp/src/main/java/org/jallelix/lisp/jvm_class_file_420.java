/*
 * Calls SET-SOURCE-TRANSFORM to attach the jvm_class_file_421 instance to CODE-EXCEPTION-HANDLERS.
 * That instance expands such calls into a STRUCTURE-REF of slot 6, and execute returns the
 * registering call's result.
 */
package org.jallelix.lisp;

// Registers the source transform for CODE-EXCEPTION-HANDLERS.
public final class jvm_class_file_420 extends CompiledPrimitive
{
  private static final Symbol setSourceTransformSymbol =
          Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  
  private static final Symbol codeExceptionHandlersSymbol = 
          Lisp.internInPackage("CODE-EXCEPTION-HANDLERS","JVM");

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    return thread.execute(setSourceTransformSymbol,
            codeExceptionHandlersSymbol,
            transform);
  }
  
  /**
   * The instance is built once when the class loads, and repeated execute calls pass the same
   * object.
   */
  private static final LispObject transform =
          new jvm_class_file_421();
  
  public jvm_class_file_420()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
