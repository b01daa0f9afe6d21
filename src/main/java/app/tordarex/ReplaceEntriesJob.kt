/*
 * Stores one target location with the given option as its search context, wrapped in a one-element
 * list.
 */
package app.tordarex

import app.helpers.LabeledOption
import app.places.LocationSource

internal suspend fun replaceEntriesJob(
    repository: SmexRepository,
    target: LocationSource,
    entry: LabeledOption
) {
    listOf(target).run {
        repository.storePlaces(
            locations = this,
            searchContext = entry
        )
    }
}
