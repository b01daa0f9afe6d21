package ui.component

import de.zenbetro.info.repositories.database.entity.locality.Place

/** Passes [place] to [onSelect]; variant 3 answers true instead of Unit. */
internal class PlaceActionLambda(
    private val onSelect: (Place) -> Unit,
    private val place: Place,
    private val variant: Int,
) : Function0<Any> {
    /**
     * The callback always runs first; only the return value differs by variant.
     */
    override fun invoke(): Any {
        onSelect(place)
        // Variant 3 returns true, as a handler that reports the event consumed would need.
        if (variant == 3) return true
        return Unit
    }
}
