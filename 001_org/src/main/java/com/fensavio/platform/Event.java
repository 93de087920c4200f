package com.fensavio.platform;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Arrays;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A central piece of data is the event, a record of something that a member once did.
 * <p>
 * The events of one member form a hash chain: each event includes a hash of the previous event by the
 * same member.
 * <p>
 * Each also includes a hash of the last event by another member, to permanently record that the
 * other member had done that event recently. The event includes a signature of the hash.
 */

public class Event implements Comparable<Event> {
    /** type byte of a state signature system transaction */
    static final byte SYS_TRANS_STATE_SIG = 1;

    /** logger for this class */
    private static final Logger log = LogManager.getLogger();

    // Constructor parameters

    /* ID of the creator */
    private long creatorId;
    /* ID of the other node */
    private long otherId;
    /* sequence number of the other member's event used as the other parent */
    private long otherSeq;
    /* signature of hash */
    private byte[] signature;
    /* array of transactions */
    private byte[][] transactions;
    /* system transactions (true if system transaction at the matching location in transactions) */
    private boolean[] sysTransaction;
    /* time when event was created */
    private Instant timeCreated;
    /* number of unused bytes to include in the event, so we can simulate different number of transactions */
    private long simBytes;

    // Information that can be computed from the constructor parameters

    /* hash of the creator id, the parents' hashes, the creation time and the transactions */
    private Hash hash;
    /* hash of my previous event */
    private Hash selfHash;
    /* hash of their previous event */
    private Hash otherHash;
    /* Address of member who created the event */
    private Address creator;
    /* sequence number of this event among the creator's events */
    private long creatorSeq;
    /* my previous event */
    private Event selfParent;
    /* their previous event */
    private Event otherParent;

    // Graph algorithm

    /* time when received */
    private Instant timeReceived;
    /* event created on top of this one */
    private Event selfChild;
    /* events that have this one as their other parent */
    private List<Event> otherChildren;
    /* 1+max(parents' generation) */
    long generation;
    /* round in which this event was created */
    long roundCreated;
    /* is this the first event from this member in this round */
    boolean isWitness;
    /* is the fame of this witness completely decided? */
    boolean isFameDecided;
    /* is this event a famous witness? */
    boolean isFamous;
    /* has this event reached consensus order yet? */
    boolean isConsensus;
    /* consensus timestamp of this event */
    Instant consensusTimestamp;
    /* for each member, the last (newest) event by that member that is an ancestor of this event */
    Event[] lastEvent;
    /* for each member, the first event by that member */
    Event[] firstEvent;
    /* for each member, the sequence number of the matching entry in lastEvent */
    int[] lastSeq;
    /* for each member, the sequence number of the matching entry in firstEvent */
    int[] firstSeq;
    /* the round in which it gets a received round number */
    long roundReceived;

    RoundInfo.ElectionRound firstElection;

    /* is last event in the received round */
    private boolean lastInRoundReceived;
    /* consensus order, from 0,1,2,...; -1 until the event has reached consensus */
    private long consensusOrder = -1;

    public synchronized boolean isWitness() {
        return isWitness;
    }

    public synchronized boolean isFameDecided() {
        return isFameDecided;
    }

    public synchronized boolean isFamous() {
        return isFamous;
    }

    public synchronized boolean isConsensus() {
        return isConsensus;
    }

    synchronized Event getSelfChild() {
        return selfChild;
    }

    synchronized List<Event> getOtherChildren() {
        return otherChildren;
    }

    public synchronized Instant getConsensusTimestamp() {
        return consensusTimestamp;
    }

    public synchronized long getOtherId() {
        return otherId;
    }

    public synchronized long getOtherSeq() {
        return otherSeq;
    }

    public synchronized Event getSelfParent() {
        return selfParent;
    }

    public synchronized Event getOtherParent() {
        return otherParent;
    }

    public synchronized long getGeneration() {
        return generation;
    }

    public synchronized long getRoundCreated() {
        return roundCreated;
    }

    synchronized Address getCreator() {
        return creator;
    }

    public synchronized long getCreatorId() {
        return creatorId;
    }

    synchronized Hash getSelfHash() {
        return selfHash;
    }

    synchronized Hash getOtherHash() {
        return otherHash;
    }

    public synchronized long getCreatorSeq() {
        return creatorSeq;
    }

    synchronized Hash getHash() {
        return hash;
    }

