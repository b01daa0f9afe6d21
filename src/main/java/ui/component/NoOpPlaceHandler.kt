/*
 * Ignores every Place passed in; the shared instance serves as a no-op place callback.
 */
package ui.component

import de.zenbetro.info.repositories.database.entity.locality.Place

class NoOpPlaceHandler : (Place) -> Unit {
    override fun invoke(it: Place) = Unit

    companion object {
        val instance: NoOpPlaceHandler = NoOpPlaceHandler()
    }
}
