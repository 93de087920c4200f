/*
 * Runs SQL on connections from a ConnectionSource. Each kind of call has overloads that either use
 * a caller's connection and leave it open, or take a connection from a factory or the pool and
 * close it afterwards. Queries map each row through a caller function into a list. transactionally
 * commits when the function completes and rolls back on any exception.
 */
package com.fensavio.platform.fcutil.persistence.impl.disk;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.List;

/**
 * A database wrapper.
 */
public class DB {
    private ConnectionSource connPool;

    public DB(ConnectionSource connPool) {
        super();
        this.connPool = connPool;
    }

    public Connection createConn() throws SQLException {
        return connPool.getConnection();
    }

    /**
     * Only the statement is closed here, and the caller keeps ownership of c.
     */
    public void execUpdate(Connection c, String sql) throws SQLException {
        try (Statement st = c.createStatement()) {
            st.executeUpdate(sql);
        }
    }

    /**
     * The connection from the factory is closed after the update, whether it succeeds or throws.
     */
    public void execUpdate(ExceptionalFunction<Void,Connection> connFactory, String sql) throws SQLException {
        try (Connection c = connFactory.apply(null)) {
            execUpdate(c, sql);
        }
    }

    public void execUpdate(String sql) throws SQLException {
        execUpdate(ignore -> createConn(), sql);
    }

    public <T> List<T> execQuery(Connection c, String sql, ExceptionalFunction<ResultSet,T> rsMapper) throws SQLException {
        try (Statement st = c.createStatement()) {
            // The result set closes together with the statement when the try ends, so rsMapper
            // must copy what it needs from the current row.
            ResultSet rs = st.executeQuery(sql);
            List<T> results = new LinkedList<T>();
            while (rs.next()) {
                results.add(rsMapper.apply(rs));
            }
            return results;
        }
    }

    public <T> List<T> execQuery(ExceptionalFunction<Void,Connection> connFactory, String sql, ExceptionalFunction<ResultSet,T> rsMapper) throws SQLException {
        try (Connection c = connFactory.apply(null)) {
            return execQuery(c, sql, rsMapper);
        }
    }

    public <T> List<T> execQuery(String sql, ExceptionalFunction<ResultSet,T> rsMapper) throws SQLException {
        return execQuery(ignore -> createConn(), sql, rsMapper);
    }

    /**
     * Returns the first result of a query, or null if there is none.
     */
    public <T> T unique(List<T> queryResults) throws SQLException {
        // Rows after the first are ignored, and an empty list gives null.
        return queryResults.isEmpty() ? null : queryResults.get(0);
    }

    /**
     * The connection is closed once f returns or throws, so f's result must not need it to stay
     * open.
     */
    public <T> T withConn(ExceptionalFunction<Connection,T> f) throws SQLException {
        try (Connection c = createConn()) {
            return f.apply(c);
        }
    }

    public <T> T transactionally(ExceptionalFunction<Connection,T> f) throws SQLException {
        return withConn(c -> transactionally(c, f));
    }

    /**
     * Auto-commit is switched off on c, so everything f does forms one transaction that is
     * committed only if f completes.
     */
    public <T> T transactionally(Connection c, ExceptionalFunction<Connection,T> f) throws SQLException {
        try {
            c.setAutoCommit(false);
            T result = f.apply(c);
            c.commit();
            return result;
        } catch (Exception e) {
            // Any exception, runtime ones included, rolls back the work before it is rethrown.
            // Checked exceptions other than SQLException are wrapped in a RuntimeException.
            c.rollback();
            // Rethrow exception if possible.
            if (e instanceof SQLException) {
                throw (SQLException) e;
            } else if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            } else {
                throw new RuntimeException(e);
            }
        }
    }

    public void closeQuietly(AutoCloseable c) {
        // Failures to close are ignored.
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {}
        }
    }
}
