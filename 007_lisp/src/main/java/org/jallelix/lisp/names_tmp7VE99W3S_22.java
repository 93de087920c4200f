/*
 * Builds a restorer for one key by passing it, with the current value of *NAMES*, to NM-RESTORER1,
 * so the restorer acts on the table bound at creation time even if *NAMES* is rebound before it
 * runs.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class names_tmp7VE99W3S_22 extends CompiledPrimitive {
    static final Symbol NM_RESTORER1 = internInPackage("NM-RESTORER1", "FCDB");

    static final Symbol NAMES = internInPackage("*NAMES*", "FCDB");

    public names_tmp7VE99W3S_22()
    {
        super(internInPackage("NM-RESTORER", "FCDB"), readObjectFromString("(VERSION)"));
    }

    public LispObject execute(LispObject arg)
    {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(NM_RESTORER1, arg, NAMES.symbolValue(thread));
    }
}
