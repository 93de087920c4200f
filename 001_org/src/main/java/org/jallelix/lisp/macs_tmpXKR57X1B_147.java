/*
 * Registers an instance of macs_tmpXKR57X1B_148 as the source transform of RE-SCANNER-REGNUM, so
 * that calls to that reader can be rewritten into a typed slot access. Returns whatever
 * SET-SOURCE-TRANSFORM returns.
 */
package org.jallelix.lisp;

// Registers the source transform for RE-SCANNER-REGNUM.
public final class macs_tmpXKR57X1B_147 extends CompiledPrimitive {
    static final Symbol SET_SOURCE_TRANSFORM_FN =
                Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final Symbol REGNUM_ACCESSOR =
                Lisp.internInPackage("RE-SCANNER-REGNUM", "LISPBUILDER-REGEX");
    static final LispObject TRANSFORM = new macs_tmpXKR57X1B_148();

    public macs_tmpXKR57X1B_147()
    {
        super(Lisp.NIL,
              Lisp.NIL);
    }
    
    @Override
    public final LispObject execute() {

        LispThread thread = LispThread.currentThread();

       return thread.execute(SET_SOURCE_TRANSFORM_FN,
                             REGNUM_ACCESSOR,
                             TRANSFORM);
    }
}
