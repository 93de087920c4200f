/*
 * Defines ROOTDIR-NAME-REAL, which returns the last *POINTER-BYTES* bytes of the root file as a
 * byte array. The file is *ROOT-PATH-NAME* merged with *VOLUME-DIR*, opened for (unsigned-byte 8)
 * input. The stream is closed on every exit: with :abort NIL after a completed read, and with
 * :abort T when anything in the body signals.
 */
package org.jallelix.lisp;

public final class dir_tmp9GRPL217_20 extends CompiledPrimitive {
    static final Symbol MERGE_PATHNAMES = Symbol.MERGE_PATHNAMES;

    static final Symbol ROOT_PATH_NAME = Lisp.internInPackage("*ROOT-PATH-NAME*", "FCFS");

    static final Symbol VOLUME_DIR = Lisp.internInPackage("*VOLUME-DIR*", "FCFS");

    static final LispObject UNSIGNED_BYTE_8_TYPE = Lisp.readObjectFromString("(UNSIGNED-BYTE 8)");

    static final Symbol MAKE_BYTE_ARRAY = Lisp.internInPackage("MAKE-BYTE-ARRAY", "FCFS");

    static final Symbol POINTER_BYTES = Lisp.internInPackage("*POINTER-BYTES*", "FCFS");

    static final Symbol READ_SEQUENCE = Symbol.READ_SEQUENCE;

    static final Symbol OPEN = Symbol.OPEN;

    static final Symbol ELEMENT_TYPE_KEY = Keyword.ELEMENT_TYPE;

    static final Symbol FILE_POSITION = Symbol.FILE_POSITION;

    static final Symbol FILE_LENGTH = Symbol.FILE_LENGTH;

    static final Symbol ABORT_KEY = Keyword.ABORT;

    static final Symbol CLOSE = Symbol.CLOSE;

    @Override
    public LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        // MERGE-PATHNAMES fills the components missing from *ROOT-PATH-NAME* with those of
        // *VOLUME-DIR*, so the root file is located inside the current volume directory.
        LispObject stream = thread.execute(OPEN, thread.execute(MERGE_PATHNAMES, ROOT_PATH_NAME.symbolValue(thread), VOLUME_DIR.symbolValue(thread)), ELEMENT_TYPE_KEY, UNSIGNED_BYTE_8_TYPE);
        // stays T unless the body completes, so a failed read closes the stream with :abort t
        Symbol abort = Lisp.T;
        thread._values = null;
        // The mark lets the error path undo any dynamic bindings made in the body before the
        // stream is closed.
        SpecialBindingsMark mark = thread.markSpecialBindings();
        LispObject result;
        LispObject[] values;
        try
          {
            thread._values = null;
            LispObject length = thread.execute(FILE_LENGTH, stream);
            LispObject pointerBytes = POINTER_BYTES.symbolValue(thread);
            thread._values = null;
            // Seeking to the length minus *POINTER-BYTES* leaves exactly the trailing pointer
            // bytes to read. For example, with a 4096-byte file and 8 pointer bytes, reading
            // starts at position 4088.
            thread.execute(FILE_POSITION, stream, length.subtract(pointerBytes));
            // The array size and the seek offset come from the same variable, so the array matches
            // the span being read.
            LispObject bytes = thread.execute(MAKE_BYTE_ARRAY, POINTER_BYTES.symbolValue(thread));
            thread._values = null;
            // The value READ-SEQUENCE returns, the index after the last byte read, is ignored; the
            // filled array is the result.
            thread.execute(READ_SEQUENCE, bytes, stream);
            abort = Lisp.NIL;
            result = bytes;
            // Values are saved here and restored after CLOSE, because the CLOSE call replaces
            // thread._values.
            values = thread._values;
          }
        catch (Throwable e)
          {
            LispObject[] valuesOnError = thread._values;
            thread.resetSpecialBindings(mark);
            if (stream != Lisp.NIL)
              thread.execute(CLOSE, stream, ABORT_KEY, abort);
            thread._values = valuesOnError;
            throw e;
          }
        if (stream != Lisp.NIL)
          thread.execute(CLOSE, stream, ABORT_KEY, abort);
        thread._values = values;
        return result;
    }
    public dir_tmp9GRPL217_20()
    {
        super(Lisp.internInPackage("ROOTDIR-NAME-REAL", "FCFS"), Lisp.NIL);
    }
}
