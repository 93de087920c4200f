/*
 * Gives each FilesystemFC copy its own handle on a shared FilesystemFCHolder and defers real
 * copying until a write. copy() only adds another wrapper on the same holder. Each mutating
 * operation first calls cow(), which swaps in the holder returned by copyForWrite and notifies
 * observers with ASPECT_ID when that is a different object. Operations not overridden here read
 * through the current holder without copying. Every access to the holder field synchronizes on the
 * wrapper.
 */
package com.fensavio.platform.fc;

import com.fensavio.platform.FCDataInputStream;
import com.fensavio.platform.fcutil2.ExceptionalFunction;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.function.BiFunction;

class FilesystemFCCoW extends FilesystemFCDecorator
{
    /**
     * Null after delete.
     */
    private FilesystemFCHolder holder;
    
    public FilesystemFCCoW (FilesystemFCHolder holder)
    {
        // The holder's reference count rises before it is stored. On a fresh wrapper the field
        // starts null, so setHolder records the holder and fires ASPECT_ID.
        setHolder (holder.incRefs ());
    }
    
    private synchronized FilesystemFCHolder setHolder (FilesystemFCHolder h)
    {
        // This is an identity comparison, so an equal but distinct holder still counts as a change
        // and notifies observers.
        if (h != holder)
          {
            holder = h;
            setChanged ();
            notifyObservers (ResourceList.ASPECT_ID);
          }
        /// otherwise, already set

        return holder;
    }

    private synchronized FilesystemFCHolder cow ()
    {
        // When copyForWrite returns the same holder, nothing changes and no notification is sent.
        return setHolder (holder.copyForWrite ());
    }

	@Override
	protected synchronized FilesystemFC delegate () { return holder; }

    /** Subtle.  Each holder is a candidate for copy-on-write.  The
     * holder is copied-for-write at the first mutation on either one.
     * The strategy is to elide *all* copying.
     */
    @Override
    public synchronized FilesystemFC copy ()
    {
        // The new wrapper's constructor increments the shared holder's reference count.
        return new FilesystemFCCoW (holder);
    }

    @Override
    public synchronized void delete ()
    {
        // Repeated calls, including the one from the decorator's finalize, return early once
        // holder is null.
        if (holder == null)
          return;
        FilesystemFCHolder h = holder;
        holder = null;
        setChanged ();
        // Observers hear of the deletion before the holder itself is deleted. The holder is kept
        // in h because the field is already cleared.
        notifyObservers (ResourceList.ASPECT_DELETED);
        h.delete ();  
    }
    
    /**
     * Even reading the id goes through cow(). On a shared holder it takes a write copy and returns
     * that copy's id.
     */
    @Override public long _getId () { return cow ()._getId (); }
	
	@Override public void copyFrom(FCDataInputStream inStream)
	{ cow ().copyFrom (inStream); }

	@Override public void chdir(String path)
	{ cow ().chdir (path); }

	@Override public <R, E extends Exception> R callForIOOnMetaVars(
			ExceptionalFunction<UserVars, R, E> callback, String path) throws E
	{ return cow ().callForIOOnMetaVars (callback, path); }
	
	@Override public FCStream openForIO(String path)
	{ return cow ().openForIO (path); }

	@Override public FCStream openForOutput(String path)
	{ return cow ().openForOutput (path); }

	@Override public void mkdir(String path)
	{ cow ().mkdir (path); }

	@Override public void rm(String path)
	{ cow ().rm (path); }

	@Override public void cp(String srcpath, String destpath)
	{ cow ().cp (srcpath, destpath); }

	@Override public void importRec(String phys, String dest)
	{ cow ().importRec (phys, dest); }

	@Override
	public void deserializeEntity (String destDir, InputStream in)
	{ cow ().deserializeEntity (destDir, in); }

	@Override
	public void deserializationProtocol 
      (String dir, InputStream in, OutputStream out, 
       BiFunction <List <byte []>, OutputStream, Void> requestFn)
	{ cow ().deserializationProtocol (dir, in, out, requestFn); }
    
    @Override
    public Object beginDeserialization (String destDir, InputStream stream)
    { return cow ().beginDeserialization (destDir, stream); }
    
    @Override
    public void finishDeserialization (Object descriptor)
    { cow ().finishDeserialization (descriptor); }

    @Override
    public void dump (byte [] bytes, String pathname) throws IOException
    { cow ().dump (bytes, pathname); }

    @Override
    public void ensureDirectoriesExist (String path)
    { cow ().ensureDirectoriesExist (path); }

}
