package nlmi.jselfmodify;

import static org.junit.Assert.*;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import jselfmodify.JSelfModify;
import jselfmodify.mount.MountMapOfStringToObject;
import jselfmodify.util.S;
import evrilix.ServerBody;
import evrilix.ServerBrain;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class MountNLMITest{
	
	static final String LINKS = "cat animal pet\ndog animal pet\nanimal living cat dog\npet cat dog living\nliving animal\nrock\n";
	
	static ServerSocket listener;
	static ServerBrain brain;
	
	/**
	 * As ExampleServer and ServerBody.start, but accepting on a free loopback port.
	 */
	@BeforeClass public static void start() throws Exception{
		JSelfModify.root.put(JSelfModify.rootUser, "/website/nlmi", new MountNLMI(LINKS));
		JSelfModify.root.put(JSelfModify.rootUser, "/httpConn", new MountMapOfStringToObject());
		brain = new ServerBrain("/httpConn", "/website");
		brain.start();
		final ServerBody body = new ServerBody("/httpConn", "/website");
		body.connectToLocalPort(0);
		listener = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		Thread accept = new Thread(){ public void run(){
			try{
				while(true){
					ServerBody.ConnThread c = new ServerBody.ConnThread(body, listener.accept());
					c.setDaemon(true);
					c.start();
				}
			}catch(Exception closed){}
		}};
		accept.setDaemon(true);
		accept.start();
	}
	
	@AfterClass public static void stop() throws Exception{
		listener.close();
		brain.interrupt();
	}
	
	static String get(String sentence) throws Exception{
		try(InputStream in = new URL("http://127.0.0.1:"+listener.getLocalPort()+"/nlmi/"+sentence).openStream()){
			return S.bytesToStr(in.readAllBytes());
		}
	}
	
	@Test public void wordLinksPathsAndErrors() throws Exception{
		assertEquals("cat animal pet", get("cat"));
		assertEquals("ERROR: string not found: zebra", get("zebra"));
		// Both ways take 2 steps; pet was made after animal, so it weighs less.
		assertEquals("cat pet living", get("cat%20living"));
		assertEquals("ERROR: No path from cat to rock", get("cat%20rock"));
	}
	
	@Test public void randomWordsAndNextWord() throws Exception{
		List<String> words = Arrays.asList("cat", "dog", "animal", "pet", "living", "rock");
		String[] random = get("?").split(" ");
		assertTrue(random.length>0 && words.containsAll(Arrays.asList(random)));
		// animal is linked from all three words and links back to all three.
		assertEquals("cat dog living animal", get("cat%20dog%20living"));
	}
	
}
