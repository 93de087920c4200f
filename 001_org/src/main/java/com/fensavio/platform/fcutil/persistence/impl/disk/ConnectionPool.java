/*
 * Supplies connections from an embedded Derby pooled data source for one database directory, and
 * first creates the database when that directory does not exist. Creation uses a one-off
 * DriverManager connection with create=true, and the pool is then pointed at the database by name.
 */
package com.fensavio.platform.fcutil.persistence.impl.disk;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.sql.DataSource;

import org.apache.derby.jdbc.EmbeddedConnectionPoolDataSource;

public class ConnectionPool implements ConnectionSource {
    private DataSource ds;

    public ConnectionPool(File dbDir) throws SQLException {
        super();
        maybeInitDB(dbDir);
        EmbeddedConnectionPoolDataSource pool = new EmbeddedConnectionPoolDataSource();
        pool.setDatabaseName(dbDir.toString());
        ds = pool;
    }

    private static void maybeInitDB(File dbDir) throws SQLException {
        // Initialize the database if it doesn't already exist.
        if (! dbDir.isDirectory()) {
            // create=true makes Derby build the database in dbDir. The connection is closed at
            // once because only that side effect is needed.
            DriverManager.getConnection(String.format("jdbc:derby:%s;create=true", dbDir)).close();
        }
    }

    @Override
    public Connection getConnection() throws SQLException {
        return ds.getConnection();
    }
}
