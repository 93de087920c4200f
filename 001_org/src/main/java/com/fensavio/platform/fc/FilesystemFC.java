/*
 * Defines the abstract filesystem-entity API and its factories. Each factory wraps the new
 * instance in a FilesystemFCCoW over a FilesystemFCHolder, so callers receive the copy-on-write
 * layer rather than a bare implementation. Chunk serialization, path printing and sync are static
 * calls forwarded to FCFS. Extending Observable lets the wrappers announce identity changes and
 * deletion to observers.
 */
package com.fensavio.platform.fc;

import com.fensavio.platform.FCDataInputStream;
import com.fensavio.platform.FCDataOutputStream;
import com.fensavio.platform.FastCopyable;
import com.fensavio.platform.fcutil.lisputil.LispUtil;
import com.fensavio.platform.fcutil2.ExceptionalFunction;
import com.fensavio.platform.reflect.ReflectUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Observable;
import java.util.function.BiFunction;

import org.jallelix.lisp.SimpleString;

public abstract class FilesystemFC extends Observable implements FastCopyable {

	public static FilesystemFC newInstance() {
		// New entities are built on FilesystemFCProxy, not FilesystemFCImpl.
		return superfast (new FilesystemFCProxy ());
	}

	public static FilesystemFC _oldInstance(long id) {
		// Rebuilds an implementation for an existing id, with the same copy-on-write wrapping as
		// newInstance.
		return superfast (new FilesystemFCImpl (id));
	}

	static FilesystemFC superfast (FilesystemFC fc)
	{
	    // The holder is the shared unit. The CoW constructor increments its reference count, and
	    // later copies share it until one of them takes a write copy.
	    return new FilesystemFCCoW (new FilesystemFCHolder (fc));
	}
    
    public abstract long _getId();

	@Override
	public abstract FilesystemFC copy();

	@Override
	public abstract void copyTo(FCDataOutputStream outStream);

	@Override
	public abstract void copyFrom(FCDataInputStream inStream);
  
    public abstract void delete();

	public abstract void chdir(String path);

	public abstract String getcwd();

	/**
	 * The callback may throw its own checked exception type E, which reaches the caller unchanged.
	 */
	public abstract <R, E extends Exception> R callForIOOnMetaVars(
			ExceptionalFunction<UserVars, R, E> callback, String path) throws E;

	public abstract FCStream openForIO(String path);

	public abstract FCStream openForOutput(String path);

	public abstract List<String> ls(String path);

	public abstract void mkdir(String path);

	public abstract void rm(String path);

    public abstract byte [] fcNamei (String path);
    public abstract String fcNameiHex (String path);

	public abstract void cp(String srcpath, String destpath);

	public abstract String catS(String path);

	public abstract long sizeDedup(String path);

	public abstract Header loadHeader(String path);

	/** Import the native filesystem record at path phys, to entity FilesystemFC
	 * path dest.
	 * 
	 * @param phys Filesystem path to native filesystem record
	 * @param dest Path to FC entity (destination)
	 */
	public abstract void importRec(String phys, String dest);

	public abstract void exportRec(String entity, String physDest);

    /**
     * Static, so a chunk-hash list can be encoded without an entity instance; FCFS does the work.
     */
    public static void serializeChunks (List <byte []> hashes, OutputStream out)
    { FCFS.serializeChunks (hashes, out); }
    
    public abstract void serializeEntity (String path, OutputStream out);
    
    public abstract void deserializeEntity (String destDir, InputStream in);
    
    public abstract void deserializationProtocol
      (String dir, InputStream in, OutputStream out, 
       BiFunction <List <byte []>, OutputStream, Void> requestFn);
    
    public static byte [][] deserializeChunks (InputStream stream)
    {
	    return FCFS.deserializeChunks (stream);
    }

    public abstract Object beginDeserialization (String destDir, InputStream stream);

    /**
     * The descriptor is the object returned by beginDeserialization. FCFS computes the remainder
     * from it, and finishDeserialization takes the same descriptor.
     */
    public static List <byte []> computeRemainder (Object descriptor)
    { return FCFS.computeRemainder (descriptor); }

    public abstract void finishDeserialization (Object descriptor);
    
    public abstract void dump (byte [] bytes, String pathname) throws IOException;

    public abstract byte [] slurp (String pathname) throws IOException;
    
	/** Serialize and deserialize. */
    public abstract byte [] serialize () throws IOException;
  
	public static FilesystemFC deserialize (byte [] bytes)
    {
		FilesystemFCImpl result = new FilesystemFCImpl ();
		// Fills a fresh FilesystemFCImpl from the byte array through copyFrom, then wraps it like
		// the factories above.
		result.copyFrom (new DataInputStream (new BufferedInputStream (new ByteArrayInputStream (bytes))));
		return superfast (result);
	}

    public static void sync() { FCFS.sync (); }

    public static String printPath (List <String> pathComponents)
    { return FCFS.printPath (LispUtil.javaToLispList (pathComponents, SimpleString::new)); }

    public abstract List <String> resolvePath (String path);

    public abstract void ensureDirectoriesExist (String path);
  
    public abstract String parentDir (String pathname);
  
    public abstract boolean isFile (String pathname);
  
    public abstract boolean isDir (String pathname);
  
	static { ReflectUtil.loadClassBG (FilesystemFCImpl.class); }

}
