/*
 * Maps a digest keyword to its output length in bytes: :SHA256 yields 32, and any other value
 * signals a TYPE-ERROR whose expected type is (MEMBER :SHA256).
 */
package org.jallelix.lisp;

public final class util_tmpKNUQ566P_6 extends CompiledPrimitive
{
    static final Symbol KEY_SHA256;
    static final LispInteger DIGEST_LENGTH_SHA256;
    static final Symbol ERROR;
    static final Symbol TYPE_ERROR_FUNCTION;
    static final Symbol KEY_DATUM;
    static final Symbol KEY_EXPECTED_TYPE;
    static final LispObject MEMBER_TYPE_LIST;
    
    @Override
    public final LispObject execute(final LispObject digest) {
        final LispThread currentThread = LispThread.currentThread();
        // Identity comparison works because keywords are interned, so every :SHA256 refers to this
        // one symbol; a string such as "SHA256" would not match and falls to the error.
        if (digest == KEY_SHA256) {
            return DIGEST_LENGTH_SHA256;
        }
        return currentThread.execute(ERROR, TYPE_ERROR_FUNCTION, KEY_DATUM, digest, KEY_EXPECTED_TYPE, MEMBER_TYPE_LIST);
    }
    
    public util_tmpKNUQ566P_6() {
        // Registered under the name FCFS::DIGEST-LENGTH with lambda list (DIGEST).
        super(Lisp.internInPackage("DIGEST-LENGTH", "FCFS"), Lisp.readObjectFromString("(DIGEST)"));
    }
    
    static {
        KEY_SHA256 = Lisp.internKeyword("SHA256");
        DIGEST_LENGTH_SHA256 = Fixnum.constants[32];
        ERROR = Symbol.ERROR;
        TYPE_ERROR_FUNCTION = Symbol.TYPE_ERROR;
        KEY_DATUM = Keyword.DATUM;
        KEY_EXPECTED_TYPE = Keyword.EXPECTED_TYPE;
        MEMBER_TYPE_LIST = Lisp.readObjectFromString("(MEMBER :SHA256)");
    }
}
