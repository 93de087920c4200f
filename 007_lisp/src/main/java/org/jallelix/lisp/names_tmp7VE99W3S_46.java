/*
 * Creates TABLE1 with BLOB1 directly under version 1, with no clone call, and commits. It then
 * deletes version 1 by passing the list (1) to NM-DELETE-VERSIONS. The first IS expects TABLE1
 * under version 1 to match NM-NULL-LOOKUP. After NM-ROLLBACK, the returned IS compares BLOB1 with
 * a new lookup of TABLE1 under version 1.
 */
package org.jallelix.lisp;

// ============================================================================
// nm-delete-root-version-test
// ============================================================================
// Delete the root version 1, check that table1 is gone, then roll back and
// check that table1 is back.
public final class names_tmp7VE99W3S_46 extends CompiledPrimitive {
  // ### nm-delete-root-version-test
  public names_tmp7VE99W3S_46() {
    super(Lisp.internInPackage("NM-DELETE-ROOT-VERSION-TEST", "FCDB"), Lisp.NIL);
  }

  // Lisp constants
  static final Symbol SYM_NM_TEST_SETUP = Lisp.internInPackage("NM-TEST-SETUP", "FCDB");
  static final Symbol SYM_NM_CREATE_TABLE = Lisp.internInPackage("NM-CREATE-TABLE", "FCDB");
  static final LispInteger FIXNUM_1 = Fixnum.constants[1];
  static final Symbol SYM_TABLE1 = Lisp.internInPackage("TABLE1", "FCDB");
  static final Symbol SYM_BLOB1 = Lisp.internInPackage("BLOB1", "FCDB");
  static final Symbol SYM_NM_COMMIT = Lisp.internInPackage("NM-COMMIT", "FCDB");
  static final Symbol SYM_NM_DELETE_VERSIONS = Lisp.internInPackage("NM-DELETE-VERSIONS", "FCDB");
  static final LispObject OBJ_VERSIONS_1 = Lisp.readObjectFromString("(1)");
  static final Symbol SYM_IS = Lisp.internInPackage("IS", "FCDB");
  static final Symbol SYM_NM_NULL_LOOKUP = Lisp.internInPackage("NM-NULL-LOOKUP", "FCDB");
  static final Symbol SYM_NM_LOOKUP = Lisp.internInPackage("NM-LOOKUP", "FCDB");
  static final Symbol SYM_NM_ROLLBACK = Lisp.internInPackage("NM-ROLLBACK", "FCDB");

  @Override
  public final LispObject execute() {
    LispThread thread = LispThread.currentThread();
    thread.execute(SYM_NM_TEST_SETUP);
    thread.execute(SYM_NM_CREATE_TABLE, FIXNUM_1, SYM_TABLE1, SYM_BLOB1);
    // The commit comes before the delete, so the rollback further down is expected to return to
    // the state committed here, which still holds TABLE1.
    thread.execute(SYM_NM_COMMIT);
    thread.execute(SYM_NM_DELETE_VERSIONS, OBJ_VERSIONS_1);
    thread.execute(SYM_IS, thread.execute(SYM_NM_NULL_LOOKUP, SYM_TABLE1), thread.execute(SYM_NM_LOOKUP, FIXNUM_1, SYM_TABLE1));
    // Between the commit and this call, only NM-DELETE-VERSIONS and the lookups for the IS check
    // have run.
    thread.execute(SYM_NM_ROLLBACK);
    thread._values = null;
    LispObject lookup = thread.execute(SYM_NM_LOOKUP, FIXNUM_1, SYM_TABLE1);
    thread._values = null;
    return thread.execute(SYM_IS, SYM_BLOB1, lookup);
  }
}
