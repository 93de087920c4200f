package com.fensavio.platform;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * <p>
 * The SyncServer class creates a server to listen for incoming sync connections.
 * </p>
 *
 */
class SyncServer implements Runnable {

	private static final Logger log = LogManager.getLogger();

	private static final byte[] listenIP = new byte[] { 0, 0, 0, 0 };

	private Platform platform;

	/** the number of members (neighbors), in the address book */
	private int numMembers;

	/** the IP servers will listen on */
	private byte[] ip;

	/** the port servers will listen on */
	private int port;

	private SyncConnection[] listenerConn; // [numMembers]

	private Lock[] syncLock; // [numMembers]

	/** number of currently active calls to sync(), listed by other ID, [numMembers] */
	private int[] numSyncingNow;
	/** total number of currently active calls to sync() */
	private int numSyncingNowTotal = 0;

	/**
	 * @return the platform
	 */
	Platform getPlatform() {
		return platform;
	}

	/**
	 *
	 * @param parent
	 *            the platform this server belongs to
	 * @param ip
	 *            the IP to listen on, used only if no fixed listening IP is set
	 * @param port
	 *            the port to listen on
	 */
	SyncServer(Platform parent, byte[] ip, int port) {
		platform = parent;
		// listenIP is a non-null constant, so the ip argument is never used and the server always
		// listens on the all-zero address.
		this.ip = (listenIP == null) ? ip : listenIP;
		this.port = port;
		// All per-member arrays are sized once from the address book, so a member ID at or beyond
		// this size is rejected by the bounds checks below.
		numMembers = platform.hashgraph.getAddressBook().getSize();
		listenerConn = new SyncConnection[numMembers];
		numSyncingNow = new int[numMembers];
		numSyncingNowTotal = 0;
		syncLock = new Lock[numMembers];
		for (int i = 0; i < numMembers; i++) {
			syncLock[i] = new ReentrantLock();
		}
	}

	/**
	 * Returns null rather than throwing for an out-of-range ID, so callers must check before
	 * locking.
	 */
	public Lock getSyncLock(int otherId) {
		if (otherId < 0 || otherId >= numSyncingNow.length) {
			return null;
		}
		return syncLock[otherId];
	}

	/**
	 * get the number of currently active calls to sync() that are in progress with a given other ID
	 *
	 * @param otherId
	 *            ID of the other member
	 * @return the number
	 */
	int getSyncingNow(int otherId) {
		if (otherId < 0 || otherId >= numSyncingNow.length) {
			return 0;
		}
		return numSyncingNow[otherId];
	}

	/**
	 * get the total number of currently active calls to sync()
	 *
	 * @return the number
	 */
	int getSyncingNowTotal() {
		return numSyncingNowTotal;
	}

	/**
	 * increase the number of currently active calls to sync() that are in progress with a given other ID. Also increases
	 * the total count
	 *
	 * @param otherId
	 *            ID of the other member
	 */
	void incSyncingNow(int otherId) {
		// Both counters change under one monitor, so the total always equals the sum of the
		// per-member counts for IDs that pass the range check.
		synchronized (numSyncingNow) {
			if (otherId < 0 || otherId >= numSyncingNow.length) {
				return;
			}
			numSyncingNow[otherId]++;
			numSyncingNowTotal++;
		}
	}

	/**
	 * decrease the number of currently active calls to sync() that are in progress with a given other ID. Also
	 * decreases the total count
	 *
	 * @param otherId
	 *            ID of the other member
	 */
	void decSyncingNow(int otherId) {
		synchronized (numSyncingNow) {
			if (otherId < 0 || otherId >= numSyncingNow.length) {
				return;
			}
			// An unmatched decrement is only logged, not undone, so a negative count stays until a
			// later increment.
			numSyncingNow[otherId]--;
			numSyncingNowTotal--;
			if (numSyncingNow[otherId] < 0) {
				log.error(Settings.LOGM_EXCEPTION, "numSyncingNow[otherId] is negative:  {}", numSyncingNow[otherId]);
			}
			if (numSyncingNowTotal < 0) {
				log.error(Settings.LOGM_EXCEPTION, "numSyncingNowTotal is negative:  {}", numSyncingNowTotal);
			}
		}
	}

	/**
	 * Return the connection to the given member. First check whether that connection is still usable, and if not then
	 * disconnect it.
	 *
	 * @param id
	 * 		The id of other node, either the callee or caller.
	 * @return
	 * 		The syncconnection which was established earlier.
	 */
	public synchronized SyncConnection getListenerConn(long id) {
		// A stale socket is disconnected here but its entry is not cleared, so the returned
		// connection may still be one that was just disconnected.
		checkConnected(id);
		return listenerConn[(int) id];
	}

	/**
	 * Disconnect the connection, if it exists
	 *
	 * @param id of other node, either the callee or caller.
	 */
	void disconnect(long id) {
		if ((id < 0) || (id >= listenerConn.length)) {
			return;
		}
		if (listenerConn[(int) id] != null) {
			listenerConn[(int) id].disconnect();
			log.debug(Settings.LOGM_SYNC_START, "disconnecting {}", id);
		}
	}

	/**
	 * Check if the connection exists.
	 *
	 * @param id
	 * 		Id of the other node, either the callee or caller.
	 * @return
	 * 		If the connection exists then return true, else return false.
	 */
	boolean checkConnected(long id) {
		try {
			// An ID out of range throws here and lands in the catch, which logs it and returns
			// false.
			SyncConnection sc = listenerConn[(int) id];
			if (sc == null) {
				return false;
			}
			Socket s = sc.getSocket();
			if (s == null || s.isClosed() || !s.isBound() || !s.isConnected()) {
				disconnect(id);
				return false;
			}
			return true;
		} catch (Exception e) {
			log.error(Settings.LOGM_EXCEPTION, "SyncServer.checkConnection error {}", Utilities.err(e));
		}
		// Reached only after an exception, so a connection that failed the check is torn down too.
		disconnect(id);
		return false;
	}


	/**
	 * the server listens for incoming socket connections, and stores them in listenerConn
	 */
	@Override
	public void run() {
		ServerSocket serverSocket = null;
		try {
			// Retry till the serverSocket is bound.
			while (serverSocket == null || !serverSocket.isBound()) {
				try {
					serverSocket = platform.crypto.newServerSocketConnect(ip, port);
					Thread.sleep(Settings.sleepSyncServerSocketBind);
				} catch (IOException | InterruptedException e) {
					log.error(Settings.LOGM_EXCEPTION, "SyncServer.run error {}", Utilities.err(e));
				}
			}
			while (true) {
				// Any connection whose ID is out of range would throw on the store below and end
				// the loop, closing the server socket.
				SyncConnection sc = SyncConnection.acceptConnection(platform, serverSocket);
				if (sc != null) {
					// Only one connection per member is kept: a new accept from the same ID
					// replaces and closes the old one.
					disconnect((int) sc.getOtherId()); // if already connected, then disconnect
					listenerConn[(int) sc.getOtherId()] = sc;
					log.debug(Settings.LOGM_SYNC_START, "{} accepted connection from {}", sc.getSelfId(),
							sc.getOtherId());
				}
			}
		} finally {
			try {
				// Only reached when the accept loop throws, since it never exits normally.
				serverSocket.close();
			} catch (Exception e) {
				// failures while closing are ignored
			}
		}
	}

}
