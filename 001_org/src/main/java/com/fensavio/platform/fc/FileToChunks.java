/*
 * Splits a file into fixed-size chunks, hashes each one and stores it as a file named from its
 * hash; it also rebuilds a file from an entity's chunk hashes. initialize binds both operations to
 * Lisp symbols on one shared instance. During a split, each chunk is announced to the Lisp
 * coordinator with NOTE-OUTSTANDING-JAVA-WRITE, written only when that call answers non-NIL, and
 * then withdrawn with REMOVE-OUTSTANDING-JAVA-WRITE. Export asks PENDING-WRITE for each leaf hash
 * first and falls back to the stored chunk file. The pools of buffers and byte arrays belong to
 * the instance, so concurrent splits compete for them.
 */
package com.fensavio.platform.fc;

import com.fensavio.platform.fcutil.lisputil.LispUtil;
import com.fensavio.platform.fcutil.lisputil.UnbufferedBinaryStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.SeekableByteChannel;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.util.EnumSet;
import java.util.concurrent.LinkedBlockingQueue;

import org.jallelix.lisp.Cons;
import org.jallelix.lisp.Function;
import org.jallelix.lisp.LispInteger;
import org.jallelix.lisp.LispObject;
import org.jallelix.lisp.Pathname;
import org.jallelix.lisp.SimpleVector;
import org.jallelix.lisp.Stream;
import org.jallelix.lisp.Symbol;

class FileToChunks
{
  
  /**
   * Read once, at class initialization, from the Lisp variable *CHUNK-SIZE*. Its Java value must
   * be an Integer, or the cast fails and the class cannot load.
   */
  final static int CHUNK_SIZE = (Integer) Lisp.fcfsSym ("*CHUNK-SIZE*").getSymbolValue ().javaInstance ();
  
  /**
   * Number of direct buffers and byte arrays pooled per instance. While all of them are in use, a
   * further fileToChunks call blocks in take until one is returned.
   */
  final static int POOLMAX = 8;
  
  public static void initialize ()
  {
    // Both Lisp functions close over this one instance, so every Lisp caller draws from the same
    // pools.
    FileToChunks f = new FileToChunks ();
    Lisp.fcfsSym ("FILE-TO-CHUNKS").setSymbolFunction (new Function () {
	public LispObject execute (LispObject pathname) { return f.fileToChunks (pathname); }});
    Lisp.fcfsSym ("EXPORT-ENTITY-FILE-H").setSymbolFunction (new Function () {
	public LispObject execute (LispObject hash, LispObject physDest)
	{ return f.exportEntityFileH (hash, physDest); }});
  }
  
  LinkedBlockingQueue <ByteBuffer> bufs = new LinkedBlockingQueue <> ();
  LinkedBlockingQueue <byte[]> chunks = new LinkedBlockingQueue <> ();
  
  public FileToChunks ()
  {
    for (int i = 0; i < POOLMAX; i++)
      {
	bufs.add (ByteBuffer.allocateDirect (CHUNK_SIZE));
	chunks.add (new byte [CHUNK_SIZE]);
      }
  }
  
