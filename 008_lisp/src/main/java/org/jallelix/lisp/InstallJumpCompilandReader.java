/*
 * Defines a nameless primitive of no arguments that builds a structure slot reader for slot 2 of
 * JVM::JUMP-NODE with SYSTEM::MAKE-STRUCTURE-READER, then installs it as the global function of
 * JVM::JUMP-COMPILAND through SYSTEM::%SET-SYMBOL-FUNCTION.
 */
package org.jallelix.lisp;

public final class InstallJumpCompilandReader extends CompiledPrimitive {
 static final Symbol SET_SYMBOL_FUNCTION =
  Lisp.internInPackage( "%SET-SYMBOL-FUNCTION", "SYSTEM" );

 static final Symbol JUMP_COMPILAND =
  Lisp.internInPackage( "JUMP-COMPILAND", "JVM" );

 static final Symbol MAKE_STRUCTURE_READER =
  Lisp.internInPackage( "MAKE-STRUCTURE-READER", "SYSTEM" );

 static final LispInteger SLOT_INDEX = Fixnum.constants[2];

 static final Symbol JUMP_NODE = Lisp.internInPackage( "JUMP-NODE", "JVM" );

 public InstallJumpCompilandReader() {
  super( Lisp.NIL, Lisp.NIL );
 }

 public final LispObject execute() {
  final LispThread thread = LispThread.currentThread();
  LispObject reader = thread.execute( MAKE_STRUCTURE_READER,
     SLOT_INDEX,
     JUMP_NODE );
  // Clears the multiple values left by the reader-building call so they are not mistaken for this
  // primitive's own result.
  thread._values = null;
  return thread.execute
   ( SET_SYMBOL_FUNCTION,
    JUMP_COMPILAND,
    reader );
 }
}