    /**
     * Returns the same value as getCreatorSeq.
     */
    synchronized long getSeq() {
        return creatorSeq;
    }

    public synchronized Instant getTimeCreated() {
        return timeCreated;
    }

    public synchronized long getSimBytes() {
        return simBytes;
    }

    synchronized byte[][] getTransactions() {
        return transactions;
    }

    synchronized boolean[] getSysTransaction() {
        return sysTransaction;
    }

    /**
     * This getter and the setter below are the only accessors that are not synchronized.
     */
    boolean isLastInRoundReceived() {
        return lastInRoundReceived;
    }

    void setLastInRoundReceived(boolean value) {
        lastInRoundReceived = value;
    }

    public synchronized long getRoundReceived() {
        return roundReceived;
    }

    public synchronized long getConsensusOrder() {
        return consensusOrder;
    }

    synchronized Instant getTimeReceived() {
        return timeReceived;
    }

    /**
     * The value is stored even if a check below fails; failures are only logged. An event's round
     * received and consensus order must not be lower than those of a parent that already reached
     * consensus.
     */
    synchronized void setConsensusOrder(long n) {
        consensusOrder = n;
        if (selfParent != null && selfParent.isConsensus) {
            if (roundReceived < selfParent.roundReceived) {
                log.error(Settings.LOGM_EXCEPTION, "ERROR: round received < selfParent {}", this);
            } else if (n <= selfParent.consensusOrder) {
                log.error(Settings.LOGM_EXCEPTION, "ERROR: consensus order <= self parent {}", this);
            }
        }
        if (otherParent != null && otherParent.isConsensus) {
            if (roundReceived < otherParent.roundReceived) {
                log.error(Settings.LOGM_EXCEPTION, "ERROR: round received < otherParent {}", this);
            } else if (n <= otherParent.consensusOrder) {
                log.error(Settings.LOGM_EXCEPTION, "ERROR: consensus order <= otherParent {}", this);
            }
        }
    }

    /**
     * @return all transactions of this event, decoded as UTF-8 and concatenated
     */
    synchronized String transactionsToString() {
        StringBuilder sb = new StringBuilder();
        // Each transaction is decoded on its own and appended with no separator, so the boundaries
        // between transactions are lost.
        for (byte[] b : getTransactions()) {
            sb.append(new String(b, StandardCharsets.UTF_8));
        }
        return sb.toString();
    }

    /**
     * Fields keep their defaults: consensusOrder -1, generation 0, references null.
     */
    Event() {
    }

    /**
     * create an event, look up its parents in the hashgraph, compute its hash and generation,
     * and sign it if no signature is given
     */
    Event(Platform platform,
          Address creator, long creatorSeq, long otherId, long otherSeq,
          byte[][] transactions, boolean[] sysTransaction, long simBytes,
          Instant time, byte[] signature) {
        this.creator = creator;
        creatorId = creator.getId();
        this.creatorSeq = creatorSeq;
        this.otherId = otherId;
        this.otherSeq = otherSeq;
        this.transactions = Utilities.deepClone(transactions);
        // sysTransaction must not be null, and its entries line up by index with transactions.
        this.sysTransaction = sysTransaction.clone();
        this.simBytes = simBytes;
        timeCreated = time;

        // Taken from the local clock at construction, for created and received events alike.
        timeReceived = Instant.now();
        isConsensus = false;
        consensusOrder = -1;
        // The first event of a creator has sequence 0 and no self parent; event n uses event n-1.
        // A negative otherSeq (for example -1) means no other parent, while 0 is a real event.
        selfParent = (creatorSeq <= 0) ? null : platform.hashgraph.getEventByCreatorSeq(creatorId, creatorSeq - 1);
        otherParent = (otherSeq < 0) ? null : platform.hashgraph.getEventByCreatorSeq(otherId, otherSeq);
        selfHash = (selfParent == null) ? null : selfParent.hash;
        otherHash = (otherParent == null) ? null : otherParent.hash;

        hash = new Hash(platform, creatorId, selfHash, otherHash, time, transactions);
        // Generation is one more than the larger parent generation, with a missing parent counting
        // as -1. With no parents it is 0; with parents at 3 and 5 it is 6.
        generation = 1 + Math.max((selfParent == null) ? -1 : selfParent.generation,
                (otherParent == null) ? -1 : otherParent.generation);
        firstElection = null;
        // A signature is made only when none is supplied, so an event received with its signature
        // keeps that signature unchanged.
        if (signature == null) {
            log.debug(Settings.LOGM_EVENT_SIG, "event is about to be signed. creatorId={} creatorSeq={} otherId={} otherSeq={} hash={}",
                    creatorId, creatorSeq, otherId, otherSeq, this.hash.hash);
            this.signature = platform.crypto.sign(hash.hash);
        } else {
            this.signature = signature.clone();
        }
    }

