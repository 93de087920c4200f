/*
 * Compiler macro expander that swaps a call form's operator for %%%%.WORKER.INDEX and keeps the
 * arguments, so (worker-index k) becomes (%%%%.worker.index k).
 */
package org.jallelix.lisp;

// compiler macro expander fn
public final class classes_tmp1UPNPHSI_78 extends CompiledPrimitive {
    static final Symbol WORKER_INDEX_ACCESSOR_NAME;
    
  public classes_tmp1UPNPHSI_78() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#52? #53?)"));
  }
  
  public final LispObject
      execute(
        final LispObject arg1, 
        final LispObject arg2) {
      
      // arg2, the environment, is ignored.
      return new Cons(WORKER_INDEX_ACCESSOR_NAME, arg1.cdr());
  }
  
  // %%%%.worker.index
  static {
    WORKER_INDEX_ACCESSOR_NAME =
      Lisp.internInPackage("%%%%.WORKER.INDEX", "LPARALLEL.KERNEL");
  }
}
