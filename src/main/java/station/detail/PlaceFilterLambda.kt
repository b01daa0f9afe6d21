/*
 * A function object that checks or transforms one value against the list others, with type
 * choosing the branch and the casts. Most branches return true only when no element of others
 * matches the argument through appliesTo. Branch 4 rebuilds a contact from a name and contact
 * pair, and branches 0 to 3 read the list by index and yield null.
 */
package station.detail

import app.places.Contact
import de.zenbetro.info.repositories.database.entity.locality.Place

@Suppress("UNCHECKED_CAST")
class PlaceFilterLambda(val others: List<Any?>, val type: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (type) {
            4 -> {
                val(nameA, contactA) = p1 as Pair<String, Contact>
                // Takes the second element of the first pair in others whose first element equals
                // nameA; with no match, nameB is null.
                val nameB = (others.firstOrNull { (it as Pair<*, *>).first == nameA } as Pair<*, *>?)?.second as String?
                // The compiled copy passes only the company (and the place): the paired name goes
                // there, everything else is kept.
                return Contact(contactA.name, contactA.address, nameB, contactA.image, contactA.place, contactA.type)
            }

            5 -> {
                return others.none { (p1 as Contact).place?.appliesTo(it as Place) == true }
            }

            8 -> {
                @Suppress("UNCHECKED_CAST")
                return others.none { (p1 as Contact).appliesTo(it as Place) }
            }

            9 -> {
                return others.none { (p1 as Contact).appliesTo(it as Contact) }
            }

            6, 7 -> {
                @Suppress("UNCHECKED_CAST")
                return others.none { (it as Place).appliesTo(p1 as Place) }
            }

            10 -> {
                @Suppress("UNCHECKED_CAST")
                return others.none { (p1 as Place).appliesTo(it as Contact) }
            }
            0, 1, 2, 3 -> {
                // An index outside others throws IndexOutOfBoundsException.
                others[(p1 as Number).toInt()]
                return null
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                return others.none { (p1 as Place).appliesTo(it as Place) }
            }
        }
    }

}
