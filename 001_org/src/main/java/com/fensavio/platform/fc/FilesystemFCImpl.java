/*
 * Gives each filesystem its own volume directory "/<id>" under the shared FCFS root, and maps
 * every call onto FCFS after prefixing the resolved path with that id. Ids come from a static
 * counter that starts one past the largest numeric volume name already present. Each thread keeps
 * its own working directory, which starts as NIL and prints as "/". Each public operation runs
 * through whenValid, which first checks that delete has not run. delete clears the flag under
 * validRW's write side and removes the volume; copies and serialization work on separate volumes
 * that are removed again in finally blocks.
 */
package com.fensavio.platform.fc;

import com.fensavio.platform.FCDataInputStream;
import com.fensavio.platform.FCDataOutputStream;
import com.fensavio.platform.fcutil.lisputil.LispUtil;
import com.fensavio.platform.fcutil2.ExceptionalFunction;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedList;
import java.util.List;
import java.util.function.BiFunction;

import org.jallelix.lisp.Cons;
import org.jallelix.lisp.LispObject;
import org.jallelix.lisp.SimpleString;

/**
 * Implementation of FilesystemFC inside FCFS.
 */
class FilesystemFCImpl extends FilesystemFC {
  /**
   * For example, existing volumes "1", "7" and "tmp" give max 7, so the first new id is 8; with no
   * numeric names max is -1 and ids start at 0.
   */
  private static long nextFS = 1 + max(FCFS.ls("/"));

  private static long max(List<String> volumeNames) {
    long result = -1;
    for (String s : volumeNames) {
      try {
	result = Math.max(result, Long.parseLong(s));
      } catch (NumberFormatException e) {
	// The volume names that cannot be parsed are not likely to
	// be a volume names, and we should not worry about them.
      }
    }
    return result;
  }


  /**
   * Synchronized so that concurrent constructors never receive the same id.
   */
  private static synchronized long nextFS() { return nextFS++; }

  private final String name;
  /**
   * Numeric form of the id; name holds the same value as a string and is used as the volume's
   * directory name.
   */
  private long id;

  private ThreadLocal<LispObject> /* trivially guarded (by being thread-confined) */ cwd =
    ThreadLocal.withInitial(() -> org.jallelix.lisp.Lisp.NIL);

  private boolean /* guarded by validRW */ valid = true;
  private final RW2 validRW = new RW2();

  public FilesystemFCImpl(long id) {
    this.id = id;
    this.name = Long.toString(id);
  }

  /**
   * The public constructor also creates the volume directory, whereas FilesystemFCImpl(long) only
   * attaches to an id.
   */
  public FilesystemFCImpl() { this(nextFS()); FCFS.mkdir(chunkfsPath()); }

  private FilesystemFCImpl(FilesystemFCImpl src) {
    this(nextFS());
    // The whole volume directory of src is copied under the new id.
    FCFS.cp(src.chunkfsPath(), chunkfsPath());
  }

  public long _getId() { return id; }

  private <T,E extends Exception> T whenValid(ExceptionalFunction<Void,T,E> f) throws E {
    // ensureValid runs inside rlock, so the check and the call to f happen under the same lock on
    // validRW that delete takes through wlock.
    return validRW.rlock(v -> { ensureValid(); return f.apply(null); });
  }

  private void ensureValid() {
    if (!valid)
      throw new IllegalStateException("filesystem has already been deleted");
  }

  public String chunkfsPath() { return "/"+name; }

  /* capability to read & write to this fs */
  public FilesystemFCImpl copy() { return whenValid(v -> new FilesystemFCImpl(this)); }

  public void copyTo(FCDataOutputStream outStream) { copyTo((OutputStream)outStream); }
  private void copyTo(OutputStream outStream) {
    // The volume is first copied to a temporary duplicate, and that snapshot is serialized instead
    // of the live volume; the duplicate is deleted even if serialization throws.
    whenValid((Void v) -> {
        FilesystemFCImpl dup = copy();
        try {
          FCFS.serializeEntity(dup.chunkfsPath(), /* DataOutput */ outStream);
        } finally {
          dup.delete();
        }
        return null;
      });
  }

