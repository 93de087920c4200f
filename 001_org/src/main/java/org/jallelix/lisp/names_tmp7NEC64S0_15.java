/*
 * NM-INSERT-INITIAL-ENTRY (NAMES) seeds a names table with its first entry. It first makes an
 * EQUAL inner table through NM-MAKE-INNER-TABLE. It then wraps that table in a REFERENCED-OBJ
 * built with :REF-COUNT 1 and :OBJ set to the table. Last, it stores the wrapper under the key 1
 * in the given table.
 */
package org.jallelix.lisp;

public final class names_tmp7NEC64S0_15 extends CompiledPrimitive {
    static final Symbol MAKE_REFERENCED_OBJ;
    static final Symbol REF_COUNT;
    static final Symbol OBJ;
    static final Symbol NM_MAKE_INNER_TABLE;
    static final LispInteger ONE;
    static final Symbol PUTHASH;
    
    @Override
    public final LispObject execute(LispObject names) {
        final LispThread currentThread = LispThread.currentThread();
        final Symbol puthash = names_tmp7NEC64S0_15.PUTHASH;
        final LispInteger one = names_tmp7NEC64S0_15.ONE;
        final Symbol make_REFERENCED_OBJ = names_tmp7NEC64S0_15.MAKE_REFERENCED_OBJ;
        final Symbol ref_COUNT = names_tmp7NEC64S0_15.REF_COUNT;
        final LispInteger one2 = names_tmp7NEC64S0_15.ONE;
        final Symbol obj = names_tmp7NEC64S0_15.OBJ;
        // The inner table has to exist before the wrapper is built, because it becomes the
        // wrapper's :OBJ.
        final LispObject execute = currentThread.execute(names_tmp7NEC64S0_15.NM_MAKE_INNER_TABLE);
        currentThread._values = null;
        // Returns what PUTHASH returns, which is the wrapper just stored. The key and the initial
        // reference count are both the shared Fixnum 1.
        return currentThread.execute(puthash, one, names, currentThread.execute(make_REFERENCED_OBJ, ref_COUNT, one2, obj, execute));
    }
    
    public names_tmp7NEC64S0_15() {
        super(Lisp.internInPackage("NM-INSERT-INITIAL-ENTRY", "FCDB"), Lisp.readObjectFromString("(NAMES)"));
    }
    
    static {
        PUTHASH = Symbol.PUTHASH;
        ONE = Fixnum.constants[1];
        MAKE_REFERENCED_OBJ = Lisp.internInPackage("MAKE-REFERENCED-OBJ", "FCDB");
        REF_COUNT = Lisp.internKeyword("REF-COUNT");
        OBJ = Lisp.internKeyword("OBJ");
        NM_MAKE_INNER_TABLE = Lisp.internInPackage("NM-MAKE-INNER-TABLE", "FCDB");
    }
}
