/*
 * Keeps one value in two copies: the committed copy and the copy seen by the current transaction.
 * Reads try the transaction copy first, then the committed copy, and use the database only when
 * both are empty. Writes go to the database at once and become the transaction copy. commit
 * promotes that copy, while rollback drops it and raises the refresh flag. Every method locks the
 * instance, so all connections using the cache share both copies.
 */
package com.fensavio.platform.fcdb.impl.cache;

import com.fensavio.platform.fcutil2.ExceptionalBiConsumer;
import com.fensavio.platform.fcutil2.ExceptionalFunction;

import java.sql.Connection;
import java.sql.SQLException;

public class WriteThroughCache<T> implements CacheAwareConnection.Cache {

    private T val;
    private T txVal;

    private final ExceptionalFunction <Connection, T, SQLException> load;
    private final ExceptionalBiConsumer<Connection, T, SQLException> save;
    /**
     * Starts true, so a new cache reports that a refresh is needed; only clearRefreshRequired sets
     * it false.
     */
    private boolean refreshRequired = true;

    public WriteThroughCache(ExceptionalFunction <Connection, T, SQLException> load,
                             ExceptionalBiConsumer<Connection, T, SQLException> save) {
        this.load = load;
        this.save = save;
    }

    public synchronized T load(Connection c) throws SQLException {
        if(txVal != null) {
            return txVal;
        }
        // If the loader returns null, nothing is stored, so the next call loads again.
        T result = val != null ? val : (val = load.apply(c));
        txVal = result;
        return result;
    }

    public synchronized void save(Connection c, T newVal) throws SQLException {
        // newVal must not be null. A value equal to the transaction copy skips the database write.
        if(newVal.equals(txVal)) {
            return;
        }
        save.accept(c, newVal);
        txVal = newVal;
    }

    @Override
    public synchronized void commit() {
        if(txVal != null) {
            val = txVal;
            txVal = null;
        }
    }

    @Override
    public synchronized void rollback() {
        // val is left as it was, so the first load after a rollback returns the last committed
        // value without reading the database.
        txVal = null;
        this.refreshRequired = true;
    }

    public synchronized void clearRefreshRequired() {
        this.refreshRequired = false;
    }

    public synchronized boolean refreshRequired() {
        return this.refreshRequired;
    }
}
