/*
 * A ConnectionItem callback that ignores its argument and returns Unit.
 */
package ui.component

import app.bookmark.db.ConnectionItem

object NoOpDataConsumer : (ConnectionItem) -> Unit {
    override fun invoke(data: ConnectionItem) = Unit
}
