package com.fensavio.platform.fcutil.persistence.impl.disk;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Something that can supply JDBC {@link Connection}s.
 */
public interface ConnectionSource {
    /**
     * Returns a database connection.
     * Calling {@code close()} on the connection
     * is supported and may or may not actually close the underlying connection.
     */
    public Connection getConnection() throws SQLException;
}
