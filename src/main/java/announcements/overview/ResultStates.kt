package announcements.overview

/** The announcement call failed for want of a connection, with no earlier data to show. */
object OfflineState : ResultState(null)

/** The announcement server answered with an error, with no earlier data to show. */
object ServerErrorState : ResultState(null)

/** A search that matched no announcement and names no known line. */
object EmptySearchState : ResultState(null)
