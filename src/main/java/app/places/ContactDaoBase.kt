package app.places

import androidx.room.Dao
import de.zenbetro.info.repositories.database.entity.locality.ContactEntity
import kotlinx.coroutines.flow.Flow

/**
 * Room's abstract DAO for the contact table as ContactsRepository calls it; ContactDao is its
 * generated implementation.
 */
@Dao
abstract class ContactDaoBase {
    abstract fun observeAllContacts(): Flow<List<ContactEntity>>

    abstract fun observeByHash(hash: Int): Flow<ContactEntity?>

    abstract suspend fun upsertByHash(contact: ContactEntity)
}
