package app.routeoptions

import kotlinx.coroutines.flow.Flow

/** The route options (penalties) the user chose, kept between searches. */
interface PenaltyRepository {
    /** Applies [newPenalties] to the stored options and stores the result. */
    suspend fun replacePenalties(newPenalties: RouteOption)

    fun getPenaltiesFlow(): Flow<Set<RouteOption>>
}
