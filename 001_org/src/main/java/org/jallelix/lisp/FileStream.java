package org.jallelix.lisp;

import org.jallelix.lisp.util.RandomAccessCharacterFile;

/** A stream on a file, held open for random access. */
public final class FileStream extends LispObject {
    private final RandomAccessCharacterFile racf;

    /**
     * Package-private, so only code in this package wraps an opened file in a stream.
     */
    FileStream(RandomAccessCharacterFile racf) {
        this.racf = racf;
    }

    @Override
    LispObject typeOf() {
        return internInPackage("FILE-STREAM", "COMMON-LISP");
    }
}
