package com.fensavio.platform;

import static com.fensavio.platform.Settings.*;
import static com.fensavio.platform.Utilities.err;

import java.io.IOException;
import java.util.Random;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class does the act of calling another member in order to start the syncing
 * process.
 *
 */
class SyncCaller implements Runnable {

    private static final Logger log = LogManager.getLogger();

    // which member does this object belong to?
    Platform platform;
    // the list of all members
    AddressBook addressBook;
    // this object's own member ID
    int id;
    // for generating random numbers
    Random rand;

    /**
     * The id must be this member's index in the address book, because the random pick below skips
     * exactly that index.
     */
    public SyncCaller(Platform platform, AddressBook addressBook, int id) {
        this.platform = platform;
        this.addressBook = addressBook;
        this.id = id;
        this.rand = new Random();
    }

    @Override
    public void run() {

        for (;;) {
            try {
                Thread.yield(); // Thread.yield() means the CPU won't be so slammed
                // A negative result means nothing was called, and only then does the loop back
                // off.
                long err = callRequestSync(); // pick a recipient
                if (err < 0) {
                    log.debug(LOGM_SYNC_ERROR, "C{}", err);
                    Thread.sleep(sleepSyncCallerSilentConn);
                }
            } catch (Exception e) {
                // Any exception is logged and the loop goes on, so this thread never exits.
                log.error(LOGM_EXCEPTION, "SyncCaller.run error {}", err(e));
            }
        }
    }

    /**
     * Pick a member at random and sync with it, if there is an existing connection to it and no
     * sync with it is already in progress.
     *
     * @return the ID of the member picked, or -1 if there was no one to call or no connection
     */
    private int callRequestSync() {

        SyncConnection conn = null;
        int otherId = -1;
        try {

            // check whether or not there is a sync veto
            try {
                // A failure while waiting for vetoes is ignored, and the sync goes ahead.
                platform.eventFlow.syncVetoSemaphore.waitForNoVetos();
            } catch (Exception e) {
            }

            // add some delay if there is only one member in the addressbook
            if (addressBook.getSize() == 1) {
                try {
                    Thread.sleep(sleepSyncCallerSyncAlone);
                } catch (Exception e) {
                }
                // With no one else to call, returning -1 also makes run() sleep.
                return -1;
            }

            int tries = 0;
            // Continuously try to find another member for syncing, one that is not
            // currently syncing with this member
            while (true) {
                // Draws from 0..size-2 and shifts draws at or above id up by one, so every member
                // but self is equally likely. For size 4 and id 2, draws 0, 1, 2 become 0, 1, 3.
                // This needs size of at least 2, which the check above ensures.
                otherId = rand.nextInt(addressBook.getSize() - 1);
                if (otherId >= id) {
                    otherId++;
                }

                // if the last incomplete signed state still needs signatures, prefer
                // a member whose signature is still missing
                SignedStateMgr.SigInfo[] sigs = platform.signedStateMgr.getNeededLastIncomplete();
                if (sigs != null) {
                    for (int i = 0; i < 100; i++) { // try 100 times and give up
                        // Applies the same self-skipping draw over sigs. After 100 draws that all
                        // hit a present signature, the last draw is kept anyway.
                        otherId = rand.nextInt(sigs.length - 1);
                        if (otherId >= id) {
                            otherId++;
                        }

                        if (sigs[otherId] == null) {
                            break;
                        }
                    }
                }

                if (platform.syncServer.getSyncingNow(otherId) == 0) {
                    // we are attempting to sync with this member
                    log.debug(LOGM_SYNC_START, "{} about to call {}", id, otherId);
                    log.debug(LOGM_SYNC_STEPS, "comms 1 - {} about to call {}", id, otherId);

                    conn = platform.syncClient.getExistingCallerConn(otherId);
                    if (conn != null && conn.connected()) {

                        log.debug(LOGM_SYNC_START, "{} about to call {} (connection looks good)",
                                id, otherId);
                        log.debug(LOGM_SYNC_STEPS, "comms 4 - {} connection to {} looks good", id,
                                otherId);

                        try {
                            log.debug(LOGM_HEARTBEAT,
                                    "about to lock platform[{}].syncClient.syncLock[{}]",
                                    platform.platformId, otherId);

                            // check again just before locking, so we don't start a sync with
                            // a member that is already syncing with us
                            if (platform.syncServer.getSyncingNow(otherId) == 0) {
                                platform.syncServer.getSyncLock(otherId).lock();

                                log.debug(LOGM_SYNC_STEPS, "locked platform[{}].syncClient.syncLock[{}]", //$NON-NLS-1$
                                        platform.platformId, otherId);

                                SyncUtils.sync(conn, true, false);
                            }

                        } finally {
                            log.debug(LOGM_SYNC_STEPS, "about to unlock platform[{}].syncClient.syncLock[{}]", //$NON-NLS-1$
                                    platform.platformId, otherId);
                            try {
                                platform.syncServer.getSyncLock(otherId).unlock(); // ready for a new
                                                                                   // incoming sync
                            } catch (Exception e) {
                                log.error(LOGM_HEARTBEAT,
                                        "error while releasing lock receiving the heartbeatACK: {}", //$NON-NLS-1$
                                        err(e));
                            }
                            log.debug(LOGM_HEARTBEAT, "unlocked platform[{}].syncClient.syncLock[{}]", //$NON-NLS-1$
                                    platform.platformId, otherId);
                        }
                    } else { // not connected to otherId
                        log.debug(LOGM_SYNC_STEPS, "comms -2 - {} not connected to {}", id,
                                otherId);
                        return -1;
                    }
                    // This is returned even when the second check skipped the sync, so run() does
                    // not sleep.
                    return otherId;
                } // end of if that checks whether a sync session already exists
                else { // platform.syncServer.getSyncingNow != 0
                    // throttle the loop while a sync session is already in progress,
                    // so the listener threads still get CPU time
                    tries++;
                    // Only every tenth busy pick sleeps, so a free member is usually found without
                    // delay.
                    if (tries % 10 == 0) {
                        try {
                            Thread.sleep(sleepSyncAllIncoming);
                        } catch (Exception e) {
                        }
                    }
                }
            }

        } catch (IOException e) {
            log.error(LOGM_SOCKET_EXCEPTIONS, "SyncCaller.sync SocketException (so"
                    + " incrementing iCSyncPerSec) while {} listening for {}: {}", platform.platformId, otherId, err(e));
            // The interrupted call is counted and the connection is dropped before otherId is
            // returned.
            platform.getStats().interruptedCallSyncsPerSecond.cycle();
            if (conn != null)
                conn.disconnect();
        } catch (Exception e) {
            log.error(LOGM_EXCEPTION, "! SyncCaller.sync Exception (so"
                    + " incrementing iCSyncPerSec) while {} listening for {}: {}", platform.platformId, otherId, err(e));
            platform.getStats().interruptedCallSyncsPerSecond.cycle();
            if (conn != null)
                conn.disconnect();
        }

        // After an exception this is the member picked so far, or -1 if the failure came before
        // any pick.
        return otherId;
    }
}
