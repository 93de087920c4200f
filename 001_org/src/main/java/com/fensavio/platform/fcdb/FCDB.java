/*
 * Keeps a versioned SQL store on a DB connection pool rooted at a directory. Its catalogue lives
 * in two forms: as two strings in the Lisp layer, and as deflate-compressed blobs in the
 * single-row tables cat_tables_ and cat_versions_, with write-through caches in front. Each public
 * operation takes the RW lock, using the write lock for changes through wtx and the read lock for
 * queries and export. It then reloads the catalogue into Lisp when the cache asks for a refresh,
 * rewrites the SQL through physTransform and versionedSQL, and runs it. Changes also save the
 * catalogue back in the same transaction and end with NM-COMMIT or NM-ROLLBACK.
 */
package com.fensavio.platform.fcdb;

import com.fensavio.platform.fcdb.impl.FCResultSet;
import com.fensavio.platform.fcdb.impl.PhysicalDef;
import com.fensavio.platform.fcdb.impl.cache.CacheAwareConnection;
import com.fensavio.platform.fcdb.impl.cache.CacheAwareConnectionPool;
import com.fensavio.platform.fcdb.impl.cache.WriteThroughCache;
import com.fensavio.platform.fcutil.persistence.impl.RW;
import com.fensavio.platform.fcutil.persistence.impl.disk.DB;
import com.fensavio.platform.fcutil.persistence.impl.disk.ExceptionalFunction;
import com.fensavio.platform.fcutil.util.Time2;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.zip.Deflater;
import java.util.zip.DeflaterInputStream;
import java.util.zip.InflaterInputStream;

import org.jallelix.lisp.Cons;
import org.jallelix.lisp.Function;
import org.jallelix.lisp.LispObject;
import org.jallelix.lisp.SimpleString;
import org.jallelix.lisp.Stream;
import org.jallelix.lisp.Symbol;

import static com.fensavio.platform.fcdb.impl.Lisp.fcdbSym;
import static com.fensavio.platform.fcdb.impl.LispFCDB.cloneVersion;
import static com.fensavio.platform.fcdb.impl.LispFCDB.compressChains;
import static com.fensavio.platform.fcdb.impl.LispFCDB.deleteCatalogueTablesExcept;
import static com.fensavio.platform.fcdb.impl.LispFCDB.deleteVersion;
import static com.fensavio.platform.fcdb.impl.LispFCDB.errorTableDef;
import static com.fensavio.platform.fcdb.impl.LispFCDB.export;
import static com.fensavio.platform.fcdb.impl.LispFCDB.getCatalogue2;
import static com.fensavio.platform.fcdb.impl.LispFCDB.import1;
import static com.fensavio.platform.fcdb.impl.LispFCDB.physTransform;
import static com.fensavio.platform.fcdb.impl.LispFCDB.recMinChild;
import static com.fensavio.platform.fcdb.impl.LispFCDB.setCatalogue2;
import static com.fensavio.platform.fcdb.impl.LispFCDB.versionedSQL;
import static com.fensavio.platform.fcutil.util.U.slurpStream;
import static java.lang.String.format;
import static org.jallelix.lisp.Lisp.NIL;

public class FCDB {

    // after this many database deletions, we will attempt to GC some unused tables
    private static final int initialTableGC = 3;
    /**
     * Shared by all instances and counted down only by deletions that produced statements;
     * starting at 1 makes the first such deletion collect garbage, after which it is reset to
     * initialTableGC.
     */
    private static int nextTableGC = 1;

    /**
     * Write lock for every change made through wtx; read lock for queries, export, name-table
     * loading and mapRecMinChild.
     */
    private RW rw = new RW();
    private DB db;
    /**
     * Each cache loads and saves one catalogue string through the blob helpers below, and both are
     * also handed to the connection pool; only catTablesCache's refresh flag decides when both are
     * reloaded.
     */
    private WriteThroughCache<String> catTablesCache;
    private WriteThroughCache<String> catVersionsCache;
    /**
     * Once true, makePhysicalDef uses the Lisp function IN-MEMORY-PHYSICAL-DEF instead of building
     * a PhysicalDef that reads the database.
     */
    private boolean nameTableInitialized = false;

    /**
     * Tags compared with the first element of each export spec in exportDatabase.
     */
    static final int EXPORT_SQL = 0;
    static final int EXPORT_RES = 1;

