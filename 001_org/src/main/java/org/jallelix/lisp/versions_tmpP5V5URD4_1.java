/*
 * Follows a version tree downward, at each node asking MIN-VERSION for the child with the smallest
 * head, and returns the version it ends on.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ### rec-min-child
public final class versions_tmpP5V5URD4_1 extends CompiledPrimitive
{
    static final Symbol MIN_VERSION_SYMBOL = internInPackage("MIN-VERSION", "FCDB");

    public versions_tmpP5V5URD4_1() {
        super(internInPackage("REC-MIN-CHILD", "FCDB"), readObjectFromString("(VERSIONS)"));
    }

    @Override
    public final LispObject execute(LispObject versions) {
        LispThread thread = LispThread.currentThread();
        // An atom is a leaf version and is returned unchanged.
        if (!(versions instanceof Cons))
            return versions;
        // A node with no children yields its own head. For example, (5) gives 5.
        if (versions.cdr() == NIL)
            return versions.car();
        LispObject minVersion = thread.execute(MIN_VERSION_SYMBOL, versions.cdr());
        thread._values = null;
        return thread.execute(this, minVersion);
    }
}
