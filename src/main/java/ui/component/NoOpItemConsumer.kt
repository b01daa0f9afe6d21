/*
 * A ConnectionItem callback that ignores the given item and does nothing.
 */
package ui.component

import app.bookmark.db.ConnectionItem

object NoOpItemConsumer : (ConnectionItem) -> Unit {
    override fun invoke(item: ConnectionItem) {}
}
