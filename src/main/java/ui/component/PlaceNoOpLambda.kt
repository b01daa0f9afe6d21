package ui.component

import de.zenbetro.info.repositories.database.entity.locality.Place

/**
 * Callback that ignores the given [Place].
 */
object PlaceNoOpLambda : (Place) -> Unit {

    /**
     * The place argument is accepted only to match the function type; it is ignored.
     */
    override fun invoke(
        place: Place
    ) {
        /* no-operation */
    }
}
