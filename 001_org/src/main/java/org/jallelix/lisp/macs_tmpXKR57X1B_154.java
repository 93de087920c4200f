/*
 * Registers an instance of macs_tmpXKR57X1B_155 under the list name (SETF RE-SCANNER-UNGOT-TOKEN),
 * so that setter forms for this slot are rewritten into a STRUCTURE-SET of slot 5. Returns
 * SET-SOURCE-TRANSFORM's result.
 */
package org.jallelix.lisp;

// Registers the source transform for (SETF RE-SCANNER-UNGOT-TOKEN).
public final class macs_tmpXKR57X1B_154 extends CompiledPrimitive {
    static final Symbol SET_SOURCE_TRANSFORM_FN =
                Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final LispObject SETF_UNGOT_TOKEN_NAME =
                Lisp.readObjectFromString("(SETF RE-SCANNER-UNGOT-TOKEN)");
    static final LispObject TRANSFORM = new macs_tmpXKR57X1B_155();

    public macs_tmpXKR57X1B_154()
    {
        super(Lisp.NIL,
              Lisp.NIL);
    }
    
    @Override
    public final LispObject execute() {

        LispThread thread = LispThread.currentThread();

       return thread.execute(SET_SOURCE_TRANSFORM_FN,
                             SETF_UNGOT_TOKEN_NAME,
                             TRANSFORM);
    }
}
