/*
 * Calls SET-SOURCE-TRANSFORM with the list (SETF CODE-ATTRIBUTES), read once from a string, and
 * the jvm_class_file_428 instance. That instance expands such calls into a STRUCTURE-SET of slot
 * 7, and the registering call's result is returned.
 */
package org.jallelix.lisp;

// Registers the source transform for (SETF CODE-ATTRIBUTES).
public final class jvm_class_file_427 extends CompiledPrimitive
{
  private static final Symbol setSourceTransformSymbol =
          Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  
  private static final LispObject setfCodeAttributesName =
          Lisp.readObjectFromString("(SETF CODE-ATTRIBUTES)");

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    return thread.execute(setSourceTransformSymbol,
            setfCodeAttributesName,
            transform);
  }
  
  /**
   * The instance is built once at class load, so each execute call registers the same object.
   */
  private static final LispObject transform =
          new jvm_class_file_428();

  public jvm_class_file_427()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
