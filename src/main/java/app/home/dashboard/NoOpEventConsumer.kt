/*
 * Ignores the given connection item and serves as a reusable do-nothing callback.
 */
package app.home.dashboard

import app.bookmark.db.ConnectionItem

object NoOpEventConsumer : (ConnectionItem) -> Unit {
    override fun invoke(oppositeStop: ConnectionItem) {}
}
