// Stand-in for the host program (jselfmodify), which is not part of this project:
// only the types and members the project calls, kept plain.
package jselfmodify.mount;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import jselfmodify.JSelfModify;
import jselfmodify.Mount;
import jselfmodify.User;

/**
 * A folder over a map from child name to object. A child that is a Mount is a sub-folder or a mount point:
 * every path below it is handed to it. Safe for many threads: each call locks the map only for its own step.
 */
public class MountMapOfStringToObject extends AbstractMount{

	private final Map<String,Object> map;

	public MountMapOfStringToObject(){
		this(new HashMap<String,Object>());
	}

	/** Uses the given map live: later changes to it show in this folder and back. */
	@SuppressWarnings("unchecked")
	public MountMapOfStringToObject(Map<String,?> map){
		this.map = (Map<String,Object>) map;
	}

	private Object child(String name){
		synchronized(map){ return map.get(name); }
	}

	private static String pathBelow(String[] pathParts){
		return JSelfModify.joinPathParts(Arrays.copyOfRange(pathParts, 1, pathParts.length));
	}

	public boolean exist(User u, String[] pathParts) throws Exception{
		if(pathParts.length==0) return true;
		Object c = child(pathParts[0]);
		if(pathParts.length==1) return c!=null;
		return c instanceof Mount && ((Mount)c).exist(u, pathBelow(pathParts));
	}

	public Object get(User u, String[] pathParts) throws Exception{
		if(pathParts.length==0) return this;
		Object c = child(pathParts[0]);
		if(pathParts.length==1) return c;
		return c instanceof Mount ? ((Mount)c).get(u, pathBelow(pathParts)) : null;
	}

	public String[] list(User u, String[] pathParts) throws Exception{
		if(pathParts.length==0){
			String[] names;
			synchronized(map){ names = map.keySet().toArray(new String[0]); }
			Arrays.sort(names);
			for(int i=0;i<names.length;i++) names[i] = "/"+JSelfModify.escapePathPart(names[i]);
			return names;
		}
		Object c = child(pathParts[0]);
		if(!(c instanceof Mount)) throw new Exception("No folder at "+JSelfModify.joinPathParts(pathParts));
		return ((Mount)c).list(u, pathBelow(pathParts));
	}

	public void put(User u, String[] pathParts, Object value) throws Exception{
		if(pathParts.length==0) throw new Exception("Can not put over the folder itself");
		Object c;
		synchronized(map){
			if(pathParts.length==1){
				map.put(pathParts[0], value);
				return;
			}
			c = map.get(pathParts[0]);
			if(c==null) map.put(pathParts[0], c = new MountMapOfStringToObject());
		}
		if(!(c instanceof Mount)) throw new Exception("Not a folder: /"+JSelfModify.escapePathPart(pathParts[0]));
		((Mount)c).put(u, pathBelow(pathParts), value);
	}

	public void delete(User u, String[] pathParts) throws Exception{
		if(pathParts.length==0) throw new Exception("Can not delete the folder itself");
		if(pathParts.length==1){
			synchronized(map){ map.remove(pathParts[0]); }
			return;
		}
		Object c = child(pathParts[0]);
		if(c instanceof Mount) ((Mount)c).delete(u, pathBelow(pathParts));
	}

}
