package app.departure

import app.model.departure.DepartureClusterDirection
import app.parcel.Line
import de.zenbetro.info.feature.home.screen.departure.DepartureViewModel
import de.zenbetro.info.repositories.repository.location.Coordinate

class FavoriteLinesUpdater(
    private val viewModel: DepartureViewModel,
    private val forceRefresh: Boolean
) {

    suspend fun update(ctx: Triple<Location, Updater, List<Line>>) {
        val location = ctx.first
        val updater = ctx.second
        val favoriteLines = ctx.third

        val newClusters = updater.clusters

        val sortedClusters: List<List<DepartureClusterDirection>> = newClusters
            .map { it.directions }

        val clustersByLine = mutableListOf<List<DepartureClusterDirection>>()

        for (line in favoriteLines) {
            val clustersForLine =
                sortedClusters.filter { line.name == it.firstOrNull()?.first?.service?.name }.flatten()
            // Lines with no matching cluster are left out, so an empty clustersByLine means none
            // of the favorites is departing.
            if (clustersForLine.isNotEmpty()) {
                clustersByLine.add(clustersForLine)
            }
        }

        val clustersWithNextDepartures: List<DepartureClusterDirection>? =
            if (clustersByLine.isEmpty()) {
                null
            } else {
                // Picks the favorite line whose soonest departure comes first. The strict
                // comparison keeps the earlier line in favoriteLines on a tie.
                var ret = clustersByLine.first()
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

            // Pairs the earliest departure of the chosen line with a second departure, which may
            // be null when no candidate is found.
            DepartureClusterDirection(
                first = firstClusterDepartureInList,
                second = firstDirection?.first
            )
        } else {
            null
        }

        val locationConfig = viewModel.config.locationConfig

        // The radius comes from config, and 100_000 metres is used when the key is absent.
        val isOutOfArea = location.coordinate.distanceTo(Coordinate.HAMBURG) >
            locationConfig.getInt(100_000, "areaOfValidityRadiusInMeter")

        // A highlighted favorite takes priority. The out-of-area error is shown only when the
        // updater has no lines at all.
        when {
            favoriteDepartureCluster != null ->
                viewModel._loadState.value =
                    DepartureViewModel.HighlightedDepartureResult(favoriteDepartureCluster)

            updater.lines.isEmpty() -> {
                if (isOutOfArea) {
                    viewModel._loadState.value = DepartureViewModel.OutsideValidityError
                } else {
                    viewModel._loadState.value = DepartureViewModel.NoDeparturesState
                }
            }

            else -> viewModel._loadState.value =
                DepartureViewModel.DepartingLinesState(updater.lines)
        }

        val clusters = viewModel._uiState.value.toMutableList()

        val lineIds = newClusters.map { it.line.id }
        // Drops the cached clusters for every line present in the new result before the loader
        // repopulates the state, so each line keeps a single entry.
        clusters.removeIf { cluster ->
            lineIds.any { cluster.line.id == it }
        }

        viewModel._uiState.value = clusters
        collectLoad(
            viewModel._uiState,
            DepartureLoader(
                viewModel = viewModel,
                updater = updater,
                favoriteLines = favoriteLines,
                isOutOfArea = isOutOfArea,
                location = location,
                forceRefresh = forceRefresh
            )
        )
    }

    /**
     * Returns the earliest departure time offset in the list, looking at both the first and second
     * departure of each entry. A missing departure counts as Int.MAX_VALUE, so an entry with no
     * departures never wins.
     */
    private fun List<DepartureClusterDirection>.minDepartureOffset(): Int {
        return minOf(
            this.minOf { it.first?.let { departure -> departure.departureTimeOffset } ?: Int.MAX_VALUE },
            this.minOf { it.second?.let { departure -> departure.departureTimeOffset } ?: Int.MAX_VALUE }
        )
    }
}
