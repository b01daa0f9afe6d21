package dashboard

import app.bookmark.db.ConnectionItem

/**
 * Callback that ignores its arguments.
 */
val NoOpCallback: (ConnectionItem, Int) -> Unit = { _, _ -> /* no-op */ }
