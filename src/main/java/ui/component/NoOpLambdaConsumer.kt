/*
 * Shared ConnectionItem callback that ignores the item passed to it.
 */
package ui.component

import app.bookmark.db.ConnectionItem

object NoOpLambdaConsumer : (ConnectionItem) -> Unit {
    override fun invoke(p1: ConnectionItem) {}
}
