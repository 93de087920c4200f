package com.fensavio.platform.fc;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * An SQL database handle: queries, updates, and deletion of the database.
 */
public interface Database {
	ResultSet executeQuery(String sql) throws SQLException;

	void executeUpdate(String sql) throws SQLException;

	/**
	 * Declares no SQLException, unlike the query and update calls.
	 */
	void delete();
}
