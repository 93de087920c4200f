/*
 * Builds a system Lisp stream with unsigned-byte-8 elements over a Java stream. It overrides the
 * parent Stream's binary init hooks so that it keeps the stream inside the given filter stream
 * instead of the filter itself. That inner stream is read by reflection from the in field of
 * FilterInputStream or the out field of FilterOutputStream.
 */
package com.fensavio.platform.fcutil.lisputil;

import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.jallelix.lisp.Lisp;
import org.jallelix.lisp.LispObject;
import org.jallelix.lisp.Stream;
import org.jallelix.lisp.Symbol;

/**
 * A binary system stream that reads from or writes to the stream wrapped by
 * the given filter stream, bypassing the buffering wrapper
 */
public class UnbufferedBinaryStream extends Stream {
    public UnbufferedBinaryStream(InputStream in) {
        super(Symbol.SYSTEM_STREAM, in, unsigned_byte_8());
    }

    public UnbufferedBinaryStream(OutputStream out) {
        super(Symbol.SYSTEM_STREAM, out, unsigned_byte_8());
    }

    private static LispObject unsigned_byte_8() {
        return Lisp.UNSIGNED_BYTE_8;
    }

    @Override
    protected void initAsBinaryInputStream(InputStream in) {
        // For a BufferedInputStream over a file stream, the Lisp stream reads straight from the
        // file stream, and any bytes the wrapper had already buffered are skipped.
        super.initAsBinaryInputStream(component(in, FilterInputStream.class, "in"));
    }

    @Override
    protected void initAsBinaryOutputStream(OutputStream out) {
        // Output likewise skips the wrapper, so bytes written to the wrapper earlier but not yet
        // flushed stay behind in it.
        super.initAsBinaryOutputStream(component(out, FilterOutputStream.class, "out"));
    }

    private static <S> S component(Object bufferedStream, Class<?> filterClass, String fieldName) {
        try {
            // The argument must be an instance of filterClass. Otherwise Field.get throws, and the
            // error is rethrown as RuntimeException.
            return (S)JavaUtil.privField(filterClass, fieldName).get(bufferedStream);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
