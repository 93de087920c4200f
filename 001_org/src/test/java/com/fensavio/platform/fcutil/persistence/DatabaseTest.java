/*
 * Checks that a Database table, used as a Map from String to Long with byte encoders, keeps its
 * entries through a Derby shutdown. The same directory is then reopened with a fresh DiskBackend,
 * as a new process would. It also checks that a table name unusable in SQL is refused.
 */
package com.fensavio.platform.fcutil.persistence;

import static org.junit.Assert.*;

import com.fensavio.platform.fcutil.persistence.impl.disk.DiskBackend;

import java.nio.file.Path;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Map;
import java.util.function.Function;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DatabaseTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test public void tableKeepsItsEntriesAfterCloseAndReopen() throws Exception {
        Path dir = tmp.getRoot().toPath();
        Map<String, Long> t = table(Database.open(dir));
        t.put("a", 1L);
        t.put("b", 2L);
        t.remove("a");
        assertEquals(Long.valueOf(2), t.get("b"));

        // Close the Derby database, then open the directory as a new process would.
        try {
            // The database lives under dir/data. Derby answers a single-database shutdown with an
            // SQLException whose state 08006 marks a normal close, so reaching fail means the
            // shutdown did not happen.
            DriverManager.getConnection("jdbc:derby:" + dir.resolve("data") + ";shutdown=true");
            fail();
        } catch (SQLException shutDown) {
            assertEquals("08006", shutDown.getSQLState());
        }
        DiskBackend reopened = new DiskBackend();
        reopened.open(dir);
        Map<String, Long> t2 = table(new Database(reopened));
        // Only b survives, so the removal of a was stored as well as the two puts.
        assertEquals(1, t2.size());
        assertEquals(Long.valueOf(2), t2.get("b"));
        assertNull(t2.get("a"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void tableNamesThatAreNoSqlNamesAreRefused() {
        // The name starts with a digit and contains a space, so it cannot be used as a plain SQL
        // identifier.
        Database.sqlSafe("1 tab");
    }

    private static Map<String, Long> table(Database db) {
        // Keys and values stay unchanged on the Java side, and a Long is stored as the bytes of
        // its decimal text and parsed back, so 2L is stored as "2".
        return db.getTable("my-counters", Function.identity(), Function.identity(),
                l -> l.toString().getBytes(), b -> Long.valueOf(new String(b)));
    }
}
