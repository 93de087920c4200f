package com.fensavio.platform;

import java.io.DataOutputStream;
import java.io.OutputStream;

/**
 * The stream a {@link FastCopyable} writes its state to.
 */
public class FCDataOutputStream extends DataOutputStream {
    /**
     * Package-private, so only code in com.fensavio.platform can create one.
     */
    FCDataOutputStream(OutputStream out) {
        super(out);
    }
}
