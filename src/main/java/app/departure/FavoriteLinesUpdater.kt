/*
 * Finds the favourite line that departs soonest among the loaded clusters and publishes a load
 * state for it. Then it keeps re-filtering the departure list whenever the UI state changes.
 * update unpacks the location, the lists holder and the favourite lines, and groups the direction
 * entries of each favourite line. It keeps the group with the smallest departure offset and pairs
 * that group's first departure with a second one. After setting the load state, it suspends in
 * collectLatest on viewModel.mutableUiState. The call therefore does not return while that flow
 * stays active, and each new emission cancels the filter run still in progress.
 */
package app.departure

import app.linecolor.ConfigProviders
import app.model.departure.DepartureCluster
import app.model.departure.DepartureClusterDirection
import de.zenbetro.info.feature.home.screen.departure.DepartureViewModel
import de.zenbetro.info.repositories.database.entity.line.FavoriteLine
import de.zenbetro.info.repositories.repository.location.Coordinate
import kotlinx.coroutines.flow.collectLatest
import location.LocationFix

/**
 * forceRefresh is not used here; it is only handed on to the filter continuation.
 */
class FavoriteLinesUpdater(
    private val viewModel: DepartureViewModel,
    private val forceRefresh: Boolean
) {

    suspend fun update(ctx: Triple<LocationFix, DepartureListsHolder, List<FavoriteLine>>) {
        val location = ctx.first
        val updater = ctx.second
        val favoriteLines = ctx.third

        @Suppress("UNCHECKED_CAST")
        val newClusters = updater.clusters as List<DepartureCluster>

        val sortedClusters: List<List<DepartureClusterDirection>> = newClusters
            .map { @Suppress("UNCHECKED_CAST") (it.directions as List<DepartureClusterDirection>) }

        val clustersByLine = mutableListOf<List<DepartureClusterDirection>>()

        // A cluster belongs to a line when the service name of its first direction's first
        // departure equals the line name. Lines without a match are skipped, so clustersByLine
        // follows the order of favoriteLines.
        for (line in favoriteLines) {
            val clustersForLine =
                sortedClusters.filter { line.name == it.firstOrNull()?.first?.service?.name }.flatten()
            if (clustersForLine.isNotEmpty()) {
                clustersByLine.add(clustersForLine)
            }
        }

        val clustersWithNextDepartures: List<DepartureClusterDirection>? =
            if (clustersByLine.isEmpty()) {
                null
            } else {
                var ret = clustersByLine.first()
                // Example: group offsets 5, 3 and 3 select the second group; the strict comparison
                // lets a tie keep the earlier favourite.
                if (clustersByLine.size > 1) {
                    var minOffset = ret.minDepartureOffset()

                    clustersByLine.drop(1).forEach { newClusters ->
                        val offset = newClusters.minDepartureOffset()
                        if (minOffset > offset) {
                            ret = newClusters
                            minOffset = offset
                        }
                    }
                }
                ret
            }

        val firstClusterDepartureInList = clustersWithNextDepartures?.firstOrNull()?.first

        // The chosen pair keeps the earliest entry's first departure as its first element; the
        // second element comes from the first entry that matches the fallback chain below.
        val favoriteDepartureCluster: DepartureClusterDirection? = if (clustersWithNextDepartures != null && firstClusterDepartureInList != null) {
            // Prefer a departure with another direction id, then another departure with the same
            // direction id, then one with another direction
            val firstDirection = clustersWithNextDepartures
                .firstOrNull { it.first?.directionId != firstClusterDepartureInList.directionId }
                ?: clustersWithNextDepartures
                    .firstOrNull {
                        it.first != firstClusterDepartureInList &&
                            it.first?.directionId == firstClusterDepartureInList.directionId
                    } ?: clustersWithNextDepartures
                    .firstOrNull { it.first?.service?.direction != firstClusterDepartureInList.service.direction }

            DepartureClusterDirection(firstClusterDepartureInList, firstDirection?.first)
        } else {
            null
        }

        val locationConfig = (viewModel.config as ConfigProviders).locationConfig

        // The distance from Coordinate.HAMBURG is compared with the areaOfValidityRadiusInMeter
        // setting, read through getNumber with 100_000 as its first argument.
        val isOutOfArea = location.coordinate.distanceTo(Coordinate.HAMBURG) >
            locationConfig.getNumber(100_000, "areaOfValidityRadiusInMeter")

        // Branch order matters: a highlighted favourite wins even out of area, and the area check
        // only decides between the two empty states when there are no lines.
        when {
            favoriteDepartureCluster != null ->
                viewModel.mutableLoadState.value = HighlightedDepartureResult(favoriteDepartureCluster)

            updater.lines.isEmpty() -> {
                if (isOutOfArea) {
                    viewModel.mutableLoadState.value = OutsideValidityError.INSTANCE
                } else {
                    viewModel.mutableLoadState.value = NoDeparturesState.INSTANCE
                }
            }

            else -> viewModel.mutableLoadState.value = DepartingLinesState(updater.lines)
        }

        // The list shows the clusters of the selected transport types, filtered again whenever
        // the selection changes; outside the area an empty list is the far-away state.
        val filter = DepartureFilterContinuation(viewModel, updater, favoriteLines, isOutOfArea, location, forceRefresh, null)
        @Suppress("UNCHECKED_CAST")
        viewModel.mutableUiState.collectLatest(filter as suspend (List<Any?>) -> Unit)
    }

    /**
     * Missing departures count as Int.MAX_VALUE so they never win the comparison; groups here are
     * never empty because of the isNotEmpty check, and minOf would throw on an empty list.
     */
    private fun List<DepartureClusterDirection>.minDepartureOffset(): Int {
        return minOf(
            this.minOf { it.first?.let { departure -> departure.departureTimeOffset } ?: Int.MAX_VALUE },
            this.minOf { it.second?.let { departure -> departure.departureTimeOffset } ?: Int.MAX_VALUE }
        )
    }
}
