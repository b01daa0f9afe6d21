package app.helpers

import androidx.room.Dao
import de.zenbetro.info.repositories.database.entity.smex.SmexContact
import kotlinx.coroutines.flow.Flow

/**
 * Room's abstract DAO for smex_contact (the class is named AppUtils where its callers use it);
 * SmexContactDao is its generated implementation.
 */
@Dao
abstract class AppUtils {
    abstract fun observeContacts(): Flow<List<SmexContact>>

    abstract suspend fun insertContacts(contacts: List<SmexContact>)

    abstract suspend fun updateContacts(contacts: List<SmexContact>)

    abstract suspend fun deleteContacts(contacts: List<SmexContact>)

    abstract suspend fun deleteContact(contact: SmexContact)

    /** Deletes [deleteThese] and inserts [insertThese]; SmexContactDao runs it in one transaction. */
    abstract suspend fun insertOrReplace(deleteThese: List<SmexContact>, insertThese: List<SmexContact>)

    companion object {
        /** The transaction body behind insertOrReplace: delete first, so a re-inserted row is not dropped. */
        @JvmStatic
        suspend fun updateAllInTransaction(dao: AppUtils, deleteThese: List<SmexContact>, insertThese: List<SmexContact>) {
            dao.deleteContacts(deleteThese)
            dao.insertContacts(insertThese)
        }
    }
}
