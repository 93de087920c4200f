package evrilix;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import jselfmodify.JSelfModify;
import jselfmodify.Mount;
import jselfmodify.User;
import jselfmodify.mount.MountMapOfStringToObject;
import jselfmodify.util.S;

import org.apache.http.HttpEntity;
import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.MethodNotSupportedException;
import org.apache.http.entity.AbstractHttpEntity;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.DefaultConnectionReuseStrategy;
import org.apache.http.impl.DefaultHttpResponseFactory;
import org.apache.http.impl.DefaultHttpServerConnection;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.BasicHttpProcessor;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpRequestHandler;
import org.apache.http.protocol.HttpRequestHandlerRegistry;
import org.apache.http.protocol.HttpService;
import org.apache.http.protocol.ResponseConnControl;
import org.apache.http.protocol.ResponseContent;
import org.apache.http.protocol.ResponseDate;
import org.apache.http.protocol.ResponseServer;

/**
 * This should not put any code in the JSelfModify file.
 * Just read files and write files. Interact with the server brain.
 * Leave calculation to the server brain.
 */
public class ServerBody implements HttpRequestHandler{
	
	// ===========================
	// DATA
	// ===========================
	
	private int localPort;
	
	private ServerSocket serverSocket;
	
	private HttpParams params;
	
	private HttpService httpService;
	
	/**
	 * Accepted connections, each stored under a random temporary id.
	 */
	private Map<String,List<ConnThread>> addressToListOfConnections = new HashMap<String,List<ConnThread>>();
	
	/**
	 * Number of requests handled since the server started.
	 * Used to name the folder of each request.
	 */
	private long totalConnectionsSinceServerStarted;
	
	/**
	 * Synchronized so concurrent connection threads never get the same number and so never share a
	 * folder.
	 */
	private synchronized long nextConnectionNumber(){
		return totalConnectionsSinceServerStarted++;
	}
	
	private String jselfmodifyPath_createOneSubfolderForEachConnectionHere;
	public String getJSelfModifyPathForNewFolders(){ return jselfmodifyPath_createOneSubfolderForEachConnectionHere; }
	
	private String jselfmodifyPath_websiteRoot;
	public String getWebsiteRootPath(){ return jselfmodifyPath_websiteRoot; }
	
	
	// ===========================
	// FUNCTIONS
	// ===========================
	
	static private Random rand = new Random();
	/**
	 * A random string that will be put in place of URL word "+"
	 * so it can be replaced back to "+".
	 */
	private static final String randStr = "rand"+rand.nextLong()+"dnar";
	
	public static void main(String[] args) throws Exception{
		start();
	}
	
	public static void start() throws Exception{
		
		Mount root = JSelfModify.root;
		
		// Each request from a web browser gets its own folder here,
		// right under the root of the whole server.
		final String pathToCreateFolders = "/httpConn";
		
		// Root of the website. It includes "/website/users".
		final String webPath = "/website";
		
		//Mount the users map at /users and under the website root.
		User u = JSelfModify.rootUser;
		Mount usersMount = new MountMapOfStringToObject(JSelfModify.mapNameToUser);
		// The same mount object is reachable from both paths, so a change through either path
		// shows through the other.
		root.put(u, "/users", usersMount);
		root.put(u, webPath+"/users", usersMount);
		
		// The brain must run before requests arrive. It writes /outBytes or /errBytes into each
		// connection folder.
		Thread serverBrainThread = new ServerBrain(pathToCreateFolders,webPath);
		
		serverBrainThread.start();
		
		int port = 1234;
		try{
			System.out.println("Will try port "+port);
		}catch(Exception e){
			System.out.println("First command-line parameter should be port number. Instead, will try port "+port);
		}
		
		// ### Now must create httpConn folder.
		
		JSelfModify.root.put(u, pathToCreateFolders, new MountMapOfStringToObject());
		
		ServerBody server = new ServerBody(pathToCreateFolders,webPath);
		
		server.connectToLocalPort(port);

		String address = "http://localhost:"+port;
		
		
		
		while(true){
			
			Socket socket = server.serverSocket.accept();
			
			ConnThread c = new ConnThread(server,socket);
			List<ConnThread> list = new ArrayList<ConnThread>();
			list.add(c);
			synchronized(server.addressToListOfConnections){
				// The key is random and only temporary. The thread removes itself in run() by
				// matching a one-element list holding itself.
				server.addressToListOfConnections.put("randAddress"+rand.nextLong(), list); //randAddress means the exact address is temporary id.
			}
			
			// Daemon, so open connections do not keep the JVM alive.
			c.setDaemon(true);
			c.start();
			// Pause for 1 ms after each accepted connection.
			Thread.sleep(1);
		}
		
	}
	
	/**
	 * @param jselfmodifyPath_createOneSubfolderForEachConnectionHere - ServerBrain will have a chance to process the incoming connection and data then write the response.
	 */
	public ServerBody(String jselfmodifyPath_createOneSubfolderForEachConnectionHere, String jselfmodifyPath_websiteRoot){
		this.jselfmodifyPath_createOneSubfolderForEachConnectionHere = jselfmodifyPath_createOneSubfolderForEachConnectionHere;
		this.jselfmodifyPath_websiteRoot = jselfmodifyPath_websiteRoot;
	}
	
