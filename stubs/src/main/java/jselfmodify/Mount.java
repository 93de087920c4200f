// Stand-in for the host program (jselfmodify), which is not part of this project:
// only the types and members the project calls, kept plain.
package jselfmodify;

import java.io.InputStream;

/**
 * A tree of objects reached by paths like "/a/b". A Mount put at a path takes every path below it.
 */
public interface Mount{

	/** Stores value at path, making missing parent folders. */
	public void put(User u, String path, Object value) throws Exception;

	public boolean exist(User u, String path) throws Exception;

	/** The object at path, or null where the path holds nothing. */
	public Object get(User u, String path) throws Exception;

	/** Removes path and everything below it. */
	public void delete(User u, String path) throws Exception;

	/** Bytes start (inclusive) to end (exclusive, -1 for the end) of the byte[] at path. Throws if there is none. */
	public InputStream getInStream(User u, String path, long start, long end) throws Exception;

	/** Names of the children of path, each as "/"+escaped name. */
	public String[] list(User u, String path) throws Exception;

}
