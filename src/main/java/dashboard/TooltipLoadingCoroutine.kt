package dashboard

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.transformLatest
import app.helpers.PrepopulateDestination
import app.lifecycle3.FilterSuspendLambda
import app.startup.TicketingFlowHandler
import flow.collect.ReadStatusFlow
import app.tooltip2.TooltipRepositoryImpl
import app.helpers.tickerFlow
import app.tordarex.SmexRepository
import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip
import de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip
import de.zenbetro.info.repositories.database.entity.tooltip.ReleaseNotesTooltip
import kotlinx.coroutines.flow.Flow
import de.zenbetro.info.feature.home.screen.dashboard.DashboardViewModel
import kotlinx.coroutines.flow.map
import app.linecolor.ConfigProviders

/**
 * Combines the favorites, the unacknowledged favorite / permission / release-notes
 * tooltips, the recently used smex entries and a further state flow, and collects
 * the combined result with [TicketingFlowHandler].
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun DashboardViewModel.tooltipLoadingCoroutine() {
    // each favourite marked with the attention its station needs (renamed, moved or closed since it was saved)
    val favoritesFlow = favoriteRepository.observeAllPlaces().flatMapLatest { checkLocalityForAttentionUseCase.fetchStationNames(it) }
        .map(ContentLoadMapper(0, this, null))

    // All three tooltip flows need the concrete repository; a different implementation throws
    // ClassCastException here.
    val favoriteTooltipsFlow = (this.tooltipRepository as TooltipRepositoryImpl)
        .observeAllUnacknowledgedTooltips()

    val permissionTooltipFlow = (this.tooltipRepository as TooltipRepositoryImpl)
        .observeUnacknowledgedPermissionTooltips(0)

    val releaseNotesFlow = (this.tooltipRepository as TooltipRepositoryImpl)
        .observeUnacknowledgedReleaseNotesTooltips("5.9.5")

    // The three tooltip flows are merged into one so the outer combine sees a single tooltip
    // value.
    val combinedTooltipsFlow = combine(
        favoriteTooltipsFlow,
        permissionTooltipFlow,
        releaseNotesFlow,
        TooltipCombiner(null) as suspend (FavoriteTooltip?, PermissionTooltip?, List<ReleaseNotesTooltip>) -> Any?
    )

    val smexFlow = (smexRepository as SmexRepository).observeSearchResults(
        (config as ConfigProviders).smexConfig.getSmexInt(90, "maxDaysRecentlyUsed"),
        PrepopulateDestination.INSTANCE
    )

    val smexFlow1 = ReadStatusFlow(3, smexFlow, this)
    val smexFlow2 = (smexFlow1 as Flow<Any?>).map(ContentLoadMapper(1, this, null))

    // The stored bookmarked connections as they change, followed anew at a tick each minute, so they
    // are read again as time passes.
    val constFlow = tickerFlow(60_000L)
    val constFlow1 = constFlow.transformLatest<Unit, Any?> { LoadBookmarksCoroutine(2, this@tooltipLoadingCoroutine).collectItems(this, it) }

    // The order of this array sets the position of each value handed to the combine lambda;
    // reordering it mixes up the values.
    val combinedFlow = ReadStatusFlow(
        8,
        arrayOf(
            favoritesFlow,
            combinedTooltipsFlow,
            smexFlow2,
            constFlow1
        ),
        FilterSuspendLambda(1, null)
    )

    // Suspends while the combined flow keeps emitting.
    combinedFlow.collect(TicketingFlowHandler(this, 7))
}
