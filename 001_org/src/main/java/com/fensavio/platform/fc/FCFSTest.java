/*
 * Runs JUnit 3 tests against the shared FCFS filesystem: basic file operations, metadata
 * variables, import and export, chunk and entity serialization, the piped deserialization
 * protocol, and the low-level deserialization steps. All tests share one filesystem, so most of
 * them first rm the paths they use to start clean on a rerun. The serialization tests use random
 * content, so a round trip must reproduce the exact bytes.
 */
package com.fensavio.platform.fc;

import com.fensavio.platform.fcutil.util.U;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import junit.framework.TestCase;

public class FCFSTest extends TestCase {
  public FCFSTest(String name) { super(name); }

  @SuppressWarnings("nullness")
  public void test1() throws Exception {
    U.p(FCFS.ls("/"));
    FCFS.mkdir("dir1");
    U.p(FCFS.ls("/"));
    U.p(FCFS.ls("/dir1"));
    FCFS.dump("hallo world".getBytes(), "/dir1/file1");
    assertEquals("hallo world", FCFS.catS("/dir1/file1"));
    // Shows that a path with or without a leading slash names the same file.
    assertEquals(FCFS.catS("dir1/file1"), new String(FCFS.slurp("/dir1/file1")));
    FCFS.cp("/dir1/file1", "/dir1/file2");
    U.p(FCFS.ls("/dir1"));
    Header h = FCFS.loadHeaderAtPath("/dir1");
    assertEquals(Header.EntityType.DIR, h.type());
    U.p("depth: " + h.depth());
    U.p("size: " + h.entityPlusMetadataSize());
    U.p("metadata-size: " + h.metadataSize());
    U.p("tree size: " + h.treeSize());
    U.p("size dedup: " + FCFS.sizeDedupPath("/dir1"));
    FCFS.rm("/dir1/file2");
    FCFS.rm("/dir1/file1");
    // The directory hash is recorded before metadata is added, so the check below can show that
    // emptying the "pinned" values gives back the original hash.
    byte[] origHash = FCFS.fcNamei("/dir1");
    FCFS.callForIOOnMetaVars(uv -> { uv.addVal("pinned", "user1".getBytes());
        uv.addVal("pinned", "user2".getBytes());
        return null; }, "/dir1");
    // Values come back in insertion order, user1 then user2, as the two asserts check.
    List<byte[]> vals = FCFS.callForIOOnMetaVars(uv -> uv.getVals("pinned"), "/dir1");
    assertEquals(2, vals.size());
    assertEquals("user1", new String(vals.get(0)));
    assertEquals("user2", new String(vals.get(1)));
    FCFS.callForIOOnMetaVars(uv -> { uv.setVals("pinned", Collections.emptyList()); return null;}, "/dir1");
    TestUtil.assertEquals(origHash, FCFS.fcNamei("/dir1"));

    Path tmpFile = createTempFile();
    Files.write(tmpFile, "I was imported".getBytes());
    FCFS.importRec(tmpFile.toString(), "/importedfile");
    assertEquals("I was imported", FCFS.catS("/importedfile"));
    FCFS.rm("/importedfile");
    Files.deleteIfExists(tmpFile);

    FCFS.dump("I have been exported".getBytes(), "/filetoexport");
    Path tmpFile2 = createTempFile();
    // The temp file is deleted again so that exportRec writes to a path that does not yet exist.
    Files.delete(tmpFile2);
    FCFS.exportRec("/filetoexport", tmpFile2.toString());
    FCFS.rm("/filetoexport");
    Files.deleteIfExists(tmpFile2);
  }

  private static Path createTempFile() throws IOException {
    return Files.createTempFile(null, null);
  }

  @SuppressWarnings("nullness")
  public void testSerialize() throws Exception {
    byte[] contents = randomBytes(5000);
    FCFS.rm("/ser");
    FCFS.mkdir("/ser");
    FCFS.dump(contents, "/ser/orig.dat");
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    byte[] hash = FCFS.fcNamei("/ser/orig.dat");
    // One hash in gives exactly one hash back from deserializeChunks, and it must equal the
    // original.
    FCFS.serializeChunks(Collections.singletonList(hash), buf);
    byte[][] hashes = FCFS.deserializeChunks(new ByteArrayInputStream(buf.toByteArray()));
    assertEquals(1, hashes.length);
    TestUtil.assertEquals(hash, hashes[0]);

    ByteArrayOutputStream buf2 = new ByteArrayOutputStream();
    FCFS.serializeEntity("/ser/orig.dat", buf2);
    // The deserialized entity is expected at "/ser/0" inside the target directory, holding the
    // same 5000 bytes that were dumped.
    FCFS.deserializeEntity("/ser", new ByteArrayInputStream(buf2.toByteArray()));
    TestUtil.assertEquals(contents, FCFS.slurp("/ser/0"));
    FCFS.rm("/ser");
  }

  /**
   * Seeded from the clock, so each run uses different file contents.
   */
  static Random rand = new Random(System.currentTimeMillis());
  static byte[] randomBytes(int n) {
    byte[] result = new byte[n];
    rand.nextBytes(result);
    return result;
  }

  @SuppressWarnings("nullness")
  public void testDeserializationProtocol() throws Exception {
    FCFS.rm("/ser2");
    FCFS.mkdir("/ser2");
    byte[] contents = randomBytes(15000);
    FCFS.dump(contents, "/ser2/orig.dat");
    FCFS.mkdir("/deser2");

    // The serializer writes into the pipe on its own thread because reading and writing a pipe
    // from one thread can deadlock.
    PipedInputStream in = new PipedInputStream();
    PipedOutputStream out = new PipedOutputStream(in);
    OutputStream devnull = new ByteArrayOutputStream();

    serializeBg(Collections.singletonList(FCFS.fcNamei("/ser2/orig.dat")), out);
    // The callback receives the hashes the deserializer still needs and serializes them onto the
    // same pipe; the responses sent to devnull are never checked.
    FCFS.deserializationProtocol("/deser2", in, devnull,
        // serve the requested hashes from the serialization side
        (hashes, desc) -> {
          serializeBg(hashes, out);
          return null;
        });

    TestUtil.assertEquals(contents, FCFS.slurp("/deser2/0"));
    FCFS.rm("/deser2");
    FCFS.rm("/ser2");
  }

  public void serializeBg(List<byte[]> hashes, PipedOutputStream out) {
    new Thread(() -> FCFS.serializeChunks(hashes, out)).start();
  }

  @SuppressWarnings("nullness")
  public void testDeserializationLowLevel() throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    FCFS.rm("/sourcefile1");
    FCFS.rm("/dest1");
    FCFS.dump("data".getBytes(), "/sourcefile1");
    byte[] hash = FCFS.fcNamei("/sourcefile1");
    FCFS.serializeChunks(Collections.singletonList(hash), out);

    FCFS.mkdir("/dest1");
    var descriptor = FCFS.beginDeserialization("/dest1",
        new ByteArrayInputStream(out.toByteArray()));
    assertNotNull(descriptor);
    // The whole file came in the stream, so nothing should be left to fetch before
    // finishDeserialization places it at "/dest1/0".
    var remainder = FCFS.computeRemainder(descriptor);
    assertTrue(remainder.isEmpty());
    FCFS.finishDeserialization(descriptor);
    assertEquals("data", FCFS.catS("/dest1/0"));
  }
}
