package aida;

/** Sync state of one ticket's data; the order is the one TicketBuilderCoroutine switches on. */
public enum SyncStatus {
    LOADING,
    ERROR,
    SUCCESS,
    PENDING
}
