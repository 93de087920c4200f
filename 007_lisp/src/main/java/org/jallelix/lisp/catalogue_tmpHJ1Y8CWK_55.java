/*
 * Calls SYSTEM::SET-SOURCE-TRANSFORM with the name (SETF FIELD-TYPE) and an expander, returning
 * that call's result; the expander rewrites writer forms into slot 1 stores.
 */
package org.jallelix.lisp;

public final class catalogue_tmpHJ1Y8CWK_55 extends CompiledPrimitive {
    // ### set-source-transform
    static final Symbol SET_SOURCE_TRANSFORM =
        internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static final LispObject SETF_FIELD_TYPE = readObjectFromString("(SETF FIELD-TYPE)");

    /**
     * Created once at class load and shared by every execute call.
     */
    static final LispObject EXPANDER = new catalogue_tmpHJ1Y8CWK_56();

    @Override
    public LispObject execute(){
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                SETF_FIELD_TYPE,
                EXPANDER);
    }

    public catalogue_tmpHJ1Y8CWK_55() {
        super(NIL, NIL);
    }
}
