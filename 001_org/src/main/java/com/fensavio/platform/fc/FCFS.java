/*
 * A Java front end to the Lisp FCFS package. The static initializer runs once when the class
 * loads: it moves aside a data directory left without a marker, runs init2 together with
 * FCFSInit1's background task over a two-party barrier, marks the data as initialized and finally
 * writes version.txt. The public methods resolve each path argument through RESOLVE-PATH, call an
 * FCFS symbol by name and convert the result between Lisp and Java values. The network calls load
 * the networking bundles lazily first. Receiving an entity runs beginDeserialization, then
 * computeRemainder, then finishDeserialization, sharing the descriptor returned by the first.
 */
package com.fensavio.platform.fc;

import com.fensavio.platform.fcdata.Data;
import com.fensavio.platform.fcdata.DataInit;
import com.fensavio.platform.fcutil.lisputil.LispModule;
import com.fensavio.platform.fcutil.lisputil.LispUtil;
import com.fensavio.platform.fcutil.util.Time;
import com.fensavio.platform.fcutil2.ExceptionalFunction;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.List;
import java.util.Random;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;
import java.util.function.BiFunction;
import java.util.function.Function;

import org.jallelix.lisp.JavaObject;
import org.jallelix.lisp.LispInteger;
import org.jallelix.lisp.LispObject;
import org.jallelix.lisp.Packages;
import org.jallelix.lisp.Pathname;
import org.jallelix.lisp.SimpleString;
import org.jallelix.lisp.Symbol;

class FCFS {
	private static final Path markerFile;
	private static final Random rand;
	
	static {
		// If this file exists, an earlier initialization ran to its end; it is written only after
		// every other step.
		markerFile = Data.getPath().resolve("version.txt");
		// Used only by uniqueId, to name backup directories.
		rand = new Random(System.currentTimeMillis());
		printMs("FCFS initialization", () -> {
			// This runs before any other initialization step, so a leftover directory is moved
			// away before anything new is written under the data path.
			removePriorPartialInitialization();

			// The two parties are the FCFSInit1 background task and init2, which awaits the
			// barrier after interning NIL.
			int parties = 2;

			// All worker threads wait on the multi-barrier.
			CyclicBarrier barrier = new CyclicBarrier(parties);

			if (parties == 2) {
				FCFSInit1.initBG(barrier);
			}
			DataInit.asInitThread(() -> init2(barrier));
			DataInit.markInitialized();
			// Because the marker is written last, a failure in any earlier step leaves no marker,
			// and the next start moves the data directory aside.
			printMs("version file", () -> ensureInitializationMarkerFile());
		});
	}	
	
	// Without the marker file a previous initialization did not complete,
	// so the existing data directory is moved aside.
	private static void removePriorPartialInitialization() {
		if(! markerFile.toFile().exists()) {
			Path path = Data.getPath();
			if (path.toFile().exists()) {
				// For example, a data directory at base/fc without a marker is renamed to
				// base/fc_8123.bak, and the next steps start from an empty path.
				path.toFile().renameTo(path.getParent().resolve("fc_" + uniqueId() + ".bak").toFile());
			}
		}
	}
	
	private static long uniqueId() { return Math.abs(rand.nextLong()); }
	
	private static void ensureInitializationMarkerFile() {
		if (! markerFile.toFile().exists()) {
			// CREATE_NEW fails if the file already exists; the file is created empty and forced to
			// storage.
			try (FileChannel c = FileChannel.open(markerFile, StandardOpenOption.CREATE_NEW, StandardOpenOption.WRITE)) { c.force(false); }
			catch (IOException e) { 
				throw new RuntimeException(e); 
			}
		}
	}
	
	private static void init2(CyclicBarrier barrier) {
		printMs("init2", () -> {
			printMs("init2: fcfsSym(NIL)", () -> {
				Lisp.fcfsSym("NIL");
			});
			try {
				// The steps after the barrier read FCFSInit1.chunksDir, so they must wait until
				// the background party has also reached the barrier.
				barrier.await();
			} catch (InterruptedException | BrokenBarrierException e) {
				throw new RuntimeException(e);
			}
			installOverrides();
			ensureDefaultFileSystem();
		});
	}
	
	private static void installOverrides() {
		// The chunks directory is set first, before the other overrides and RootHash are
		// initialized.
		setChunksDir();
		JavaHash.initialize();
		FileToChunks.initialize();
		printMs("roothash.initialize()", () -> {
			RootHash.initialize();
		});
		Sync.initialize();
	}

