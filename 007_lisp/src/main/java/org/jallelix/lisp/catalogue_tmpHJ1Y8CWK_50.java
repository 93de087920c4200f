/*
 * Calls SYSTEM::SET-SOURCE-TRANSFORM with the name (SETF FIELD-NAME) and an expander, returning
 * that call's result; the expander rewrites writer forms into slot 0 stores.
 */
package org.jallelix.lisp;

public final class catalogue_tmpHJ1Y8CWK_50 extends CompiledPrimitive {
    // ### set-source-transform
    static final Symbol SET_SOURCE_TRANSFORM =
        internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static final LispObject SETF_FIELD_NAME =
        readObjectFromString("(SETF FIELD-NAME)");

    /**
     * This one instance is created when the class loads and is passed on every execute call.
     */
    static final LispObject EXPANDER = new catalogue_tmpHJ1Y8CWK_51();

    @Override
    public LispObject execute(){
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                SETF_FIELD_NAME,
                EXPANDER);
    }

    public catalogue_tmpHJ1Y8CWK_50() {
        super(NIL, NIL);
    }
}
