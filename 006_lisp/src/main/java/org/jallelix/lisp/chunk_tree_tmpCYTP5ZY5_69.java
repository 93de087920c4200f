/*
 * Implements COMPUTE-DEPTH (ROOT-HASH). It loads the header for the root hash with LOAD-HEADER and
 * returns what COMPUTE-DEPTH1 computes from that header.
 */
package org.jallelix.lisp;

// ============================================================================
// COMPUTE-DEPTH
// ============================================================================
public final class chunk_tree_tmpCYTP5ZY5_69 extends CompiledPrimitive {
  public chunk_tree_tmpCYTP5ZY5_69() {
    super(Lisp.internInPackage("COMPUTE-DEPTH", "FCFS"), Lisp.readObjectFromString("(ROOT-HASH)"));
  }


  static final Symbol COMPUTE_DEPTH1 = Lisp.internInPackage("COMPUTE-DEPTH1", "FCFS");
  static final Symbol LOAD_HEADER = Lisp.internInPackage("LOAD-HEADER", "FCFS");

  @Override
  public final LispObject execute(LispObject arg0) {
    LispThread thread = LispThread.currentThread();

    var loadHeader = LOAD_HEADER;
    var compute = COMPUTE_DEPTH1;
    LispObject loader = loadHeader;
    var rootHash = arg0;
    var header = thread.execute(loader, rootHash);
    // Clears multiple values from LOAD-HEADER before COMPUTE-DEPTH1 runs.
    thread._values = null;

    var result = thread.execute(compute, header);
    return result;
  }
}
