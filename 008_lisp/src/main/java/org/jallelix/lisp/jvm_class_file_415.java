/*
 * Registers a jvm_class_file_416 instance as the source transform for CODE-CODE through
 * SET-SOURCE-TRANSFORM, so that call forms naming that symbol can be rewritten into direct
 * STRUCTURE-REF forms. The transformer is created once, when the class is initialised.
 */
package org.jallelix.lisp;

public final class jvm_class_file_415 extends CompiledPrimitive
{
  // ### code-code
  // Variables
  static final Symbol CODE_CODE_SYMBOL = Lisp.internInPackage( "CODE-CODE", "JVM" );

  // Variables
  static final Symbol SET_SOURCE_TRANSFORM_SYMBOL = Lisp.internInPackage( "SET-SOURCE-TRANSFORM", "SYSTEM" );

  // Variables
  static final LispObject SOURCE_TRANSFORM = new jvm_class_file_416();

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    return thread.execute( SET_SOURCE_TRANSFORM_SYMBOL, CODE_CODE_SYMBOL, SOURCE_TRANSFORM );
  }

  public jvm_class_file_415()
  {
    super( Lisp.NIL, Lisp.NIL );
  }
}