    public FCDB(String dir) throws SQLException {
        // The caches are created before the pool because the pool is built with them, and
        // ensureCatalogue needs db to exist.
        catTablesCache = new WriteThroughCache<>(this::loadCatalogueTables2, this::saveCatalogueTables1);
        catVersionsCache = new WriteThroughCache<>(this::loadCatalogueVersions2, this::saveCatalogueVersions1);
        db = new DB(
                new CacheAwareConnectionPool(
                        new File(dir),
                        new CacheAwareConnection.Cache[]{
                                catTablesCache, catVersionsCache
                        }));
        ensureCatalogue();
    }

    private void ensureCatalogue() {
        try {
            // Calls db.transactionally directly, so NM-COMMIT and NM-ROLLBACK do not run here;
            // saving the current Lisp catalogue in the same transaction replaces the NULL
            // placeholders, so the blob rows are not committed as NULL.
            db.transactionally((c) -> {
                createBlobTable(c, "cat_tables_");
                createBlobTable(c, "cat_versions_");
                saveCatalogue(c);
                db.execUpdate(c, errorTableDef());
                return null;
            });
        } catch (Exception ignored) {
            // this will usually blow up if the tables already exist
        }
    }

    private void createBlobTable(Connection c, final String tableName) throws SQLException {
        db.execUpdate(c, format("CREATE TABLE %s(val BLOB(2 G))", tableName));
        // This single placeholder row is what saveBlob's unconditional UPDATE overwrites and what
        // loadBlob's unique() expects to find.
        db.execUpdate(c, format("INSERT INTO %s(val) VALUES(NULL)", tableName));
    }


    public void loadNameTable() throws SQLException {
        rw.rlock(nn -> {
            try {
                db.withConn(c -> {
                    loadCatalogue(c);
                    return null;
                });
                NameTableInit.execute(this);
                // Set only after NameTableInit succeeds, so the queries it runs still resolve
                // names through PhysicalDef against the database.
                this.nameTableInitialized = true;
                return true;
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }

        });
    }


    public DB _getDB() {
        return db;
    }

    public int[] executeUpdate(int version, String sql) throws SQLException {
        // The counts are one per batched statement, and the catalogue is saved in the same
        // transaction as the update.
        return wtx(c -> Time2.printMillisecondsToRun("executeUpdate", () -> {
            try (var st = c.createStatement()) {
                loadCatalogue(c);
                int[] result = _executeUpdate2(c, st, version, sql);
                saveCatalogue(c);
                return result;
            }
        }));
    }

    // executes SQL
    // assumes rw.wlock() is held
    private int[] _executeUpdate2(Connection c, Statement st, int version, String sql) throws SQLException {
        // One logical statement can become several physical ones, and each of those several
        // versioned ones; all of them go into one batch.
        for (String s : physTransform1(sql, version, makePhysicalDef(c, version))) {
            addVersionedSQL(st, version, s);
        }
        return st.executeBatch();
    }

    private Function makePhysicalDef(Connection c, int version) {
        // Chosen on each call, so it switches as soon as loadNameTable has set the flag.
        return nameTableInitialized ? (Function) fcdbSym("IN-MEMORY-PHYSICAL-DEF").getSymbolFunction()
                : new PhysicalDef(this, c, version);

    }

    private List<String> physTransform1(String sql, int version, Function cb) {
        var results = physTransform(sql, version, cb);
        // An empty rewrite is an error rather than a no-op, which lets _executeQuery2 take the
        // first element without checking.
        if(results.isEmpty()){
            throw new RuntimeException("this had an empty transformation: "+ sql);
        }
        return results;
    }

    /**
     * Like executeUpdate, but physTransform is skipped, so the SQL goes straight to versionedSQL.
     */
    public int[] executeUpdateNoRename(int version, String sql) throws SQLException {
        return wtx(c -> {
            try (var st = c.createStatement()) {
                loadCatalogue(c);
                addVersionedSQL(st, version, sql);
                int[] r = st.executeBatch();
                saveCatalogue(c);
                return r;
            }
        });
    }

    // Load catalogue if required. Multiple read transactions can be occurring if cache is close, so sync.
    private synchronized void loadCatalogue(Connection c) throws SQLException {
        // When the flag is set, both strings are reloaded and pushed into Lisp together, and the
        // flag is then cleared.
        if (catTablesCache.refreshRequired()) {
            loadCatalogue2(c);
            catTablesCache.clearRefreshRequired();
        }
    }

