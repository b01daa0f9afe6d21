/*
 * Built from a transaction context but keeps no fields of its own.
 */
package app.db;

import database2.TransactionContext;

public final class CursorHolder {

    public CursorHolder(TransactionContext transactionContext) {
    }
}
