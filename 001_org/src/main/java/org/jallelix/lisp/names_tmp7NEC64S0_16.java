/*
 * NM-CLONE-VERSION (VERSION CHILD1 CHILD2) makes two child keys share the parent's entry in
 * *NAMES*. It first pushes an undo function onto *UNDO-LOG*, then raises the parent's reference
 * count by 2, and then stores the parent's REFERENCED-OBJ under both CHILD1 and CHILD2. The stored
 * object is the same one GETHASH returned, so all three keys point at one object.
 */
package org.jallelix.lisp;

public final class names_tmp7NEC64S0_16 extends CompiledPrimitive {
    static final Symbol PUTHASH;
    static final LispInteger TWO;
    static final Symbol NM_INC_REFS;
    static final Symbol NM_CLONE_VERSION_UNDO;
    static final Symbol UNDO_LOG;
    static final Symbol NAMES;
    static final Symbol GETHASH;
    
    @Override
    public final LispObject execute(LispObject version, LispObject child1, LispObject child2) {
        final LispThread currentThread = LispThread.currentThread();
        final Symbol undo_LOG = names_tmp7NEC64S0_16.UNDO_LOG;
        // The undo is built before any change to *NAMES*. Its restorers (see NM-RESTORER1)
        // therefore capture the children's earlier entries, or the fact that they had none.
        final LispObject execute = currentThread.execute(names_tmp7NEC64S0_16.NM_CLONE_VERSION_UNDO, version, child1, child2);
        currentThread._values = null;
        // pushSpecial is PUSH: the undo closure goes on the front of *UNDO-LOG*'s current value,
        // and no binding is made.
        currentThread.pushSpecial(undo_LOG, execute);
        // Adds one reference for each child. Example: a parent with count 1 ends with count 3, and
        // the undo later subtracts 2.
        currentThread.execute(names_tmp7NEC64S0_16.NM_INC_REFS, version, names_tmp7NEC64S0_16.TWO);
        currentThread._values = null;
        final Symbol puthash = names_tmp7NEC64S0_16.PUTHASH;
        final LispObject value = names_tmp7NEC64S0_16.NAMES.symbolValue(currentThread);
        final LispObject execute2 = currentThread.execute(names_tmp7NEC64S0_16.GETHASH, version, names_tmp7NEC64S0_16.NAMES.symbolValue(currentThread));
        currentThread._values = null;
        // The argument order is key, table, value. *NAMES* is read again for each lookup and each
        // store.
        currentThread.execute(puthash, child1, value, execute2);
        final Symbol puthash2 = names_tmp7NEC64S0_16.PUTHASH;
        final LispObject value2 = names_tmp7NEC64S0_16.NAMES.symbolValue(currentThread);
        final LispObject execute3 = currentThread.execute(names_tmp7NEC64S0_16.GETHASH, version, names_tmp7NEC64S0_16.NAMES.symbolValue(currentThread));
        currentThread._values = null;
        return currentThread.execute(puthash2, child2, value2, execute3);
    }
    
    public names_tmp7NEC64S0_16() {
        super(Lisp.internInPackage("NM-CLONE-VERSION", "FCDB"), Lisp.readObjectFromString("(VERSION CHILD1 CHILD2)"));
    }
    
    static {
        UNDO_LOG = Lisp.internInPackage("*UNDO-LOG*", "FCDB");
        NM_CLONE_VERSION_UNDO = Lisp.internInPackage("NM-CLONE-VERSION-UNDO", "FCDB");
        NM_INC_REFS = Lisp.internInPackage("NM-INC-REFS", "FCDB");
        TWO = Fixnum.constants[2];
        PUTHASH = Symbol.PUTHASH;
        NAMES = Lisp.internInPackage("*NAMES*", "FCDB");
        GETHASH = Symbol.GETHASH;
    }
}
