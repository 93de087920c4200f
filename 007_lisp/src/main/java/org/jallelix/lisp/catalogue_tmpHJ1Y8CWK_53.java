/*
 * Calls SYSTEM::SET-SOURCE-TRANSFORM with the symbol FCDB::FIELD-TYPE and an expander that
 * rewrites its calls into slot 1 reads, returning that call's result.
 */
package org.jallelix.lisp;

public final class catalogue_tmpHJ1Y8CWK_53 extends CompiledPrimitive {
    // ### set-source-transform
    static final Symbol SET_SOURCE_TRANSFORM =
        internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final Symbol FIELD_TYPE = internInPackage("FIELD-TYPE", "FCDB");

    static final LispObject EXPANDER = new catalogue_tmpHJ1Y8CWK_54();

    @Override
    public LispObject execute(){
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                FIELD_TYPE,
                EXPANDER);
    }

    public catalogue_tmpHJ1Y8CWK_53() {
        super(NIL, NIL);
    }
}
