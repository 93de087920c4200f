/*
 * Asks SYSTEM make-structure-reader for a reader of slot index 3 of ptree, then installs that
 * reader as the global function of %%%%.ptree.lock through %set-symbol-function, returning that
 * call's result. The slot index here must match the 3 used by the lock source transforms.
 */
package org.jallelix.lisp;

// Defines the reader
// %%%%.ptree.lock
public final class ptree_tmpP1QVPN7W_104 extends CompiledPrimitive {
  // ### %set-symbol-function
  static final Symbol SET_SYMBOL_FUNCTION =
    Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  // ### %%%%.ptree.lock
  static final Symbol LOCK_SLOT =
    Lisp.internInPackage("%%%%.PTREE.LOCK", "LPARALLEL.PTREE");

  // ### make-structure-reader
  static final Symbol MAKE_STRUCTURE_READER =
    Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

  // SLOT INDEX of %%%%.ptree.lock
  static final LispInteger THREE = Fixnum.constants[3];

  // ### ptree
  static final Symbol PTREE =
    Lisp.internInPackage("PTREE", "LPARALLEL.PTREE");

  public ptree_tmpP1QVPN7W_104() {
    super(Lisp.NIL, Lisp.NIL);
  }

  @Override
  public LispObject execute() {
    LispThread thread = LispThread.currentThread();
    LispObject reader = thread.execute(MAKE_STRUCTURE_READER, THREE, PTREE);
    // Clears the multiple-value state left by make-structure-reader once its primary value has
    // been kept in reader.
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION,
                          LOCK_SLOT,
                          reader);
  }
}
