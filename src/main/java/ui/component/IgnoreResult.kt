/*
 * A shared no-op handler for ConnectionItem callbacks whose result is ignored.
 */
package ui.component

import app.bookmark.db.ConnectionItem

val ignoreResult: (ConnectionItem) -> Unit = {}