  public LispObject fileToChunks (LispObject pathname)
  {
    // Lisp PATHNAME coerces the argument. The cast requires the returned stream to be a
    // FileInputStream, whose FileChannel supports positional reads and transferTo.
    try (FileInputStream fileIn = (FileInputStream) ((Pathname) Symbol.PATHNAME.execute (pathname)).getInputStream ())
      {
	FileChannel in = fileIn.getChannel ();
	ByteBuffer buf = bufs.take ();
	byte [] chunkData = chunks.take ();
	int chunkLen = 0;
	// Digest objects come from a shared pool and must go back in the finally block.
	MessageDigest md = JavaHash.instance.pool.take ();
	try 
	  {
	    long size = in.size ();
	    // Ceiling division. With a chunk size of 4, a 10-byte file gives ceil(2.5) = 3 chunks
	    // covering [0,4), [4,8) and [8,10). An empty file gives 0 chunks, the loop never runs, and
	    // the result is (0 #()).
	    int nchunks = (int) Math.ceil (((double) size) / CHUNK_SIZE);
	    LispObject [] hashes = new LispObject [nchunks];
	    long pos = 0;
	    // fill chunks, hash, and write them out
	    for (int i = 0; pos < size; i++)
	      {
		long end = Math.min (pos + CHUNK_SIZE, size);
		// The positional read below does not move the channel. A short read fails its assertion
		// rather than being retried.
		assertTrue (pos < end);
		// fill buffer chunk
		assertTrue ((end-pos) == in.read (buf, pos));
		buf.flip ();
		// After flip, limit is the byte count read, and get advances position by that count.
		// chunkLen is therefore the chunk's real length, for example 2 for the last chunk of the
		// 10-byte example.
		buf.get (chunkData, 0, buf.limit ());
		chunkLen = buf.position ();
		if (i > 0)
		  // pad final chunk with zeros
		  for (int j = chunkLen; j < chunkData.length; j++) chunkData [j] = 0;
		// hash chunk, saving result
		md.update (chunkData, 0, chunkLen);
		// digest also resets md, so each chunk hash covers that chunk alone, not the file read so
		// far.
		hashes [i] = LispUtil.byteArrayToLispVector (md.digest ());
		// deliver chunk data to coordinator
		boolean pending = noteOutstandingJavaWrite (chunkData, chunkLen, hashes [i]);
		if (pending)
		  {
		    try 
		      {
			// Copies the bytes straight from the source channel at [pos,end), not from chunkData.
			saveChunkRobust (hashes [i], in, pos, end);
		      }
		    finally
		      {
			// This sits in finally so the coordinator entry is dropped even when the save throws.
			removeOutstandingJavaWrite (hashes [i]);
		      }
		  }
		// clear resets position and limit so the next read fills from index 0.
		buf.clear ();
		pos = end;
	      } // for i   
	    // The result is the Lisp list (size #(hash0 hash1 ...)), with one hash per chunk in file
	    // order.
	    return new Cons (LispInteger.getInstance (size),
			     new Cons (new SimpleVector (hashes),
				       org.jallelix.lisp.Lisp.NIL));
	  }
	catch (Exception ex)
	  {
	    // Any failure, including the assertion RuntimeExceptions, is wrapped. reset discards
	    // partial digest state before md returns to the pool.
	    md.reset ();
	    buf.clear ();
	    throw new RuntimeException (ex);
	  }
	finally
	  {
	    JavaHash.instance.pool.put (md);
	    // Only the first chunkLen bytes, those of the last chunk handled, are zeroed before the
	    // array goes back to the pool.
	    for (int j = 0; j < chunkLen; j++) chunkData [j] = 0;
	    chunks.put (chunkData);
	    bufs.put (buf);
	  }
      }
    catch (InterruptedException | IOException ex)
      {
	throw new RuntimeException (ex);
      }
  }
  
  /** @return true iff chunk is not already present */
  static final Symbol NOTE_OUTSTANDING_JAVA_WRITE = Lisp.fcfsSym ("NOTE-OUTSTANDING-JAVA-WRITE");
  /**
   * Converts the whole array to a Lisp vector and treats any non-NIL answer as true.
   */
  boolean noteOutstandingJavaWrite (byte [] data, int len, LispObject hash)
  {
    return NOTE_OUTSTANDING_JAVA_WRITE.execute 
      (LispUtil.byteArrayToLispVector (data), LispInteger.getInstance (len), hash) 
      != org.jallelix.lisp.Lisp.NIL;
  }
  
  static Symbol REMOVE_OUTSTANDING_JAVA_WRITE = Lisp.fcfsSym ("REMOVE-OUTSTANDING-JAVA-WRITE");
  void removeOutstandingJavaWrite (LispObject hash) 
  { REMOVE_OUTSTANDING_JAVA_WRITE.execute (hash); }
  
  static final Symbol CHUNK_PATH_NAME_H  = Lisp.fcfsSym ("CHUNK-PATH-NAME-H");
  /**
   * Writes the chunk directly with CREATE_NEW. An existing chunk file raises
   * FileAlreadyExistsException, which is taken to mean the chunk is already stored.
   */
  void saveChunkOrig (LispObject lispHash, FileChannel in, long pos, long end) 
    throws IOException
  {
    try 
      {
	Path p = chunkPathH (lispHash);
	SeekableByteChannel out = Files.newByteChannel 
	  (p, EnumSet.of (StandardOpenOption.CREATE_NEW, StandardOpenOption.WRITE));
	assertTrue ((end-pos) == in.transferTo (pos, (end-pos), out));
	out.close ();
      }
    catch (FileAlreadyExistsException ex)
      {}
  }
  
