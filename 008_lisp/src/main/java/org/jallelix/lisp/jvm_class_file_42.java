/*
 * Calls SET-SOURCE-TRANSFORM with the POOL-ENTRIES symbol and the jvm_class_file_43 instance held
 * in transform, and returns that call's result.
 */
package org.jallelix.lisp;

// Registers the source transform for POOL-ENTRIES.
public final class jvm_class_file_42 extends CompiledPrimitive
{
  private static final Symbol setSourceTransformSymbol =
          Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  
  private static final Symbol poolEntriesSymbol = 
          Lisp.internInPackage("POOL-ENTRIES","JVM");

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    return thread.execute(setSourceTransformSymbol,
            poolEntriesSymbol,
            transform);
  }
  
  /**
   * The instance is created once at class load, so every execute call registers the same object.
   */
  private static final LispObject transform =
          new jvm_class_file_43();

  public jvm_class_file_42()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
