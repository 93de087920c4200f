/*
 * Wraps one JDBC Connection, forwarding every call unchanged, and tells an array of Cache objects
 * the outcome of each transaction. commit commits the wrapped connection first and tells the
 * caches only if that succeeds. rollback tells the caches even when the rollback throws. Caches
 * are told in array order. All other calls, statement creation included, go straight to the
 * wrapped connection, so the statements and result sets it hands out are the driver's own.
 */
package com.fensavio.platform.fcdb.impl.cache;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

/**
 * A Connection that forwards every call to the one it wraps and tells each cache when a
 * transaction commits or rolls back, so cached values follow the database.
 */
public class CacheAwareConnection implements Connection {

    /**
     * A cache of database state, told the outcome of each transaction on the connection.
     */
    public interface Cache {
        /**
         * Called after the wrapped connection has committed.
         */
        void commit();

        /**
         * Called after the wrapped connection's rollback has run, whether it returned or threw.
         */
        void rollback();
    }

    private final Connection conn;
    /**
     * Kept as the given array, not copied, so later changes the caller makes to its slots are seen
     * by commit and rollback. An empty array makes this a plain pass-through, and a null array
     * fails only at the first commit or rollback.
     */
    private final Cache[] caches;

    public CacheAwareConnection(Connection conn, Cache[] caches) {
        this.conn = conn;
        this.caches = caches;
    }

    @Override
    public void abort(Executor a) throws SQLException {
        conn.abort(a);
    }

    @Override
    public void clearWarnings() throws SQLException {
        conn.clearWarnings();
    }

    @Override
    public void close() throws SQLException {
        // Closing calls neither cache method, so whatever the driver does with an open transaction
        // at close, the caches are not told.
        conn.close();
    }

    @Override
    public void commit() throws SQLException {
        // If the commit throws, the loop below is skipped, so no cache hears of a commit that did
        // not happen.
        conn.commit();
        for (Cache cache : caches) {
            // A cache whose commit throws stops the loop, so caches after it in the array are not
            // told, even though the database has already committed.
            cache.commit();
        }
    }

    @Override
    public Array createArrayOf(String a, Object[] b) throws SQLException {
        return conn.createArrayOf(a, b);
    }

    @Override
    public Blob createBlob() throws SQLException {
        return conn.createBlob();
    }

    @Override
    public Clob createClob() throws SQLException {
        return conn.createClob();
    }

    @Override
    public NClob createNClob() throws SQLException {
        return conn.createNClob();
    }

    @Override
    public SQLXML createSQLXML() throws SQLException {
        return conn.createSQLXML();
    }

    @Override
    public Statement createStatement() throws SQLException {
        return conn.createStatement();
    }

    @Override
    public Statement createStatement(int a, int b, int c) throws SQLException {
        return conn.createStatement(a, b, c);
    }

    @Override
    public Statement createStatement(int a, int b) throws SQLException {
        return conn.createStatement(a, b);
    }

    @Override
    public Struct createStruct(String a, Object[] b) throws SQLException {
        return conn.createStruct(a, b);
    }

    @Override
    public boolean getAutoCommit() throws SQLException {
        return conn.getAutoCommit();
    }

    @Override
    public String getCatalog() throws SQLException {
        return conn.getCatalog();
    }

    @Override
    public Properties getClientInfo() throws SQLException {
        return conn.getClientInfo();
    }

    @Override
    public String getClientInfo(String a) throws SQLException {
        return conn.getClientInfo(a);
    }

    @Override
    public int getHoldability() throws SQLException {
        return conn.getHoldability();
    }

    @Override
    public DatabaseMetaData getMetaData() throws SQLException {
        return conn.getMetaData();
    }

    @Override
    public int getNetworkTimeout() throws SQLException {
        return conn.getNetworkTimeout();
    }

    @Override
    public String getSchema() throws SQLException {
        return conn.getSchema();
    }

    @Override
    public int getTransactionIsolation() throws SQLException {
        return conn.getTransactionIsolation();
    }

    @Override
    public Map<String, Class<?>> getTypeMap() throws SQLException {
        return conn.getTypeMap();
    }

    @Override
    public SQLWarning getWarnings() throws SQLException {
        return conn.getWarnings();
    }

