package com.fensavio.platform;

import java.io.DataInputStream;
import java.io.InputStream;

/**
 * The stream a {@link FastCopyable} reads its state from.
 */
public class FCDataInputStream extends DataInputStream {
    /**
     * Package-private, so only code in com.fensavio.platform can create one.
     */
    FCDataInputStream(InputStream in) {
        super(in);
    }
}
