package app.lines

import app.data.database.DispatchLambda
import app.database3.LineStoreDatabase
import app.di3.ConfigHolder
import app.feature.support.DateTimes.Companion.toLine
import app.line.LineFetcher
import app.modules.AppContainer
import app.parcel.Line
import app.parcel.LineSequenceStation
import app.util.StationSequence
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.atomic.AtomicInteger

class LineRepository : app.flow.LineRepository {

    /**
     * Both dependencies are resolved once, when the repository is constructed.
     */
    val database: LineStoreDatabase = AppContainer.koinApplication.koin.get()
    private val mapper: ConfigHolder = AppContainer.koinApplication.koin.get()

    /**
     * Every row is converted with the same config holder.
     */
    fun loadAllLines(): List<Line> = database.lineQueries.getAll().executeAsList().map { it.toLine(mapper) }

    private val fetcher by lazy { LineFetcher() }
    private val lines = MutableStateFlow<List<Line>?>(null)
    private val loading = Mutex()
    private val release = AtomicInteger()

    /**
     * Drops the cached lines (a new data release of the journey planner); the next read loads
     * them again.
     */
    fun clear() {
        release.incrementAndGet()
        database.lineQueries.deleteAll()
        lines.value = null
    }

    /** The stored lines first; only when there are none the journey planner's list, which is stored then. */
    override suspend fun getAllLines(): List<Line>? = loading.withLock {
        val current = release.get()
        lines.value ?: runCatching { loadAllLines().ifEmpty { fetcher.fetchLines().also { if (release.get() == current) store(it) } } }
            .getOrNull()
            ?.also { if (release.get() == current) lines.value = it }
    }

    private fun store(fetched: List<Line>) {
        database.transaction { DispatchLambda(3, fetched, this@LineRepository).invoke(this) }
    }

    override suspend fun findById(id: String): Line? = getAllLines()?.firstOrNull { it.lineId == id }

    override suspend fun findLineByName(name: String, ignoreCase: Boolean): Line? =
        getAllLines()?.firstOrNull { it.name.equals(name, ignoreCase) }

    override suspend fun loadLine(name: String): Line? = findLineByName(name, false)

    /** Loads the lines when first collected; a cleared or failed load shows as an empty list. */
    override fun observeLines(): Flow<List<Line>> = lines.onStart { getAllLines() }.map { it.orEmpty() }

    override suspend fun searchLinesWithResilience(query: String): List<Line> =
        getAllLines().orEmpty().filter { it.name.contains(query.trim(), ignoreCase = true) }

    /** The line's courses (one per direction or variant), each as its stations in order. */
    override suspend fun loadStationSequences(line: Line): List<StationSequence> =
        fetcher.fetchLineStations(line).stationSequences.map { sequence ->
            StationSequence(sequence.stations.map { LineSequenceStation(it.dhid, it.key, it.name) })
        }
}
