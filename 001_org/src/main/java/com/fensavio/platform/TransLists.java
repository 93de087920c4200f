package com.fensavio.platform;

import java.util.LinkedList;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * <p>
 * Each transaction is put into FIFO queues: always into transEvent and transCurr, and, unless swirldState2 is set, also
 * into transWork and transCons. All the operations on the lists in this class are synchronized
 * </p>
 *
 */
class TransLists {

	private static final Logger log = LogManager.getLogger();

	public class Transaction {
		public final byte[] trans;
		public final boolean sys;

		public Transaction(byte[] trans, boolean sys) {
			this.trans = trans;
			this.sys = sys;
		}
	}

	public class TransArrayPair {
		public final byte[][] trans;
		public final boolean[] sys;

		/**
		 * Drains the given list: after this the source is empty, so pollTransForEvent hands each
		 * queued transaction out once.
		 */
		public TransArrayPair(LinkedList<Transaction> transList) {
			int size = transList.size();
			trans = new byte[size][];
			sys = new boolean[size];
			int i = 0;
			for (Transaction t : transList) {
				trans[i] = t.trans;
				sys[i] = t.sys;
				i++;
			}
			transList.clear();
		}
	}

	public synchronized TransArrayPair pollTransForEvent() {
		return new TransArrayPair(transEvent);
	}

	// an empty event, offered to eventFlow.forCurr when new transactions arrive
	public final Event noEvent = new Event();

	/* the event flow that receives the signal for new transactions */
	private volatile EventFlow eventFlow = null;

	/**
	 * The transactions to put in the next Event created by this member.
	 */
	private volatile LinkedList<Transaction> transEvent = new LinkedList<Transaction>();
	/** transactions received by the local node, but not yet handled */
	private volatile LinkedList<Transaction> transCurr = new LinkedList<Transaction>();
	/** transactions being worked on */
	private volatile LinkedList<Transaction> transWork = new LinkedList<Transaction>();
	/** transactions to be copied into transWork on the next shuffle */
	private volatile LinkedList<Transaction> transCons = new LinkedList<Transaction>();

	/**
	 * Constructor for the transaction lists
	 *
	 * @param eventFlow
	 * 		the event flow of this member
	 */
	TransLists(EventFlow eventFlow) {
		this.eventFlow = eventFlow;
	}

	/**
	 * Add another transaction to the list of those in the current event
	 *
	 * @param trans
	 * 		the transaction to be added to the next event this member creates
	 * @return true if successful, false if full
	 */
	public synchronized boolean offer(Transaction trans) {
		// System transactions bypass the throttle; with a limit of 10 a user transaction is
		// refused once transEvent holds 11.
		if (!trans.sys && transEvent.size() > Settings.throttleTransactionQueueSize) {
			return false;
		}
		boolean ans = true;
		// With swirldState2 the transaction is kept only for the next event and the current state,
		// not for the work and consensus copies.
		if (eventFlow.swirldState2) {
			ans = ans && transEvent.offer(trans);
			ans = ans && transCurr.offer(trans);
		} else {
			ans = ans && transEvent.offer(trans);
			ans = ans && transCurr.offer(trans);
			ans = ans && transWork.offer(trans);
			ans = ans && transCons.offer(trans);
		}
		// Only one noEvent is queued at a time, so a burst of transactions wakes the consumer once
		// rather than once per item.
		if (eventFlow.forCurr.peek() == null) {
			// an empty event signals that new transactions are available
			eventFlow.forCurr.offer(noEvent);
		}
		if (!ans) {
			log.error(Settings.LOGM_EXCEPTION,
					"TransLists queues were all shorter than Settings.throttleQueues, yet offer returned false");
		}
		return ans;
	}

	/**
	 * Synchronized on the same monitor as the inner offer, which is reentrant, so the call does
	 * not block itself.
	 */
	public synchronized boolean offer(byte[] trans, boolean system) {
		return offer(new Transaction(trans, system));
	}

	/**
	 * @return one entry from transEvent, or null if it's empty
	 */
	public synchronized Transaction pollEvent() {
		return transEvent.poll();
	}

	/**
	 * @return one entry from transCurr, or null if it's empty
	 */
	public synchronized Transaction pollCurr() {
		return transCurr.poll();
	}

	/**
	 * @return one entry from transWork, or null if it's empty
	 */
	public synchronized Transaction pollWork() {
		return transWork.poll();
	}

	/**
	 * @return one entry from transCons, or null if it's empty
	 */
	public synchronized Transaction pollCons() {
		return transCons.poll();
	}

	/**
	 * make transWork the new transCurr, and put into transWork a copy of transCons
	 */
	public synchronized void shuffle() {
		// transCurr and transWork share one list after this until transWork is replaced on the
		// next line; the clone is shallow, so Transaction objects are shared between lists.
		transCurr = transWork;
		transWork = (LinkedList<Transaction>) transCons.clone();
	}

	/**
	 * Get a string describing the status of each transaction list
	 *
	 * @return a descriptive string
	 */
	public synchronized String status() {
		return "TransList sizes:" + " transEvent=" + transEvent.size() + " transCurr=" + transCurr.size()
				+ " transWork=" + transWork.size() + " transCons=" + transCons.size() + " swirldState2="
				+ eventFlow.swirldState2;
	}

}
