/*
 * Calls SYSTEM::SET-SOURCE-TRANSFORM with the symbol FCDB::FIELD-QUOTED and an expander that
 * rewrites its calls into slot 2 reads, returning that call's result.
 */
package org.jallelix.lisp;

public final class catalogue_tmpHJ1Y8CWK_58 extends CompiledPrimitive {
    // ### set-source-transform
    static final Symbol SET_SOURCE_TRANSFORM =
        internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static final Symbol FIELD_QUOTED = internInPackage("FIELD-QUOTED", "FCDB");

    static final LispObject EXPANDER = new catalogue_tmpHJ1Y8CWK_59();

    @Override
    public LispObject execute(){
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                FIELD_QUOTED,
                EXPANDER);
    }

    public catalogue_tmpHJ1Y8CWK_58() {
        super(NIL, NIL);
    }
}
