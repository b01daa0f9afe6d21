package app.bookmark.db

import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionReminder
import kotlinx.coroutines.flow.Flow

/** The queries on connection reminders (database.reminderDao()); BookmarkedConnectionReminderDao is Room's implementation. */
abstract class ReminderDao {
    abstract fun observeReminder(): Flow<List<BookmarkedConnectionReminder>>

    abstract fun observeByPlannedDataHash(plannedDataHash: Int): Flow<List<BookmarkedConnectionReminder>?>

    /** Returns the new row id. */
    abstract suspend fun insertReminder(reminder: BookmarkedConnectionReminder): Long

    abstract suspend fun updateReminder(reminders: List<BookmarkedConnectionReminder>)
}
