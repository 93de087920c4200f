/*
 * Registers a jvm_class_file_413 instance as the source transform for the function name (SETF
 * CODE-MAX-LOCALS) through SET-SOURCE-TRANSFORM. The transformer is created once, when the class
 * is initialised.
 */
package org.jallelix.lisp;

public final class jvm_class_file_412 extends CompiledPrimitive
{
  // ### (setf code-max-locals)
  static final Symbol SET_SOURCE_TRANSFORM_SYMBOL = Lisp.internInPackage( "SET-SOURCE-TRANSFORM", "SYSTEM" );

  public jvm_class_file_412()
  {
    super( Lisp.NIL, Lisp.NIL );
  }

  static final LispObject SETF_CODE_MAX_LOCALS = Lisp.readObjectFromString( "(SETF CODE-MAX-LOCALS)" );

  static final LispObject SETF_TRANSFORM = new jvm_class_file_413();

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    return thread.execute( SET_SOURCE_TRANSFORM_SYMBOL, SETF_CODE_MAX_LOCALS, SETF_TRANSFORM );
  }
}