    private void loadCatalogue2(Connection c) throws SQLException {
        setCatalogue2(loadCatalogue1(c));
    }

    private List<String> loadCatalogue1(Connection c) throws SQLException {
        // Index 0 is the tables string and index 1 the versions string, the same order in which
        // saveCatalogue reads the parts of getCatalogue2.
        return Arrays.asList(catTablesCache.load(c), catVersionsCache.load(c));
    }

    private String loadCatalogueTables2(Connection c) throws SQLException {
        return loadBlob(c, "cat_tables_");
    }

    private String loadCatalogueVersions2(Connection c) throws SQLException {
        return loadBlob(c, "cat_versions_");
    }

    @SuppressWarnings("SqlResolve")
    private String loadBlob(Connection c, final String table) throws SQLException {
        // The table must hold exactly one row; its blob is inflated from the deflate stream that
        // saveBlob writes.
        return db.unique(execPreparedQuery(c, format("SELECT val FROM %s", table), rs -> {
            try {
                return slurpStream(
                        new InflaterInputStream(
                                new BufferedInputStream(
                                        rs.getBlob(1).getBinaryStream())));
            } catch (IOException ex) {
                throw new RuntimeException(ex);
            }
        }));
    }

    private void saveCatalogue(Connection c) throws SQLException {
        // Writes through both caches: index 0 goes to cat_tables_ and index 1 goes to
        // cat_versions_.
        List<String> parts = getCatalogue2();
        catTablesCache.save(c, parts.get(0));
        catVersionsCache.save(c, parts.get(1));
    }

    private void saveCatalogueTables1(Connection c, String catTables) throws SQLException {
        saveBlob(c, "cat_tables_", catTables);
    }

    private void saveCatalogueVersions1(Connection c, String catVersions) throws SQLException {
        saveBlob(c, "cat_versions_", catVersions);
    }

    @SuppressWarnings("SqlResolve")
    private void saveBlob(Connection c, final String table, final String val) throws SQLException {
        // There is no WHERE clause, so the update relies on the single row created by
        // createBlobTable.
        try (PreparedStatement st = c.prepareStatement(format("UPDATE %s SET val = ?", table))) {
            // The bytes are compressed as the driver reads the stream, through a 4096-byte buffer;
            // getBytes uses the platform default charset.
            st.setBinaryStream(1, new DeflaterInputStream(
                    new ByteArrayInputStream(val.getBytes()), new Deflater(), 4096));
            st.executeUpdate();
        }
    }

    private void addVersionedSQL(Statement st, int version, String sql) throws SQLException {
        // versionedSQL may yield several statements for one input; they are only queued here and
        // run when the caller calls executeBatch.
        List<String> stmts = versionedSQL(sql, version);
        if (stmts.isEmpty()) {
            throw new RuntimeException("no statements to execute");
        } else {
            for (String s : stmts) {
                st.addBatch(s);
            }
        }
    }

    public ResultSet executeQuery(int ver, String query) throws SQLException {
        // On success, the connection, the statement and the held read lock all pass to the
        // returned FCResultSet and are not released here. closeOnCompletion closes the statement
        // when its result set closes. On failure, the lock is unlocked first, and then the
        // statement and connection are closed quietly.
        return Time2.printMillisecondsToRun("executeQuery", () -> {
            Connection conn = null;
            Statement st = null;
            try {
                conn = db.createConn();
                st = conn.createStatement();
                st.closeOnCompletion();
                // The lock is taken only after the connection and statement exist, so a failure
                // while creating them never leaves it held.
                Lock lock = rw.readLock();
                lock.lock();
                try {
                    loadCatalogue(conn);
                    return new FCResultSet(conn, lock, _executeQuery2(conn, st, ver, query));
                } catch (Throwable ex) {
                    lock.unlock();
                    throw new RuntimeException(ex);
                }
            } catch (Exception ex) {
                db.closeQuietly(st);
                db.closeQuietly(conn);
                throw new RuntimeException(ex);
            }
        });
    }


    // assumes a lock on rw is held.  the connection is needed for the physical definitions
    private ResultSet _executeQuery2(Connection conn, Statement st, int ver, String query) throws SQLException {
        // Only the first rewritten statement runs; physTransform1 guarantees that there is one.
        return _executeQuery1(st, ver, physTransform1(query, ver, makePhysicalDef(conn, ver)).get(0));
    }

