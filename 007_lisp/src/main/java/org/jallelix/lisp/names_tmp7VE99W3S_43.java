/*
 * Runs a scripted sequence of FCDB NM-* calls. After NM-TEST-SETUP it calls NM-CLONE-VERSION with
 * 1, 2 and 3, creates TABLE1 holding BLOB1 under version 2, and commits. It then calls
 * NM-CLONE-VERSION with 2, 4 and 5, creates TABLE2 under version 4, and drops TABLE1 from version
 * 4. Each check passes a reference value and a lookup result to IS. The IS results are discarded
 * except the last one, which is returned.
 */
package org.jallelix.lisp;

// ============================================================================
// nm-clone-version-test
// ============================================================================
public final class names_tmp7VE99W3S_43 extends CompiledPrimitive {
  // ### nm-clone-version-test
  public names_tmp7VE99W3S_43() {
    super(Lisp.internInPackage("NM-CLONE-VERSION-TEST", "FCDB"), Lisp.NIL);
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
  static final Symbol SYM_NM_COMMIT = Lisp.internInPackage("NM-COMMIT", "FCDB");
  static final Symbol SYM_IS = Lisp.internInPackage("IS", "FCDB");
  static final Symbol SYM_NM_LOOKUP = Lisp.internInPackage("NM-LOOKUP", "FCDB");
  static final Symbol SYM_NM_NULL_LOOKUP = Lisp.internInPackage("NM-NULL-LOOKUP", "FCDB");
  static final LispInteger FIXNUM_4 = Fixnum.constants[4];
  static final LispInteger FIXNUM_5 = Fixnum.constants[5];
  static final Symbol SYM_TABLE2 = Lisp.internInPackage("TABLE2", "FCDB");
  static final Symbol SYM_BLOB2 = Lisp.internInPackage("BLOB2", "FCDB");
  static final Symbol SYM_NM_DROP_TABLE = Lisp.internInPackage("NM-DROP-TABLE", "FCDB");

  @Override
  public final LispObject execute() {
    LispThread thread = LispThread.currentThread();
    thread.execute(SYM_NM_TEST_SETUP);
    thread.execute(SYM_NM_CLONE_VERSION, FIXNUM_1, FIXNUM_2, FIXNUM_3);
    thread.execute(SYM_NM_CREATE_TABLE, FIXNUM_2, SYM_TABLE1, SYM_BLOB1);
    thread.execute(SYM_NM_COMMIT);
    thread.execute(SYM_IS, SYM_BLOB1, thread.execute(SYM_NM_LOOKUP, FIXNUM_2, SYM_TABLE1));
    // Compares TABLE1 looked up under version 3 with NM-NULL-LOOKUP's value for TABLE1. Every
    // absence check in this scenario uses this pattern, because the table was created under
    // version 2 only.
    thread.execute(SYM_IS, thread.execute(SYM_NM_NULL_LOOKUP, SYM_TABLE1), thread.execute(SYM_NM_LOOKUP, FIXNUM_3, SYM_TABLE1));
    thread.execute(SYM_NM_CLONE_VERSION, FIXNUM_2, FIXNUM_4, FIXNUM_5);
    // Version 4 comes from the NM-CLONE-VERSION call whose first argument is 2. This check
    // therefore expects BLOB1 from version 2 to be visible under 4.
    thread.execute(SYM_IS, SYM_BLOB1, thread.execute(SYM_NM_LOOKUP, FIXNUM_4, SYM_TABLE1));
    thread.execute(SYM_NM_CREATE_TABLE, FIXNUM_4, SYM_TABLE2, SYM_BLOB2);
    thread.execute(SYM_IS, SYM_BLOB2, thread.execute(SYM_NM_LOOKUP, FIXNUM_4, SYM_TABLE2));
    thread.execute(SYM_IS, thread.execute(SYM_NM_NULL_LOOKUP, SYM_TABLE2), thread.execute(SYM_NM_LOOKUP, FIXNUM_5, SYM_TABLE2));
    // Drops TABLE1 in version 4 only. The next check expects it gone from 4, while the final one
    // still expects BLOB1 under 5, which came from the same clone call as 4.
    thread.execute(SYM_NM_DROP_TABLE, FIXNUM_4, SYM_TABLE1);
    thread.execute(SYM_IS,
                   thread.execute(SYM_NM_NULL_LOOKUP, SYM_TABLE1),
                                   thread.execute(SYM_NM_LOOKUP, FIXNUM_4, SYM_TABLE1));
    // Clears any multiple values left by the previous IS before the final lookup. They are cleared
    // again below so that the return carries only the values of the last IS.
    thread._values = null;
    LispObject lookup = thread.execute(SYM_NM_LOOKUP, FIXNUM_5, SYM_TABLE1);
    thread._values = null;
    return thread.execute(SYM_IS, SYM_BLOB1, lookup);
  }
}
