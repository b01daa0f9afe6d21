package app.tordarex

import app.helpers.LabeledOption
import app.penalty.CoroutineLauncher
import app.places.LocationSource

internal suspend fun replaceEntriesJob(
    repository: SmexRepository,
    target: LocationSource,
    entry: LabeledOption
) {
    // Stores the target's places under the given search context.
    CoroutineLauncher.toPlaceList(target).run {
        repository.storePlaces(
            value = this,
            searchContext = entry
        )
    }
}
