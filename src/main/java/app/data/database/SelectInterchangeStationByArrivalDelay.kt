package app.data.database

/**
 * One row of the interchange-station query by arrival delay, the four text columns in the order
 * CursorRowMapper reads them.
 */
data class SelectInterchangeStationByArrivalDelay(
    val interchange: String,
    val destination: String,
    val delayProbability: String,
    val receptionProbability: String,
)
