/*
 * Registers a jvm_class_file_408 instance as the source transform for the function name (SETF
 * CODE-MAX-STACK) by calling SET-SOURCE-TRANSFORM. The name list is read once, and the transformer
 * instance is created once when the class is initialised.
 */
package org.jallelix.lisp;

public final class jvm_class_file_407 extends CompiledPrimitive
{
  // ### (setf code-max-stack)
  static final Symbol SET_SOURCE_TRANSFORM_SYMBOL = Lisp.internInPackage( "SET-SOURCE-TRANSFORM", "SYSTEM" );

  public jvm_class_file_407()
  {
    super( Lisp.NIL, Lisp.NIL );
  }

  static final LispObject SETF_CODE_MAX_STACK = Lisp.readObjectFromString( "(SETF CODE-MAX-STACK)" );

  static final LispObject SETF_TRANSFORM = new jvm_class_file_408();

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    return thread.execute( SET_SOURCE_TRANSFORM_SYMBOL, SETF_CODE_MAX_STACK, SETF_TRANSFORM );
  }
}
