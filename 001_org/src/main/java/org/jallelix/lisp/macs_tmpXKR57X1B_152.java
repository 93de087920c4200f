/*
 * Registers an instance of macs_tmpXKR57X1B_153 as the source transform of RE-SCANNER-UNGOT-TOKEN,
 * so that calls to that reader can be rewritten into a slot access. Returns whatever
 * SET-SOURCE-TRANSFORM returns.
 */
package org.jallelix.lisp;

// Registers the source transform for RE-SCANNER-UNGOT-TOKEN.
public final class macs_tmpXKR57X1B_152 extends CompiledPrimitive {
    static final Symbol SET_SOURCE_TRANSFORM_FN =
                Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final Symbol UNGOT_TOKEN_ACCESSOR =
                Lisp.internInPackage("RE-SCANNER-UNGOT-TOKEN", "LISPBUILDER-REGEX");
    static final LispObject TRANSFORM = new macs_tmpXKR57X1B_153();

    public macs_tmpXKR57X1B_152()
    {
        super(Lisp.NIL,
              Lisp.NIL);
    }
    
    @Override
    public final LispObject execute() {

        LispThread thread = LispThread.currentThread();

       return thread.execute(SET_SOURCE_TRANSFORM_FN,
                             UNGOT_TOKEN_ACCESSOR,
                             TRANSFORM);
    }
}