    // assumes a lock on rw is held
    public ResultSet _executeQuery1(Statement st, int version, String query) throws SQLException {
        List<String> stmts = versionedSQL(query, version);
        // A query must version to exactly one statement, because only one ResultSet can be
        // returned.
        if (stmts.size() != 1) {
            throw new RuntimeException("expected one query but found: " + stmts);
        } else {
            try {
                return st.executeQuery(stmts.get(0));
            } catch (SQLException sex) {
                // The new exception carries both the logical and the versioned text, with the
                // driver's exception as its cause.
                throw new SQLException(format("failed:\n[%s]\n[%s]", query, stmts.get(0)), sex);
            }
        }
    }

    public int[] cloneDatabase(int version) throws SQLException {
        // cloneVersion must report exactly two version numbers, which come back as an int pair;
        // any other count throws, which rolls back the transaction and runs NM-ROLLBACK.
        return wtx((c) -> {
            loadCatalogue(c);
            List<Integer> pair = cloneVersion(version);
            if (pair.size() != 2) {
                throw new RuntimeException("expected 2 clones but got: " + pair.size());
            } else {
                saveCatalogue(c);
                return ints(pair);
            }
        });
    }

    private static int[] ints(List<Integer> ints) {
        int[] result = new int[ints.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = ints.get(i);
        }
        return result;
    }


    @SuppressWarnings("SqlResolve")
    public void deleteDatabase(int version) {
        // With nextTableGC at 1, the first deletion that has statements collects garbage (1→0) and
        // resets the counter to 3, and the third such deletion after it collects again. An empty
        // list skips both the batch and the counter but still saves the catalogue. The result is
        // discarded.
        wtx(c -> {
            loadCatalogue(c);
            List<String> stmts = deleteVersion(version);
            int[] result;
            if (stmts.isEmpty()) {
                result = null;
            } else {
                // garbage collect them
                nextTableGC -= 1;
                if (nextTableGC <= 0) {
                    nextTableGC = initialTableGC;
                    // addAll needs deleteVersion to return a modifiable list; the collection
                    // statements run after the deletion's own statements, in the same batch.
                    stmts.addAll(compressChains());
                    stmts.addAll(collectGarbageTables(c));
                }
                result = executeBatch(c, stmts);
            }
            saveCatalogue(c);
            return result;
        });
    }

    @SuppressWarnings("SqlResolve")
    private int[] executeBatch(Connection c, Collection<String> sqls) throws SQLException {
        try (var st = c.createStatement()) {
            for (String s : sqls) {
                st.addBatch(s);
            }
            return st.executeBatch();
        }
    }

    List<String> collectGarbageTables(Connection c) throws SQLException {
        // The SELECT runs before the batch, so it sees tabs_ as it was before this deletion's
        // statements execute.
        return deleteCatalogueTablesExcept(execPreparedQuery(c, "SELECT DISTINCT(physical) FROM tabs_", (rs) -> rs.getString(1)));
    }



    @SuppressWarnings("SqlResolve")
    private <T> List<T> execPreparedQuery(Connection c, String sql, ExceptionalFunction<ResultSet, T> rsMapper) throws SQLException {
        try (PreparedStatement st = c.prepareStatement(sql)) {
            ResultSet rs = st.executeQuery();
            List<T> results = new LinkedList<>();
            while (rs.next()) {
                results.add(rsMapper.apply(rs));
            }
            return results;
        }
    }

    // mostly useful for testing
    // TODO convert this to a read-only transaction.
    public List<String> catalogue() throws SQLException {
        // Returns the [tables, versions] strings through the caches, without taking the rw lock
        // and without pushing them into Lisp.
        return db.withConn((c) -> {
            return loadCatalogue1(c);
        });
    }

    public void exportDatabase(OutputStream out, int v) {
        // Writes one line per SQL spec and one line per row of each result spec, then a final NIL
        // line; specs with any other tag are skipped.
        rw.rlock(nn -> {
            try {
                return db.withConn((c) -> {
                    loadCatalogue(c);
                    for (List<Object> spec : export(v)) {
                        if (spec.get(0).equals(EXPORT_SQL)) {
                            writeSQL(spec, out);
                        } else if (spec.get(0).equals(EXPORT_RES)) {
                            writeResult(c, v, spec, out);
                        }
                    }
                    write("NIL", out);
                    return null;
                });
            } catch (SQLException ex) {
                throw new RuntimeException(ex);
            }
        });
    }

