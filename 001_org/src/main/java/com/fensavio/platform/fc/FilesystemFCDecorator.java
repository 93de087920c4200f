/*
 * Forwards every FilesystemFC operation to the object returned by delegate(), which subclasses
 * supply. delegate() is called afresh for each operation, so a subclass may replace its target
 * between calls, as FilesystemFCCoW does. Garbage collection of a decorator triggers delete
 * through finalize.
 */
package com.fensavio.platform.fc;

import com.fensavio.platform.FCDataInputStream;
import com.fensavio.platform.FCDataOutputStream;
import com.fensavio.platform.fcutil2.ExceptionalFunction;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.function.BiFunction;

abstract class FilesystemFCDecorator extends FilesystemFC
{
	protected abstract FilesystemFC delegate ();

	/**
	 * Any Throwable from delete is swallowed so finalization never fails, and super.finalize runs
	 * in every case.
	 */
	@Override protected void finalize () throws Throwable
	{
		try { delete (); }
		catch (Throwable t) {}
		finally { super.finalize (); }
	}

	@Override public long _getId() { return delegate ()._getId (); }
	
	/**
	 * Returns the delegate's copy as it is, without wrapping it in a decorator; FilesystemFCCoW
	 * overrides this.
	 */
	@Override public FilesystemFC copy()
	{ return delegate ().copy (); }

	/**
	 * FilesystemFCCoW does not override copyTo, so writing out state never forces a
	 * copy-for-write.
	 */
	@Override public void copyTo(FCDataOutputStream outStream)
	{ delegate ().copyTo (outStream); }

	@Override public void copyFrom(FCDataInputStream inStream)
	{ delegate ().copyFrom (inStream); }

	/**
	 * FilesystemFCCoW overrides delete so that it detaches and notifies observers before deleting
	 * the holder.
	 */
	@Override public void delete()
	{ delegate ().delete (); }

	@Override public void chdir(String path)
	{ delegate ().chdir (path); }

	@Override public String getcwd()
	{ return delegate ().getcwd (); }

	/**
	 * A checked exception E thrown by the callback passes through unchanged.
	 */
	@Override public <R, E extends Exception> R callForIOOnMetaVars(
			ExceptionalFunction<UserVars, R, E> callback, String path) throws E
	{ return delegate ().callForIOOnMetaVars (callback, path); }
	
	@Override public FCStream openForIO(String path)
	{ return delegate ().openForIO (path); }

	@Override public FCStream openForOutput(String path)
	{ return delegate ().openForOutput (path); }

	@Override public List<String> ls(String dirpath)
	{ return delegate ().ls (dirpath); }

	@Override public void mkdir(String path)
	{ delegate ().mkdir (path); }

	@Override public void rm(String path)
	{ delegate ().rm (path); }

	/**
	 * FilesystemFCCoW does not override fcNamei or fcNameiHex, so they run against a shared holder
	 * without copying.
	 */
	@Override public byte [] fcNamei(String path)
	{ return delegate ().fcNamei (path); }

	@Override public String fcNameiHex(String path)
	{ return delegate ().fcNameiHex (path); }

	@Override public void cp(String srcpath, String destpath)
	{ delegate ().cp (srcpath, destpath); }

	@Override public String catS(String path)
	{ return delegate ().catS (path); }

	@Override public long sizeDedup(String path)
	{ return delegate ().sizeDedup (path); }

	@Override public Header loadHeader(String path)
	{ return delegate ().loadHeader (path); }
	
	@Override public void importRec(String phys, String dest)
	{ delegate ().importRec (phys, dest); }

	/**
	 * FilesystemFCCoW overrides importRec but not exportRec, so only importing triggers
	 * copy-for-write.
	 */
	@Override public void exportRec(String entity, String physDest)
	{ delegate ().exportRec (entity, physDest); }

	/**
	 * Serializing an entity goes straight to the delegate. deserializeEntity,
	 * deserializationProtocol and the begin/finish pair are routed through copy-for-write in
	 * FilesystemFCCoW.
	 */
	@Override
	public void serializeEntity (String path, OutputStream out)
	{ delegate ().serializeEntity (path, out); }
	
	@Override
	public void deserializeEntity (String destDir, InputStream in)
	{ delegate ().deserializeEntity (destDir, in); }

	@Override
	public void deserializationProtocol 
      (String dir, InputStream in, OutputStream out, 
       BiFunction <List <byte []>, OutputStream, Void> requestFn)
	{ delegate ().deserializationProtocol (dir, in, out, requestFn); }
    
    @Override
    public Object beginDeserialization (String destDir, InputStream stream)
    { return delegate ().beginDeserialization (destDir, stream); }
    
    @Override
    public void finishDeserialization (Object descriptor)
    { delegate ().finishDeserialization (descriptor); }

    @Override
    public void dump (byte [] bytes, String pathname) throws IOException
    { delegate ().dump (bytes, pathname); }

    /**
     * FilesystemFCCoW forwards slurp unchanged, while dump goes through copy-for-write there.
     */
    @Override
    public byte [] slurp (String pathname) throws IOException
    { return delegate ().slurp (pathname); }
    
    /**
     * FilesystemFC.deserialize is the static counterpart that builds a new wrapped instance from
     * bytes.
     */
    @Override public byte [] serialize () throws IOException
    { return delegate ().serialize (); }
  
    /**
     * resolvePath, parentDir, isFile and isDir run on the current delegate without copying.
     * ensureDirectoriesExist is the one path helper that FilesystemFCCoW routes through
     * copy-for-write.
     */
    @Override public List <String> resolvePath (String path)
    { return delegate ().resolvePath (path); }

    @Override public void ensureDirectoriesExist (String path)
    { delegate ().ensureDirectoriesExist (path); }
    
    @Override public String parentDir (String pathname)
    { return delegate ().parentDir (pathname); }
    
    @Override public boolean isFile (String pathname)
    { return delegate ().isFile (pathname); }
  
    @Override public boolean isDir (String pathname)
    { return delegate ().isDir (pathname); }
}
