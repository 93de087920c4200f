package com.fensavio.platform;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Scanner;

import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

/**
 * Static variables with defaults, which are sometimes overridden by values read from settings.txt.
 */
class Settings {

	/**
	 * The class has only static members, so no instances are made.
	 */
	private Settings() {
	}

	/** the path to the config.txt file */
	static File configPath = canonicalFile("config.txt");

	/** configurable settings */
	static File settingsPath = canonicalFile("data", "settings.txt");
	/** configurable logging settings */
	static File logPath = canonicalFile("data", "log4j2.xml");

	/** where the .pfx files are stored */
	static File keysDirPath = canonicalFile("data", "keys");
	/** where all apps are stored */
	static File appsDirPath = canonicalFile("data", "apps");

	static String about = "Examplesoft browser v. 17.09.15\n" + //
			"(c)2017 Examplesoft Inc\n" + //
			"This is an early alpha version. \n" + //
			"The Examplesoft\u2122 software is covered by one or more patents \n" + //
			"(see www.examplesoft.example/ip). The browser is free to download, \n" + //
			"to experiment with, and to test in building apps. To deploy \n" + //
			"or use those apps, contact sales@examplesoft.example";

	/** max outgoing syncs. At least 1 must be possible from any member, so that the address book gets transmitted */
	static int maxOutgoingSyncs = 1;
	/** max incoming possible: always one more than maxOutgoingSyncs */
	static int maxIncomingSyncs = 1 + maxOutgoingSyncs;

	/**
	 * how often to run dedulicate() on the active events, to check for so many that their hashes could collide, which
	 * would corrupt the hashgraph
	 **/
	static int dedupFreq = 1;

	/** bytes in each big write() or read() */
	static int bufferSize = 4096;

	/**
	 * When computing recent events, the lastEventRecentlyReceived is an exponential moving average of the last
	 * memberCount events. This is the half life (how long to take half way to the next value). That is, if it currently
	 * has the value 1.0, and the next event has a receivedTimestamp of 1.2, then it becomes [exp(-1/halfLife)*1 +
	 * (1-exp(-1/halfLife))*1.2]
	 */
	static double halfLife = 10.0;

	/**
	 * the frequency to toss a coin in extraVoting(). Use 1 for all strongly seen witnesses, or 2 for every other, or
	 * 12, etc.
	 */
	static int coinFreq = 12;

	/**
	 * How many rounds to keep. The last one is defined by consensus (not by fame decisions). So the consensus one is
	 * numKeepRounds-1 before the end. Intermediate rounds (after the first witness and before consensus) are kept,
	 * whether or not they have all the witnesses in them, if they have any witnesses in the gossip graph. It must be at
	 * least 5. All events whose creation time is older than the time when the last round older than numKeepRounds was
	 * created are discarded (to avoid hashgraph fraud based on timestamps that are off by a lot.
	 */
	static int numKeepRounds = 50;
	/**
	 * Maximum number of records in the Platform class eventQueue (number of events in the gossip graph that are not
	 * descended by a ".conf" altGenTwo) event). This wakes up Platform.checkQueueSize.
	 */
	static int maxEventQueue = 1000;
	/**
	 * Maximum number of signatures in Platform class sigsToCreate. This wakes up Platform.checkQueueSize.
	 */
	static int maxEventQueueSigs = 12000;

	/** Whether to log event creation time versus sync duration. */
	static boolean logStack = true;

	/**
	 * StatsBuffer.java : a new StatsBuffer is created with this many slots (older than this become overwritten). These
	 * slots hold the return value of System.nanotime().
	 */
	static int statsBufferSize = 100;

	/**
	 * StatsBuffer.java : if any of the statistics recorded in a StatsBuffer are less than this many seconds old, then
	 * they are considered too recent to drop. The maximum number of slots in the StatsBuffer will be increased as
	 * necessary to avoid dropping anything that is this many seconds old or less.
	 */
	static double statsRecentSeconds = 63;

