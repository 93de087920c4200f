/*
 * Defines a nameless primitive of no arguments that builds a structure slot reader for slot 1 of
 * JVM::JUMP-NODE with SYSTEM::MAKE-STRUCTURE-READER, then installs it as the global function of
 * JVM::JUMP-CHILDREN through SYSTEM::%SET-SYMBOL-FUNCTION.
 */
package org.jallelix.lisp;

public final class InstallJumpChildrenReader extends CompiledPrimitive {
 static final Symbol SET_SYMBOL_FUNCTION =
  Lisp.internInPackage( "%SET-SYMBOL-FUNCTION", "SYSTEM" );

 static final Symbol JUMP_CHILDREN =
  Lisp.internInPackage( "JUMP-CHILDREN", "JVM" );

 static final Symbol MAKE_STRUCTURE_READER =
  Lisp.internInPackage( "MAKE-STRUCTURE-READER", "SYSTEM" );

 static final LispInteger SLOT_INDEX = Fixnum.constants[1];

 static final Symbol JUMP_NODE = Lisp.internInPackage( "JUMP-NODE", "JVM" );

 public InstallJumpChildrenReader() {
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
    JUMP_CHILDREN,
    reader );
 }
}
