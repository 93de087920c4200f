/*
 * A Database backed by a Derby database in its own directory under data/nonfcdb, accessed through
 * a DB over a ConnectionPool. Each query opens a connection and hands it, with the statement's
 * results, to an FCResultSet. Updates go through DB.execUpdate, and delete shuts the Derby
 * database down.
 */
package com.fensavio.platform.fc;

import com.fensavio.platform.fcdb.impl.FCResultSet;
import com.fensavio.platform.fcutil.persistence.impl.disk.ConnectionPool;
import com.fensavio.platform.fcutil.persistence.impl.disk.ConnectionSource;
import com.fensavio.platform.fcutil.persistence.impl.disk.DB;

import java.io.File;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class DatabaseNonFC implements Database {
	private File dbDir;
	private DB db;
	
	public static DatabaseNonFC newInstance() {
		try {
			Path baseDir = FileSystems.getDefault().getPath("data/nonfcdb");
			// The directory is named by the next Seq value, for example data/nonfcdb/7.
			File dbDir = baseDir.resolve(""+nextId()).toFile();
			ConnectionSource conns = new ConnectionPool(dbDir);
			return new DatabaseNonFC(dbDir, new DB(conns));
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}
	
	private static long nextId() {
		return Seq.next();
	}
	
	public DatabaseNonFC(File dbDir, DB db) {
		this.dbDir = dbDir;
		this.db = db;
	}

	public ResultSet executeQuery(String sql) throws SQLException {
		Connection conn = null;
		Statement st = null;
		try {
			conn = db.createConn();
			st = conn.createStatement();
			// The statement closes itself once its result set is closed; the connection goes to
			// FCResultSet along with the results.
			st.closeOnCompletion();
			return new FCResultSet(conn, null, st.executeQuery(sql));
		} catch (SQLException e) {
			// On failure no result set takes ownership of the statement and connection, so both
			// are closed here before rethrowing.
			db.closeQuietly(st);
			db.closeQuietly(conn);
			throw e;
		}
	}

	public void executeUpdate(String sql) throws SQLException {
		db.execUpdate(sql);
	}

	public void delete() {
		if (dbDir == null) return;
		try {
			// Shutdown the db.
			DriverManager.getConnection(String.format("jdbc:derby:%s;shutdown=true", dbDir)).close();
		} catch (SQLException expected) { 
			// Clearing dbDir makes later delete calls return at once.
			dbDir = null;
			db = null;
		}
	}
}