	private static void setChunksDir() {
		org.jallelix.lisp.Package pkg = Packages.findPackage("FCFS");
		((Symbol) pkg.findSymbol("*CHUNKS-DIR*")).setSymbolValue(Pathname.getDirectoryPathname(FCFSInit1.chunksDir.toFile()));
		pkg.findSymbol("REGISTER-DEFAULT-VOLUMES").execute();
	}
	
	public static void stopfs() {
		Lisp.fcfsSym("STOPFS").execute();
	}
	
	private static void ensureDefaultFileSystem() {
		printMs("ensureDefaultFileSystem", () -> {
			Lisp.fcfsSym("ENSURE-DEFAULT-FILE-SYSTEM").execute();
		});
	}
	
	private static void printMs(String title, Runnable r) {
		Time.printMillisecondsToRun(title, r);
	}
	
	public static void mkfcfs(String physicalDir) {
		Lisp.fcfsSym("MKFCFS").execute(new SimpleString(physicalDir));
	}
	
	public static void setFileSystem(Path physicalDir) {
		setDirVar("*VOLUME-DIR*", physicalDir);
	}
	
	private static void setDirVar(String var, Path physicalDir) {
		// For /data/vol this evaluates (setf FCFS::*VOLUME-DIR* #p"/data/vol/"); the trailing
		// slash makes the Lisp pathname a directory.
		Lisp.eval(String.format("(setf FCFS::%s #p\"%s/\")", var, physicalDir));
	}
	
	public static void mkfcfs() {
		Lisp.fcfsSym("MKFCFS").execute();
	}
	
	public static <R, E extends Exception> R callForIOOnMetaVars(ExceptionalFunction<UserVars, R, E> callback, 
			Object path) throws E {
		// The callback receives the Lisp object wrapped as UserVars, and its return value comes
		// back as the result.
		return callIOFn("CALL/IO/META-VARS", callback, path, o -> new UserVars(o));
	}
	
	// Checked exceptions thrown by the callback are wrapped to pass through the Lisp call,
	// then unwrapped and rethrown here as E.
	private static <T, R, E extends Exception> R callIOFn(String fn, ExceptionalFunction<T, R, E> callback, 
			Object path, Function<LispObject, T> adapt) throws E {
		try {
			// The Lisp function calls back with a LispObject; adapt turns it into T, the
			// callback's result is boxed in a JavaObject, and getObject unboxes what the Lisp call
			// returns.
			return (R) ((JavaObject) Lisp.fcfsSym(fn).execute(new org.jallelix.lisp.Function() {
				@Override
				public LispObject execute(LispObject o) {
					try {
						return new JavaObject(callback.apply(adapt.apply(o)));
					} catch (Throwable t) {
						// Errors and unchecked exceptions pass through unchanged; only checked
						// exceptions are wrapped to cross the Lisp call.
						if (t instanceof Error) throw (Error) t;
						if (t instanceof RuntimeException) throw (RuntimeException) t;
						throw new WrappedException(t);
					}
				}
			}, resolvePath(path))).getObject();
		} catch (WrappedException w) { 
			// Only a checked exception from the callback reaches here, so it is rethrown as E.
			throw (E) (Exception) w.unwrap();
		}
	}
	
	public static FCStream openForIO(Object path) {
		return open("OPEN/IO", path);
	}
	public static FCStream openForOutput(Object path) {
		return open("OPEN/OUTPUT", path);
	}
	
	private static FCStream open(String fn, Object path) {
		return new FCStream(Lisp.fcfsSym(fn).execute(resolvePath(path)));
	}
	
	public static List<String> ls(Object dirpath) {
		return LispUtil.lispToJavaList(Lisp.fcfsSym("LS").execute(resolvePath(dirpath)));
	}
	
	public static void mkdir(Object path) {
		Lisp.fcfsSym("MKDIR").execute(resolvePath(path));
	}
	
	public static void rm(Object path) {
		Lisp.fcfsSym("RM").execute(resolvePath(path));
	}
	
	public static byte[] fcNamei(Object path) {
		LispObject hash = fcNamei1(path);
		// A NIL hash means the path did not resolve to an entry, and the method returns null.
		return hash.equals(org.jallelix.lisp.Lisp.NIL) ? null : LispUtil.lispByteVectorToByteArray(hash);
	}
	
