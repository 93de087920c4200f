package com.fensavio.platform.fc;

import com.fensavio.platform.FCDataInputStream;
import com.fensavio.platform.FastCopyable;
import com.fensavio.platform.fcdata.Data;
import com.fensavio.platform.fcdb.FCDB;

import java.sql.SQLException;
import java.util.Map;
import java.util.Observable;

/**
 * A fast-copyable SQL database: a handle on one version of the versioned database that all
 * handles share.
 */
public abstract class DatabaseFC extends Observable implements FastCopyable, Database {
	/**
	 * The versioned SQL engine over data/fcdb, relative to the working directory.
	 */
	static FCDB fcdb = openFCDB();

	/**
	 * Handle id to the version it holds, kept in the data store so that _oldInstance finds it in a
	 * later run.
	 */
	static Map<Long,Integer> versions = Data.getDatabase().getTable("db_versions",
			l->l.toString(), s->Long.valueOf(s), v->v.toString().getBytes(), b->Integer.valueOf(new String(b)));

	/**
	 * The versions entry of the empty leaf that new databases are cloned from; handle ids from Seq
	 * start at 1. A fresh FCDB directory starts with version 1.
	 */
	private static final long EMPTY = 0L;
	private static final int FIRST_VERSION = 1;

	/**
	 * Runs during class initialization, so a failure here surfaces as ExceptionInInitializerError
	 * on first use of the class.
	 */
	private static FCDB openFCDB() {
		try {
			return new FCDB("data/fcdb");
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Clones the empty leaf: one child stays the empty leaf, the other goes to the new handle.
	 */
	public static synchronized DatabaseFC newInstance() {
		try {
			// Read and replaced under the class lock; two unlocked calls could clone the same
			// version, and one write to EMPTY would overwrite the other.
			int[] children = fcdb.cloneDatabase(versions.getOrDefault(EMPTY, FIRST_VERSION));
			// Stored only after the clone succeeds; on SQLException the entry keeps pointing at
			// the old empty leaf.
			versions.put(EMPTY, children[0]);
			return DatabaseFCImpl.newInstance(children[1]);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Takes no lock and clones nothing; it only wraps an id from an earlier run.
	 */
	public static DatabaseFC _oldInstance(long id) {
		return new DatabaseFCImpl(id);
	}

	@Override
	public abstract DatabaseFC copy();

	public abstract long _getId();

	public abstract boolean _isValid();

	public abstract void _setValid(boolean valid);

	public abstract Integer _getVersion();

	public abstract void _setVersion(Integer version);

	public abstract void _copyFrom2(FCDataInputStream inStream);
}
