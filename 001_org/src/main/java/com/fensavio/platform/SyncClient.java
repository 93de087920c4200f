package com.fensavio.platform;

/**
 * The SyncClient class holds the caller SyncConnections of a platform, one per remote member.
 */
class SyncClient {

    /** an instance of the creating Platform. */
    private Platform platform;

    /** the number of members. */
    private int numMembers;

    /** the caller connections, indexed according to the remote host to which they connect. */
    private SyncConnection[]              callerConn;

    /**
     * Create a SyncClient using a particular platform and its internal address book.
     *
     * @param platform an instance of the creating Platform
     */
    SyncClient(Platform platform) {
        this.platform = platform;
        numMembers = platform.hashgraph.getAddressBook().getSize();

        // There is one slot per member, indexed by member id. Ids outside 0..numMembers-1 throw
        // ArrayIndexOutOfBoundsException.
        callerConn = new SyncConnection[numMembers];
    }

    /**
     * Returns the caller SyncConnection for a given remote Platform.
     *
     * If there is no existing connected caller connection, this method tries once to create a
     * new connection and stores it.
     *
     * @param id the remote Platform ID.
     * @return the caller SyncConnection.
     */
    SyncConnection getCallerConnOrConnectOnce(int id) {
        boolean connected;
        SyncConnection conn;

        synchronized (this) {
            /* check for existing caller connection */
            conn = callerConn[id];
            connected = conn != null && conn.connected();
        }

        // Connecting happens outside the lock, so a slow connect does not block other users of
        // this client. Two threads that both find no connection each connect, and the later store
        // replaces the earlier one.
        if (!connected) {
            /* cannot use existing caller connection if it is null or if it is not connected */
            conn = SyncConnection.connect(platform, platform.getSelfId(), id);
            synchronized (this) { callerConn[id] = conn; }
        }

        return conn;
    }

    /**
     * Retrieves the caller SyncConnection or null if none exists for a given remote Platform.
     *
     * @param id the remote Platform ID.
     * @return the caller SyncConnection or null.
     */
    synchronized SyncConnection getExistingCallerConn(int id) {
        // This may be a disconnected connection, so callers check connected() themselves.
        return callerConn[id];
    }

    /**
     * Terminates all caller SyncConnections held by this SyncClient.
     */
    synchronized void disconnect() {
        /* step through the list of caller connections terminating each */
        for (int i = 0; i < callerConn.length; i++) {
            // Null slots are skipped. Slots are not cleared, so a later lookup still finds the
            // disconnected object.
            if (callerConn[i] != null) {
                callerConn[i].disconnect();
            }
        }
    }

}
