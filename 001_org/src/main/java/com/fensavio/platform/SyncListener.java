package com.fensavio.platform;

import static com.fensavio.platform.Settings.*;
import static com.fensavio.platform.Utilities.err;

import java.io.IOException;
import java.net.SocketException;
import java.util.Random;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class contains the runnable for the one-way listener threads for syncing. See SyncConnection
 * for details on how to set up the socket and pair it with the corresponding caller.
 *
 */
class SyncListener implements Runnable {

    /** use this for all logging */
    private static final Logger log = LogManager.getLogger();

    // which member does this object belong to?
    Platform platform;
    // the list of all members
    AddressBook addressBook;
    // this object's own member ID
    long id;
    // the ID of the member on the other end of the connection handled by this object
    long otherId;

    // for generating random numbers
    Random rand;

    /**
     * Create a listener for accepting sync requests on one-way connections
     *
     * @param platform
     *            the Platform hosting this listener
     * @param addressBook
     *            the AddressBook with the list of all members
     * @param id
     *            the ID for this listener
     * @param otherId
     *            the ID of the member on the other end of this listener's SyncConnection
     */
    public SyncListener(Platform platform, AddressBook addressBook, long id, long otherId) {
        // There is one listener per remote member, and otherId names the only peer this object
        // serves.
        this.platform = platform;
        this.addressBook = addressBook;
        this.id = id;
        this.otherId = otherId;
        this.rand = new Random();
    }

    @Override
    public void run() {
        // An interrupted start-up sleep is ignored, and listening begins at once.
        try {
            // wait a little before starting to listen
            Thread.sleep(sleepSyncListenerStart);
        } catch (Exception e) {
        }

        // start counting statistics from now, rather than from the beginning
        // of time
        platform.getStats().resetAllSpeedometers();

        // infinite loop. don't return.
        for (;;) {
            try {
                Thread.yield(); // Thread.yield() means the CPU won't be so
                // slammed by this function

                // now, listen for a caller trying to sync with us
                long err = sync();
                // Only the -1 and -2 results cause a sleep. Every other return, including after a
                // caught exception, loops again right after yield().
                if (err < 0) {
                    Thread.sleep(sleepSyncListenerSilentConn);
                }

            } catch (Exception e) {
                log.error(LOGM_EXCEPTION, "SyncListener.run error 2 {}",
                        err(e));
                // sleep so that a repeating error doesn't spin the loop
                try {
                    // This sleep keeps an exception thrown on every pass from spinning the loop.
                    Thread.sleep(sleepSyncListenerSilentConn);
                } catch (Exception e2) {
                }
            }
        }
    }

    /**
     * Listen for an incoming message over a single one-way connection and react if it contains a
     * sync request.
     *
     * @return the ID of the other member, -1 if not connected yet, or -2 if the connection is
     *         marked as disconnected
     * @throws ClassNotFoundException
     * @throws IOException
     */
    private long sync() throws ClassNotFoundException, IOException {

        // called from the infinite loop in run
        SyncConnection conn = null;
        try {
            log.debug(LOGM_SYNC_START, "listener {} about to listen for {}", id, otherId);

            // make sure you're connected to the caller
            if (!platform.syncServer.checkConnected((int) otherId)) {
                log.trace(LOGM_SYNC_ERROR, "Not connected yet");
                // Nothing is disconnected here; the next pass simply checks again after the sleep
                // in run().
                return -1;
            }
            
            // No null check is made here, so a null connection throws and is caught below.
            conn = platform.syncServer.getListenerConn(otherId);
            if (!conn.connected()) {
                log.error(LOGM_EXCEPTION, "connection shoudn't be marked as disconnected");
                // The connection is left as it is, and only the return value asks run() to back
                // off.
                return -2;
            }

            log.debug(LOGM_SYNC_START, "listener {} about to listen for {} (connection is good)", id, otherId);

            // wait for a request from the other member and handle it
            SyncUtils.waitForSyncRequest(otherId, platform.syncServer);

        } catch (SyncUtils.BadIOException e) {
            // This is logged but not counted in interruptedRecSyncsPerSecond, unlike the other
            // failures.
            log.error(LOGM_SOCKET_EXCEPTIONS, "BadIOException.sync "
                    + "IOException (but not incrementing interruptedRecSyncsPerSecond) while {} listening for {}: {}", //$NON-NLS-1$
                    id, otherId, err(e));

            // conn is still null if the failure came before the connection was fetched.
            if (conn != null)
                conn.disconnect();
        } catch (SocketException e) {
            // SocketException is an IOException, so this handler must come before the IOException
            // one or the code will not compile.
            log.error(LOGM_SOCKET_EXCEPTIONS, "SyncListener.sync SocketException (so"
                    + " incrementing interruptedRecSyncsPerSecond) while {} listening for {}: {}", //$NON-NLS-1$
                    id, otherId, err(e));
            platform.getStats().interruptedRecSyncsPerSecond.cycle();
            if (conn != null)
                conn.disconnect();
        } catch (IOException e) {
            log.error(LOGM_SOCKET_EXCEPTIONS, "SyncListener.sync IOException (so"
                    + " incrementing interruptedRecSyncsPerSecond) while {} listening for {}: {}", //$NON-NLS-1$
                    id, otherId, err(e));
            platform.getStats().interruptedRecSyncsPerSecond.cycle();
            if (conn != null)
                conn.disconnect();
        } catch (Exception e) {
            // The catch-all keeps any other failure from ending the listener thread. It still
            // counts the failure and drops the connection.
            log.error(LOGM_SOCKET_EXCEPTIONS, "! SyncListener.sync "
                            + "Exception (so incrementing interruptedRecSyncsPerSecond)"
                            + " while {} listening for {}: {}", //$NON-NLS-1$
                    id, otherId, err(e));
            platform.getStats().interruptedRecSyncsPerSecond.cycle();
            if (conn != null)
                conn.disconnect();
        }

        // Any exception path also reaches here, so a failed sync returns otherId, not a negative
        // value.
        return otherId;
    }

}
