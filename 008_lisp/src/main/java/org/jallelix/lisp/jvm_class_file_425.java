/*
 * Calls SET-SOURCE-TRANSFORM to attach the jvm_class_file_426 instance to CODE-ATTRIBUTES. That
 * instance expands such calls into a STRUCTURE-REF of slot 7, and execute returns the registering
 * call's result.
 */
package org.jallelix.lisp;

// Registers the source transform for CODE-ATTRIBUTES.
public final class jvm_class_file_425 extends CompiledPrimitive
{
  private static final Symbol setSourceTransformSymbol =
          Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  
  private static final Symbol codeAttributesSymbol = 
          Lisp.internInPackage("CODE-ATTRIBUTES","JVM");

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    return thread.execute(setSourceTransformSymbol,
            codeAttributesSymbol,
            transform);
  }
  
  /**
   * The instance is created once at class load and reused by every execute call.
   */
  private static final LispObject transform =
          new jvm_class_file_426();
  
  public jvm_class_file_425()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
