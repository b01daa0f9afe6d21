/*
 * ConnectionItem consumer singleton with an empty body, doing nothing.
 */
package app.notification

import app.bookmark.db.ConnectionItem

object ConnectionNoOpConsumer : (ConnectionItem) -> Unit {
    override fun invoke(bookmark: ConnectionItem) {
    }
}