  /**
   * Writes to a sibling "-tmp" file with DSYNC, then renames it onto the chunk path, so the chunk
   * path appears only once it is fully written.
   */
  void saveChunkRobust (LispObject lispHash, FileChannel in, long pos, long end) 
    throws IOException
  {
    String chunkPathString = chunkPathNamestring (lispHash);
    Path chunkPath = path (chunkPathString),
      tmp = path (chunkPathString + "-tmp");
    File chunkFile = chunkPath.toFile ();
    // An existing chunk file with this hash name is treated as already saved.
    if (chunkFile.exists ())
      return;
    // TRUNCATE_EXISTING drops whatever an earlier failed attempt left in the temp file.
    SeekableByteChannel tmpOut = Files.newByteChannel 
      (tmp, EnumSet.of (StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING,
			StandardOpenOption.WRITE, StandardOpenOption.DSYNC));
    assertTrue ((end-pos) == in.transferTo (pos, (end-pos), tmpOut));
    tmpOut.close ();
    File tmpFile = tmp.toFile ();
    // If the rename fails but the chunk file now exists, another writer finished the same chunk
    // first, so the temp file is removed and the call succeeds. Otherwise the method throws.
    if (!tmpFile.renameTo (chunkFile))
      {
	tmpFile.delete ();
	if (!chunkFile.exists ())
	  throw new IOException ("could not rename " + tmp + " to " + chunkPath);
      }
    // Passes the chunk's parent directory to the Lisp OS-SYNC-DIR function once the rename is
    // done.
    Lisp.fcfsSym ("OS-SYNC-DIR").execute (Pathname.makePathname (chunkPath.getParent ().toFile ()));
  }
  
  private Path chunkPathH (LispObject lispHash) 
  {
    return path (chunkPathNamestring (lispHash));
  }
  
  private Path path (String namestring)
  {
    return FileSystems.getDefault ().getPath (namestring);
  }
  
  /**
   * The Lisp CHUNK-PATH-NAME-H function decides where a hash's chunk file lives. Saving, export
   * and transfer all go through it.
   */
  private String chunkPathNamestring (LispObject lispHash)
  {
    return ((Pathname) CHUNK_PATH_NAME_H.execute (lispHash)).getNamestring ();
  }
  
  private void assertTrue (boolean b)
  {
    if (!b)
      throw new RuntimeException ("assertion failed");
  }
  
  //*****************************************************************
  // exportEntityFile
  //
  // Writes each leaf chunk of the entity to the destination file,
  // taking it from a pending write if there is one, otherwise from
  // the stored chunk file.
  //*****************************************************************
  static final Symbol CALL_WITH_LEAF_HASHES = Lisp.fcfsSym ("CALL-WITH-LEAF-HASHES");
  static final Symbol PENDING_WRITE = Lisp.fcfsSym ("PENDING-WRITE");
  static final Symbol WRITE_CHUNK_DATA = Lisp.fcfsSym ("WRITE-CHUNK-DATA");
  
  public LispObject exportEntityFileH (LispObject hash, LispObject physDest)
  {
    // FileOutputStream creates or truncates the destination, so chunks are written from offset 0
    // in leaf order.
    try (FileOutputStream out = new FileOutputStream (((Pathname) Symbol.PATHNAME.execute (physDest)).getNamestring ()))
      {
	FileChannel chan = out.getChannel ();
	// The Lisp stream wraps the same FileOutputStream the channel came from, and that channel
	// shares the stream's file position. Chunks written by either path therefore follow one
	// another.
	Stream lispStream = new UnbufferedBinaryStream (out);
	// The callback runs once per leaf hash. Its IOExceptions are wrapped because Function.execute
	// declares no checked exceptions. The method returns whatever CALL-WITH-LEAF-HASHES returns.
	return CALL_WITH_LEAF_HASHES.execute
	  (new Function () 
	    {
	      public LispObject execute (LispObject hash) 
	      {
		try
		  {
		    // A chunk still pending from a split may have no chunk file yet, so its in-memory data
		    // is written instead.
		    LispObject chunk = PENDING_WRITE.execute (hash);
		    if (chunk != org.jallelix.lisp.Lisp.NIL)
		      WRITE_CHUNK_DATA.execute (chunk, lispStream);
		    else
		      transferChunk (hash, chan);
		    return org.jallelix.lisp.Lisp.NIL;
		  }
		catch (IOException ex)
		  { throw new RuntimeException (ex); }
	      }},
	   hash);
      }
    catch (IOException ex)
      {
	throw new RuntimeException (ex);
      }
  }
  
  /**
   * Appends the whole chunk file at out's current position. For example, a 4-byte chunk with out
   * at 8 must leave out at 12, or an assertion fails.
   */
  void transferChunk (LispObject hash, FileChannel out) throws IOException
  {
    try (FileInputStream fileIn = new FileInputStream (chunkPathNamestring (hash)))
      {
	FileChannel in = fileIn.getChannel ();
	long pos = out.position ();
	assertTrue (in.size () == in.transferTo (0, in.size (), out));
	assertTrue (pos + in.size () == out.position ());
      }
  }
}
