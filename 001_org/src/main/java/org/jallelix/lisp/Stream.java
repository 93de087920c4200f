/*
 * Adapts a Java input or output stream to a Lisp stream whose type is the class object passed in.
 * An input stream with element type CHARACTER is read through a UTF-8 reader. Any other input
 * element type goes through a buffered byte stream. Every output stream goes through a buffered
 * byte stream whatever element type is passed. writeByte is the only operation here, and it writes
 * through that output buffer.
 */
package org.jallelix.lisp;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * A stream on a Java input or output stream: a character stream when its element type is
 * CHARACTER, else a binary one. A binary stream reads and writes through a buffer wrapped around
 * the given stream.
 */
public class Stream extends LispObject {
    /**
     * Returned as is by typeOf, so each stream reports the class object given to its constructor
     * as its type.
     */
    private final LispObject structureClass;
    private InputStream in;
    private OutputStream out;
    private Reader reader;

    public Stream(LispObject structureClass, InputStream stream, LispObject elementType) {
        this(structureClass, stream, elementType, false);
    }

    public Stream(LispObject structureClass, InputStream stream, LispObject elementType, boolean interactive) {
        this.structureClass = structureClass;
        // An identity test: only the CHARACTER symbol itself selects the character reader, and
        // every other element-type object takes the binary path.
        if (elementType == Symbol.CHARACTER)
            reader = new InputStreamReader(stream, StandardCharsets.UTF_8);
        else
            initAsBinaryInputStream(new BufferedInputStream(stream));
    }

    public Stream(LispObject structureClass, OutputStream stream, LispObject elementType) {
        this.structureClass = structureClass;
        initAsBinaryOutputStream(new BufferedOutputStream(stream));
    }

    protected void initAsBinaryInputStream(InputStream in) {
        this.in = in;
    }

    protected void initAsBinaryOutputStream(OutputStream out) {
        this.out = out;
    }

    @Override
    LispObject typeOf() {
        return structureClass;
    }

    void writeByte(int b) {
        // A stream built for input has no out, so writing to it signals a type error naming
        // OUTPUT-STREAM and returns without writing.
        if (out == null) {
            type_error(this, internInPackage("OUTPUT-STREAM", "COMMON-LISP"));
            return;
        }
        try {
            // The byte goes into the BufferedOutputStream, so it may not reach the wrapped stream
            // until the buffer fills or is flushed.
            out.write(b);
        } catch (IOException e) {
            error("STREAM-ERROR", "Cannot write to " + printObject() + ": " + e.getMessage());
        }
    }
}
