/*
 * Presents a Lisp binary stream as a java.io.InputStream by calling READ-BYTE and READ-SEQUENCE on
 * the stream held by the given LispStream. close and skip go through that LispStream.
 */
package com.fensavio.platform.fcutil.lisputil;

import java.io.IOException;
import java.io.InputStream;

import org.jallelix.lisp.Keyword;
import org.jallelix.lisp.Lisp;
import org.jallelix.lisp.LispInteger;
import org.jallelix.lisp.Symbol;

public class LispInputStream extends InputStream {

    LispStream ls;

    public LispInputStream(LispStream ls) {
        this.ls = ls;
    }

    @Override
    public int read() throws IOException {
        try {
            // NIL turns off the end-of-file error and -1 is the end-of-file value, so end of
            // stream returns -1 as InputStream requires. Lisp errors become IOException.
            return (int)Symbol.READ_BYTE.execute(ls.stream, Lisp.NIL, LispInteger.getInstance(-1)).javaInstance();
        } catch(RuntimeException e) {
            throw new IOException(e);
        }
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (b == null) {
            throw new NullPointerException();
        } else if (off < 0 || len < 0 || len > b.length - off) {
            throw new IndexOutOfBoundsException();
        } else if(len == 0) {
            return 0;
        }
        // READ-SEQUENCE returns the index of the first element not filled
        int end =  (int) Symbol.READ_SEQUENCE.execute(LispUtil.adaptByteArrayToLispVector(b), ls.stream, Keyword.START, LispInteger.getInstance(off), Keyword.END, LispInteger.getInstance(off + len)).javaInstance();
        int n = end - off;
        // With off 4, len 10 and end 9, 5 bytes were read. An end equal to off means nothing was
        // read, which is reported as -1.
        return n == 0 ? -1 : n;
    }

    @Override
    public void close() {
        ls.close();
    }

    @Override
    public long skip(long n) throws IOException {
        // Moves to the current position plus n and reports all n bytes as skipped. If the Lisp
        // stream refuses the move, seek throws IOException.
        ls.seek(ls.getFilePointer() + n);
        return n;
    }
}
