/*
 * Makes child1 and child2 share the *NAMES* entry of version, recording how to undo that first.
 * The undo record is built and pushed, then version's ref count rises by two, one per child, and
 * both children are mapped to the object version maps to.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class names_tmp7VE99W3S_19 extends CompiledPrimitive {
    static final Symbol NM_PUSH_UNDO = internInPackage("NM-PUSH-UNDO", "FCDB");

    static final Symbol NM_CLONE_VERSION_UNDO = internInPackage("NM-CLONE-VERSION-UNDO", "FCDB");

    static final Symbol NM_INC_REFS = internInPackage("NM-INC-REFS", "FCDB");

    static final LispInteger TWO  =  Fixnum.constants[2];
    
    static final Symbol PUTHASH = Symbol.PUTHASH;

    static final Symbol NAMES = internInPackage("*NAMES*", "FCDB");

    static final Symbol GETHASH = Symbol.GETHASH;
    
    public names_tmp7VE99W3S_19()
    {
        super(internInPackage("NM-CLONE-VERSION", "FCDB"), readObjectFromString("(VERSION CHILD1 CHILD2)"));
    }
    
    public LispObject execute(LispObject version, LispObject child1, LispObject child2)
    {
        final LispThread thread = LispThread.currentThread();
        // Built before the PUTHASH calls so the restorers capture the children's previous entries,
        // not the new ones.
        thread.execute(NM_PUSH_UNDO, thread.execute(NM_CLONE_VERSION_UNDO, version, child1, child2));
        // A count of 1 becomes 3 here.
        thread.execute(NM_INC_REFS, version, TWO);
        thread.execute(PUTHASH, child1, NAMES.symbolValue(thread), 
                       thread.execute(GETHASH, version, NAMES.symbolValue(thread)));
        // Returns the value stored for child2, the object now shared by all three keys.
        return thread.execute(PUTHASH, child2, NAMES.symbolValue(thread), 
                              thread.execute(GETHASH, version, NAMES.symbolValue(thread)));
    }
}
