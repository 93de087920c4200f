/*
 * Pairs one Lisp stream object with a Java InputStream view and a Java OutputStream view, both
 * created once in the constructor. Both views use the same Lisp stream, so reads and writes share
 * one position. FILE-POSITION backs both getFilePointer and seek, and closing any of the three
 * objects closes the Lisp stream.
 */
package com.fensavio.platform.fcutil.lisputil;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.jallelix.lisp.Lisp;
import org.jallelix.lisp.LispInteger;
import org.jallelix.lisp.LispObject;
import org.jallelix.lisp.Symbol;

public class LispStream implements Closeable {

    protected LispObject stream;
    protected InputStream in;
    protected OutputStream out;

    public LispStream(LispObject stream) {
        this.stream = stream;
        this.in = new LispInputStream(this);
        this.out = new LispOutputStream(this);
    }
    public InputStream getIn() {
        return in;
    }
    public OutputStream getOut() {
        return out;
    }

    public long getFilePointer() {
        // If the position can't be determined, FILE-POSITION returns NIL and this cast throws
        // ClassCastException.
        return ((LispInteger)Symbol.FILE_POSITION.execute(stream)).longValue();
    }

    public void seek(long pos) throws IOException {
        // With a position argument, FILE-POSITION returns NIL when it cannot move the stream; that
        // result is turned into an IOException here.
        if(Lisp.NIL.equals(Symbol.FILE_POSITION.execute(stream, LispInteger.getInstance(pos)))) {
            throw new IOException("seek failed: " + pos);
        }
    }

    @Override
    public void close() {
        Symbol.CLOSE.execute(stream);
    }
}
