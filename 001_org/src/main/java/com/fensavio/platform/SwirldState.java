package com.fensavio.platform;

import java.time.Instant;

/**
 * <p>
 * The part of the FensaVio app that represents the state of the network.
 * Java clients should implement this. </p>
 *
 */
public interface SwirldState extends FastCopyable {

    /**
     * Initialize the state with the platform that contains the swirld and its address book.
     *
     * @param platform a reference to the platform that contains the swirld
     * @param addressBook
     *            the address book containing the list of members in this swirld
     */
    public void init(Platform platform, AddressBook addressBook);

    /**
     * Returns the address book for this SwirldState.
     *
     * @return the address book of the SwirldState
     */
    public AddressBook getAddressBookCopy();

    /**
     * copy values from another state into this one
     *
     * @param that the state to copy from
     */
    public void copyFrom(SwirldState that);

    /**
     * <p>
     * Handle a transaction. This is where the hash graph application goes from the order of
     * transactions to changes in the state. This is where the business logic resides.
     * </p>
     *
     * @param id              a sequential transaction ID so this instance of the transaction can
     *                        be uniquely identified
     * @param consensus       true if this method is related to a transaction that has already
     *                        come to consensus
     * @param timeCreated     the time this transaction was created
     * @param trans           the bytes of the transaction
     * @param creator         the Address of the member who created this transaction,
     *                        or null if that member no longer exists in the addressbook
     */
    public void handleTransaction(
            long id, boolean consensus, Instant timeCreated, byte[] trans, Address creator);

    /**
     * Adds no methods of its own. An implementation must still provide every SwirldState method,
     * including noMoreTransactions declared below. As an interface member it is implicitly public
     * and static, so it is named as SwirldState.SwirldState2 and needs no enclosing instance.
     */
    interface SwirldState2 extends SwirldState {

    }

    /**
     * A signal that no more transactions are expected.
     */
    public void noMoreTransactions();


}
