/*
 * When run with no arguments, registers CHUNK_SIZE_SETF_TRANSFORM, an instance of
 * chunk_tmpDEDNNFIW_12, as the source transform for (SETF CHUNK-SIZE) through
 * SYSTEM::SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

// ### chunk-size-setf-registration
public final class chunk_tmpDEDNNFIW_11 extends CompiledPrimitive
{
    // Symbol: set-source-transform
    static final Symbol SET_SOURCE_TRANSFORM =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    // Object: (setf chunk-size)
    static final LispObject SETF_CHUNK_SIZE_FORM =
        Lisp.readObjectFromString("(SETF CHUNK-SIZE)");

    // ### chunk-size-setf-registration
    public chunk_tmpDEDNNFIW_11()
    {
        super(NIL, NIL);
    }

    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
            SETF_CHUNK_SIZE_FORM, CHUNK_SIZE_SETF_TRANSFORM);
    }

    // ### chunk-size-setf-transform
    static final LispObject CHUNK_SIZE_SETF_TRANSFORM = new chunk_tmpDEDNNFIW_12();
}
