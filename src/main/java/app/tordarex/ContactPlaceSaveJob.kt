/*
 * Splits a mixed option list into contacts and places and saves each group separately: contacts
 * through the database, places through the DAO.
 */
package app.tordarex

import app.helpers.OptionProvider
import de.zenbetro.info.repositories.database.entity.smex.SmexContact
import de.zenbetro.info.repositories.database.entity.smex.SmexPlace

internal suspend fun contactPlaceSaveJob(
    entries: List<OptionProvider>,
    repository: SmexRepository
) {
    // entries of any other type are ignored
    val contacts = ArrayList<SmexContact>()
    val places = ArrayList<SmexPlace>()
    for (entry in entries) {
        if (entry is SmexContact) {
            contacts.add(entry)
        } else if (entry is SmexPlace) {
            places.add(entry)
        }
    }
    // Both inserts run on every call, even when a group, or the whole input, is empty.
    repository.database.insertContacts(contacts)
    repository.smexDao.insertPlaces(places)
}
