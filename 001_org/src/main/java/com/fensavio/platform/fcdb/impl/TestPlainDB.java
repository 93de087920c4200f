/*
 * Times repeated SQL statements against a local database in the test_db directory, comparing three
 * ways to run them. These are a prepared statement cached per SQL text, a prepared statement
 * created and closed per call, and the DB helper methods. All runs share one connection, opened at
 * class initialisation and closed when main ends. test picks the mode through two flags, and time
 * does one warm-up run before timing twenty more.
 */
package com.fensavio.platform.fcdb.impl;

import com.fensavio.platform.fcutil.persistence.impl.disk.ConnectionPool;
import com.fensavio.platform.fcutil.persistence.impl.disk.DB;
import com.fensavio.platform.fcutil.persistence.impl.disk.ExceptionalFunction;
import com.fensavio.platform.fcutil.util.Time2;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TestPlainDB {

	private static DB db;
	private static Connection c;
	private static Map<String, PreparedStatement> statements;

	static {
		try {
			db = new DB(new ConnectionPool(new File("test_db")));
			c = db.createConn();
		}
		catch (SQLException e){
			// Any setup failure surfaces as an error during class initialisation, before main
			// runs.
			throw new RuntimeException(e);
		}
		statements = new HashMap<>();
	}

	public static void main(String[] args) throws Exception {
		try {
			test();
		}
		finally {
			c.close();
		}
	}

	private static void test() throws SQLException {

		boolean prepare = true;
		boolean cache = true;

		// With prepare and cache both true, each statement runs only through the cached prepared
		// statement.
		time("delete", false, prepare, cache, "DELETE FROM t1");
		time("select", true, prepare, cache, "SELECT * FROM t1 WHERE id=1");

	}

	static void time(String desc, boolean query, boolean prepare,  boolean cache, String sql) throws SQLException {
		// initialise
		execute(query, prepare, cache, sql);
		Time2.printMillisecondsToRun(desc, () -> {
			for (int i=0; i<20; i++) {
				execute(query, prepare, cache, sql);
			}
			// The returned 0 only satisfies the value-returning timing helper.
			return 0;
		});
	}

	private static Integer execute(boolean query,  boolean prepare,  boolean cache, String sql) throws SQLException {
		if (query) {
			if (prepare) {
				if (cache) {
					executePreparedQuery(cachedPreparedStatement(sql), basicReader());
				} else {
					execPreparedQuery(c, sql, basicReader());
				}
			} else {
				db.execQuery(c, sql, basicReader());
			}
		}
		else {
			if (prepare) {
				if (cache) {
					executePreparedUpdate(cachedPreparedStatement(sql));
				} else {
					execPreparedUpdate(c, sql);
				}
			} else {
				db.execUpdate(c, sql);
			}
		}
		return 0;
	}

	private static ExceptionalFunction<ResultSet, Object> basicReader() {
		// Maps each row to its first column, so a query's results hold one object per row.
		return rs -> rs.getObject(1);
	}

	/**
	 * Run and then close {@link PreparedStatement}
	 */
	private static <T> List<T> execPreparedQuery(Connection c, String sql, ExceptionalFunction<ResultSet, T> rsMapper) throws SQLException {
		try (PreparedStatement st = c.prepareStatement(sql)) {
			return executePreparedQuery(st, rsMapper);
		}
	}

	private static int execPreparedUpdate(Connection c, String sql) throws SQLException {
		try (PreparedStatement st = c.prepareStatement(sql)) {
			return executePreparedUpdate(st);
		}
	}

	private static <T> List<T> executePreparedQuery(PreparedStatement st, ExceptionalFunction<ResultSet, T> rsMapper) throws SQLException {
		ResultSet rs = st.executeQuery();
		List<T> results = new LinkedList<>();
		while (rs.next()) {
			results.add(rsMapper.apply(rs));
		}
		return results;
	}

	private static int executePreparedUpdate(PreparedStatement st) throws SQLException {
		return st.executeUpdate();
	}

	private static PreparedStatement cachedPreparedStatement(String sql) throws SQLException {
		// Statements are keyed by exact SQL text and prepared once on the shared connection, then
		// reused. computeIfAbsent records nothing when the lambda throws, so a failed prepare is
		// retried on the next call.
		return statements.computeIfAbsent(sql, sql1 -> {
			try {
				return c.prepareStatement(sql);
			} catch (SQLException e) {
				throw new RuntimeException(e);
			}
		});
	}
}
