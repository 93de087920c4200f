/*
 * Registers a jvm_class_file_411 instance as the source transform for CODE-MAX-LOCALS through
 * SET-SOURCE-TRANSFORM, so that call forms naming that symbol can be rewritten into direct
 * STRUCTURE-REF forms. The transformer is created once, when the class is initialised.
 */
package org.jallelix.lisp;

public final class jvm_class_file_410 extends CompiledPrimitive
{
  // ### code-max-locals
  // Variables
  static final Symbol CODE_MAX_LOCALS_SYMBOL = Lisp.internInPackage( "CODE-MAX-LOCALS", "JVM" );

  // Variables
  static final Symbol SET_SOURCE_TRANSFORM_SYMBOL = Lisp.internInPackage( "SET-SOURCE-TRANSFORM", "SYSTEM" );

  // Variables
  static final LispObject SOURCE_TRANSFORM = new jvm_class_file_411();

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    return thread.execute( SET_SOURCE_TRANSFORM_SYMBOL, CODE_MAX_LOCALS_SYMBOL, SOURCE_TRANSFORM );
  }

  public jvm_class_file_410()
  {
    super( Lisp.NIL, Lisp.NIL );
  }
}
