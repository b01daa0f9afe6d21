package app.flow

import app.data.database.DispatchLambda
import app.database3.LineStoreDatabase
import app.flow.transform.PlaceFlow
import app.modules.AppContainer
import app.parcel.ListStationsItem
import com.squareup.sqldelight.runtime.coroutines.asFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The journey planner's station list as the line store keeps it (ListStationsItem rows): the
 * stations that favourites and recent searches name, looked up by their privarel ids.
 */
class LineSearchService {

    /** Resolved once, when the service is constructed. */
    val database: LineStoreDatabase = AppContainer.koinApplication.koin.get()

    /** Stores the stations in one transaction, so none are kept if an insert fails. */
    fun insertAll(stations: List<ListStationsItem>) {
        database.transaction { DispatchLambda(9, stations, this@LineSearchService).invoke(this) }
    }

    /** The stored stations with these ids, again each time the table changes. */
    fun search(privarelIds: List<String>): PlaceFlow =
        PlaceFlow(database.stationQueries.allStationsWithIds(privarelIds).asFlow(), 15)

    /** Drops every stored station that none of [ids] (the stations still referenced) names. */
    suspend fun deleteStaleStations(ids: List<String>) = withContext(Dispatchers.IO) {
        database.stationQueries.deleteAllExcept(ids)
    }
}