	private static String contentTypeResponseShouldBeFor(String s){
		s = s.toLowerCase();
		
		// A trailing quote is dropped before checking the extension, so 'a.html"' still gives
		// text/html.
		if(s.endsWith("\""))
			s = s.substring(0, s.length()-1);
		
		if(s.endsWith(".html")) return "text/html";
		
		if(
		s.endsWith(".jar")  ||  s.endsWith(".class")  ||  s.endsWith(".zip")
		)
			return "application/octet-stream"; //download it
		
		return "text/plain";
	}

	public static class ConnThread extends Thread {
		
		final ServerBody server;
		
		final Socket socket;
		
		public ConnThread(ServerBody server, Socket socket){
			this.server = server;
			this.socket = socket;
		}
		
		public void run() {
			
			System.out.println("connection running.");
			
			DefaultHttpServerConnection conn = new DefaultHttpServerConnection();
			
			try{

				HttpContext context = new BasicHttpContext(null);
				conn.bind(socket, server.params);
				
				// The remote address is used as the outUrl of this connection.
				final String remoteAddr = conn.getRemoteAddress().getHostAddress()
				+":"
				+conn.getRemotePort();

				// handle() reads this attribute back and stores it as /outUrl.
				context.setAttribute("jselfmodify.outUrl",remoteAddr);

				System.out.println("connection running 2. remoteAddress="+remoteAddr);
				
				// Serves keep-alive requests one after another on the same connection until it
				// closes or the thread is interrupted.
				while (!Thread.interrupted() && conn.isOpen()) {
					
					System.out.println("connection running 3. remoteAddress="+remoteAddr);
					server.httpService.handleRequest(conn, context);
					System.out.println("connection running 4. remoteAddress="+remoteAddr);
				}
			}
			catch(Exception e){
				System.out.println("Error in "+this+" "+S.errToString(e));
			}
			finally{
				try {
					conn.shutdown();
				} catch (IOException ignore) {}
				synchronized(server.addressToListOfConnections){
					server.addressToListOfConnections.values().remove(Collections.singletonList(this));
				}
			}
		}
		
		@Override public String toString(){
			return "[HTTP connection: socket="+socket+"]";
		}
	}
	
	
	private static double time(){
		return (System.currentTimeMillis())*0.001;
	}
	
