package app.announcements.list

import de.zenbetro.info.repositories.database.entity.line.FavoriteLine
import de.zenbetro.info.repositories.database.entity.line.Service
import app.model.departure.DepartureCluster
import app.parcel.TransportType

/**
 * Lambdas over one captured list, by [kind]: 6 is the predicate "the line is in favorites" over the
 * captured favorite lines; the others are a lazy list's content type of the item at an index,
 * which is none (null), as the list's default content type gives.
 */
class FavoriteLineLambda(
    private val places: List<*>,
    private val kind: Int = 0,
) : (Any?) -> Any? {
    /**
     * Compared by name only, so two services with the same name both count as favorites.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        6 -> places.any { l -> (l as FavoriteLine).name == (p1 as Service).name }
        else -> places[p1 as Int].let { null }
    }
}

/**
 * Predicate: true if nothing is selected or the cluster's line type is among the selected types
 * (the header's toggles, each a normalized type: a night bus's toggle is the bus's).
 */
internal class SelectedTypeFilterLambda(
    private val selectedKeys: List<Any?>,
) : (DepartureCluster) -> Boolean {
    /**
     * An empty selection lets every cluster through, so no filter chips selected means show
     * everything.
     */
    override fun invoke(cluster: DepartureCluster) =
        selectedKeys.isEmpty() || selectedKeys.contains(cluster.line.transportationType.normalize())
}

/**
 * Rebuilds the cluster with the position of its line in the favorites list, or null if it is no favorite.
 */
internal class FavoriteIndexLambda(
    private val lines: List<FavoriteLine>,
) : (DepartureCluster) -> DepartureCluster {
    override fun invoke(cluster: DepartureCluster): DepartureCluster {
        val line = cluster.line
        // Matches by line name only, not by type; the first match wins, so duplicate favorite
        // names share one index.
        val index = lines.indexOfFirst { l -> l.name == line.name }
        // Always builds a new cluster; a line that is no favorite gets null as its favorite
        // position instead of -1.
        return DepartureCluster(
            line,
            if (index != -1) index else null,
            cluster.departureStation,
            cluster.directions,
            cluster.announcements,
        )
    }
}

/**
 * Predicate: true if the type is not among the captured types.
 */
private class UnselectedTypeLambda(
    private val types: List<TransportType>,
) : (TransportType) -> Boolean {
    /**
     * Uses equality on TransportType; an empty captured list makes every type unselected.
     */
    override fun invoke(selectedType: TransportType) = types.none { t -> t == selectedType }
}
