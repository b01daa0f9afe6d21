package app.ui.event;

import app.bookmark.db.ConnectionItem;

/**
 * Click on a saved connection in its list: the connection (past, present or future) and its
 * position.
 */
public final class ConnectionBookmarkedEvent implements ErrorAction {
    public final ConnectionItem connection;
    public final int position;

    public ConnectionBookmarkedEvent(ConnectionItem connection, int position) {
        this.connection = connection;
        this.position = position;
    }
}
