package com.fensavio.platform;

import java.io.IOException;

/**
 * State that can be copied quickly, and written to and read from a stream.
 */
public interface FastCopyable {
    FastCopyable copy();

    void copyTo(FCDataOutputStream outStream) throws IOException;

    /**
     * Declares no IOException, so an implementation must handle read failures itself.
     */
    void copyFrom(FCDataInputStream inStream);
}
