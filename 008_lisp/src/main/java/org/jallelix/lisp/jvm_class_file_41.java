/*
 * Defines POOL-ENTRIES as a slot reader over POOL structures. execute builds a reader for slot
 * FIELD_INDEX (Fixnum.constants[2]) through MAKE-STRUCTURE-READER, then installs it as the
 * function of POOL-ENTRIES with %SET-SYMBOL-FUNCTION and returns that call's result.
 */
package org.jallelix.lisp;

public final class jvm_class_file_41 extends CompiledPrimitive
{
  public jvm_class_file_41()
  {
    super( Lisp.NIL, Lisp.NIL );
  }

  // Variables
  static final Symbol SET_SYMBOL_FUNCTION_SYMBOL = Lisp.internInPackage( "%SET-SYMBOL-FUNCTION", "SYSTEM" );

  // Variables
  static final Symbol POOL_ENTRIES_SYMBOL = Lisp.internInPackage( "POOL-ENTRIES", "JVM" );

  // Variables
  static final Symbol MAKE_STRUCTURE_READER_SYMBOL = Lisp.internInPackage( "MAKE-STRUCTURE-READER", "SYSTEM" );

  // Variables
  static final Symbol POOL_SYMBOL = Lisp.internInPackage( "POOL", "JVM" );

  // Variables
  static final LispInteger FIELD_INDEX = Fixnum.constants[2];

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    // The reader has to be built first, because the installing call takes it as its second
    // argument.
    final LispObject reader = thread.execute( MAKE_STRUCTURE_READER_SYMBOL, FIELD_INDEX, POOL_SYMBOL );
    thread._values = null;
    return thread.execute( SET_SYMBOL_FUNCTION_SYMBOL, POOL_ENTRIES_SYMBOL, reader );
  }
}