  public void copyFrom(FCDataInputStream inStream) { copyFrom((InputStream)inStream); }
  public void copyFrom(InputStream /* DataInput */ inStream) {
    whenValid((Void v) -> {
        // The stream is unpacked into a new temporary volume, its entry "0" is copied onto this
        // volume's root path, and then the temporary volume is removed.
        FilesystemFCImpl tmp = new FilesystemFCImpl();
        try {
          FCFS.deserializeEntity(tmp.chunkfsPath(), /* DataInput */ inStream);
          FCFS.cp(tmp.chunkfsPath()+"/0", chunkfsPath());
        } finally {
          tmp.delete();
        }
        return null;
      });
  }

  /** Frees resources
   *
   * calling delete a second time has no effect
   */
  public void delete() {
    validRW.wlock((Void v) -> {
        if (valid) {
          // The flag is cleared before the volume is removed, so a second delete and any later
          // whenValid call see it as deleted.
          valid = false;
          FCFS.rm(chunkfsPath());
        }
        return null;
      });
  }

  private boolean valid() { return validRW.rlock((Void v) -> valid); }

  protected void finalize() throws Throwable {
    try {
        // Only a filesystem that was never deleted is removed here; any failure is ignored so that
        // finalization continues to super.finalize.
        if (valid()) {
          delete();
        }
    } catch (Throwable e) {
      // swallow; finalizers should not throw
    } finally {
      super.finalize();
    }
  }

  /* cwd */
  public void chdir(String path) {
    whenValid((Void v) -> {
	// The path is resolved against this thread's current directory, so relative paths such as ".."
	// work; the resolved list is stored only for the calling thread.
	LispObject cwd1 = resolvePath1(path);
	cwd.set(cwd1);
	return null;
      });
  }

  private LispObject cwd() {
    return cwd.get();
  }

  public String getcwd() {
    return whenValid(v -> FCFS.printPath(cwd()));
  }

  private PathSpec chunkfsPath(String path) {
    return chunkfsPath1(resolvePath1(path));
  }

  private PathSpec chunkfsPath1(LispObject path1) {
    // The resolved component list gets the volume name in front, so for volume 8 the path "d1",
    // resolved from the root, becomes the FCFS entity 8/d1.
    return new PathSpec("", new Cons(new SimpleString(name), path1));
  }

  private LispObject resolvePath1(String path) {
    return FCFS.resolvePath(new PathSpec(path, cwd()));
  }

  public <R,E extends Exception> R callForIOOnMetaVars(ExceptionalFunction<UserVars,R,E> callback,
                                                       String path) throws E {
    return whenValid(v -> FCFS.callForIOOnMetaVars(callback, chunkfsPath(path)));
  }

  public FCStream /* IO */ openForIO(String path) {
    return whenValid(v -> FCFS.openForIO(chunkfsPath(path)));
  }

  public FCStream /* OUTPUT */ openForOutput(String path) {
    return whenValid(v -> FCFS.openForOutput(chunkfsPath(path)));
  }

  public List<String> ls(String dirpath) {
    return whenValid(v ->
	FCFS.ls(chunkfsPath(dirpath)));
  }

  public void mkdir(String path) {
    whenValid((Void v) -> { FCFS.mkdir(chunkfsPath(path)); return null; });
  }

  public void rm(String path) {
    whenValid((Void v) -> { FCFS.rm(chunkfsPath(path)); return null; });
  }

  public byte[] fcNamei(String path) {
    return whenValid(v -> FCFS.fcNamei(chunkfsPath(path)));
  }

  public String fcNameiHex(String path) {
    return whenValid(v -> FCFS.fcNameiHex(chunkfsPath(path)));
  }

  public void cp(String srcpath, String destpath) {
    whenValid((Void v) -> {
	FCFS.cp(chunkfsPath(srcpath), chunkfsPath(destpath));
	return null;
      });
  }

  public String catS(String path) {
    return whenValid(v -> FCFS.catS(chunkfsPath(path)));
  }

