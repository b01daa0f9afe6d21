package app.flow

import app.parcel.Line
import app.util.StationSequence
import kotlinx.coroutines.flow.Flow

/**
 * The lines of the network as the screens and repositories read them; the line library's
 * [app.lines.LineRepository] holds them and loads them from the journey planner when it has none.
 */
interface LineRepository {

    /** Every line, or null when none are stored and the journey planner can't be reached. */
    suspend fun getAllLines(): List<Line>?

    /** The line with this line id (dlid), or null. */
    suspend fun findById(id: String): Line?

    /** The line with exactly this name ("S1"), compared without case when [ignoreCase]. */
    suspend fun findLineByName(name: String, ignoreCase: Boolean): Line?

    /** The line with exactly this name, or null. */
    suspend fun loadLine(name: String): Line?

    /** The stored lines, again each time they are loaded or cleared (empty then). */
    fun observeLines(): Flow<List<Line>>

    /** Lines whose name contains [query]; a failed load gives an empty list instead of throwing. */
    suspend fun searchLinesWithResilience(query: String): List<Line>

    /** The line's station sequences from the journey planner, one per course. */
    suspend fun loadStationSequences(line: Line): List<StationSequence>
}
