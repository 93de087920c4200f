package nlmi;

import java.nio.file.Files;
import java.nio.file.Paths;

import jselfmodify.JSelfModify;
import jselfmodify.util.S;
import nlmi.jselfmodify.MountNLMI;
import evrilix.ServerBody;

/**
 * Example start: does the host's part, putting a page at /website/index.html and a MountNLMI at /website/nlmi,
 * then starts ServerBody on port 1234.
 * Argument: a links file, each line a word followed by the words it links to.
 */
public class ExampleServer{
	
	public static void main(String[] args) throws Exception{
		// args[0] is required and is read as UTF-8.
		String links = new String(Files.readAllBytes(Paths.get(args[0])), "UTF-8");
		JSelfModify.root.put(JSelfModify.rootUser, "/website/index.html",
			S.strToBytes("<html><body>Words: <a href=\"/nlmi/?\">/nlmi/?</a></body></html>"));
		JSelfModify.root.put(JSelfModify.rootUser, "/website/nlmi", new MountNLMI(links));
		// args go on whole, links file included.
		ServerBody.main(args);
	}
	
}
