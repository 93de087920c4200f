/*
 * Calls NM-TEST-SETUP, then NM-CLONE-VERSION with 1, 2 and 3, then creates TABLE1 with BLOB1 under
 * version 2 and checks it with a lookup. It then calls NM-ROLLBACK with no NM-COMMIT in between.
 * The returned value is IS applied to NM-NULL-LOOKUP of TABLE1 and a fresh lookup of TABLE1 under
 * version 2, so the uncommitted table is expected to be gone.
 */
package org.jallelix.lisp;

// ============================================================================
// nm-rollback-test
// ============================================================================
public final class names_tmp7VE99W3S_44 extends CompiledPrimitive {
  // ### nm-rollback-test
  public names_tmp7VE99W3S_44() {
    super(Lisp.internInPackage("NM-ROLLBACK-TEST", "FCDB"), Lisp.NIL);
  }

  // Lisp constants
  static final Symbol SYM_NM_TEST_SETUP = Lisp.internInPackage("NM-TEST-SETUP", "FCDB");
  static final Symbol SYM_NM_CLONE_VERSION = Lisp.internInPackage("NM-CLONE-VERSION", "FCDB");
  static final LispInteger FIXNUM_2 = Fixnum.constants[2];
  static final LispInteger FIXNUM_1 = Fixnum.constants[1];
  static final LispInteger FIXNUM_3 = Fixnum.constants[3];
  static final Symbol SYM_NM_CREATE_TABLE = Lisp.internInPackage("NM-CREATE-TABLE", "FCDB");
  static final Symbol SYM_TABLE1 = Lisp.internInPackage("TABLE1", "FCDB");
  static final Symbol SYM_BLOB1 = Lisp.internInPackage("BLOB1", "FCDB");
  static final Symbol SYM_IS = Lisp.internInPackage("IS", "FCDB");
  static final Symbol SYM_NM_LOOKUP = Lisp.internInPackage("NM-LOOKUP", "FCDB");
  static final Symbol SYM_NM_ROLLBACK = Lisp.internInPackage("NM-ROLLBACK", "FCDB");
  static final Symbol SYM_NM_NULL_LOOKUP = Lisp.internInPackage("NM-NULL-LOOKUP", "FCDB");

  @Override
  public final LispObject execute() {
    LispThread thread = LispThread.currentThread();
    thread.execute(SYM_NM_TEST_SETUP);
    thread.execute(SYM_NM_CLONE_VERSION, FIXNUM_1, FIXNUM_2, FIXNUM_3);
    thread.execute(SYM_NM_CREATE_TABLE, FIXNUM_2, SYM_TABLE1, SYM_BLOB1);
    thread.execute(SYM_IS, SYM_BLOB1, thread.execute(SYM_NM_LOOKUP, FIXNUM_2, SYM_TABLE1));
    // No NM-COMMIT precedes this call, unlike the clone-version scenario, so the table creation is
    // what this rollback is expected to undo.
    thread.execute(SYM_NM_ROLLBACK);
    thread._values = null;
    // Both operands are computed before IS runs, with the reference value first, matching the
    // order of the other IS calls.
    LispObject nullLookup = thread.execute(SYM_NM_NULL_LOOKUP, SYM_TABLE1);
    LispObject lookup = thread.execute(SYM_NM_LOOKUP, FIXNUM_2, SYM_TABLE1);
    thread._values = null;
    return thread.execute(SYM_IS, nullLookup, lookup);
  }
}
