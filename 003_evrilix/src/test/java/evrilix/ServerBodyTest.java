package evrilix;

import static org.junit.Assert.*;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;

import jselfmodify.JSelfModify;
import jselfmodify.mount.MountMapOfStringToObject;
import jselfmodify.util.S;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ServerBodyTest{
	
	static ServerSocket listener;
	static ServerBrain brain;
	
	/**
	 * As ServerBody.start, but accepting on a free loopback port.
	 */
	@BeforeClass public static void start() throws Exception{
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
	
	static HttpURLConnection request(String method, String path) throws Exception{
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:"+listener.getLocalPort()+path).openConnection();
		c.setRequestMethod(method);
		return c;
	}
	
	static String body(HttpURLConnection c) throws Exception{
		try(InputStream in = c.getInputStream()){ return S.bytesToStr(in.readAllBytes()); }
	}
	
	@Test public void getAnswersWhatTheTreeHoldsOrTheErrorPage() throws Exception{
		JSelfModify.root.put(JSelfModify.rootUser, "/website/a/page.html", S.strToBytes("<p>hi</p>"));
		HttpURLConnection c = request("GET", "/a/page.html");
		assertEquals(200, c.getResponseCode());
		assertEquals("text/html", c.getContentType());
		assertEquals("<p>hi</p>", body(c));
		c = request("GET", "/a/none.html");
		assertEquals(200, c.getResponseCode());
		assertTrue(body(c).contains("Nothing at /website/a/none.html"));
	}
	
	@Test public void postIsNotSupported() throws Exception{
		assertEquals(501, request("POST", "/a/page.html").getResponseCode());
	}
	
}