	private static LispObject fcNamei1(Object path) {
		return Lisp.fcfsSym("FC-NAMEI").execute(resolvePath(path));
	}
	
	public static String fcNameiHex(Object path) {
		LispObject h = Lisp.fcfsSym("FC-NAMEI-HEX").execute(resolvePath(path));
		return h.equals(org.jallelix.lisp.Lisp.NIL) ? null : (String) h.javaInstance();
	}
	
	public static void cp(Object srcpath, Object destpath) {
		Lisp.fcfsSym("CP").execute(resolvePath(srcpath), resolvePath(destpath));
	}
	
	public static String catS(Object path) {
		return (String) Lisp.fcfsSym("CAT-S").execute(resolvePath(path)).javaInstance();
	}
	
	public static long sizeDedupPath(Object path) {
		// SIZE-DEDUP receives the hash from FC-NAMEI rather than the resolved path.
		return ((LispInteger)Lisp.fcfsSym("SIZE-DEDUP").execute(fcNamei1(path))).longValue();
	}
	
	public static Header loadHeaderAtPath(Object path) {
		return new Header(Lisp.fcfsSym("LOAD-HEADER").execute(fcNamei1(path)));
	}
	
	private static LispObject resolvePath(Object spec) {
		// A PathSpec is used as it is, and any other argument is cast to String and wrapped, so
		// other types throw ClassCastException.
		return resolvePath(spec instanceof PathSpec ? (PathSpec) spec : new PathSpec((String) spec));
	}
	
	public static LispObject resolvePath(PathSpec p) {
		// Relative paths are resolved against the PathSpec's cwd.
		return Lisp.fcfsSym("RESOLVE-PATH").execute(new SimpleString(p.pathString()), p.cwd());
	}
	
	public static String printPath(LispObject components) {
		return (String)Lisp.fcfsSym("PRINT-PATH").execute(components).javaInstance();
	}
	
	public static void importRec(String phys, Object dest) {
		Lisp.fcfsSym("IMPORT-REC").execute(new SimpleString(phys), resolvePath(dest));
	}
	
	public static void exportRec(Object entity, String physDest) {
		Lisp.fcfsSym("EXPORT-REC").execute(resolvePath(entity), new SimpleString(physDest));
	}
	
	private static boolean fcfsNetLoaded = false;
	
	private static synchronized void ensureFCFSNetLoaded() {
		// The flag and the synchronized lock make the bundles load once across threads; usocket is
		// loaded before fcfs-net.
		if (fcfsNetLoaded) return;
		fcfsNetLoaded = true;
		LispModule.loadBundle("usocket--system", "COMMON-LISP");
		LispModule.loadBundle("fcfs-net--system", "COMMON-LISP");
	}
	
	public static void startServer(String host, int port) {
		ensureFCFSNetLoaded();
		Lisp.fcfsSym("START-SERVER").execute(new SimpleString(host), LispInteger.getInstance(port));
	}
	
	public static void stopServer() {
		ensureFCFSNetLoaded();
		Lisp.fcfsSym("STOP-SERVER").execute();
	}
	
	public static void connect(String host, int port) {
		ensureFCFSNetLoaded();
		Lisp.fcfsSym("CONNECT").execute(new SimpleString(host), LispInteger.getInstance(port));
	}
	
	public static void disconnect() {
		ensureFCFSNetLoaded();
		Lisp.fcfsSym("DISCONNECT").execute();
	}
	
	public static void treeGet(Object remotePath, Object localDir) {
		ensureFCFSNetLoaded();
		callGet("TREE-GET", remotePath, localDir);
	}
	
	public static void treeGetFull(Object remotePath, Object localDir) {
		ensureFCFSNetLoaded();
		callGet("TREE-GET-FULL", remotePath, localDir);
	}
	
	private static LispObject callGet(String name, Object remotePath, Object localDir) {
		return Lisp.fcfsSym(name).execute(resolvePath(remotePath), resolvePath(localDir));
	}

	
	// Writes the chunks for the given hashes to the stream.
	public static void serializeChunks(List<byte[]> hashes, OutputStream out) {
		serializeChunks(hashes, LispUtil.makeLispStream(out));
	}
	
