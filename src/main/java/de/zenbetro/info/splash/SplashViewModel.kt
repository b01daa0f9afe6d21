package de.zenbetro.info.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import announcement.fetch.AnnouncementRepository
import app.linecolor.AppConfig
import app.bookmark.alarm.BookmarkedConnectionRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import app.journey.search.CoordinateLookup
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.linecolor.ConfigProviders
import app.journey.search.PrivarelRepositoryImpl
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.config.model.ConfigSmexPrepopulate
import splash.SplashUpdateCheck
import app.lifecycle3.LifecycleScope
import app.favorites3.FavoriteLineRefresher
import app.favorites3.PlaceSync
import app.favorites3.PlaceRepository as PlacesWithoutGlobalIdMigration
import app.clock.TimestampSource
import app.remoteconfig.RemoteConfigRepository
import app.tordarex.SmexExecutor
import splash.SplashState
import app.privarel.init.PrivarelInitializer as GeofoxInitRepository
import app.tracking.TicketRepositoryBase
import app.tooltip2.TooltipRepository
import app.search.StaleStationsCleaner as DefaultDismissAction
import app.search.PlaceSearchHelper as LocalityCheckUseCase

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val activityLifecycleScope: LifecycleScope,
    private val config: AppConfig,
    val ticketing: TicketRepositoryBase,
    val ntpTimeRepository: TimestampSource,
    val privarelRepository: CoordinateLookup,
    val announcementRepository: AnnouncementRepository,
    val smexRepository: SmexExecutor,
    val configRepository: RemoteConfigRepository,
    val tooltipRepository: TooltipRepository,
    val bookmarkedConnectionRepository: BookmarkedConnectionRepository,
    val initRepository: GeofoxInitRepository,
    val oldAppDataMigration: PlaceSync,
    val favoriteLinesWithoutLineIdOrKeyMigration: FavoriteLineRefresher,
    val placesWithoutGlobalIdMigration: PlacesWithoutGlobalIdMigration,
    val removeUnusedListStationStationsUseCase: DefaultDismissAction,
    val checkLocalityForCityChangeUseCase: LocalityCheckUseCase
) : ViewModel() {

    /**
     * Starts in the initial state; the start-up jobs (SplashUpdateCheck, error handlers) move it on.
     */
    val state = MutableStateFlow<SplashState>(SplashState.Initial)
    val stateFlow = state.asStateFlow()

    /** The app-wide scope: the init job started from it keeps running after the splash is gone. */
    val launchScope: CoroutineScope
        get() = activityLifecycleScope

    /** The app's config with its remote-config sections (ConfigProviders is the app's AppConfig). */
    val configProviders: ConfigProviders
        get() = config as ConfigProviders

    /** One configured start-up stop (type and station id) as a place, null when the journey planner has none. */
    suspend fun prepopulate(entry: ConfigSmexPrepopulate): Place? =
        (privarelRepository as PrivarelRepositoryImpl).findPlaceById(entry.id, entry.type)

    /** True while a start-up load runs: it is the only work launched in this view model's scope. */
    val isLoading: Boolean
        get() = viewModelScope.coroutineContext[Job]?.children?.any { it.isActive } == true

    /** The start-up: the app-update check, then (unless an update is offered) the loaders. */
    suspend fun loadSplash() = coroutineScope { SplashUpdateCheck(this@SplashViewModel)(this) }
}
