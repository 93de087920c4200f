/*
 * Runs four scenario functions in a fixed order. It returns the result and the multiple values of
 * the last one, NM-DELETE-ROOT-VERSION-TEST, and discards the results of the first three.
 */
package org.jallelix.lisp;

// ============================================================================
// names-tests
// ============================================================================
// Run the names tests; nm-test-setup is run afterwards, also on error.
public final class names_tmp7VE99W3S_47 extends CompiledPrimitive {
  // ### names-tests
  public names_tmp7VE99W3S_47() {
    super(Lisp.internInPackage("NAMES-TESTS", "FCDB"), Lisp.NIL);
  }

  // Lisp constants
  static final Symbol SYM_NM_ROLLBACK_TEST = Lisp.internInPackage("NM-ROLLBACK-TEST", "FCDB");
  static final Symbol SYM_NM_DELETE_VERSIONS_TEST = Lisp.internInPackage("NM-DELETE-VERSIONS-TEST", "FCDB");
  static final Symbol SYM_NM_DELETE_ROOT_VERSION_TEST = Lisp.internInPackage("NM-DELETE-ROOT-VERSION-TEST", "FCDB");
  static final Symbol SYM_NM_TEST_SETUP = Lisp.internInPackage("NM-TEST-SETUP", "FCDB");
  static final Symbol SYM_NM_CLONE_VERSION_TEST = Lisp.internInPackage("NM-CLONE-VERSION-TEST", "FCDB");

  @Override
  public final LispObject execute() {
    LispThread thread = LispThread.currentThread();
    thread._values = null;
    // Marks the dynamic bindings so that a failure part way through can unwind them before the
    // cleanup call runs.
    SpecialBindingsMark mark = thread.markSpecialBindings();
    LispObject result;
    LispObject[] values;
    try {
      thread.execute(SYM_NM_CLONE_VERSION_TEST);
      thread.execute(SYM_NM_ROLLBACK_TEST);
      thread.execute(SYM_NM_DELETE_VERSIONS_TEST);
      thread._values = null;
      result = thread.execute(SYM_NM_DELETE_ROOT_VERSION_TEST);
      // Captured right after the last test, because the NM-TEST-SETUP call below may replace the
      // thread's values.
      values = thread._values;
    } catch (Throwable t) {
      // Saved before the bindings are reset and NM-TEST-SETUP runs, since either may overwrite
      // them. They are restored so that the rethrown error leaves the values that were current at
      // the failure.
      LispObject[] savedValues = thread._values;
      thread.resetSpecialBindings(mark);
      thread.execute(SYM_NM_TEST_SETUP);
      thread._values = savedValues;
      throw t;
    }
    thread.execute(SYM_NM_TEST_SETUP);
    // Restores the last test's values, so callers see those rather than the values of
    // NM-TEST-SETUP.
    thread._values = values;
    return result;
  }
}
