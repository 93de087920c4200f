/*
 * Calls SYSTEM::SET-SOURCE-TRANSFORM with the name (SETF FIELD-QUOTED) and an expander, returning
 * that call's result; the expander rewrites writer forms into slot 2 stores.
 */
package org.jallelix.lisp;

public final class catalogue_tmpHJ1Y8CWK_60 extends CompiledPrimitive {
    // ### set-source-transform
    static final Symbol SET_SOURCE_TRANSFORM =
        internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static final LispObject SETF_FIELD_QUOTED = readObjectFromString("(SETF FIELD-QUOTED)");

    /**
     * This one instance is created at class load and is reused by each execute call.
     */
    static final LispObject EXPANDER = new catalogue_tmpHJ1Y8CWK_61();

    @Override
    public LispObject execute(){
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                SETF_FIELD_QUOTED,
                EXPANDER);
    }

    public catalogue_tmpHJ1Y8CWK_60() {
        super(NIL, NIL);
    }
}
