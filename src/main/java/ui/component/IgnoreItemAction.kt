package ui.component

import app.bookmark.db.ConnectionItem

/** No-op action that ignores the given item. */
internal object IgnoreItemAction : (ConnectionItem) -> Unit {
    /**
     * Accepts the item and does nothing with it.
     */
    override fun invoke(it: ConnectionItem) {
        // IGNORED
    }
}
