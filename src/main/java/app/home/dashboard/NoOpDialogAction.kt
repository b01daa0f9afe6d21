/*
 * Callback over a connection item and an integer that performs no action.
 */
package app.home.dashboard

import app.bookmark.db.ConnectionItem

object NoOpDialogAction : (ConnectionItem, Int) -> Unit {

    override fun invoke(p1: ConnectionItem, p2: Int) {
    }
}
