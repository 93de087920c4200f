/*
 * Prepares the data directory on a background thread and then meets other threads at a shared
 * barrier. Inside DataInit.asInitThread, the steps run in a fixed order: copy the template tree if
 * the data directory is absent, flush to disk whatever was newly created, force RootHash's static
 * initialization, and only then await the barrier. The flags set by the ensure steps are read by
 * syncDirs, so the ensure steps must run first. Each step is run through printMs under its own
 * title.
 */
package com.fensavio.platform.fc;

import com.fensavio.platform.fcdata.Data;
import com.fensavio.platform.fcdata.DataInit;
import com.fensavio.platform.fcutil.util.Time;
import com.fensavio.platform.file.FileUtil;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.file.FileSystems;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;

class FCFSInit1 {
  public static void initBG(CyclicBarrier barrier) {
    new Thread(() -> init(barrier)).start();
  }

  private static void init(CyclicBarrier barrier) {
    DataInit.asInitThread(() -> {
        ensureDirs();
        syncDirs();
        openRootHashDB();
        await1(barrier);
      });
  }

  /**
   * Blocks until every party of the barrier has arrived, so callers waiting on the same barrier
   * continue only after all init steps have finished; interruption or a broken barrier becomes an
   * unchecked exception.
   */
  private static void await1(CyclicBarrier barrier) {
    try {
      barrier.await();
    } catch (InterruptedException | BrokenBarrierException e) {
      throw new RuntimeException(e);
    }
  }

  private static void openRootHashDB() {
    printMs("init1: RootHash", () -> {
        try {
          // force RootHash's static initialization
          Class.forName(RootHash.class.getName());
        } catch (Exception e) {
          throw new RuntimeException(e);
        }
      });
  }

  private static void ensureDirs() {
    printMs("init1: ensureDBDir", FCFSInit1::ensureDBDir);
    printMs("init1: ensureChunkDir1", FCFSInit1::ensureChunkDir1);
  }

  private static volatile boolean newDBDir = false;
  /**
   * The flag is true only when this call copied the template, which lets syncDirs skip the costly
   * flush when the directory already existed.
   */
  static void ensureDBDir() {
    newDBDir = copyTemplateDir("data/fc_template", Data.getPath());
  }

  public static Path chunksDir = Data.getPath().resolve("chunks");
  private static volatile boolean newChunkDir = false;
  static void ensureChunkDir1() {
    // currently a no-op
  }

  private static void syncDirs() {
    syncFullIfChanged(newDBDir || newChunkDir, Data.getPath());
  }

  /**
   * Returns false as soon as dest exists in any form, even empty, so an existing directory is
   * never refreshed from the template; the template path is relative and resolves against the
   * working directory.
   */
  private static boolean copyTemplateDir(String template, Path dest) {
    try {
      if (dest.toFile().exists()) return false;

      FileUtil.copyRec(FileSystems.getDefault().getPath(template), dest);
      return true;
    }
    catch (IOException io) { throw new RuntimeException(io); }
  }

  private static void printMs(String title, Runnable r) {
    Time.printMillisecondsToRun(title, r);
  }

  private static void syncDir(Path dir) {
    try {
      // Files are forced as they are visited and each directory is synced in postVisitDirectory,
      // after its contents, so a directory entry is flushed only once the files it names are on
      // disk.
      Files.walkFileTree(dir, new SimpleFileVisitor<Path>() {
          @Override public FileVisitResult visitFile(Path file, BasicFileAttributes attrs)
              throws IOException {
            syncFile1(file);
            return FileVisitResult.CONTINUE;
          };
          @Override public FileVisitResult postVisitDirectory(Path dir, IOException exc)
              throws IOException {
            Sync.osSyncDir1(dir);
            return FileVisitResult.CONTINUE;
          }
        });
    } catch (IOException e) { throw new RuntimeException(e); }
  }

  private static void syncFile1(Path file) {
    // Opening with WRITE needs write permission on every file; force(false) flushes file content
    // but not necessarily metadata.
    try (FileChannel fc = FileChannel.open(file, StandardOpenOption.WRITE)){
      fc.force(false);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Syncs the given directory and then recurses to its parent until getParent returns null at the
   * root, so the entries leading to a freshly created tree also reach disk.
   */
  private static void anchorDir1(Path path) {
    if (!path.isAbsolute()) anchorDir1(path.toAbsolutePath());
    Sync.osSyncDir1(path);
    Path parent = path.getParent();
    if (parent != null)
      anchorDir1(parent);
  }

  private static void syncFullIfChanged(boolean changed, Path dir) {
    if (!changed) return;
    syncDir(dir);
    anchorDir1(dir);
  }
}