  public long sizeDedup(String path) {
    return whenValid(v -> FCFS.sizeDedupPath(chunkfsPath(path)));
  }

  public Header loadHeader(String path) {
    return whenValid(v -> FCFS.loadHeaderAtPath(chunkfsPath(path)));
  }

  public void importRec(String phys, String dest) {
    whenValid((Void v) -> { FCFS.importRec(phys, chunkfsPath(dest)); return null; });
  }

  public void exportRec(String entity, String physDest) {
    whenValid((Void v) -> {
        FCFS.exportRec(chunkfsPath(entity), physDest);
        return null;
      });
  }

  public void serializeEntity(String path, OutputStream out) {
    whenValid((Void v) -> { FCFS.serializeEntity(chunkfsPath(path), out); return null; });
  }

  public void deserializeEntity(String destDir, /* DataInput */ InputStream in) {
    whenValid((Void v) -> { FCFS.deserializeEntity(chunkfsPath(destDir), in); return null; });
  }

  /** See FCFS.deserializationProtocol().
   */
  public void deserializationProtocol(String dir,
				      InputStream in, OutputStream out,
				      BiFunction<List<byte[]>, OutputStream, Void> requestFn) {
    whenValid((Void v) ->
        { FCFS.deserializationProtocol(chunkfsPath(dir), in, out, requestFn); return null; });
  }

  public Object beginDeserialization(String destDir, InputStream /* DataInput */ stream) {
    return whenValid((Void v) -> FCFS.beginDeserialization(chunkfsPath(destDir), stream));
  }

  public void finishDeserialization(Object descriptor) {
    whenValid((Void v) -> {
        FCFS.finishDeserialization(descriptor);
        return null;
      });
  }

  public void dump(byte[] bytes, String pathname) throws IOException {
    whenValid((Void v) -> {
	FCFS.dump(bytes, chunkfsPath(pathname));
	return null;
      });
  }

  public byte[] slurp(String pathname) throws IOException {
    return whenValid(v -> FCFS.slurp(chunkfsPath(pathname)));
  }

  public byte[] serialize() throws IOException {
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    // The byte array is filled through a buffer, so close must run before toByteArray; otherwise
    // buffered bytes would be missing.
    DataOutputStream s = new DataOutputStream(new BufferedOutputStream(b));
    copyTo(s);
    s.close();
    return b.toByteArray();
  }

  public List<String> resolvePath(String path) {
    // Returns the absolute component list, resolved against this thread's working directory.
    return LispUtil.lispToJavaList(resolvePath1(path));
  }

  public void ensureDirectoriesExist(String path) {
    List<String> abs = resolvePath(path);
    int size = abs.size();
    // Each prefix of the resolved path is checked in turn, for example [a, b, c] gives a, a/b,
    // a/b/c. Missing levels are created, and an existing level that is not a directory stops the
    // walk with IllegalArgumentException.
    for (int i = 0; i < size; i++) {
      String cur = printPath(abs.subList(0, i+1));
      if (fcNamei(cur) == null) {
        mkdir(cur);
      } else {
        if (!loadHeader(cur).type().equals(Header.EntityType.DIR))
          throw new IllegalArgumentException(cur+" is not a directory");
      }
    }
  }

  public String parentDir(String pathname) {
    List<String> components = resolvePath(pathname);
    // The root has no components and is its own parent.
    if (components.isEmpty())
      return "/";
    List<String> butlast = new LinkedList<>(components);
    butlast.remove(butlast.size()-1);
    return printPath(butlast);
  }

  public boolean isFile(String pathname) {
    return isType(pathname, Header.EntityType.FILE);
  }

  public boolean isDir(String pathname) {
    return isType(pathname, Header.EntityType.DIR);
  }

  private boolean isType(String pathname, Header.EntityType type) {
    // The existence check comes first, so loadHeader is reached only for a path that exists; a
    // missing path simply gives false.
    return (fcNamei(pathname) != null &&
            loadHeader(pathname).type().equals(type));
  }


}
