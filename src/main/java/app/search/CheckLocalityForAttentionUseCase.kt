package app.search

import kotlinx.coroutines.flow.Flow

/**
 * Checks saved places and contacts against the journey planner's station list, so that a station
 * that was renamed, moved or closed is marked for the user's attention (LocalityNamesFetcher).
 */
interface CheckLocalityForAttentionUseCase {
    /** The [localities] again, each marked with the attention its station needs. */
    fun fetchStationNames(localities: List<*>): Flow<Any?>
}