	/**
	 * how often to sign the state. This is the number of rounds to wait, in between signing the hash of the state. If
	 * this is 2, then it submits a signed hash of the state once every 2 rounds (as defined by the consensus generation
	 * numbers returned by consensus()). If this is 1, it signed each round.
	 */
	static int signedStateFreq = 1;

	/**
	 * how many signed states to keep. After recording a new state, if the number of signed states recorded drops below
	 * this number, then we stop recording older signing events. This keeps a large number of holdings fraud from
	 * flooding the storage space.
	 */
	static int signedStateKeep = 20;

	/**
	 * If filesystemEnabled is true, timeoutFirstSyncClientSocketPoll is the number of ms to wait for a pending read
	 * from the client socket before checking again whether to call shutdown().
	 */
	static int timeoutFirstSyncClientSocketPoll = 500;

	/**
	 * If filesystemEnabled is true, timeoutSyncClientSocket is the number of ms to wait for a pending read from the
	 * client socket before checking again whether to call shutdown().
	 */
	static int timeoutSyncClientSocket = 15_000;

	/**
	 * timeoutFirstSyncClientSocket is the number of milliseconds to wait on the very first sync attempt. If it expires,
	 * then do a shutdown.
	 */
	static long timeoutFirstSyncClientSocket = 15_000;

	/**
	 * timeoutSyncClientConnect is the number of milliseconds to wait before deciding there is a communication problem
	 * and doing a shutdown.
	 */
	static int timeoutSyncClientConnect = 15_000;

	/**
	 * How long to sleep before sending the next heartbeat (see lastHeartbeatReceived and noFileSystem and
	 * Utilities.acceptSocketSynchronous)
	 */
	static long sleepHeartbeat = 500;

	/**
	 * in SyncServer.connected(), how long to sleep when waiting for all incoming to finish
	 */
	static long sleepSyncAllIncoming = 100;

	/**
	 * in SyncCaller.run(), how long to sleep while waiting for syncAlone to become true
	 */
	static long sleepSyncCallerSyncAlone = 100;

	/**
	 * in SyncListener.run(), how long to sleep before retrying start()
	 */
	static long sleepSyncListenerStart = 0;

	/**
	 * in SyncCaller.run(), how long to sleep between checking the flag connected, to see if the incoming side reported
	 * that something about the connection is dead. See SyncCaller.run(), and exceptionOccurred.
	 */
	static long sleepSyncCallerSilentConn = 100;

	/**
	 * in SyncListener.run(), how long to sleep between checking the flag connected, to see if the caller side reported
	 * that something about the connection is dead. See SyncListener.run(), and exceptionOccurred.
	 */
	static long sleepSyncListenerSilentConn = 100;

	/** how long to sleep before retrying to bind the server socket */
	static long sleepSyncServerSocketBind = 0;

	/** number of milliseconds to wait after a sync in Shuffler.run() */
	static long delayShuffle = 250;

	/** number of milliseconds to continue the shutdown process, give the sync threads (and others) time to auto-terminate */
	static long shutdownWaitMs = 500;

	/** should we use TLS for any SSL connection? False means use TCP, true means use TLS */
	static boolean useTLS = true;

	/** should we use CBC for any SSL connection? False means use GCM, true means use CBC encryption */
	static boolean useCBC = true;

	/** print log entries about starting, finishing, and details for each sync. */
	static Marker LOGM_SYNC_START = MarkerManager.getMarker("SYNC_START");
	/**
	 * MarkerManager hands back the same marker for the same name, so log configuration can filter
	 * on these names.
	 */
	static Marker LOGM_SYNC_DONE = MarkerManager.getMarker("SYNC_DONE");
	static Marker LOGM_SYNC_ERROR = MarkerManager.getMarker("SYNC_ERROR");
	static Marker LOGM_SYNC = MarkerManager.getMarker("SYNC");

