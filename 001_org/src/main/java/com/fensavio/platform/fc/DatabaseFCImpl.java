/*
 * Each instance is a handle to one database, identified by a sequence id that the shared versions
 * map ties to a version number, and every fcdb call takes that version. Every operation except
 * delete first checks the valid flag through ensureValid and then passes the current version to
 * fcdb. copy clones the database; this handle is moved to one child version, and a new handle is
 * returned for the other. copyFrom imports into a temporary handle, then swaps version and
 * validity with it, so the temporary ends up holding the old version and deletes it.
 */
package com.fensavio.platform.fc;

import com.fensavio.platform.FCDataInputStream;
import com.fensavio.platform.FCDataOutputStream;

import java.sql.ResultSet;
import java.sql.SQLException;

public class DatabaseFCImpl extends DatabaseFC {
	protected long id;
	/**
	 * Cleared by delete and exchanged by swapWith; copy, copyTo, copyFrom and the execute methods
	 * refuse to run once it is false.
	 */
	protected boolean valid = true;

	protected DatabaseFCImpl(long id) {
		this.id = id;
	}
	
	// Implementation methods.
	public synchronized long _getId() { return id; }
	public synchronized boolean _isValid() { return valid; }
	public synchronized void _setValid(boolean valid) { this.valid = valid; }

	/**
	 * The version is not a field: it is looked up by id in the shared versions map, and after
	 * delete has removed the entry it is null.
	 */
	public Integer _getVersion() {
		return versions.get(_getId());
	}

	public void _setVersion(Integer version) {
		versions.put(_getId(), version);
	}

	public synchronized DatabaseFCImpl copy() {
		ensureValid();
		try {
			// children[0] becomes this handle's version and children[1] the new handle's, so the
			// version held before the call is no longer referenced by either handle.
			final int[] children = fcdb.cloneDatabase(_getVersion());
			_setVersion(children[0]);
			return newInstance(children[1]);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}
	
	static DatabaseFCImpl newInstance(int version) {
		// The version is registered under the new id before the handle exists, so _getVersion
		// works on the returned object right away.
		final long id = Seq.next();
		versions.put(id, version);
		return new DatabaseFCImpl(id);
	}
	
	public void delete() {
		boolean doDelete = false;
		// Only the call that finds valid true gets to delete, so repeated or concurrent deletes
		// reach fcdb once; the database delete itself runs outside the lock.
		synchronized (this) {
			if (valid) {
				valid = false;
				doDelete = true;
			}
		}
		if (doDelete) {
			// remove both returns the version and drops the id's entry, so this handle no longer
			// maps to any version.
			fcdb.deleteDatabase(versions.remove(this.id));
		}
	}
	
	protected synchronized void finalize() throws Throwable {
		try {
			if (valid) {
				delete();
			}
		} catch (Throwable t) {
			// Ignore.  Our finalizer should behave well and never throw an exception.
		} finally {
			super.finalize();
		}
	}

	public synchronized void copyTo(FCDataOutputStream outStream) {
		ensureValid();
		fcdb.exportDatabase(outStream, _getVersion());
	}

	public synchronized void copyFrom(FCDataInputStream inStream) {
		ensureValid();
		DatabaseFC d = newInstance();
		// d is a fresh database, and the stream is imported into it rather than into this handle's
		// current version.
		d._copyFrom2(inStream);
		swapWith(d);
		// After swapWith, d holds this handle's previous version, so deleting d discards the old
		// contents while this handle keeps the imported ones.
		d.delete();
	}
	
	public void _copyFrom2(FCDataInputStream inStream) {
		fcdb.importDatabase(inStream, _getVersion());
	}

	private void swapWith(DatabaseFC other) {
		int versionTmp = _getVersion();
		boolean validTmp = valid;

		_setVersion(other._getVersion());
		// Validity is exchanged along with the version, so each handle's flag travels with the
		// version it now holds.
		valid = other._isValid();

		other._setVersion(versionTmp);
		other._setValid(validTmp);
	}

	public synchronized ResultSet executeQuery(String sql) throws SQLException {
		ensureValid();
		return fcdb.executeQuery(_getVersion(), sql);
	}

	public synchronized void executeUpdate(String sql) throws SQLException {
		ensureValid();
		fcdb.executeUpdate(_getVersion(), sql);
	}
	
	public synchronized void _executeUpdateNoRename(String sql) throws SQLException {
		ensureValid();
		fcdb.executeUpdateNoRename(_getVersion(), sql);
	}
	
	private synchronized void ensureValid() {
		if (! valid) throw new IllegalStateException("this db has already been deleted");
	}
}
