/*
 * Saves the current OptionFilters options. With deeplinked options set, they are replaced in
 * memory and pushed to lazyStart. Otherwise each option becomes a DatabasePenalty and the stored
 * rows are replaced.
 */
package app.route.result

import location.OptionFilters
import de.zenbetro.info.feature.route.screen.result.RouteResultViewModel
import de.zenbetro.info.repositories.database.entity.penalty.DatabasePenalty
import de.zenbetro.info.repositories.repository.privarel.model.route.Penalty

/** Stores the options: in memory for deeplinked options, else in the database. */
@Suppress("unused")
private suspend fun savePenalties(viewModel: RouteResultViewModel) {
    if (viewModel.deeplinkRouteOptions != null) {
        viewModel.deeplinkRouteOptions = OptionFilters.options()
        // Nothing is emitted when lazyStart holds no flow.
        viewModel.lazyStart.value?.emit(OptionFilters.options())
    } else {
        val dao = viewModel.routeOptionRepository.dao
        val penalties = OptionFilters.options()
        // Sized to the option count so mapTo never has to grow the list.
        val entities = ArrayList<DatabasePenalty>(penalties.size)
        penalties.mapTo(entities) { penalty ->
            DatabasePenalty(penalty = Penalty.Converter.fromModel(penalty))
        }
        dao.deleteAndInsert(entities)
    }
}
