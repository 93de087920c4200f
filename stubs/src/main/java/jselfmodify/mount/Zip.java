// Stand-in for the host program (jselfmodify), which is not part of this project:
// only the types and members the project calls, kept plain.
package jselfmodify.mount;

import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import jselfmodify.JSelfModify;
import jselfmodify.Mount;

public class Zip{
	private Zip(){}

	/** Reads a whole zip: each file entry becomes a byte[] at "/"+its name. */
	public static Mount unzip(InputStream in) throws Exception{
		Mount m = new MountMapOfStringToObject();
		try(ZipInputStream zin = new ZipInputStream(in)){
			ZipEntry e;
			while((e=zin.getNextEntry())!=null){
				if(!e.isDirectory())
					m.put(JSelfModify.rootUser, JSelfModify.joinPathParts(e.getName().split("/")), zin.readAllBytes());
			}
		}
		return m;
	}

}
