/*
 * Reads and writes one database table with columns k and v, converting keys to strings and values
 * to bytes through ser, and runs each operation on a connection from db. Writes go through put2,
 * which gets the effect of an upsert by reading the old value, deleting any row for the key and
 * inserting the new one. put and putAll run this inside a transaction. entrySet returns a detached
 * snapshot of every row, and the AbstractMap operations not overridden here rely on it or on size.
 */
package com.fensavio.platform.fcutil.persistence.impl.disk;

import com.fensavio.platform.fcutil.persistence.impl.Serializers;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.AbstractMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A {@link Map} interface around a database table.
 * Values are lazily de/serialized when they are put/get.
 */
class SQLMap<K,V> extends AbstractMap<K,V> {
    private DB db; // The database wrapper to use.
    private String tableName; // The name of the (K,V)-table to use.
    private Serializers<K,V> ser; // Key and value de/serializers.

    public SQLMap(DB db, String tableName, Serializers<K,V> serializers) {
        super();
        this.db = db;
        this.tableName = tableName;
        this.ser = serializers;
    }

    @Override
    public V get(Object key) {
        try {
            return get1(key);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    private V get1(Object key) throws SQLException {
        // k is the primary key, so there is at most one row. A missing key and a NULL v both give
        // null.
        return db.unique(queryByKey(String.format("SELECT v FROM %s WHERE k = ?", tableName), key, rs -> ser.deserializeValue(rs.getBytes(1))));
    }

    private <T> List<T> queryByKey(String sql, Object key, ExceptionalFunction<ResultSet,T> rsMapper) throws SQLException {
        // The key is serialized and its quoting checked before any connection is taken, so a bad
        // key fails without touching the database.
        String k = ser.serializeKey(key);
        // A fresh connection from db is used here, not the connection of any transaction in
        // progress.
        return db.withConn(c -> {
            try (PreparedStatement st = c.prepareStatement(sql)) {
                st.setString(1, k);
                try (ResultSet rs = st.executeQuery()) {
                    List<T> results = new LinkedList<T>();
                    while (rs.next()) {
                        results.add(rsMapper.apply(rs));
                    }
                    return results;
                }
            }
        });
    }

    @Override
    public V remove(Object key) {
        try {
            // The old value is read first, and the row is then deleted on a separate connection,
            // so the two steps do not share a transaction.
            V old = get1(key);
            db.withConn(c -> {
                delete(c, key);
                return null;
            });
            return old;
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        try {
            // Every row is deserialized into a new HashSet, so changes to the returned set don't
            // reach the table.
            return new HashSet<Entry<K,V>>(db.execQuery(String.format("SELECT k, v FROM %s", tableName), rs -> new AbstractMap.SimpleEntry<K,V>(ser.deserializeKey(rs.getString(1)), ser.deserializeValue(rs.getBytes(2)))));
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public V put(K key, V value) {
        try {
            // The delete and the insert share one transaction, so a failed insert also undoes the
            // delete.
            return db.transactionally(c -> put1(c, key, value));
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
    
    protected V put1(Connection c, K key, V value) throws SQLException {
        try (PreparedStatement st = prepareInsertStmt(c)) {
            return put2(c, st, key, value);
        }
    }

    private V put2(Connection c, PreparedStatement insertStmt, K key, V value) throws SQLException {
        // get1 takes its own connection from db and does not read through c.
        V old = get1(key);
        insertStmt.setString(1, ser.serializeKey(key));
        insertStmt.setBytes(2, ser.serializeValue(value));
        // k is the primary key, so any existing row is deleted first. Otherwise, inserting a key
        // that is already present would break the key constraint.
        delete(c, key);
        insertStmt.executeUpdate();
        return old;
    }

    private PreparedStatement prepareInsertStmt(Connection c) throws SQLException {
        return c.prepareStatement(String.format("INSERT INTO %s(k,v) VALUES(?, ?)", tableName));
    }

    private void delete(Connection c, Object key) throws SQLException {
        String k = ser.serializeKey(key);
        try (PreparedStatement st = c.prepareStatement(String.format("DELETE FROM %s WHERE k = ?", tableName))) {
            st.setString(1, k);
            st.executeUpdate();
        }
    }

    @Override
    public void putAll(Map<? extends K,? extends V> m) {
        try {
            db.transactionally(c -> {
                // One prepared insert statement is reused for every entry, and the whole batch
                // commits or rolls back together.
                try (PreparedStatement st = prepareInsertStmt(c)) {
                    for (Map.Entry<? extends K, ? extends V> x : m.entrySet()) {
                        put2(c, st, x.getKey(), x.getValue());
                    }
                }
                return null;
            });
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void clear() {
        try {
            // All rows are removed by a single statement on a new auto-commit connection.
            db.execUpdate(String.format("DELETE FROM %s", tableName));
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public int size() {
        try {
            // COUNT(*) always yields exactly one row, which unique returns and which is then
            // unboxed to int.
            return db.unique(db.execQuery(String.format("SELECT COUNT(*) FROM %s", tableName), rs -> rs.getInt(1)));
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean containsKey(Object key) {
        try {
            // SELECT 1 fetches no stored data, and a non-empty result list means the key is
            // present.
            return ! queryByKey(String.format("SELECT 1 FROM %s WHERE k = ?", tableName), key, rs -> rs.getInt(1)).isEmpty();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
