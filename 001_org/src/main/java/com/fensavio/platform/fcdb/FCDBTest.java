/*
 * JUnit 3 tests that open an FCDB on the test_db directory and mostly print what they get: the raw
 * catalogue, a query result, an export of version 3 to a file, and an import of that file into
 * version 1 of a second database, test_db2. testImport reads the file that testExport writes, so
 * it only works once that file exists.
 */
package com.fensavio.platform.fcdb;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.ResultSet;
import java.sql.SQLException;

import junit.framework.TestCase;

public class FCDBTest extends TestCase {

    FCDB fc;

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        fc = new FCDB("test_db");


    }


    @Override
    protected void tearDown() throws Exception {
        fc = null;
        super.tearDown();
    }


    public void test1() throws Exception {
        p( fc.catalogue() );

    }


    /**
     * Prints the first cols columns of every row, using JDBC's 1-based column numbers, and then
     * closes the result set.
     */
    static void dump(int cols, ResultSet rs) throws SQLException {
        while (rs.next()) {
            for (int i = 0; i < cols; i++) {
                p(rs.getObject(i + 1));
            }
        }
        rs.close();
    }

    static int[] p(int[] xs) {
        for (int x : xs) p(x);
        return xs;
    }

    static Object p(Object o) {
        System.out.println(o);
        return o;
    }

    static String file = "test17381.txt";

    public void testExport() throws Exception {
        OutputStream out = new BufferedOutputStream(new FileOutputStream(file));
        fc.exportDatabase(out, 3);
        out.close();
    }

    public void testImport() throws Exception {
        FCDB fc2 = new FCDB("test_db2");
        InputStream in = new BufferedInputStream(new FileInputStream(file));
        fc2.importDatabase(in, 1);
        in.close();
    }


    public void test2() throws Exception {
        dump(2, fc.executeQuery(1, "select id, name from test8"));

    }

    /**
     * Expects the query on test9 to fail with a RuntimeException whose innermost cause has the
     * message "unknown error".
     */
    public void testLispDebuggerDisabled() throws Exception {
        try {
            fc.executeQuery(1, "select id, name from test9");
            fail();
        } catch (RuntimeException ex) {
            assertEquals("unknown error", rootCauseMessage(ex));
        }
    }

    /**
     * Follows getCause to the end of the chain and returns the message of the last exception.
     */
    private String rootCauseMessage(Throwable ex) {
        return ex.getCause() != null ? rootCauseMessage(ex.getCause()) :
                ex.getMessage();
    }
}
