package com.fensavio.platform;

import java.security.MessageDigest;

/**
 * stores a signed state, and the signatures received so far, in order to decide whether there are enough to make it
 * "complete".
 */
class SignedState {
	/** the actual state information */
	private SwirldState state;
	/** the sigSet of this SignedState */
	private SignedStateMgr.SigSet sigSet;
	/** from consensus() in Hashgraph */
	private final long round;
	/** total number of events in the current hashgraph consensus order */
	private long numEventsCons = 0;
	/** hash of all events in the current hashgraph consensus order */
	private byte[] hashEventsCons = null;

	/**
	 * hash of round#,numEventsCons,hashEventsCons
	 */
	private byte[] hash = null;

	/** return the sigSet */
	SignedStateMgr.SigSet getSigSet() {
		return sigSet;
	}

	/** set the sigSet */
	void setSigSet(SignedStateMgr.SigSet set) {
		sigSet = set;
	}

	/**
	 * Create a new SignedState from the given information.
	 *
	 * @param state
	 *            the state for this node
	 * @param round
	 *            the round received, from consensus() in Hashgraph
	 * @param numEventsCons
	 *            total number of events in the current hashgraph consensus order
	 * @param hashEventsCons
	 *            hash of all events in the current hashgraph consensus order
	 * @param addressBook
	 *            the address book at the beginning of this round
	 */
	SignedState(SwirldState state, long round, long numEventsCons, byte[] hashEventsCons,
			AddressBook addressBook) {
		this.state = state;
		this.round = round;
		this.numEventsCons = numEventsCons;
		this.hashEventsCons = hashEventsCons;
		// hash the round, the event count and the hash of the events
		MessageDigest md = Crypto.getMessageDigest();
		Hash.update(md, round);
		Hash.update(md, numEventsCons);
		md.update(hashEventsCons);
		// The hash is computed once here. The stored array is not copied, so later changes to it
		// are not reflected in hash.
		hash = md.digest();
	}

	public byte[] getHash() {
		return hash;
	}

	long getLastRoundReceived() {
		return round;
	}

}