	/** should we use the UPnP protocol on the router, to open an external port that connects to us */
	static boolean doUpnp = true;

	/**
	 * should we use the 127.x.x.x IP address when a node is configured on this computer and so we can connect to it if
	 * the connection isn't already open
	 */
	static boolean useLoopbackIp = true;

	/**
	 * should we use the JCE unlimited strength policy files, if running java version 8. If a player in a game will have
	 * java version 8, then that player's software should set this to true. If a player in a game will have java version
	 * 7, then that player's software should set this to false.
	 */
	static boolean useJceUnlimited = true;

	/**
	 * should a TCP connection use setTcpNoDelay(true)? This flag says whether to call
	 * {@link java.net.Socket#setTcpNoDelay(boolean)} with true (if true) or false (if false). The Tcp_nodelay
	 * parameter in the java.net.Socket class disables Nagle's algorithm which normally causes the client to wait and
	 * capture packets until it has 1460 bytes (the MSS: maximum segment size) before sending the packet. This adds a
	 * large delay to the responsiveness of the protocol, when there is a significant fraction of packet loss, and it can
	 * make the latency high or even infinite.
	 */
	static boolean tcpNoDelay = true;

	/** The size limit for Event holders */
	static int throttleEventQueueSize = 10;

	/** The byte limit for transaction holders */
	static int throttleTransactionQueueSize = 4000;

	/**
	 * Commands and responses for the heartbeat connections and the sync connections.
	 */
	final static byte heartbeat = 64;
	final static byte heartbeatAck = 65;
	final static byte commSyncRequest = 66;
	final static byte commSyncAck = 67;
	final static byte commSyncNack = 68;
	final static byte commSyncDone = 69;
	final static byte commEventLast = 70;
	final static byte commConnect = 71;
	final static byte commEventNext = 72;
	final static byte commEventCounts = 73;
	final static byte commEventDone = 74;

	/**
	 * get a file object with the canonical representation of the given names, resolved against the current directory.
	 *
	 * @param names
	 *            the names of the file, without spaces, and delimited by commas
	 * @return the correct File, or null if there is an error
	 */
	static File canonicalFile(String... names) {
		// The start is the process working directory at the time of the call, so the static paths
		// above are fixed when this class is first loaded.
		return canonicalFile(new File("."), names);
	}

	/**
	 * get a file object with the canonical representation of the given names, resolved against startDir.
	 *
	 * @return the correct File, or null if there is an error
	 */
	static File canonicalFile(File startDir, String... names) {
		File f = startDir;
		try {
			f = f.getCanonicalFile();
			for (int i = 0; i < names.length; i++) {
				// Each name is appended and canonicalised in turn, so "." and ".." parts collapse.
				// For example, canonicalFile("data", "keys") run in /home/x gives
				// /home/x/data/keys. Any IOException makes the whole result null.
				f = new File(f, names[i]).getCanonicalFile();
			}
		} catch (IOException e) {
			f = null;
		}
		return f;
	}

