package org.jallelix.lisp.util;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;

/** A file opened for random access, through its channel. */
public final class RandomAccessCharacterFile {
    private final FileChannel fcn;

    public RandomAccessCharacterFile(RandomAccessFile raf) throws IOException {
        // The channel shares its position with raf, so moving one moves the other.
        this.fcn = raf.getChannel();
    }
}
