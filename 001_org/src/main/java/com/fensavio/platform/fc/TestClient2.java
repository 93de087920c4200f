/*
 * Tests FCFS deserialization against a live server. It writes a Lisp path request for dir1 onto a
 * socket and runs the deserialization protocol into /deser, with requestFn supplying chunk
 * requests. It then checks the received contents of file1. requestFn frames each request as a type
 * byte 1, a four-byte big-endian length, then the concatenated hashes.
 */
package com.fensavio.platform.fc;

import com.fensavio.platform.fcutil.lisputil.LispUtil;
import com.fensavio.platform.fcutil.util.U;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;

import junit.framework.TestCase;

import org.jallelix.lisp.LispInteger;
import org.jallelix.lisp.Packages;
import org.jallelix.lisp.SimpleString;
import org.jallelix.lisp.Symbol;

/**
 * Requires a test server listening on localhost:10000.
 */
public class TestClient2 extends TestCase {
	public void testDeserialization() throws Exception {
		TestServer.initTestProcess();
		FCFS.mkdir("/deser");
		final Socket socket = new Socket("localhost", 10000);
		BufferedInputStream in = new BufferedInputStream(socket.getInputStream());
		BufferedOutputStream out = new BufferedOutputStream(socket.getOutputStream());
		// request the path dir1
		fcfsPrivSym("MAKE-PATH-REQUEST").execute(
				LispInteger.getInstance(0),
				LispUtil.javaToLispList(Arrays.asList(new SimpleString[]{new SimpleString("dir1")})),
				LispUtil.makeLispStream(out));
		FCFS.deserializationProtocol("/deser", in, out, TestClient2::requestFn);
		socket.close();
		TestUtil.assertEquals("test file 1".getBytes(), FCFS.slurp("/deser/0/dir1a/file1"));
	}

	public static Void requestFn(List<byte[]> hashes, OutputStream out) {
		try {
			System.out.println("requesting hashes: " + hashes.size());
			out.write(1);
			// The length assumes every hash has the size of the first, e.g. 3 hashes of 32 bytes
			// give 96; an empty list sends length 0.
			out.write(unsignedBytes(hashes.isEmpty() ? 0 : hashes.size() * hashes.get(0).length));
			for (byte[] h : hashes) {
				out.write(h);
			}
			U.p("finished requesting");
			return null;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Big-endian encoding of d: 300 becomes 0, 0, 1, 44, since 300 is 0x12C.
	 */
	static byte[] unsignedBytes(int d) {
		byte[] result;
		(result = new byte[4])[3] = (byte)(0xff & d);
		result[2] = (byte)(0xff & (d >>>= 8));
		result[1] = (byte)(0xff & (d >>>= 8));
		result[0] = (byte)(0xff & (d >>>= 8));
		return result;
	}

	static Symbol fcfsPrivSym(String name) {
		return Packages.findPackage("FCFS").findAccessibleSymbol(name);
	}
}
