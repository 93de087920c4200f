package com.fensavio.platform.fc;

import com.fensavio.platform.fcdata.BufferedVar;
import com.fensavio.platform.fcdata.Data;
import com.fensavio.platform.fcdata.FlushDaemon;
import com.fensavio.platform.fcutil.lisputil.LispUtil;

import java.util.Map;

import org.jallelix.lisp.Function;
import org.jallelix.lisp.LispObject;

/**
 * Installs the Lisp hooks that save and load the root hash.
 */
class RootHash {
	/**
	 * Buffered root hash values reach the database at most 30 s (30000 ms) after being set, unless
	 * sync() runs first.
	 */
	private static final long FLUSH_DELAY_MS = 30000L;
	private static RootHash instance = new RootHash();

	public static void initialize() {
		Lisp.fcfsSym("SAVE-ROOT-HASH").setSymbolFunction(
				new Function() {
					public LispObject execute(LispObject hash, LispObject dirUnused) {
						return RootHash.instance.saveRootHash(hash, dirUnused);
					}
				});
		Lisp.fcfsSym("ROOTDIR-NAME-REAL").setSymbolFunction(
				new Function() {
					public LispObject execute() {
						return RootHash.instance.rootdirNameReal();
					}
				});
		Lisp.fcfsSym("FCFS-SYNC").setSymbolFunction(
				new Function() {
					public LispObject execute() {
						RootHash.sync();
						return org.jallelix.lisp.Lisp.NIL;
					}
				});
		// Runs once, after all three hooks are installed, so ROOTDIR-NAME can already call
		// ROOTDIR-NAME-REAL.
		Lisp.fcfsSym("ROOTDIR-NAME").execute();
	}

	private BufferedVar<byte[]> rootHash = new BufferedVar<byte[]>(null, this::flushRootHash);
	private Map<String,byte[]> dbTable = Data.getDatabase().getTable("hashes",s->s,s->s,b->b,b->b);

	private RootHash() {
		FlushDaemon.instance.register(rootHash, FLUSH_DELAY_MS);
	}

	/**
	 * Save a new rootHash.  This will persist it in memory and schedule
	 * it for saving to the database.
	 */
	public LispObject saveRootHash(LispObject hash, LispObject dirUnused) {
		// Only buffers the value. The database write happens on flush, either by the daemon or by
		// sync().
		rootHash.set(LispUtil.lispByteVectorToByteArray(hash));
		return org.jallelix.lisp.Lisp.NIL;
	}

	/**
	 * Flush the root hash value directly to the database.
	 */
	public static void sync() {
		instance.rootHash.flush();
	}

	private void flushRootHash(byte[] val) {
		// Chunks must be synced before the hash is written, so the stored root hash never refers
		// to unwritten chunks.
		syncChunks();
		flushRootHash1(val);
	}

	/**
	 * Syncs the chunks written in the background before the root hash
	 * is stored.
	 */
	private void syncChunks() {
		Lisp.fcfsSym("SYNC-BG-WRITE").execute();
	}

	private void flushRootHash1(byte[] val) {
		// The single root hash is stored under the key "/".
		dbTable.put("/", val);
	}

	public LispObject rootdirNameReal() {
		byte[] val = dbTable.get("/");
		// Returns NIL when no root hash has been stored yet.
		return val == null ? org.jallelix.lisp.Lisp.NIL : LispUtil.byteArrayToLispVector(val);
	}
}
