/*
 * Defines NM-TEST, which runs the four version tests in a fixed order and then runs NM-TEST-SETUP,
 * whether the tests return normally or throw any Throwable. The multiple values of the last test
 * are held aside during the cleanup call and then restored. The caller therefore sees the result
 * and values of NM-DELETE-ROOT-VERSION.
 */
package org.jallelix.lisp;

public final class names_tmp7NEC64S0_43 extends CompiledPrimitive
{

    public names_tmp7NEC64S0_43()
    {
        super(Lisp.internInPackage("NM-TEST", "FCDB"), Lisp.NIL);
    }

    @Override
    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        thread._values = null;
        SpecialBindingsMark mark = thread.markSpecialBindings();
        LispObject result;
        LispObject[] _values;
        try {
            thread.execute(NM_CLONE_VERSION_TEST);
            thread.execute(NM_ROLLBACK_TEST);
            thread.execute(NM_DELETE_VERSIONS_TEST);
            // Clearing _values here keeps only the values set by the final test, not those left by
            // the earlier three.
            thread._values = null;
            result = thread.execute(NM_DELETE_ROOT_VERSION);
            _values = thread._values;
        } catch (Throwable t) {
            LispObject[] savedValues = thread._values;
            // Special bindings made inside the try are undone before the cleanup runs. The saved
            // values are then put back and the same Throwable is rethrown.
            thread.resetSpecialBindings(mark);
            thread.execute(NM_TEST_SETUP);
            thread._values = savedValues;
            throw t;
        }
        // Cleanup form, run after the tests whether they succeed or not
        thread.execute(NM_TEST_SETUP);
        thread._values = _values;
        return result;
    }

    private final static Symbol NM_CLONE_VERSION_TEST = Lisp.internInPackage("NM-CLONE-VERSION-TEST", "FCDB");

    private final static Symbol NM_ROLLBACK_TEST = Lisp.internInPackage("NM-ROLLBACK-TEST", "FCDB");

    private final static Symbol NM_DELETE_VERSIONS_TEST = Lisp.internInPackage("NM-DELETE-VERSIONS-TEST", "FCDB");

    private final static Symbol NM_DELETE_ROOT_VERSION = Lisp.internInPackage("NM-DELETE-ROOT-VERSION", "FCDB");

    private final static Symbol NM_TEST_SETUP = Lisp.internInPackage("NM-TEST-SETUP", "FCDB");
}
