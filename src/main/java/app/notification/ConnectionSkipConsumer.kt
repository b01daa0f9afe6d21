/*
 * Takes a ConnectionItem and returns at once without touching it.
 */
package app.notification

import app.bookmark.db.ConnectionItem

object ConnectionSkipConsumer : (ConnectionItem) -> Unit {
    override fun invoke(bookmark: ConnectionItem) {
    }
}
