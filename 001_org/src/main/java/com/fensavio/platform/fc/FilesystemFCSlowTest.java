/*
 * Holds the slow test: about 80 MiB of random data written to one file and checked by comparing
 * MD5 digests of what was written and what was read back.
 */
package com.fensavio.platform.fc;

import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.Random;

/** Tests that are slow to run
 */
public class FilesystemFCSlowTest extends FilesystemFCTest {
  public FilesystemFCSlowTest(String name) {
    super(name);
  }

  public void testLargeFile() throws Exception {
    MessageDigest md5 = MessageDigest.getInstance("MD5");
    Random r = new Random();
    byte[] buf = new byte[1 << 14];
    try (FCStream /* OUTPUT */ fcs = fs1.openForOutput("file")) {
      OutputStream out = fcs.getOut();
      // 5 * 1024 blocks of 16 KiB each give 80 MiB in total.
      for (int i = 0, max = 5 * 1024; i < max; i++) {
        r.nextBytes(buf);
        md5.update(buf);
        out.write(buf);
      }
    }
    // digest() also resets md5, so the read pass below starts from a fresh state.
    byte[] expectedChecksum = md5.digest();
    try (FCStream /* IO */ fcs = fs1.openForIO("file")) {
      int n;
      // The input is read until end of stream, and only the n bytes actually read enter the
      // digest.
      while ((n = fcs.getIn().read(buf)) != -1) {
        md5.update(buf, 0, n);
      }
    }
    TestUtil.assertEquals(expectedChecksum, md5.digest());
  }
}
