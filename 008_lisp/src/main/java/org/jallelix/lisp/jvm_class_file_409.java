/*
 * Defines CODE-MAX-LOCALS as a slot reader. execute asks MAKE-STRUCTURE-READER for a reader of
 * slot FIELD_INDEX (Fixnum.constants[4]) in CODE-ATTRIBUTE structures, then installs it as the
 * function of CODE-MAX-LOCALS through %SET-SYMBOL-FUNCTION and returns that call's result.
 */
package org.jallelix.lisp;

public final class jvm_class_file_409 extends CompiledPrimitive
{
  // Variables
  static final Symbol CODE_MAX_LOCALS_SYMBOL = Lisp.internInPackage( "CODE-MAX-LOCALS", "JVM" );

  // Variables
  static final Symbol SET_SYMBOL_FUNCTION_SYMBOL = Lisp.internInPackage( "%SET-SYMBOL-FUNCTION", "SYSTEM" );

  // Variables
  static final Symbol MAKE_STRUCTURE_READER_SYMBOL = Lisp.internInPackage( "MAKE-STRUCTURE-READER", "SYSTEM" );

  // Variables
  static final LispInteger FIELD_INDEX = Fixnum.constants[4];

  static final Symbol CODE_ATTRIBUTE_SYMBOL = Lisp.internInPackage( "CODE-ATTRIBUTE", "JVM" );

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    final LispObject reader = thread.execute( MAKE_STRUCTURE_READER_SYMBOL, FIELD_INDEX, CODE_ATTRIBUTE_SYMBOL );
    // Clears the thread's _values field between building the reader and installing it.
    thread._values = null;
    return thread.execute( SET_SYMBOL_FUNCTION_SYMBOL, CODE_MAX_LOCALS_SYMBOL, reader );
  }

  public jvm_class_file_409()
  {
    super( Lisp.NIL, Lisp.NIL );
  }
}