    private void writeSQL(List<Object> spec, OutputStream out) {
        write(spec.get(1), out);
    }

    private void writeResult(Connection c, int version, List<Object> spec, OutputStream out) throws SQLException {
        // A result spec holds the logical query at index 1, the column count at index 2 and the
        // Lisp printing function at index 3.
        final int cols = (int) spec.get(2);
        final Function printer = (Function) spec.get(3);
        execQuery2(c, version, (String) spec.get(1), rs -> {
            // Columns are consed in reverse and then nreversed: for a row (7, 'x') the list grows
            // to ("7"), then ("x" "7"), and becomes ("7" "x"); SQL NULL becomes NIL and other
            // values become their toString text.
            LispObject record = NIL;
            for (int i = 1; i <= cols; i++) {
                Object o = rs.getObject(i);
                record = new Cons(o == null ? NIL : new SimpleString(o.toString()), record);
            }
            write(printer.execute(record.nreverse()).javaInstance(), out);
            return null;
        });
    }


    // assumes rw.readLock() is held
    private void execQuery2(Connection c, int version, String sql, ExceptionalFunction<ResultSet, Void> f) throws SQLException {
        // Uses the same physical rewrite as executeQuery and calls f once per row; the result set
        // and statement close afterwards.
        try (Statement st = c.createStatement()) {
            try (ResultSet rs = _executeQuery2(c, st, version, sql)) {
                while (rs.next()) {
                    f.apply(rs);
                }
            }
        }
    }

    private static void write(Object s, OutputStream out) {
        try {
            // The cast means every spec text and every printer result must be a Java String; each
            // value is written in the default charset and ends with a newline.
            out.write(((String) s).getBytes());
            out.write('\n');
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }


    public void importDatabase(InputStream in, int v) {
        // import1 reads the input as Lisp data and calls back once per SQL string. Each string is
        // rewritten into version v and executed at once, so later statements see the effects of
        // earlier ones. The catalogue is saved only after the whole stream is imported, and any
        // failure rolls all of it back.
        wtx((c) -> {
            loadCatalogue(c);
            try (Statement s = c.createStatement()) {

                // One Statement serves every callback; this works because JDBC empties the batch
                // when executeBatch returns.
                import1(createLispStream(in),
                        new Function() {
                            @Override
                            public LispObject execute(LispObject sql) {
                                try {
                                    _executeUpdate2(c, s, v, (String) sql.javaInstance());
                                } catch (SQLException ex) {
                                    // Function.execute cannot throw checked exceptions, so the
                                    // SQLException travels wrapped.
                                    throw new RuntimeException(ex);
                                }
                                return NIL;
                            }
                        });
            }
            saveCatalogue(c);
            return null;
        });
    }

    private static org.jallelix.lisp.Stream createLispStream(InputStream in) {
        // Wraps the bytes as a character input stream for the Lisp reader.
        return new Stream(Symbol.SYSTEM_STREAM, in, Symbol.CHARACTER, false);
    }


    public Map<Integer, Integer> mapRecMinChild(Set<Integer> versions) {
        // Under the read lock, asks Lisp for recMinChild of each requested version; an empty set
        // gives an empty map.
        return rw.rlock(t -> {
            try {
                return db.withConn((c) -> {
                    loadCatalogue(c);
                    Map<Integer, Integer> results = new HashMap<>();
                    for (Integer v : versions) {
                        results.put(v, recMinChild(v));
                    }
                    return results;
                });
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        });
    }

    // write transaction
    private <T> T wtx(ExceptionalFunction<Connection, T> f) {
        // The write lock is held for the whole database transaction; SQLException is wrapped
        // because the lock callback cannot throw it.
        return rw.wlock(nn -> {
            try {
                return transactionally(f);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        });
    }

    private <T> T transactionally(ExceptionalFunction<Connection, T> f) throws SQLException {
        // NM-COMMIT runs only after the database transaction has returned; any throwable,
        // including one from NM-COMMIT itself, runs NM-ROLLBACK and is rethrown unchanged.
        try {
            T result = db.transactionally(f);
            fcdbSym("NM-COMMIT").execute();
            return result;
        } catch (Throwable t) {
            fcdbSym("NM-ROLLBACK").execute();
            throw t;
        }
    }

}