	public void handle(
			final HttpRequest request,
			final HttpResponse response,
			final HttpContext context) throws HttpException, IOException {

		System.out.println("jselfmodifyserver incoming connection. request="+request+" response="+response+" context="+context);

		String method = request.getRequestLine().getMethod().toUpperCase();
		if (!method.equals("GET")) {
			throw new MethodNotSupportedException(method + " method not supported." +
					" Only GET is supported" +
					" because this is an unusual kind of server that does not" +
					" need the others, at least not at this early version.");
		}
		
		final String target = request.getRequestLine().getUri();
		// Every "+" is swapped for a marker before decoding, so URLDecoder does not turn it into a
		// space. For example, "/a+b%20c" becomes "/a+b c".
		String inputString = URLDecoder.decode(target.replace("+",randStr), "UTF-8").replace(randStr, "+");
		inputString = JSelfModify.unescapeUrl(inputString);
		
		final String address = (String) context.getAttribute("jselfmodify.outUrl");
		System.out.println("address = "+address+" inputString="+inputString);

		// Get the URL the client is at, relative to the root of the website. If there is no "path" and no "?" in it then this website root url is "/". 
		final String relUrl = (inputString.equals("/")) ? "" : inputString;
		
		// relUrl = a relative url. Path/file on the website. Start them with "/".
		inputString = ((jselfmodifyPath_websiteRoot.equals("/")) ? "" : jselfmodifyPath_websiteRoot)
				
				+ relUrl;
		
		/**
		 * This is a jselfmodify path, like a directory on a file system,
		 * except it is a Mount and it can include other mounts as
		 * subfolders or files in it.
		 */
		String newPath = getJSelfModifyPathForNewFolders() + "/conn" + nextConnectionNumber();
		
		User u = JSelfModify.rootUser;
		
		
		try{
			
			// The number comes from a counter, so a leftover folder is the only way to collide.
			// That ends as an error response.
			if(JSelfModify.root.exist(u, newPath)) //TODO do not throw exception on collision.
				throw new Exception("Folder already exists: "+newPath);
			
			JSelfModify.root.put(u, newPath+"/inBytes", inputString.getBytes("UTF-8"));
			
			final String outContentType = contentTypeResponseShouldBeFor(inputString);
			
			JSelfModify.root.put(u, newPath+"/outContentType", outContentType.getBytes("UTF-8"));
			
			JSelfModify.root.put(u, newPath+"/outUrl", address.getBytes("UTF-8"));

			System.out.println("Put the few byte arrays in "+newPath);
			
			
			final double maxSecondsToWait = 20;
			
			final double secondsInterval = .1;
			
			final double timeStarted = time();
			
			// Wait for another software to write /outBytes or /errBytes.
			while(true){
				
				// Poll every 0.1 s for up to 20 s. The first check happens only after the first
				// sleep. /outBytes is checked before /errBytes.
				Thread.sleep(Math.round(1000 * secondsInterval));
				
				System.out.println("JSelfModify server Checking if path exists: "+newPath+"/outBytes");
				
				if(JSelfModify.root.exist(u, newPath+"/outBytes")){
					
					System.out.println("JSelfModify server Checking if path exists: "+newPath+"/outBytes"
							+ " YES EXISTS.");
					
					byte[] b = (byte[]) JSelfModify.root.get(JSelfModify.rootUser, newPath+"/outBytes");
					
					// The content type is read back from the folder rather than taken from the
					// local value, so a value written there by the other side is used.
					String myOutContentType = S.bytesToStr(
							((byte[]) JSelfModify.root.get(JSelfModify.rootUser, newPath+"/outContentType")));
					
					AbstractHttpEntity entity = new ByteArrayEntity(b);
					
					entity.setContentType(myOutContentType);
					
					response.setEntity(entity);
					
					response.setStatusCode(200);
					
					break; //response has been created so just return it.
					
				}else if(JSelfModify.root.exist(u, newPath+"/errBytes")){
					
					final byte[] errBytes = (byte[]) JSelfModify.root.get(JSelfModify.rootUser, newPath+"/errBytes");
					
					try{
						AbstractHttpEntity entity = new ByteArrayEntity(errBytes);
						entity.setContentType("text/html");
						response.setEntity(entity);
						// The exception thrown below reaches the catch, which sets its own entity
						// from the error text.
						response.setStatusCode(200); //still treat it same as other errors that happen in here.
					}catch(Exception ignore){
						//problem is exception below
					}
					
					final String err = S.bytesToStr(errBytes);
					throw new Exception(err);
				}else{
					final double time = time();
					
					final double duration = time - timeStarted;
					
					if(duration >= maxSecondsToWait){
						throw new Exception("<html><body>Theres supposed to be an other "
								+ "software watching the folder for me to put client connection "
								+ "data in, to create /outBytes or /errBytes, and for me to see that and send it to you. "
								+ "Instead, waited "+duration + " seconds but <b>found nothing in"
										+ " client connection data path,</b> which I would have"
										+ " used to respond to client: "+newPath+"</body></html>"); 
									
					}
				}

			}

		}catch(Exception e){
			String err = S.errToString(e);
			System.out.println("Error while responding to address="+address+" inputString="+inputString+" Error is: "+err);
			
			// Every error, including a timeout or an /errBytes result, is answered with status 200
			// and text/html.
			AbstractHttpEntity entity = new StringEntity(//set to empty string "" for no info
					err,
					"UTF-8");
				entity.setContentType("text/html");
				response.setEntity(entity);
				response.setStatusCode(200);
		}
		finally{

			try{
				// Runs on success and on error, so each request folder is removed after its
				// response.
				JSelfModify.root.delete(u, newPath);
			}catch(Exception ignore){}
		}
	}

	public int getLocalPort(){
		return localPort;
	}

	public void connectToLocalPort(int port) throws Exception{
		// One server socket per instance. A second call always throws.
		if(serverSocket != null) throw new Exception("TODO close it");
		localPort = -1;
		serverSocket = new ServerSocket(port);

		params = new BasicHttpParams();
		// With a 5000 ms read timeout, an idle keep-alive connection fails after 5 s, and its
		// thread then ends and removes itself.
		params
		.setIntParameter(CoreConnectionPNames.SO_TIMEOUT, 5000)
		.setIntParameter(CoreConnectionPNames.SOCKET_BUFFER_SIZE, 8 * 1024)
		.setBooleanParameter(CoreConnectionPNames.STALE_CONNECTION_CHECK, false)
		.setBooleanParameter(CoreConnectionPNames.TCP_NODELAY, true)
		.setParameter(CoreProtocolPNames.ORIGIN_SERVER, "HttpComponents/1.1");

		// Set up the HTTP protocol processor
		BasicHttpProcessor basicHttpProcessor = new BasicHttpProcessor();
		basicHttpProcessor.addInterceptor(new ResponseDate());
		basicHttpProcessor.addInterceptor(new ResponseServer());
		basicHttpProcessor.addInterceptor(new ResponseContent());
		basicHttpProcessor.addInterceptor(new ResponseConnControl());

		// Set up request handlers
		HttpRequestHandlerRegistry reg = new HttpRequestHandlerRegistry();

		// "*" sends every request URI to handle().
		reg.register("*", this);

		// Set up the HTTP service
		httpService = new HttpService(basicHttpProcessor,
				new DefaultConnectionReuseStrategy(),
				new DefaultHttpResponseFactory());
		httpService.setParams(params);
		httpService.setHandlerResolver(reg);

		localPort = port;

		System.out.println("jselfmodifyserver should be listening on port "+localPort);
	}
	

}
