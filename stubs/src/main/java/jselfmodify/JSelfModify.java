// Stand-in for the host program (jselfmodify), which is not part of this project:
// only the types and members the project calls, kept plain.
package jselfmodify;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jselfmodify.mount.MountMapOfStringToObject;

/**
 * The shared in-memory path tree and its path helpers.
 * A path part is escaped by writing "%" as "%25" and "/" as "%2F".
 */
public class JSelfModify{
	private JSelfModify(){}

	public static final Mount root = new MountMapOfStringToObject();

	public static final User rootUser = new User();

	public static final Map<String,User> mapNameToUser = new ConcurrentHashMap<String,User>();

	public static void log(String s){
		System.out.println(s);
	}

	/** URLs carry no escaping beyond the path parts' own, which parsePath undoes. */
	public static String unescapeUrl(String url){
		return url;
	}

	/** "/a/b%2Fc" gives {"a", "b/c"}. Empty parts are skipped. */
	public static String[] parsePath(String path){
		List<String> parts = new ArrayList<String>();
		for(String part : path.split("/")){
			if(part.length()>0) parts.add(part.replace("%2F", "/").replace("%25", "%"));
		}
		return parts.toArray(new String[0]);
	}

	public static String joinPathParts(String[] pathParts){
		if(pathParts.length==0) return "/";
		StringBuilder sb = new StringBuilder();
		for(String part : pathParts) sb.append('/').append(escapePathPart(part));
		return sb.toString();
	}

	public static String escapePathPart(String part){
		return part.replace("%", "%25").replace("/", "%2F");
	}

}
