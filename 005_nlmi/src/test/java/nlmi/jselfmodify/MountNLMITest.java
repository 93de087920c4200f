package nlmi.jselfmodify;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.nio.file.Files;

import jselfmodify.util.S;
import nlmi.ExampleServer;

import org.junit.BeforeClass;
import org.junit.Test;

public class MountNLMITest{
	
	/**
	 * rock has its own line but no links, so no path reaches it.
	 */
	static final String LINKS = "cat animal pet\ndog animal pet\nanimal living cat dog\npet cat dog living\nliving animal\nrock\n";
	
	/**
	 * Starts the example program over a links file, and waits until its server accepts on port 1234.
	 */
	@BeforeClass public static void start() throws Exception{
		final File links = File.createTempFile("links", ".txt");
		links.deleteOnExit();
		Files.write(links.toPath(), S.strToBytes(LINKS));
		Thread server = new Thread(){ public void run(){
			try{ ExampleServer.main(new String[]{links.getPath()}); }catch(Exception e){ throw new RuntimeException(e); }
		}};
		server.setDaemon(true);
		server.start();
		for(int i=0; ; i++){
			// Up to 101 tries 50 ms apart before the last connect error is thrown.
			try(Socket s = new Socket(InetAddress.getLoopbackAddress(), 1234)){ return; }
			catch(IOException notYet){ if(i==100) throw notYet; Thread.sleep(50); }
		}
	}
	
	static String get(String sentence) throws Exception{
		// The sentence goes into the URL as given, so spaces must come as %20.
		try(InputStream in = new URL("http://127.0.0.1:1234/nlmi/"+sentence).openStream()){
			return S.bytesToStr(in.readAllBytes());
		}
	}
	
	@Test public void wordLinksPathsAndErrors() throws Exception{
		assertEquals("cat animal pet", get("cat"));
		// Unknown words answer with "ERROR:" text in a normal body; openStream would throw on an
		// error status.
		assertEquals("ERROR: string not found: zebra", get("zebra"));
		// Both ways take 2 steps; pet was made after animal, so it weighs less.
		assertEquals("cat pet living", get("cat%20living"));
		assertEquals("ERROR: No path from cat to rock", get("cat%20rock"));
	}
	
	@Test public void randomWordsAndNextWord() throws Exception{
		List<String> words = Arrays.asList("cat", "dog", "animal", "pet", "living", "rock");
		// "?" answers some of the words at random.
		String[] random = get("?").split(" ");
		assertTrue(random.length>0 && words.containsAll(Arrays.asList(random)));
		// animal is linked from all three words and links back to all three.
		assertEquals("cat dog living animal", get("cat%20dog%20living"));
	}
	
}