	private static void serializeChunks(List<byte[]> hashes, LispObject lispStream) {
		Lisp.fcfsSym("SERIALIZE-CHUNKS").execute(LispUtil.javaToLispList(hashes, LispUtil::byteArrayToLispVector), lispStream);
	}
	
	public static void serializeEntity(Object path, OutputStream out) {
		serializeEntity(path, LispUtil.makeLispStream(out));
	}
	
	private static void serializeEntity(Object path, LispObject lispStream) {
		Lisp.fcfsSym("SERIALIZE-ENTITY").execute(resolvePath(path), lispStream);
	}
	
	public static void deserializeEntity(Object destDir, InputStream in) {
		deserializeEntity(destDir, LispUtil.makeLispStream(in));
	}
	
	private static void deserializeEntity(Object destDir, LispObject lispStream) {
		Lisp.fcfsSym("DESERIALIZE-ENTITY").execute(resolvePath(destDir), lispStream);
	}
	
	public static void deserializationProtocol(Object dir, InputStream in, OutputStream out, BiFunction<List<byte[]>, OutputStream, Void> requestFn) {
		// The two Java streams are joined into one Lisp two-way stream for the protocol.
		Lisp.fcfsSym("DESERIALIZATION-PROTOCOL").execute(resolvePath(dir), Symbol.MAKE_TWO_WAY_STREAM.execute(
				LispUtil.makeLispStream(in), 
				LispUtil.makeLispStream(out)),
			new org.jallelix.lisp.Function() {
				@Override
				public LispObject execute(LispObject hashes, LispObject stream) {
					// requestFn receives the requested hashes as byte arrays, together with the
					// Java out stream rather than the Lisp stream argument, and the Lisp side gets
					// NIL back.
					requestFn.apply(LispUtil.lispToJavaList(hashes, LispUtil::lispByteVectorToByteArray), out);
					return org.jallelix.lisp.Lisp.NIL;
				}
			});
	}
	
	// Returns null if nothing was read; otherwise one entry per hash, null where the Lisp side returned NIL.
	public static byte[][] deserializeChunks(InputStream stream) {
		LispObject hashes = Lisp.fcfsSym("DESERIALIZE-CHUNKS").execute(LispUtil.makeLispStream(stream));
		if (hashes.equals(org.jallelix.lisp.Lisp.NIL)) return null;
		// Each element is read with AREF, so hashes is treated as an indexed sequence of byte
		// vectors or NILs.
		byte[][] result = new byte[hashes.length()][];
		for (int i = 0; i < result.length; ++i) {
			result[i] = hashes.AREF(i).equals(org.jallelix.lisp.Lisp.NIL) ? null : LispUtil.lispByteVectorToByteArray(hashes.AREF(i));
		}
		return result;
	}
	
	public static Object beginDeserialization(Object destDir, InputStream stream) {
		LispObject desc = Lisp.fcfsSym("BEGIN-DESERIALIZATION").execute(resolvePath(destDir), LispUtil.makeLispStream(stream));
		// NIL becomes null; any other descriptor is returned as an opaque Object, to be passed to
		// computeRemainder and finishDeserialization.
		return desc.equals(org.jallelix.lisp.Lisp.NIL) ? null : desc;
	}
	
	public static List<byte[]> computeRemainder(Object descriptor) {
		// The descriptor must come from beginDeserialization, since it is cast back to LispObject.
		return LispUtil.lispToJavaList(Lisp.fcfsSym("COMPUTE-REMAINDER").execute((LispObject) descriptor), LispUtil::lispByteVectorToByteArray);
	}
	
	public static void finishDeserialization(Object descriptor) {
		Lisp.fcfsSym("FINISH-DESERIALIZATION").execute((LispObject) descriptor);
	}
	
	public static void dump(byte[] bytes, Object pathname) throws IOException {
		try (FCStream s = openForOutput(pathname)) {
			// try-with-resources closes the FCStream even if the write throws.
			s.getOut().write(bytes);
		}
	}
	
	public static byte[] slurp(Object pathname) throws IOException {
		try (FCStream s = openForIO(pathname)) {
			// The buffer is sized from the stream length, cast to int, and filled by reads until
			// full or end of stream.
			byte[] result = new byte[(int)s.length()];
			s.getIn().readNBytes(result, 0, result.length);
			return result;
		}
	}
	
	public static void sync() {
		// Delegates entirely to RootHash.sync.
		RootHash.sync();
	}
}
