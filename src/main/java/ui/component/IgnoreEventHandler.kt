package ui.component

import app.bookmark.db.ConnectionItem

/**
 * A shared ConnectionItem callback that drops every item it receives.
 */
object IgnoreEventHandler : (ConnectionItem) -> Unit {
    override fun invoke(it: ConnectionItem) {}
}
