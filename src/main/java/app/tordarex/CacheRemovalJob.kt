/*
 * Looks up the repository entries tied to a contact or place target and, if asked, broadcasts them
 * as a removal on the repository's update channel.
 */
package app.tordarex

import app.places.Contact
import app.places.LocationSource
import de.zenbetro.info.repositories.database.entity.locality.Place

internal suspend fun cacheRemovalJob(
    target: LocationSource,
    repository: SmexRepository,
    allowRemoved: Boolean,
    notifyRemoval: Boolean
) {
    // Only Contact and Place targets are handled, and any other LocationSource throws. The lookup
    // runs even when notifyRemoval is false.
    when (target) {
        is Contact -> repository.getContactsForLocality(
            target
        )

        is Place -> repository.getPlacesForLocality(
            target,
            allowRemoved
        )

        else -> throw NoWhenBranchMatchedException()
    }.takeIf { it.isNotEmpty() && notifyRemoval }?.run {
        // An empty result is skipped, so no empty REMOVE is emitted.
        repository.updateChannel.emit(
            SmexManipulation(
                SmexType.REMOVE,
                this
            )
        )
    }
}
