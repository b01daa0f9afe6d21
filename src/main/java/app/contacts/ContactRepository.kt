package app.contacts

import app.places.Contact
import de.zenbetro.info.repositories.database.entity.locality.Place
import kotlinx.coroutines.flow.Flow

/**
 * The device's contacts as places to search and route to ([ContactsRepository] reads them from
 * the contacts provider); each entry pairs a contact's key with the contact.
 */
interface ContactRepository {
    fun postalAddressContacts(): Flow<List<Pair<String, Contact>>>

    fun organizationContacts(): Flow<List<Pair<String, Contact>>>

    fun searchContacts(term: String): Flow<List<Pair<String, Contact>>>

    suspend fun insertContact(place: Place, contact: Contact)
}
