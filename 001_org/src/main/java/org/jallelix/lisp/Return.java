package org.jallelix.lisp;

/** A RETURN-FROM a BLOCK in an enclosing frame: tag identifies the block's activation. */
public final class Return extends RuntimeException {
    public final LispObject tag;
    public final LispObject block;
    public final LispObject result;

    Return(LispObject tag, LispObject block, LispObject result) {
        // No message, no cause, and no stack trace: this is thrown for control flow, and filling a
        // trace on every RETURN-FROM would be costly.
        super(null, null, false, false);
        this.tag = tag;
        this.block = block;
        this.result = result;
    }
}
