package dashboard

// Kinds 0 and 1 of LoadBookmarksCoroutine, which nothing creates (home's favourites and recently
// used entries take ContentLoadMapper's kinds 0 and 1), kept out of it so that kind 2, the bookmarked
// connections home follows, builds; they wait for SmexEntry, LocatedEntriesCollector and the
// location repository's observeLocations.

import de.zenbetro.info.feature.home.screen.dashboard.DashboardViewModel
import de.zenbetro.info.repositories.database.entity.smex.SmexContact
import de.zenbetro.info.repositories.database.entity.smex.SmexPlace
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import smex.SmexEntry

internal suspend fun LoadBookmarksCoroutine.collectUncreatedKind(kind: Int, viewModel: DashboardViewModel, collector: FlowCollector<Any?>, items: Any?) {
    when (kind) {
      0 -> collector.emitAll(viewModel.locationManager.observeLocations(items as List<*>))
      1 -> {
        @Suppress("UNCHECKED_CAST")
        val entries = items as List<SmexEntry>
        // Contacts without a location are skipped, places always have one
        val located = entries.filter { entry ->
          when (entry) {
            is SmexContact -> entry.location != null
            is SmexPlace -> true
          }
        }
        // Runs only on the filtered list, so every entry yields a location and the locations line
        // up index for index with located.
        val locations = located.mapNotNull { entry ->
          when (entry) {
            is SmexContact -> entry.location
            is SmexPlace -> entry.location
          }
        }
        // Each emission is passed with located to a collector with kind 0, so both lists must keep
        // the same order.
        viewModel.locationManager.observeLocations(locations)
          .collect(LocatedEntriesCollector(collector, located, 0))
      }
    }
}
