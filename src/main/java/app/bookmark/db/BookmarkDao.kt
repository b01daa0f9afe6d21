/*
 * Declares the reads and writes on stored bookmarked connections: flows of all rows or of one
 * planned data hash, an insert, deletes by entity or by uid, and a batch update.
 */
package app.bookmark.db

import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionEntity
import kotlinx.coroutines.flow.Flow

/** The queries on bookmarked connections (database.bookmarkDao()); BookmarkedConnectionDao is Room's implementation. */
abstract class BookmarkDao {
    abstract fun observeBookmarkedConnections(): Flow<List<BookmarkedConnectionEntity>>

    /**
     * The list may be null; the repository takes its first row with firstOrNull and treats null or
     * empty as no bookmark for that hash.
     */
    abstract fun observeByPlannedDataHash(plannedDataHash: Int): Flow<List<BookmarkedConnectionEntity>?>

    /** Returns the new row id. */
    abstract suspend fun insertBookmarkedConnection(connection: BookmarkedConnectionEntity): Long

    abstract suspend fun removeBookmarkedConnection(connection: BookmarkedConnectionEntity)

    /**
     * Used to remove past and stale connections by their uid.
     */
    abstract suspend fun removeBookmarkedConnection(uid: Int)

    abstract suspend fun updateBookmarkedConnections(connections: List<BookmarkedConnectionEntity>)
}
