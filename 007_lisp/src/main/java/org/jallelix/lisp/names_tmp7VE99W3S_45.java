/*
 * After NM-TEST-SETUP and NM-CLONE-VERSION with 1, 2 and 3, creates TABLE2 with BLOB2 under
 * version 2 and TABLE3 with BLOB3 under version 3. It then passes the list (2) to
 * NM-DELETE-VERSIONS. It checks TABLE2 under version 2 against NM-NULL-LOOKUP, and returns the IS
 * result for TABLE3 under version 3 against BLOB3. No NM-COMMIT is called in this scenario.
 */
package org.jallelix.lisp;

// ============================================================================
// nm-delete-versions-test
// ============================================================================
// Test versioned deletes. This test makes sure that when a version is
// deleted only the effect of that version is removed and not the effect of
// other versions.
public final class names_tmp7VE99W3S_45 extends CompiledPrimitive {
  // ### nm-delete-versions-test
  public names_tmp7VE99W3S_45() {
    super(Lisp.internInPackage("NM-DELETE-VERSIONS-TEST", "FCDB"), Lisp.NIL);
  }

  // Lisp constants
  static final Symbol SYM_NM_TEST_SETUP = Lisp.internInPackage("NM-TEST-SETUP", "FCDB");
  static final Symbol SYM_NM_CLONE_VERSION = Lisp.internInPackage("NM-CLONE-VERSION", "FCDB");
  static final LispInteger FIXNUM_2 = Fixnum.constants[2];
  static final LispInteger FIXNUM_1 = Fixnum.constants[1];
  static final LispInteger FIXNUM_3 = Fixnum.constants[3];
  static final Symbol SYM_NM_CREATE_TABLE = Lisp.internInPackage("NM-CREATE-TABLE", "FCDB");
  static final Symbol SYM_TABLE2 = Lisp.internInPackage("TABLE2", "FCDB");
  static final Symbol SYM_BLOB2 = Lisp.internInPackage("BLOB2", "FCDB");
  static final Symbol SYM_TABLE3 = Lisp.internInPackage("TABLE3", "FCDB");
  static final Symbol SYM_BLOB3 = Lisp.internInPackage("BLOB3", "FCDB");
  static final Symbol SYM_NM_DELETE_VERSIONS = Lisp.internInPackage("NM-DELETE-VERSIONS", "FCDB");
  /**
   * Read once when the class loads. NM-DELETE-VERSIONS receives a list of version numbers, so
   * several could be named here, but this list holds only 2.
   */
  static final LispObject OBJ_VERSIONS_2 = Lisp.readObjectFromString("(2)");
  static final Symbol SYM_IS = Lisp.internInPackage("IS", "FCDB");
  static final Symbol SYM_NM_NULL_LOOKUP = Lisp.internInPackage("NM-NULL-LOOKUP", "FCDB");
  static final Symbol SYM_NM_LOOKUP = Lisp.internInPackage("NM-LOOKUP", "FCDB");

  @Override
  public final LispObject execute() {
    LispThread thread = LispThread.currentThread();
    thread.execute(SYM_NM_TEST_SETUP);
    thread.execute(SYM_NM_CLONE_VERSION, FIXNUM_1, FIXNUM_2, FIXNUM_3);
    thread.execute(SYM_NM_CREATE_TABLE, FIXNUM_2, SYM_TABLE2, SYM_BLOB2);
    // A separate table in each version lets the effect of deleting version 2 be told apart from
    // what version 3 holds.
    thread.execute(SYM_NM_CREATE_TABLE, FIXNUM_3, SYM_TABLE3, SYM_BLOB3);
    thread.execute(SYM_NM_DELETE_VERSIONS, OBJ_VERSIONS_2);
    thread.execute(SYM_IS, thread.execute(SYM_NM_NULL_LOOKUP, SYM_TABLE2), thread.execute(SYM_NM_LOOKUP, FIXNUM_2, SYM_TABLE2));
    thread._values = null;
    // Version 3 is not in the deleted list, so its table is expected to survive with BLOB3. This
    // is the check whose result the caller gets.
    LispObject lookup = thread.execute(SYM_NM_LOOKUP, FIXNUM_3, SYM_TABLE3);
    thread._values = null;
    return thread.execute(SYM_IS, SYM_BLOB3, lookup);
  }
}
