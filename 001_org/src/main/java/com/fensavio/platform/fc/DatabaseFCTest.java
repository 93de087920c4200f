/*
 * JUnit tests of DatabaseFC. One test checks that a copy carries the original's rows, so that a
 * primary key clash occurs in the copy. Another checks the exact text form produced by copyTo,
 * then checks that copyFrom rebuilds the same rows and the same FastCopyableHash. A third creates
 * a table named T1 in each of two databases.
 */
package com.fensavio.platform.fc;

import com.fensavio.platform.FCDataInputStream;
import com.fensavio.platform.FCDataOutputStream;
import com.fensavio.platform.reflect.ReflectUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.ResultSet;

import junit.framework.TestCase;

public class DatabaseFCTest extends TestCase {
	
	public DatabaseFCTest(String name) {
		super(name);
	}
	
	public void testDuplicateInsertFails() throws Exception {
		DatabaseFC db = DatabaseFC.newInstance();
		DatabaseFC db2 = null;
		try {
			db.executeUpdate("CREATE TABLE t1(id INTEGER PRIMARY KEY)");
			db.executeUpdate("INSERT INTO t1 VALUES(1)");
			// The copy is taken after the row is inserted, so db2 starts out with id 1 already
			// present.
			db2 = db.copy();
			
			try {
				db2.executeUpdate("INSERT INTO t1 VALUES(1)");
				// fail throws an AssertionFailedError, which is an Error, so the catch below,
				// which takes only Exception, does not swallow it.
				fail();
			} catch (Exception e) {
				// Expect exception to be thrown because of primary key constraint.
			}
		} finally {
			// Each delete has its own try, so an exception while deleting db2 does not stop db
			// from being deleted.
			if(db2 != null) try { db2.delete(); } catch (Exception e) { }
			try { db.delete(); } catch (Exception e) { }
		}
	}
	
	public void testExport() throws Exception {
		DatabaseFC db = DatabaseFC.newInstance();
		db.executeUpdate("CREATE TABLE T1(id INTEGER PRIMARY KEY, val VARCHAR(20))");
		db.executeUpdate("INSERT INTO T1 VALUES(1, 'val1')");
		db.executeUpdate("INSERT INTO T1 VALUES(2, 'val2')");
		
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		// The FCDataOutputStream is built through ReflectUtil with the constructor taking an
		// OutputStream, wrapping a buffered stream over b.
		FCDataOutputStream out = ReflectUtil.newInstance(FCDataOutputStream.class, 
				new Class<?>[] {OutputStream.class}, new Object[] { new BufferedOutputStream(b) });
		db.copyTo(out);
		// out is closed before b is read, so the bytes still held in the BufferedOutputStream
		// should reach b first.
		out.close();
		// The exported text upper-cases names and moves the primary key into its own clause. It
		// writes one double-quoted statement per line and ends with NIL.
		assertEquals(
		"\"CREATE TABLE T1(ID INTEGER,VAL VARCHAR ( 20 ),PRIMARY KEY (ID))\"\n" +
		"\"INSERT INTO T1 VALUES(1,'val1')\"\n" +
		"\"INSERT INTO T1 VALUES(2,'val2')\"\n" +
		"NIL\n",
		b.toString("UTF-8"));
		
		DatabaseFC copy = DatabaseFC.newInstance();
		FCDataInputStream in = ReflectUtil.newInstance(FCDataInputStream.class, 
				new Class<?>[] {InputStream.class}, new Object[] { new BufferedInputStream(new ByteArrayInputStream(b.toByteArray())) });
		// copy starts empty; copyFrom replaces its contents with the imported statements.
		copy.copyFrom(in);
		
		try (ResultSet rs = copy.executeQuery("SELECT ID, VAL FROM T1")) {
            assertTrue(rs.next());
            assertEquals(1, rs.getInt(1));
            assertEquals("val1", rs.getString(2));

            assertTrue(rs.next());
            assertEquals(2, rs.getInt(1));
            assertEquals("val2", rs.getString(2));

            assertFalse(rs.next());
        }
        // Beyond the row check, the two databases must also give equal FastCopyableHash values.
        TestUtil.assertEquals(FastCopyableHash.compute(db), FastCopyableHash.compute(copy));
	}
	
	
	/**
	 * Check that table names are scoped per database.  You should be able to
	 * CREATE two tables with the name T1, in two different databases.
	 */
	public void testNamespace() throws Exception {
		// There is no assertion: the test passes as long as the second CREATE TABLE T1 does not
		// throw.
		DatabaseFC[] dbs = new DatabaseFC[2];
		for (int i = 0; i < 2; ++i) {
			dbs[i] = DatabaseFC.newInstance();
			dbs[i].executeUpdate("CREATE TABLE T1(ID INTEGER PRIMARY KEY)");
		}
		
		for (int i = 0; i < 2; ++i) {
			dbs[i].delete();
		}
	}
}
