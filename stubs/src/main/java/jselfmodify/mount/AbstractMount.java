// Stand-in for the host program (jselfmodify), which is not part of this project:
// only the types and members the project calls, kept plain.
package jselfmodify.mount;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import jselfmodify.JSelfModify;
import jselfmodify.Mount;
import jselfmodify.User;

/**
 * A Mount written over path parts: the String-path calls parse the path and call the parts form.
 * It is read-only unless a subclass overrides put and delete.
 */
public abstract class AbstractMount implements Mount{

	public abstract boolean exist(User u, String[] pathParts) throws Exception;

	public abstract Object get(User u, String[] pathParts) throws Exception;

	public abstract String[] list(User u, String[] pathParts) throws Exception;

	public void put(User u, String[] pathParts, Object value) throws Exception{
		throw new Exception("Read-only mount "+this+", can not put "+JSelfModify.joinPathParts(pathParts));
	}

	public void delete(User u, String[] pathParts) throws Exception{
		throw new Exception("Read-only mount "+this+", can not delete "+JSelfModify.joinPathParts(pathParts));
	}

	public InputStream getInStream(User u, String[] pathParts, long start, long end) throws Exception{
		Object o = get(u, pathParts);
		if(!(o instanceof byte[])) throw new Exception("No file at "+JSelfModify.joinPathParts(pathParts));
		byte[] b = (byte[]) o;
		int to = end<0 ? b.length : (int)Math.min(end, b.length);
		int from = (int)Math.min(start, to);
		return new ByteArrayInputStream(b, from, to-from);
	}

	public void put(User u, String path, Object value) throws Exception{
		put(u, JSelfModify.parsePath(path), value);
	}

	public boolean exist(User u, String path) throws Exception{
		return exist(u, JSelfModify.parsePath(path));
	}

	public Object get(User u, String path) throws Exception{
		return get(u, JSelfModify.parsePath(path));
	}

	public void delete(User u, String path) throws Exception{
		delete(u, JSelfModify.parsePath(path));
	}

	public InputStream getInStream(User u, String path, long start, long end) throws Exception{
		return getInStream(u, JSelfModify.parsePath(path), start, end);
	}

	public String[] list(User u, String path) throws Exception{
		return list(u, JSelfModify.parsePath(path));
	}

}
