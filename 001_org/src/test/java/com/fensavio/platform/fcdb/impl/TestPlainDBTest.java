/*
 * Fills a Derby database in test_db under the working directory with one row of t1, runs
 * TestPlainDB.main on it, and checks that t1 is empty afterwards. The database is then shut down
 * and its directory removed, even when the test fails.
 */
package com.fensavio.platform.fcdb.impl;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Comparator;

import org.junit.Test;

public class TestPlainDBTest {
	@Test public void runsOnTestDbAndEmptiesT1() throws Exception {
		// TestPlainDB works on ./test_db, which has to hold t1 first (README: test_db.sql).
		File dir = new File("test_db");
		try {
			// create=true builds the database if the directory does not hold one yet.
			try (Connection c = DriverManager.getConnection("jdbc:derby:test_db;create=true")) {
				c.createStatement().executeUpdate("CREATE TABLE t1(id INTEGER PRIMARY KEY, name VARCHAR(20))");
				c.createStatement().executeUpdate("INSERT INTO t1 VALUES (1, 'one')");
			}
			TestPlainDB.main(new String[0]);
			try (Connection c = DriverManager.getConnection("jdbc:derby:test_db");
					ResultSet rs = c.createStatement().executeQuery("SELECT COUNT(*) FROM t1")) {
				rs.next();
				assertEquals(0, rs.getInt(1));
			}
		} finally {
			try {
				// Derby signals a successful shutdown of a single database by throwing an
				// SQLException, so that exception is caught and ignored.
				DriverManager.getConnection("jdbc:derby:test_db;shutdown=true");
			} catch (SQLException shutDown) {
			}
			// Reverse order puts files ahead of the directories that hold them, because a
			// directory can only be deleted once it is empty.
			Files.walk(dir.toPath()).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
		}
	}
}