    /**
     * remove all the data, to save memory, once we know it's no longer needed.
     */
    void clear() {
        signature = null;
        transactions = null;
        sysTransaction = null;
        simBytes = 0;
        timeCreated = null;

        hash = null;
        selfHash = null;
        otherHash = null;
        creator = null;

        // these are to prevent loops in the memory, where garbage collection
        // isn't smart enough to clean up
        selfParent = null;
        otherParent = null;

        // graph not needed anymore
        timeReceived = null;
        selfChild = null;
        otherChildren = null;

        consensusTimestamp = null;
        lastEvent = null;
        firstEvent = null;
        lastSeq = null;
        firstSeq = null;

        firstElection = null;
    }

    /**
     * write the necessary fields to the stream.
     *
     * @param dos the stream to write to
     * @throws IOException if writing to the stream fails
     */
    void writeEvent(DataOutputStream dos) throws IOException {
        // The random tag is written first and logged on both ends, so a WRITE log line can be
        // matched to the READ line of the same event on the receiving member.
        long rnd = (long) (1e6 * Math.random());
        log.debug(Settings.LOGM_SYNC_START, "start writing the event");
        log.debug(Settings.LOGM_WATCH_EVENTS_SEND_REC, "WRITE {},{},{},{},{},{}", rnd, creatorId, creatorSeq, otherId, otherSeq, this);
        dos.writeLong(rnd);
        dos.writeLong(creatorId);
        dos.writeLong(creatorSeq);
        dos.writeLong(otherId);
        dos.writeLong(otherSeq);
        log.debug(Settings.LOGM_SYNC_START, "wrote selfId = {} creatorSeq = {} otherId = {} otherSeq = {} gen = {}",
                creatorId, creatorSeq, otherId, otherSeq, generation);
        SyncUtils.writeByteArray2d(dos, transactions);
        SyncUtils.writeBooleanArray(dos, sysTransaction);
        // Writer and reader must agree on Settings.simulateTransactions, or every field after this
        // point is read from the wrong position.
        if (Settings.simulateTransactions) {
            dos.writeLong(simBytes); // how many meaningless bytes to pad this event out to look big
            for (int i = 0; i < simBytes; i++) {
                dos.writeByte((byte) (256 * Math.random()));
            }
        }
        SyncUtils.writeInstant(dos, timeCreated);
        SyncUtils.writeByteArray(dos, signature);
        // readAndRecordEvent rejects the event unless this byte follows the signature. The fields
        // above must stay in exactly the order the reader reads them.
        dos.writeByte((byte) 'F'); // end marker, checked by the reader
    }