	/** read the settings.txt file, and other settings files */
	static void loadSettings() {
		Scanner scanner = null;
		// With no settings file, every static keeps its default and nothing is printed.
		if (!settingsPath.exists()) {
			return;
		}
		try {
			scanner = new Scanner(settingsPath, "utf-8");
		} catch (FileNotFoundException e) {
			Utilities.tellUserConsole("The file " + settingsPath + " exists, but can't be opened. "
					+ Utilities.err(e));
			return;
		}

		Utilities.tellUserConsole("Reading the settings from the file:        " + settingsPath);
		String originalLine;
		String[] pars;
		int count = 0;
		// Each recognised line overwrites the current value, so a name repeated further down the
		// file wins.
		while (scanner.hasNextLine()) {
			originalLine = scanner.nextLine();
			String line = originalLine;
			// Everything from the first "#" on is a comment, so no setting value can contain "#".
			int pos = line.indexOf("#");
			if (pos > -1) {
				line = line.substring(0, pos);
			}
			line = line.trim();
			// The counter is increased before blank and comment-only lines are skipped, so the
			// number printed matches the line in the file.
			count++;
			if (line.isEmpty()) {
				continue;
			}
			pars = Browser.splitLine(line);
			if (pars.length == 0) {
				continue;
			}
			try {
				if (!handleSetting(pars)) {
					Utilities.tellUserConsole("bad name of setting in settings.txt line " + count + ": "
							+ originalLine);
				}
			} catch (Exception e) {
				// A value that fails to parse stops the reading. Settings on earlier lines stay
				// applied, and later lines keep their defaults. Unknown names, by contrast, only
				// print a message and reading goes on.
				Utilities.tellUserConsole("syntax error in settings.txt on line " + count + ":    "
						+ originalLine);
				// The scanner is closed here as well, because this path returns before the close
				// after the loop.
				scanner.close();
				return;
			}
		}
		scanner.close();
	}

	/**
	 * use the word matched, and the param, to set some static variable. Return true if success, false if failure
	 * (mispelled word).
	 *
	 * @param pars
	 *            the contents of a line from the file
	 */
	static boolean handleSetting(String[] pars) {
		// A missing value becomes the empty string. Numeric settings then fail in parseInt, which
		// loadSettings reports as a syntax error, while boolean settings read it as true.
		String p = pars.length > 1 ? pars[1] : "";
		/** is the parameter a boolean saying true */
		boolean b = !p.toLowerCase().startsWith("f") && !p.toLowerCase().startsWith("n") && !p.equals("0");
		// pars must hold at least one element; loadSettings skips empty splits before calling
		// this. Names are matched case-sensitively.
		switch (pars[0]) {
			case "about":
				about = p;
				break;
			case "maxOutgoingSyncs":
				maxOutgoingSyncs = Integer.parseInt(p);
				// This keeps maxIncomingSyncs exactly one more than maxOutgoingSyncs, as it is at
				// start-up. A new outgoing value of 3 gives 4 incoming.
				maxIncomingSyncs = 1 + maxOutgoingSyncs;
				break;

			case "dedupFreq":
				dedupFreq = Integer.parseInt(p);
				break;
			case "bufferSize":
				bufferSize = Integer.parseInt(p);
				break;
			case "halfLife":
				halfLife = Double.parseDouble(p);
				break;
			case "coinFreq":
				coinFreq = Integer.parseInt(p);
				break;
			case "numKeepRounds":
				numKeepRounds = Integer.parseInt(p);
				break;
			case "logStack":
				logStack = b;
				break;

			case "filesystemEnabled":
				filesystemEnabled = b;
				break;
			case "useTLS":
				useTLS = b;
				break;
			case "useCBC":
				useCBC = b;
				break;
			case "simulateTransactions":
				simulateTransactions = b;
				break;

			case "doUpnp":
				doUpnp = b;
				break;
			case "useLoopbackIp":
				useLoopbackIp = b;
				break;
			case "useJceUnlimited":
				useJceUnlimited = b;
				break;
			case "tcpNoDelay":
				tcpNoDelay = b;
				break;

			case "timeoutFirstSyncClientSocketPoll":
				timeoutFirstSyncClientSocketPoll = Integer.parseInt(p);
				break;
			case "timeoutSyncClientSocket":
				timeoutSyncClientSocket = Integer.parseInt(p);
				break;
			case "timeoutFirstSyncClientSocket":
				timeoutFirstSyncClientSocket = Long.parseLong(p);
				break;
			case "timeoutSyncClientConnect":
				timeoutSyncClientConnect = Integer.parseInt(p);
				break;

			case "sleepHeartbeat":
				sleepHeartbeat = Long.parseLong(p);
				break;
			case "sleepSyncAllIncoming":
				sleepSyncAllIncoming = Long.parseLong(p);
				break;
			case "sleepSyncCallerSyncAlone":
				sleepSyncCallerSyncAlone = Long.parseLong(p);
				break;
			case "sleepSyncListenerStart":
				sleepSyncListenerStart = Long.parseLong(p);
				break;
			case "sleepSyncCallerSilentConn":
				sleepSyncCallerSilentConn = Long.parseLong(p);
				break;
			case "sleepSyncListenerSilentConn":
				sleepSyncListenerSilentConn = Long.parseLong(p);
				break;
			case "sleepSyncServerSocketBind":
				sleepSyncServerSocketBind = Long.parseLong(p);
				break;

			case "delayShuffle":
				delayShuffle = Long.parseLong(p);
				break;
			case "shutdownWaitMs":
				shutdownWaitMs = Long.parseLong(p);
				break;
			case "maxEventQueue":
				maxEventQueue = Integer.parseInt(p);
				break;
			case "maxEventQueueSigs":
				maxEventQueueSigs = Integer.parseInt(p);
				break;
			case "statsBufferSize":
				statsBufferSize = Integer.parseInt(p);
				break;
			case "statsRecentSeconds":
				statsRecentSeconds = Double.parseDouble(p);
				break;
			case "signedStateFreq":
				signedStateFreq = Integer.parseInt(p);
				break;
			case "signedStateKeep":
				signedStateKeep = Integer.parseInt(p);
				break;
			// The key read from the file is "throttleEventQueue", not the field name.
			case "throttleEventQueue":
				throttleEventQueueSize = Integer.parseInt(p);
				break;
			case "throttleTransactionQueueSize":
				throttleTransactionQueueSize = Integer.parseInt(p);
				break;

			default:
				// Returning false lets the caller report the line and continue with the next one.
				return false; // mispelled the setting name
		}
		return true;
	}

