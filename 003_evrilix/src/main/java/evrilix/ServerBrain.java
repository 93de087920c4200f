package evrilix;

import java.util.HashSet;
import java.util.Set;

import jselfmodify.JSelfModify;
import jselfmodify.Mount;
import jselfmodify.User;
import jselfmodify.util.S;

/**
 * Answers the requests ServerBody puts in the jselfmodify tree.
 * For each new folder under connFoldersPath it reads inBytes, a jselfmodify path under the website root,
 * and writes outBytes with what JSelfModify.root holds at that path, or errBytes where it holds nothing.
 */
public class ServerBrain extends Thread{
	
	/**
	 * Names are appended to this directly, so it must end with "/".
	 */
	private final String connFoldersPath;
	
	/**
	 * "/" serves the whole tree; any other value must not end in "/", or only the root path itself
	 * passes the check below.
	 */
	private final String websiteRoot;
	
	public ServerBrain(String connFoldersPath, String websiteRoot){
		this.connFoldersPath = connFoldersPath;
		this.websiteRoot = websiteRoot;
		// A daemon does not keep the JVM alive.
		setDaemon(true);
	}
	
	public void run(){
		User u = JSelfModify.rootUser;
		// Folders already answered. ServerBody deletes each folder after answering, so names no longer listed are dropped.
		Set<String> answered = new HashSet<String>();
		while(true){
			try{
				Thread.sleep(20);
				// The folder does not exist until ServerBody creates it.
				if(!JSelfModify.root.exist(u, connFoldersPath)) continue;
				Set<String> listed = new HashSet<String>();
				for(String name : JSelfModify.root.list(u, connFoldersPath)){
					listed.add(name);
					String folder = connFoldersPath+name;
					// inBytes is put right after the folder is made, so it may not be there yet.
					if(!answered.contains(name) && JSelfModify.root.exist(u, folder+"/inBytes")){
						answer(folder);
						answered.add(name);
					}
				}
				// Forgetting deleted names keeps the set small, and a name reused later is
				// answered again.
				answered.retainAll(listed);
			}catch(InterruptedException e){
				return;
			}catch(Exception e){
				JSelfModify.log("ServerBrain: "+S.errToString(e));
			}
		}
	}
	
	private void answer(String folder) throws Exception{
		User u = JSelfModify.rootUser;
		// Read outside the inner try: if this fails, no errBytes is written and run logs the
		// error.
		String path = S.bytesToStr((byte[]) JSelfModify.root.get(u, folder+"/inBytes"));
		try{
			// Only the website's own subtree is served.
			String prefix = websiteRoot.equals("/") ? "" : websiteRoot;
			if(!path.equals(prefix) && !path.startsWith(prefix+"/"))
				throw new Exception("Not under the website root "+websiteRoot+": "+path);
			Object o = JSelfModify.root.get(u, path);
			if(o==null) throw new Exception("Nothing at "+path);
			byte[] out;
			if(o instanceof byte[]){
				out = (byte[]) o;
			}else if(o instanceof Mount){
				// A folder answers with the list of its children, one a line.
				out = S.strToBytes(S.join(JSelfModify.root.list(u, path), "\n"));
			}else{
				out = S.strToBytes(o.toString());
			}
			JSelfModify.root.put(u, folder+"/outBytes", out);
		}catch(Exception e){
			JSelfModify.root.put(u, folder+"/errBytes", S.strToBytes(S.errToString(e)));
		}
	}
	
}
