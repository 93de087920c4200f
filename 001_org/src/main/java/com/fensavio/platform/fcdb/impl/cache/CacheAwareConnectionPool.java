/*
 * Wraps every connection taken from the disk-backed parent pool in a CacheAwareConnection. Each
 * wrapper is given the same cache array, held by reference, so all connections from one pool share
 * those caches.
 */
package com.fensavio.platform.fcdb.impl.cache;

import com.fensavio.platform.fcutil.persistence.impl.disk.ConnectionPool;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;

public class CacheAwareConnectionPool extends ConnectionPool {

    private CacheAwareConnection.Cache[] caches;

    public CacheAwareConnectionPool(File dbDir, CacheAwareConnection.Cache[] caches) throws SQLException {
        super(dbDir);
        this.caches = caches;
    }

    @Override
    public Connection getConnection() throws SQLException {
        // A new wrapper is built on every call, around whatever connection the parent pool
        // returns.
        return new CacheAwareConnection(super.getConnection(), caches);
    }
}
