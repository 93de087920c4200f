/*
 * Registers a jvm_class_file_418 instance as the source transform for the function name (SETF
 * CODE-CODE) by calling SET-SOURCE-TRANSFORM. The transformer is created once, when the class is
 * initialised.
 */
package org.jallelix.lisp;

public final class jvm_class_file_417 extends CompiledPrimitive
{
  // ### (setf code-code)
  static final Symbol SET_SOURCE_TRANSFORM_SYMBOL = Lisp.internInPackage( "SET-SOURCE-TRANSFORM", "SYSTEM" );

  public jvm_class_file_417()
  {
    super( Lisp.NIL, Lisp.NIL );
  }

  static final LispObject SETF_CODE_CODE = Lisp.readObjectFromString( "(SETF CODE-CODE)" );

  static final LispObject SETF_TRANSFORM = new jvm_class_file_418();

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    return thread.execute( SET_SOURCE_TRANSFORM_SYMBOL, SETF_CODE_CODE, SETF_TRANSFORM );
  }
}
