/*
 * JUnit tests that exercise FilesystemFC through the fresh instance fs1 created in the base
 * class's setUp. They cover directories, per-thread working directories, copies, serialization,
 * streams, metadata variables, headers and import and export through a temporary directory on
 * disk. Listings are compared as sets through assertLsEquals, so their order does not matter.
 */
package com.fensavio.platform.fc;

import com.fensavio.platform.fcutil.util.L;
import com.fensavio.platform.fcutil.util.U;

import java.io.File;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CyclicBarrier;

public class FilesystemFCFastTest extends FilesystemFCTest {
  public FilesystemFCFastTest(String name) {
    super(name);
  }

  public void testNewInstance() throws Exception {
    assertTrue(fs1.ls("/").isEmpty());
  }

  public void testFastCopy() throws Exception {
    fs1.mkdir("d1");
    // The copy must be independent of its source: "d2" is created only in fs2, and the last
    // assertion checks that it does not appear in fs1.
    FilesystemFC fs2 = fs1.copy();
    try {
      assertLsEquals(new String[] { "d1" }, fs2.ls("/"));
      fs2.mkdir("d2");
      assertLsEquals(new String[] { "d1", "d2"}, fs2.ls("/"));
      assertFalse(new HashSet<>(fs1.ls("/")).contains("d2"));
    } finally {
      fs2.delete();
    }
  }

  public void testCopyStream() throws Exception {
    fs1.mkdir("d1");
    fs1.mkdir("d1/d2");
    // Round trip through a byte array; the nested "d1/d2" shows that the whole tree is carried
    // over and not just the top level.
    byte[] bytes = fs1.serialize();
    FilesystemFC fs2 = FilesystemFC.deserialize(bytes);
    try {
      assertLs1("d1", fs2.ls("/"));
      assertLs1("d2", fs2.ls("/d1"));
    } finally {
      fs2.delete();
    }
  }

  public void testChdir() throws Exception {
    fs1.mkdir("d1");
    assertEquals("/", fs1.getcwd());
    fs1.chdir("d1");
    assertEquals("/d1", fs1.getcwd());
    // Both "" and "." name the working directory "/d1", which is still empty.
    assertTrue(fs1.ls("").isEmpty());
    assertTrue(fs1.ls(".").isEmpty());
    assertLs1("d1", fs1.ls(".."));
    // Going up past the root stays at the root: from "/d1", "../../" lists the same single entry
    // as "..".
    assertLs1("d1", fs1.ls("../../"));
    fs1.chdir("..");
    assertEquals("/", fs1.getcwd());
  }

  public void testCwdPerThread() throws Exception {
    // The barrier makes each thread wait until both have called chdir before either reads getcwd.
    // A working directory shared between threads would then show the other thread's directory, and
    // one result would be false.
    CyclicBarrier barrier = new CyclicBarrier(2);
    CwdRunnable r0 = new CwdRunnable(0, barrier, fs1);
    CwdRunnable r1 = new CwdRunnable(1, barrier, fs1);
    Thread t0 = new Thread(r0);
    Thread t1 = new Thread(r1);
    t0.start();
    t1.start();
    t0.join();
    t1.join();
    // join makes each thread's write to success visible here before it is read.
    assertTrue(r0.success && r1.success);
  }

  // Contains a thread's runnable, success variable
  static class CwdRunnable implements Runnable {
    int id;
    CyclicBarrier barrier;
    FilesystemFC filesystem;
    /**
     * Written only by run(); it stays false if the barrier wait fails, because the exception is
     * thrown before this is set.
     */
    boolean success = false;
    CwdRunnable(int id, CyclicBarrier barrier, FilesystemFC filesystem) {
      this.id = id;
      this.barrier = barrier;
      this.filesystem = filesystem;
    }
    public void run() {
      // Ids 0 and 1 give the distinct directories "0" and "1".
      String dir = ""+id;
      filesystem.mkdir(dir);
      filesystem.chdir(dir);
      try {
        barrier.await();
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
      success = filesystem.getcwd().equals("/" + dir);
    }
  }

  public void testMetadataVars() throws Exception {
    fs1.mkdir("/d1");
    // The callback's return value is passed back by callForIOOnMetaVars; returning null suits a
    // write-only callback.
    fs1.callForIOOnMetaVars(v -> {
      v.addVal("k", "val1".getBytes());
      return null;
    }, "/d1");
    assertEquals(Arrays.asList(new String[] { "val1" }),
                 fs1.callForIOOnMetaVars(v -> L.mapcar(String::new, v.getVals("k")), "/d1"));
  }