	/**
	 * if simulateTransactions is true, then every sync this node opens or accepts will exchnge an extra message,
	 * simulating what it would look like if there were some transactions added to the event.
	 */
	static boolean simulateTransactions = false;

	/**
	 * print extra log entries about starting, finishing, and details for transmitting and receiving each event between
	 * 2 computers. Use this alone to see detailed info about individual syncs.
	 */
	static Marker LOGM_SYNC_STEPS = MarkerManager.getMarker("SYNC_STEPS");

	/** print log entries about the processing of event signatures. */
	static Marker LOGM_EVENT_SIG = MarkerManager.getMarker("EVENT_SIG");
	/**
	 * print extra log entries about periodically checking the health of all the sockets.
	 */
	static Marker LOGM_HEARTBEAT = MarkerManager.getMarker("HEARTBEAT");
	/**
	 * print extra log entries about the sizes of various queues and buffers at important steps. This is useful in
	 * finding enqueue/dequeue issues when debugging the multi-threaded Platform class.
	 */
	static Marker LOGM_QUEUES = MarkerManager.getMarker("QUEUES");
	/**
	 * print extra log entries about any exceptions thrown.
	 */
	static Marker LOGM_EXCEPTION = MarkerManager.getMarker("EXCEPTION");
	/**
	 * print extra log entries about all exceptions thrown on sockets, or when opening or closing sockets.
	 */
	static Marker LOGM_SOCKET_EXCEPTIONS = MarkerManager.getMarker("SOCKET_EXCEPTIONS");
	/**
	 * print extra log entries about events sent and received
	 */
	static Marker LOGM_WATCH_EVENTS_SEND_REC = MarkerManager.getMarker("WATCH_EVENTS_SEND_REC");
	/** print extra log entries about the creation of a new event */
	static Marker LOGM_CREATE_EVENT = MarkerManager.getMarker("CREATE_EVENT");

	/** whether the program is allowed to use the filesystem */
	static boolean filesystemEnabled = true;

}