    @Override
    public boolean isClosed() throws SQLException {
        return conn.isClosed();
    }

    @Override
    public boolean isReadOnly() throws SQLException {
        return conn.isReadOnly();
    }

    @Override
    public boolean isValid(int a) throws SQLException {
        return conn.isValid(a);
    }

    @Override
    public String nativeSQL(String a) throws SQLException {
        return conn.nativeSQL(a);
    }

    @Override
    public CallableStatement prepareCall(String a, int b, int c, int d) throws SQLException {
        return conn.prepareCall(a, b, c, d);
    }

    @Override
    public CallableStatement prepareCall(String a, int b, int c) throws SQLException {
        return conn.prepareCall(a, b, c);
    }

    @Override
    public CallableStatement prepareCall(String a) throws SQLException {
        return conn.prepareCall(a);
    }

    @Override
    public PreparedStatement prepareStatement(String a, int[] b) throws SQLException {
        return conn.prepareStatement(a, b);
    }

    @Override
    public PreparedStatement prepareStatement(String a, String[] b) throws SQLException {
        return conn.prepareStatement(a, b);
    }

    @Override
    public PreparedStatement prepareStatement(String a, int b, int c, int d) throws SQLException {
        return conn.prepareStatement(a, b, c, d);
    }

    @Override
    public PreparedStatement prepareStatement(String a, int b, int c) throws SQLException {
        return conn.prepareStatement(a, b, c);
    }

    @Override
    public PreparedStatement prepareStatement(String a, int b) throws SQLException {
        return conn.prepareStatement(a, b);
    }

    @Override
    public PreparedStatement prepareStatement(String a) throws SQLException {
        return conn.prepareStatement(a);
    }

    @Override
    public void releaseSavepoint(Savepoint a) throws SQLException {
        conn.releaseSavepoint(a);
    }

    @Override
    public void rollback() throws SQLException {
        try {
            // The finally block tells the caches even when this throws; the exception still
            // propagates after the loop, unless a cache's rollback throws and replaces it.
            conn.rollback();
        } finally {
            for (Cache cache : caches) {
                cache.rollback();
            }
        }
    }

    @Override
    public void rollback(Savepoint a) throws SQLException {
        // Rolling back to a savepoint goes only to the wrapped connection; neither cache method is
        // called, so caches hear nothing of a partial rollback.
        conn.rollback(a);
    }

    @Override
    public void setAutoCommit(boolean a) throws SQLException {
        // In auto-commit mode the driver commits each statement itself without this class's commit
        // running, so caches are told only of explicit commit and rollback calls.
        conn.setAutoCommit(a);
    }

    @Override
    public void setCatalog(String a) throws SQLException {
        conn.setCatalog(a);
    }

    @Override
    public void setClientInfo(String a, String b) throws SQLClientInfoException {
        conn.setClientInfo(a, b);
    }

    @Override
    public void setClientInfo(Properties a) throws SQLClientInfoException {
        conn.setClientInfo(a);
    }

    @Override
    public void setHoldability(int a) throws SQLException {
        conn.setHoldability(a);
    }

    @Override
    public void setNetworkTimeout(Executor a, int b) throws SQLException {
        conn.setNetworkTimeout(a, b);
    }

    @Override
    public void setReadOnly(boolean a) throws SQLException {
        conn.setReadOnly(a);
    }

    @Override
    public Savepoint setSavepoint() throws SQLException {
        return conn.setSavepoint();
    }

    @Override
    public Savepoint setSavepoint(String a) throws SQLException {
        return conn.setSavepoint(a);
    }

    @Override
    public void setSchema(String a) throws SQLException {
        conn.setSchema(a);
    }

    @Override
    public void setTransactionIsolation(int a) throws SQLException {
        conn.setTransactionIsolation(a);
    }

    @Override
    public void setTypeMap(Map<String, Class<?>> a) throws SQLException {
        conn.setTypeMap(a);
    }

    @Override
    public boolean isWrapperFor(Class<?> a) throws SQLException {
        return conn.isWrapperFor(a);
    }

    @Override
    public <T> T unwrap(Class<T> a) throws SQLException {
        // Returns the wrapped connection's answer, so commits made through the returned object do
        // not reach the caches.
        return conn.unwrap(a);
    }
}
