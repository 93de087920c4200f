/*
 * Defines the no-argument function BG-WRITE, which repeatedly draws an item from a helper function
 * until the helper yields :EOF. Each item is saved with SAVE-CHUNK-REAL. Afterwards, while holding
 * the lock stored in *WRITES-LCK*, the item's CHUNK-HASH2 key is removed from the table stored in
 * *WRITES*. The lock is released both after a normal removal and when the removal throws. The loop
 * returns NIL.
 */
package org.jallelix.lisp;

public final class chunk_tmpDEDNNFIW_38 extends CompiledPrimitive {
	// ### bg-write
	static final LispObject NEXT_CHUNK_FN;
	static final Symbol EOF_KEY;
	static final Symbol REMHASH_FN;
	static final Symbol CHUNK_HASH2_FN;
	static final Symbol WRITES_TABLE;
	static final Symbol ACQUIRE_LOCK_FN;
	static final Symbol WRITES_LOCK;
	static final Symbol SAVE_CHUNK_REAL = Lisp.internInPackage("SAVE-CHUNK-REAL", "FCFS");
	static final Symbol RELEASE_LOCK_FN;

	static {
		ACQUIRE_LOCK_FN = Lisp.internInPackage("ACQUIRE-LOCK", "BORDEAUX-THREADS");
		WRITES_LOCK = Lisp.internInPackage("*WRITES-LCK*", "FCFS");
		REMHASH_FN = Symbol.REMHASH;
		CHUNK_HASH2_FN = Lisp.internInPackage("CHUNK-HASH2", "FCFS");
		WRITES_TABLE = Lisp.internInPackage("*WRITES*", "FCFS");
		RELEASE_LOCK_FN = Lisp.internInPackage("RELEASE-LOCK", "BORDEAUX-THREADS");
		EOF_KEY = Lisp.internKeyword("EOF");
		NEXT_CHUNK_FN = new chunk_tmpDEDNNFIW_39();
	}

	@Override
	public final LispObject execute() {
		final LispThread currentThread = LispThread.currentThread();
		// The first item is fetched before the loop, so if the helper returns :EOF immediately,
		// nothing is saved.
		LispObject next_chunk = chunk_tmpDEDNNFIW_38.NEXT_CHUNK_FN.execute();
		currentThread._values = null;
		if (Lisp.interrupted) {
			Lisp.handleInterrupt();
		}
		// Write queued chunks until :EOF, then drop each written chunk from *WRITES*.
		while (!chunk_tmpDEDNNFIW_38.EOF_KEY.eql(next_chunk)) {
			if (Lisp.interrupted) {
				Lisp.handleInterrupt();
			}
			// Saving happens before the table entry is removed, so the entry stays in *WRITES* for
			// the whole duration of the save.
			currentThread.execute(chunk_tmpDEDNNFIW_38.SAVE_CHUNK_REAL, next_chunk);
			// T requests a waiting acquire; if the call still returns NIL, the removal is skipped
			// and the entry stays in *WRITES*.
			final LispObject lock_t = currentThread.execute(chunk_tmpDEDNNFIW_38.ACQUIRE_LOCK_FN, chunk_tmpDEDNNFIW_38.WRITES_LOCK.symbolValue(currentThread), Lisp.T);
			currentThread._values = null;
			if (lock_t != Lisp.NIL) {
				currentThread._values = null;
				final SpecialBindingsMark mark = currentThread.markSpecialBindings();
				final LispObject[] values;
				try {
					currentThread.execute(chunk_tmpDEDNNFIW_38.REMHASH_FN, currentThread.execute(chunk_tmpDEDNNFIW_38.CHUNK_HASH2_FN, next_chunk), chunk_tmpDEDNNFIW_38.WRITES_TABLE.symbolValue(currentThread));
					values = currentThread._values;
				} catch (final Throwable t) {
					final LispObject[] savedValues = currentThread._values;
					currentThread.resetSpecialBindings(mark);
					currentThread.execute(chunk_tmpDEDNNFIW_38.RELEASE_LOCK_FN, chunk_tmpDEDNNFIW_38.WRITES_LOCK.symbolValue(currentThread));
					currentThread._values = savedValues;
					throw t;
				}
				currentThread.execute(chunk_tmpDEDNNFIW_38.RELEASE_LOCK_FN, chunk_tmpDEDNNFIW_38.WRITES_LOCK.symbolValue(currentThread));
				// Restores the values from REMHASH, which the release call would otherwise have
				// replaced.
				currentThread._values = values;
			}
			next_chunk = chunk_tmpDEDNNFIW_38.NEXT_CHUNK_FN.execute();
			currentThread._values = null;
		}
		// Clears the values left by the helper so that the caller sees exactly one value, NIL.
		currentThread._values = null;
		return Lisp.NIL;
	}

	public chunk_tmpDEDNNFIW_38() {
		super(Lisp.internInPackage("BG-WRITE", "FCFS"), Lisp.NIL);
	}
}
