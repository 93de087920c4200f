/*
 * Runs ServerBody in the same JVM and checks over HTTP that GET is answered from the /website part
 * of the shared tree, with an error page where nothing is stored, and that POST is refused.
 */
package evrilix;

import static org.junit.Assert.*;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;

import jselfmodify.JSelfModify;
import jselfmodify.util.S;

import org.junit.BeforeClass;
import org.junit.Test;

public class ServerBodyTest{
	
	/**
	 * Starts the program, ServerBody.main, on its port 1234, and waits until it accepts.
	 */
	@BeforeClass public static void start() throws Exception{
		// The thread is a daemon so the blocking server does not keep the test JVM alive. An
		// exception from main ends only that thread, and the connect loop below then gives up.
		Thread server = new Thread(){ public void run(){
			try{ ServerBody.main(new String[0]); }catch(Exception e){ throw new RuntimeException(e); }
		}};
		server.setDaemon(true);
		server.start();
		// Tries to connect up to 101 times, 50 ms apart, which is about five seconds, and rethrows
		// the last refusal.
		for(int i=0; ; i++){
			try(Socket s = new Socket(InetAddress.getLoopbackAddress(), 1234)){ return; }
			catch(IOException notYet){ if(i==100) throw notYet; Thread.sleep(50); }
		}
	}
	
	static HttpURLConnection request(String method, String path) throws Exception{
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:1234"+path).openConnection();
		c.setRequestMethod(method);
		return c;
	}
	
	static String body(HttpURLConnection c) throws Exception{
		try(InputStream in = c.getInputStream()){ return S.bytesToStr(in.readAllBytes()); }
	}
	
	@Test public void getAnswersWhatTheTreeHoldsOrTheErrorPage() throws Exception{
		// Request paths are looked up under /website, as the error text below shows.
		JSelfModify.root.put(JSelfModify.rootUser, "/website/a/page.html", S.strToBytes("<p>hi</p>"));
		HttpURLConnection c = request("GET", "/a/page.html");
		assertEquals(200, c.getResponseCode());
		assertEquals("text/html", c.getContentType());
		assertEquals("<p>hi</p>", body(c));
		c = request("GET", "/a/none.html");
		// A missing page still answers 200; its body carries the error with the full tree path.
		assertEquals(200, c.getResponseCode());
		assertTrue(body(c).contains("Nothing at /website/a/none.html"));
	}
	
	@Test public void postIsNotSupported() throws Exception{
		assertEquals(501, request("POST", "/a/page.html").getResponseCode());
	}
	
}
