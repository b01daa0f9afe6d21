package tracking;

import app.bookmark.db.ConnectionItem;
import app.ui.event.ErrorAction;

import java.util.List;

/**
 * The home screen's saved connections block came into view, with the connections it shows (past,
 * present and future ones are counted apart).
 */
public final class SavedConnectionsShown implements ErrorAction {
    public final List<ConnectionItem> connections;

    public SavedConnectionsShown(List<ConnectionItem> connections) {
        this.connections = connections;
    }
}
