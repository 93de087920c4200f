/*
 * Wraps a result set so that closing it also closes the connection it came from and releases an
 * optional lock.
 */
package com.fensavio.platform.fcdb.impl;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.concurrent.locks.Lock;

public class FCResultSet
		extends DelegatingResultSet {

	private Connection conn;
	private Lock lock;

	public FCResultSet(Connection conn, java.util.concurrent.locks.Lock lock, ResultSet rs){
		super(rs);
		this.conn = conn;
		this.lock = lock;
	}

	@Override
	public void close()
			throws SQLException {
		try {
			super.close();
			conn.close();
		}
		finally {
			// This runs in finally, so the lock is released even if either close throws.
			if (lock != null) {
				lock.unlock();
			}
		}
	}
}
