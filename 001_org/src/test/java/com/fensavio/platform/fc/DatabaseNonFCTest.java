/*
 * Checks that a DatabaseNonFC, opened on a DB over a ConnectionPool in a temporary directory,
 * reads back rows it has just inserted and turns a query on an unknown column into an
 * SQLException.
 */
package com.fensavio.platform.fc;

import static org.junit.Assert.*;

import com.fensavio.platform.fcutil.persistence.impl.disk.ConnectionPool;
import com.fensavio.platform.fcutil.persistence.impl.disk.DB;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DatabaseNonFCTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	@Test public void updatesAreReadBackAndBadStatementsFail() throws Exception {
		File dir = new File(tmp.getRoot(), "db");
		DatabaseNonFC db = new DatabaseNonFC(dir, new DB(new ConnectionPool(dir)));
		db.executeUpdate("CREATE TABLE t(id INTEGER PRIMARY KEY, name VARCHAR(20))");
		db.executeUpdate("INSERT INTO t VALUES(1, 'one'), (2, 'two')");
		// ORDER BY id fixes the row order, and the two rows are read once by column index and once
		// by column name.
		try (ResultSet rs = db.executeQuery("SELECT name FROM t ORDER BY id")) {
			assertTrue(rs.next());
			assertEquals("one", rs.getString(1));
			assertTrue(rs.next());
			assertEquals("two", rs.getString("name"));
			assertFalse(rs.next());
		}
		try {
			db.executeQuery("SELECT nope FROM t");
			fail();
		} catch (SQLException e) {
			// 42X04 is the SQL state expected when a query names a column, here nope, that table t
			// does not have.
			assertEquals("42X04", e.getSQLState());
		}
		db.delete();
	}
}
