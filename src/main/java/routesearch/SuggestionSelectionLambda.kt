/*
 * Wraps a suggestion-selection callback. Type 0 expects a Place and other types expect a Contact,
 * and type also decides how callback and payload are cast and how the list index is computed.
 */
package routesearch

import app.places.Contact
import de.zenbetro.info.repositories.database.entity.locality.Place
import search.state.SuggestionResults

/**
 * Forwards a selected suggestion to [callback] together with its position in the
 * combined suggestion list; [type] selects the variant.
 */
internal class SuggestionSelectionLambda(
    private val callback: Function<*>,
    private val payload: Any,
    private val baseIndex: Int,
    private val itemIndex: Int,
    private val type: Int
) : (Any?) -> Unit {

    fun onSelect(place: Contact) {
        when (type) {
            1 -> {
                val sheet = payload as SuggestionResults
                // Here contacts follow only the favorites, so 2 favorites and baseIndex 1 give
                // offset 3.
                val offset = sheet.favorites.size + baseIndex
                (callback as Function4<Any?, Int, Int, Boolean, Any?>).invoke(place, offset, itemIndex, false)
            }
            else -> {
                // For other types the stored contact and baseIndex go to a three-argument
                // callback.
                val contact = payload as Contact
                (callback as Function3<Any?, Int, Int, Any?>).invoke(contact, baseIndex, itemIndex)
            }
        }
    }

    override fun invoke(p1: Any?) {
        if (type == 0) {
            val place = p1 as Place
            val contact = payload as SuggestionResults
            // Places follow both favorites and contacts, so 2 favorites, 3 contacts and baseIndex
            // 1 give offset 6.
            val offset = contact.favorites.size + contact.smexContacts.size + baseIndex
            (callback as Function4<Any?, Int, Int, Boolean, Any?>).invoke(place, offset, itemIndex, false)
        } else {
            onSelect(p1 as Contact)
        }
    }
}
