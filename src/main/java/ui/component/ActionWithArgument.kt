/*
 * Binds a connection item to a callback as a zero-argument function.
 */
package ui.component

import app.bookmark.db.ConnectionItem

class ActionWithArgument(
    private val onAction: (ConnectionItem) -> Unit,
    private val argument: ConnectionItem
) : () -> Unit {
    override fun invoke() {
        onAction(argument)
    }
}
