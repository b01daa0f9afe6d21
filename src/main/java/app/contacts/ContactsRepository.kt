/*
 * Reads device contacts from the Android contacts provider and turns them into contact-id and
 * Contact pairs for place search. Postal-address rows and organization rows are queried separately
 * and mapped from a cursor through queryCursorFlow. searchContacts first checks READ_CONTACTS,
 * then merges both lists and filters them by name. Places chosen for contacts are stored through
 * contactDao. insertContact writes them, and postalAddressContacts reads them back to attach a
 * place to the matching contact.
 */
package app.contacts

import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract
import androidx.core.content.ContextCompat
import app.clock.TimestampSource
import db.schema.HvvDatabase
import de.zenbetro.info.repositories.database.HvvDatabaseImpl_Impl
import de.zenbetro.info.repositories.database.entity.locality.ContactEntity
import de.zenbetro.info.repositories.database.entity.locality.Place
import helpers.getString
import app.helpers.queryCursorFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import logcat.LogPriority
import logcat.asLog
import logcat.logcat
import app.places.Contact

class ContactsRepository(
  val context: Context,
  hvvDatabase: HvvDatabase,
  private val ntpTimeRepository: TimestampSource
) : ContactRepository {

  /**
   * The DAO comes from the generated database class, so a different HvvDatabase implementation
   * makes construction fail with a cast exception.
   */
  private val contactDao = (hvvDatabase as HvvDatabaseImpl_Impl).contactDao()

  override fun postalAddressContacts(): Flow<List<Pair<String, Contact>>> {
    val uri = ContactsContract.Data.CONTENT_URI
    val projection = arrayOf(
      ContactsContract.Data.CONTACT_ID,
      ContactsContract.Contacts.DISPLAY_NAME,
      ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS
    )
    val selection =
     "${ContactsContract.Data.MIMETYPE} IS '${ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE}'"
    val sortOrder = ContactsContract.Data.DISPLAY_NAME
    return try {
      context.contentResolver.queryCursorFlow(
        uri, projection, selection, sortOrder = sortOrder
      ) { cursor ->
        val savedContacts = contactDao.observeAllContacts().firstOrNull()
        // An empty cursor yields an empty list before the do-while, which reads the current row
        // before it calls moveToNext.
        if (!cursor.moveToFirst()) {
          return@queryCursorFlow listOf()
        }
        // Rows are added in cursor order, which is by display name, and distinct at the end drops
        // repeated pairs.
        mutableListOf<Pair<String, Contact>>().apply {
          do {
            this@ContactsRepository.run {
              // A row lacking an id, a display name or an address makes run return null, so
              // nothing is added for it.
              val contactId = cursor.getString(ContactsContract.Data.CONTACT_ID) ?: return@run null
              val displayName = cursor.getString(ContactsContract.Contacts.DISPLAY_NAME) ?: return@run null
              // A multi-line address is flattened, so "Main St 1\n 12345 Town" becomes "Main St 1,
              // 12345 Town".
              val address = cursor.getString(
                ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS
              )
                ?.lineSequence()
                ?.map { it.trim() }
                ?.joinToString(separator = ", ")
                ?: return@run null
              // Saved places are matched by display name and address
              val hash = displayName.hashCode() + address.hashCode()
              val id = cursor.getString(ContactsContract.Data.CONTACT_ID)?.toLongOrNull()
              // The photo URI is built from the numeric contact id, so id 42 gives
              // contacts/42/photo. An id that does not parse as a Long leaves imageUri null, and
              // the row is dropped.
              val imageUri = id?.let {
                ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, it)
              }
                ?.let {
                  Uri.withAppendedPath(it, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY)
                }
              imageUri?.let {
                val contact = Contact(
                  displayName,
                  address,
                  null,
                  imageUri,
                  savedContacts?.find { saved -> saved.hash == hash }?.place
                )
                contactId to contact
              }
            }
              ?.let { add(it) }
          } while (cursor.moveToNext())
        }.distinct()
      }
    } catch (e: Throwable) {
      // Only exceptions thrown while the flow is being created reach this point; they are logged,
      // and a flow of one empty list is returned instead.
      logcat(LogPriority.DEBUG) { e.asLog() }
      null
    } ?: flowOf(listOf())
  }

  override fun organizationContacts(): Flow<List<Pair<String, Contact>>> {
    val uri = ContactsContract.Data.CONTENT_URI
    val projection = arrayOf(
      ContactsContract.Data.CONTACT_ID,
      ContactsContract.CommonDataKinds.Organization.COMPANY,
    )
    // The company name of an organization row is used as both the contact's name and its address,
    // and these contacts never get a saved place.
    val selection =
     "${ContactsContract.Data.MIMETYPE} IS '${ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE}'"

    return try {
      context.contentResolver.queryCursorFlow(
        uri, projection, selection
      ) { cursor ->
        if (!cursor.moveToFirst()) {
          return@queryCursorFlow listOf()
        }
        buildList {
          do {
            this@ContactsRepository.run {
              val contactId = cursor.getString(ContactsContract.Data.CONTACT_ID)
              // A missing company skips the row; otherwise its lines are trimmed and joined with
              // commas, as postal addresses are.
              cursor.getString(
                ContactsContract.CommonDataKinds.Organization.COMPANY
              )
                ?.trim()
                ?.lines()
                ?.map { it.trim() }
                ?.joinToString(separator = ", ")
                ?.let { contactId to it }?.let { (contactId, address) ->
                  val id = cursor.getString(ContactsContract.Data.CONTACT_ID)?.toLongOrNull()
                  val imageUri = id?.let {
                    ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, it)
                  }
                    ?.let {
                      Uri.withAppendedPath(it, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY)
                    }
                  imageUri?.let { contactId to (address to imageUri) }
                }
            }?.let {
              val contact = Contact(
                it.second.first,
                it.second.first,
                null,
                it.second.second,
                null
              )
              add(it.first to contact)
            }
          } while (cursor.moveToNext())
        }.distinct()
      }
    } catch (e: Throwable) {
      logcat(LogPriority.DEBUG) { e.asLog() }
      null
    } ?: flowOf(listOf())
  }

  override fun searchContacts(term: String): Flow<List<Pair<String, Contact>>> {
    // Without READ_CONTACTS no provider query is made, and the search emits a single empty list.
    val permissionGranted = ContextCompat.checkSelfPermission(
      context,
      android.Manifest.permission.READ_CONTACTS
    ) == PackageManager.PERMISSION_GRANTED
    if (!permissionGranted) {
      return flowOf(listOf())
    }
    return try {
      // combine emits only after both sources have emitted, and again whenever either one changes.
      // Matching ignores case, so "caf" finds "Corner Cafe", and an empty term keeps every
      // contact.
      combine(
        postalAddressContacts(),
        organizationContacts()
      ) { a, b ->
        (a + b).filter { (_, contact) ->
          contact.name.contains(term, true)
        }
      }
    } catch (e: Throwable) {
      logcat(LogPriority.DEBUG) { e.asLog() }
      null
    } ?: flowOf(listOf())
  }

  override suspend fun insertContact(place: Place, contact: Contact) {
    val timestamp = ntpTimeRepository.toLocalDateTime()
    // An existing entry with this key keeps its uid, otherwise 0 is passed. The current clock time
    // is stored with the place.
    val hash = contact.contactKey()
    val existing = contactDao.observeByHash(hash).firstOrNull()
    contactDao.upsertByHash(
      contact = ContactEntity(
        existing?.uid ?: 0,
        hash,
        place,
        timestamp
      )
    )
  }
}
