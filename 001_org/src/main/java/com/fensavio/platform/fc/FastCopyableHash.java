/*
 * Computes a SHA-256 digest of the bytes a FastCopyable writes through copyTo, streaming them
 * through a pipe so the full serialization is never held in memory. A writer thread serializes
 * into the pipe while the calling thread hashes 1024-byte reads until end of stream. The writer
 * closes its stream in finally, so the reader always reaches end of stream; the digest is returned
 * only if copyTo finished without error.
 */
package com.fensavio.platform.fc;

import com.fensavio.platform.FCDataOutputStream;
import com.fensavio.platform.FastCopyable;
import com.fensavio.platform.reflect.ReflectUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FastCopyableHash {
  private static final String ALG = "SHA-256";

  private static final int PIPE_SIZE = 1024;

  public static byte[] compute(FastCopyable fc) {
    class ResultHolder {
      /**
       * Volatile so the reader thread sees the flag written by the writer thread.
       */
      volatile boolean succeeded = false;
    }
    final ResultHolder result = new ResultHolder();

    PipedOutputStream out = new PipedOutputStream();
    FCDataOutputStream dataOut = ReflectUtil.newInstance(FCDataOutputStream.class,
        new Class[] { OutputStream.class }, new Object[] { out });
    try (PipedInputStream in = new PipedInputStream(out, PIPE_SIZE)) {
      // the writer runs in its own thread, since reading and writing
      // a pipe from the same thread can deadlock
      new Thread(() -> {
          try {
            fc.copyTo(dataOut);
            // Set only after copyTo returns, so an IOException leaves it false and the check after
            // the read loop throws instead of returning a digest of partial data.
            result.succeeded = true;
          }
          catch (IOException io) { throw new RuntimeException(io); }
          finally { try { dataOut.close(); } catch (IOException io) { /* ignore */ } }
        }).start();
      // The buffer matches the pipe capacity, so one read can drain everything the writer has
      // buffered.
      byte[] buf = new byte[PIPE_SIZE];
      MessageDigest md = MessageDigest.getInstance(ALG);
      int len;
      while ((len = in.read(buf, 0, buf.length)) != -1) {
        md.update(buf, 0, len);
      }

      if (!result.succeeded) { throw new RuntimeException("failed to fully stream database bytes"); }
      // A SHA-256 digest is always 32 bytes.
      return md.digest();
    } catch (NoSuchAlgorithmException | IOException e) {
      throw new RuntimeException(e);
    }
  }
}
