/*
 * Checks that FastCopyableHash.compute equals a direct SHA-256 of the bytes a FastCopyable writes
 * in copyTo, and that a copyTo that throws ends in an exception and no hash.
 */
package com.fensavio.platform.fc;

import static org.junit.Assert.*;

import com.fensavio.platform.FCDataInputStream;
import com.fensavio.platform.FCDataOutputStream;
import com.fensavio.platform.FastCopyable;

import java.io.IOException;
import java.security.MessageDigest;

import org.junit.Test;

public class FastCopyableHashTest {
	/**
	 * Writes n bytes, or fails after half of them.
	 */
	static FastCopyable state(int n, boolean fail) {
		return new FastCopyable() {
			public FastCopyable copy() { return this; }
			public void copyFrom(FCDataInputStream in) { }
			public void copyTo(FCDataOutputStream out) throws IOException {
				for (int i = 0; i < n; i++) {
					// With n = 5000, the throw comes at i = 2500, after 2500 bytes have already
					// been written.
					if (fail && i == n / 2) throw new IOException("disk gone");
					out.writeByte(i);
				}
			}
		};
	}

	@Test public void hashIsSha256OfTheCopyToStream() throws Exception {
		byte[] bytes = new byte[5000];
		// The cast keeps the low byte of i, so the expected input repeats 0 to 255, the bytes
		// state is expected to write for each i.
		for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) i;
		assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(bytes), FastCopyableHash.compute(state(5000, false)));
	}

	/**
	 * The test method declares no checked exception, so compute has to report the IOException from
	 * copyTo as a RuntimeException.
	 */
	@Test(expected = RuntimeException.class)
	public void aFailedCopyToGivesNoHash() {
		FastCopyableHash.compute(state(5000, true));
	}
}