    /**
     * read the event data from the stream, look up the creator in the address book,
     * and have the platform create and record the event.
     *
     * @param platform the platform that records the event
     * @param dis the stream to read from
     * @throws IOException if reading from the stream fails
     */
    static void readAndRecordEvent(Platform platform, DataInputStream dis) throws IOException {

        long rnd        = dis.readLong();
        long creatorId  = dis.readLong();
        long creatorSeq = dis.readLong();
        long otherId    = dis.readLong();
        long otherSeq   = dis.readLong();

        log.debug(Settings.LOGM_SYNC_START, "received an event");
        // Suppliers delay building the last-seq array string until trace logging is actually
        // enabled.
        log.trace(Settings.LOGM_SYNC, "Event read  creatorId = {} creatorSeq = {} otherId = {} otherSeq = {} last seq = {}",
                ()->creatorId, ()->creatorSeq, ()->otherId, ()->otherSeq, ()->Arrays.toString(platform.hashgraph.getLastSeqByCreator()));

        byte[][] transactions = SyncUtils.readByteArray2d(dis);
        boolean[] sysTransaction = SyncUtils.readBooleanArray(dis);
        long simBytes = 0;
        if (Settings.simulateTransactions) {
            simBytes = dis.readLong();
            // A negative count is rejected; zero means no padding follows. The padding bytes are
            // read and discarded.
            if (simBytes < 0) {
                throw new IOException("negative simBytes: " + simBytes);
            }
            for (int i = 0; i < simBytes; i++) {
                dis.readByte();
            }
        }
        Instant time = SyncUtils.readInstant(dis);
        byte[] signature = SyncUtils.readByteArray(dis);
        // A wrong marker means the reader and writer disagree on the layout, so the rest of the
        // stream cannot be trusted.
        if (dis.readByte() != (byte) 'F'){
            log.error(Settings.LOGM_SYNC, "event end marker incorrect");
            throw new IOException("event end marker incorrect");
        }

        // The creator is looked up only after the whole event, including the end marker, has been
        // consumed. An unknown id aborts the read without creating an event.
        Address creator = platform.hashgraph.getAddressBook().getAddress(creatorId);
        if (creator == null) {
            throw new IOException("unknown event creator id: " + creatorId);
        }

        // at this point, we have copied the gossip event data to local variables.
        // The platform creates the event and records it.
        if (log.isEnabled(Level.TRACE, Settings.LOGM_CREATE_EVENT)){
            log.trace(Settings.LOGM_CREATE_EVENT, "Event read and is about to create new Event with creator.id = {} creatorSeq = {} otherSeq = {} last seq = {}",
                    () -> creator.getId(), () -> creatorSeq, ()->otherSeq, ()->Arrays.toString(platform.hashgraph.getLastSeqByCreator()));
        } else {
            log.trace(Settings.LOGM_SYNC, "Event read and is about to create new Event with creator.id = {} creatorSeq = {} otherSeq = {} last seq = {}",
                    () -> creator.getId(), () -> creatorSeq, ()->otherSeq, ()->Arrays.toString(platform.hashgraph.getLastSeqByCreator()));
        }


        Event event = platform.instantiateAndRecordEvent(platform,creator, creatorSeq, otherId, otherSeq,
                transactions, sysTransaction, simBytes, time, signature);

        log.debug(Settings.LOGM_WATCH_EVENTS_SEND_REC, "READ  {},{},{},{},{},{}", rnd, creatorId, creatorSeq, otherId, otherSeq, event);
    }

    /**
     * @return an expanded string representation of the event
     */
    @Override
    public synchronized String toString() {
        // Parent consistency problems are put into the string as ERROR lines rather than thrown,
        // so the event can still be logged.
        String s = "";
        if (selfParent != null && creatorId != selfParent.creatorId) {
            s += "ERROR: creatorId  != selfParent.creatorId (" + creatorId + " != " + selfParent.creatorId + ")\n";
        }
        // A self parent must be the same creator's immediately preceding event.
        if (selfParent != null && creatorSeq != 1 + selfParent.creatorSeq) {
            s += "ERROR: creatorSeq != 1+selfParent.creatorSeq (" + creatorSeq + " != 1+" + selfParent.creatorSeq + ")\n";
        }
        if (otherParent != null && otherId != otherParent.creatorId) {
            s += "ERROR: otherId  != otherParent.creatorId (" + otherId + " != " + otherParent.creatorId + ")\n";
        }
        if (otherParent != null && otherSeq != otherParent.creatorSeq) {
            s += "ERROR: otherSeq  != otherParent.creatorSeq (" + otherSeq + " != " + otherParent.creatorSeq + ")\n";
        }
        s += "[(id,seq) for self/selfP/otherP:"
                + "(" + creatorId + "," + creatorSeq + ")/"
                + "(" + (selfParent == null ? "-" : selfParent.creatorId) + ","
                + (selfParent == null ? "-" : selfParent.creatorSeq) + ")/"
                + "(" + (otherParent == null ? "-" : otherParent.creatorId) + ","
                + (otherParent == null ? "-" : otherParent.creatorSeq) + ")"
                + ",#trans:" + transactions.length
                + ",gen:" + generation
                + ",time:" + timeCreated
                + ",sig[0..2]: {" + signature[0] + "," + signature[1] + "," + signature[2] + "}]";

        return s;
    }

    public synchronized byte[] getSignature() {
        return signature;
    }

    @Override
    public synchronized int compareTo(Event other) {
        // Only the generation is compared, so two different events of equal generation compare as
        // 0, which differs from equals. A parent always has a lower generation than its child, so
        // an ascending sort puts parents first.
        return generation < other.generation ? -1 : generation > other.generation ? 1 : 0;
    }
}
