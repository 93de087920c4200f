/*
 * Applies BOUNDED-MEMOIZE to LOAD-CHUNK-BG, with the bound taken from *CHUNK-CACHE-SIZE*. Every
 * value that BOUNDED-MEMOIZE returns becomes an argument of a fresh chunk_tmpDEDNNFIW_47 closure,
 * which defines LOAD-CHUNK and SAVE-CHUNK from the first two. The result is whatever that closure
 * returns, the symbol SAVE-CHUNK.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Memoizes LOAD-CHUNK-BG and passes all returned values to the closure
// that installs LOAD-CHUNK and SAVE-CHUNK.
public final class chunk_tmpDEDNNFIW_46 extends CompiledPrimitive {
  static final Symbol BOUNDED_MEMOIZE = internInPackage("BOUNDED-MEMOIZE", "FCFS");
  static final Symbol LOAD_CHUNK_BG = internInPackage("LOAD-CHUNK-BG", "FCFS");
  static final Symbol CHUNK_CACHE_SIZE = internInPackage("*CHUNK-CACHE-SIZE*", "FCFS");
  static final LispObject CHUNK_CACHE_INSTALLER = new chunk_tmpDEDNNFIW_47();

  @Override
  public final LispObject execute()
  {
    LispThread _thread = LispThread.currentThread();
    LispObject result = Lisp.NIL;
    LispObject installer, memoized, cacheSize;
    // Two empty bindings form the closure context, and the installer replaces both with bindings
    // for its own arguments.
    ClosureBinding[] new_ctx = {
      new ClosureBinding(null),
      new ClosureBinding(null)
    };
    installer = (Lisp.makeCompiledClosure((CompiledClosure)CHUNK_CACHE_INSTALLER, new_ctx.clone()));
cacheSize = (CHUNK_CACHE_SIZE.symbolValue( _thread));
memoized = (_thread.execute(BOUNDED_MEMOIZE, LOAD_CHUNK_BG, cacheSize));
// If BOUNDED-MEMOIZE returns fewer than two values, the installer's missing parameters default to
// NIL.
result = (Lisp.multipleValueCall1(memoized, installer, _thread));
    return result;
  }

  public chunk_tmpDEDNNFIW_46()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
