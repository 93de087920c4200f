/*
 * Computes SHA-256 digests for the Lisp HASH function. execute converts the Lisp byte vector to a
 * Java array and hashes its first end bytes with a digest borrowed from a fixed pool of 32. It
 * returns the digest as a Lisp vector. initialize blocks in Lisp.fcfsSym until FCFS has loaded.
 */
package com.fensavio.platform.fc;

import com.fensavio.platform.fcutil.lisputil.LispUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.LinkedBlockingQueue;

import org.jallelix.lisp.Function;
import org.jallelix.lisp.LispObject;

/**
 * A Java SHA-256 implementation installed as the Lisp HASH function.
 *
 */
class JavaHash extends Function {
	static JavaHash instance = new JavaHash();

	public static void initialize() {
		Lisp.fcfsSym("HASH").setSymbolFunction(instance);
	}

	private static final String algorithm = "SHA-256";
	LinkedBlockingQueue<MessageDigest>
	pool = new LinkedBlockingQueue<>();
	private final static int POOLMAX = 32;

	private JavaHash() {
		try {
			for (int i=0; i < POOLMAX; i++) {
				pool.add(MessageDigest.getInstance(algorithm));
			}
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
	}

	public LispObject execute(LispObject bytes, LispObject end) {
		return LispUtil.byteArrayToLispVector(
				hash(LispUtil.lispByteVectorToByteArray(bytes), end.intValue()));
	}

	/**
	 * take blocks until a digest is free, so at most 32 threads hash at once. finally always
	 * returns the digest, and reset clears partial input after a failure.
	 */
	private byte[] hash(byte[] bytes, int len) {
		try {
			MessageDigest md = pool.take();
			try {
				md.update(bytes, 0, len);
				return md.digest();
			} catch (Exception e) {
				md.reset();
				throw new RuntimeException(e);
			} finally {
				pool.put(md);
			}
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}
}
