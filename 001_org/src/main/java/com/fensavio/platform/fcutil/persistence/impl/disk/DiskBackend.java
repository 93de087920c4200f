/*
 * Stores tables in an embedded database under basedir/data and records table names in a catalog
 * table named cat. open has to run before any table is made, because it creates the DB wrapper
 * that makeMap1 uses. Each table map puts the RWMap lock over a CachingMap built from an
 * SQL-backed map and a synchronized in-memory map. Creating a table and adding its catalog row
 * happen in a single transaction.
 */
package com.fensavio.platform.fcutil.persistence.impl.disk;

import com.fensavio.platform.fcutil.persistence.impl.Backend;
import com.fensavio.platform.fcutil.persistence.impl.CachingMap;
import com.fensavio.platform.fcutil.persistence.impl.RWMap;
import com.fensavio.platform.fcutil.persistence.impl.Serializers;
import com.fensavio.platform.fcutil.persistence.impl.memory.InMemoryMap;

import java.io.File;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * A persistent backend that stores data on disk.
 */
public class DiskBackend extends Backend {
    private DB db; // The database interface to be used.
    /**
     * Set on the first open call, so later calls return at once.
     */
    private boolean opened;
    /**
     * Names known to be in cat. tableExists fills it on demand and createTable adds to it.
     */
    private List<String> tableNameCache;

    public DiskBackend() {
        super();
        this.opened = false;
        this.tableNameCache = new LinkedList<>();
    }

    @Override
    public void open(Path basedir) {
        if (opened) return;
        opened = true;
        try {
            // --- Open connection to the database. ---
            File dbDir = basedir.resolve("data").toFile();
            // This check runs before ConnectionPool is built, because its constructor creates the
            // directory, and after that a new database could no longer be told apart from an
            // existing one.
            boolean newDB = ! dbDir.isDirectory();
            db = new DB(new ConnectionPool(dbDir));
            // If the database is new create the top-level catalog table.
            if (newDB) {
                db.execUpdate("CREATE TABLE cat(tab varchar(100) primary key)");
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected <K, V> Map<K, V> makeMap(String name, Serializers<K, V> serializers) {
        return new RWMap<>(new CachingMap<K,V>(makeMap1(name, serializers), Collections.synchronizedMap(new InMemoryMap<K,V>(name, serializers))));
    }

    private <K, V> Map<K, V> makeMap1(String name, Serializers<K, V> serializers) {
        try {
            // The existence check, CREATE TABLE and the catalog insert all share c, so a failure
            // in any of them rolls all of them back.
            return db.transactionally(c -> {
                // Create the named table if it doesn't already exist.
                if (! tableExists(c, name)) {
                    createTable(c, name);
                }
                // Return a map view of the table.
                return new SQLMap<>(db, name, serializers);
            });
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }

    }

    private boolean tableExists(Connection c, String name) throws SQLException {
        // A cache hit skips the query. On a miss, the whole catalog is read and replaces the
        // cache, so rows added to cat since the last read are picked up.
        return tableNameCache.contains(name)
            || (tableNameCache = db.execQuery(c, "SELECT tab FROM cat", rs -> rs.getString(1))).contains(name);
    }

    private void createTable(Connection c, String name) throws SQLException {
        // name is spliced straight into the SQL, and Database.getTable passes it through sqlSafe
        // first. Keys are stored as VARCHAR(64) and values as a BLOB.
        db.execUpdate(c, String.format("CREATE TABLE %s(k VARCHAR(64) PRIMARY KEY, v BLOB)", name));
        try (PreparedStatement st = c.prepareStatement("INSERT INTO cat(tab) VALUES(?)")) {
            st.setString(1, name);
            st.executeUpdate();
        }
        tableNameCache.add(name);
    }
}