  public void testOpen() throws Exception {
    FCStream /* OUTPUT */ fcs1 = fs1.openForOutput("file1.dat");
    // Writing after seeking to 5 on a new file leaves a gap: 5 + 2 = 7 bytes, and the first five
    // read back as zeros.
    fcs1.seek(5);
    OutputStream out = fcs1.getOut();
    out.write(new byte[] { 1, 2 });
    fcs1.close();
    FCStream fcs2 = fs1.openForIO("file1.dat");
    try {
      assertEquals(7, fcs2.length());
      byte[] buf = new byte[7];
      fcs2.getIn().read(buf);
      TestUtil.assertEquals(new byte[] { 0, 0, 0, 0, 0, 1, 2 }, buf);
    } finally {
      fcs2.close();
    }
  }

  public void testRm() throws Exception {
    fs1.mkdir("/d1");
    fs1.rm("/d1");
    assertLsEquals(new String[] {}, fs1.ls("/"));
  }

  public void testFcNamei() throws Exception {
    // A missing path yields null from both lookups; only after mkdir is a non-empty result
    // expected.
    assertNull(fs1.fcNamei("/d1"));
    assertNull(fs1.fcNameiHex("/d1"));
    fs1.mkdir("/d1");
    assertTrue(fs1.fcNamei("/d1").length > 0);
    assertTrue(fs1.fcNameiHex("/d1").length() > 0);
  }

  public void testCopy() throws Exception {
    fs1.mkdir("d1");
    fs1.mkdir("d1/d2");
    fs1.cp("d1", "d1_copy");
    assertLs1("d2", fs1.ls("d1_copy"));
  }

  public void testContents() throws Exception {
    String s = "hallo";
    byte[] b = s.getBytes();
    fs1.dump(b, "file1");
    TestUtil.assertEquals(b, fs1.slurp("file1"));
    assertEquals(s, fs1.catS("file1"));
  }

  public void testSizeDedup() throws Exception {
    fs1.mkdir("d1");
    fs1.mkdir("d1/d2");
    long d1 = fs1.sizeDedup("d1");
    long d2 = fs1.sizeDedup("d1/d2");
    // d1 contains d2, so its deduplicated size must be strictly larger, and both are positive even
    // for empty directories.
    assertTrue(0 < d2 && d2 < d1);
  }

  public void testHeader() throws Exception {
    fs1.mkdir("d1");
    fs1.mkdir("d1/d2");
    Header h = fs1.loadHeader("d1");
    assertEquals(Header.EntityType.DIR, h.type());
    assertTrue(0 <= h.depth());
    assertTrue(0 < h.metadataSize());
    assertTrue(h.metadataSize() < h.entityPlusMetadataSize());
    // The expected ordering is metadata < entity+metadata < tree, where the tree includes the
    // child d2.
    assertTrue(h.entityPlusMetadataSize() < h.treeSize());
  }

  public void testImportExport() throws Exception {
    fs1.mkdir("dir1");
    fs1.dump("hallo".getBytes(), "dir1/f1.txt");
    // The millisecond timestamp keeps the on-disk scratch directory apart from those of earlier
    // runs.
    String tmpdir = String.format("filesystemfctest_tmp_%d", System.currentTimeMillis());
    String dir = tmpdir + "/dir1/";
    String file = dir + "f1.txt";
    try {
      fs1.exportRec("dir1", dir);
      assertEquals("hallo", U.slurpFile(file));
      fs1.importRec(dir, "dir1_imported");
      // The same fcNameiHex for the original and the re-imported tree means the export and import
      // round trip reproduced identical content.
      assertEquals(fs1.fcNameiHex("dir1"), fs1.fcNameiHex("dir1_imported"));
      assertEquals("hallo", fs1.catS("dir1_imported/f1.txt"));
    } finally {
      // Removal goes innermost first, file and then directories, because File.delete does not
      // remove a non-empty directory.
      new File(file).delete();
      new File(dir).delete();
      new File(tmpdir).delete();
    }
  }

  public void testSync() throws Exception {
    fs1.mkdir("dir1");
    FilesystemFC.sync();
  }

  static void assertLs1(String expected, List<String> actual) {
    assertLsEquals(new String[] { expected }, actual);
  }

  static void assertLsEquals(String[] expected, List<String> actual) {
    // Converting to sets ignores order and collapses duplicates in either list.
    assertEquals(new HashSet<>(Arrays.asList(expected)), new HashSet<>(actual));
  }
}
