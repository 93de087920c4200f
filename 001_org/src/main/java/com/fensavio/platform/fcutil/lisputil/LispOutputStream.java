/*
 * Presents a Lisp binary stream as a java.io.OutputStream by calling WRITE-BYTE, WRITE-SEQUENCE
 * and FINISH-OUTPUT on the stream held by the given LispStream. Closing goes through that
 * LispStream.
 */
package com.fensavio.platform.fcutil.lisputil;

import java.io.IOException;
import java.io.OutputStream;

import org.jallelix.lisp.Keyword;
import org.jallelix.lisp.LispInteger;
import org.jallelix.lisp.Symbol;

public class LispOutputStream extends OutputStream {

    LispStream ls;

    public LispOutputStream(LispStream ls) {
        this.ls = ls;
    }

    @Override
    public void write(int b) throws IOException {
        try {
            // Only the low eight bits are kept, so -1 is written as 255, which fits the
            // unsigned-byte-8 element type. Lisp errors become IOException.
            Symbol.WRITE_BYTE.execute(LispInteger.getInstance(0xff & b), ls.stream);
        } catch(RuntimeException e) {
            throw new IOException(e);
        }
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        if (b == null) {
            throw new NullPointerException();
        } else if (off < 0 || off > b.length || len < 0 ||
                (off + len) > b.length || (off + len) < 0) {
            throw new IndexOutOfBoundsException();
        } else if(len == 0) {
            return;
        }
        try {
            Symbol.WRITE_SEQUENCE.execute(
                    LispUtil.adaptByteArrayToLispVector(b), ls.stream, Keyword.START, LispInteger.getInstance(off), Keyword.END, LispInteger.getInstance(off + len));
        } catch(RuntimeException e) {
            throw new IOException(e);
        }
    }


    @Override
    public void close() {
        ls.close();
    }

    @Override
    public void flush() {
        // FINISH-OUTPUT returns once buffered output has reached its destination.
        Symbol.FINISH_OUTPUT.execute(ls.stream);
    }
}
