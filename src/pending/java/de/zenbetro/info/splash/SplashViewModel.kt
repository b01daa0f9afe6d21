package de.zenbetro.info.splash

import androidx.lifecycle.ViewModel
import announcement.fetch.AnnouncementRepository
import app.linecolor.AppConfig
import app.bookmark.alarm.BookmarkedConnectionRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import app.journey.search.CoordinateLookup
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.lifecycle3.LifecycleScope
import app.favorites3.FavoriteLineRefresher
import app.favorites3.PlaceSync
import migration.PlacesWithoutGlobalIdMigration
import app.clock.TimestampSource
import app.remoteconfig.RemoteConfigRepository
import app.tordarex.SmexExecutor
import splash.SplashState
import app.privarel.init.PrivarelInitializer as GeofoxInitRepository
import app.tracking.TicketRepositoryBase
import app.tooltip2.TooltipRepository
import app.search.StaleStationsCleaner as DefaultDismissAction
import usecase.LocalityCheckUseCase

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val activityLifecycleScope: LifecycleScope,
    private val config: AppConfig,
    private val ticketing: TicketRepositoryBase,
    val ntpTimeRepository: TimestampSource,
    private val privarelRepository: CoordinateLookup,
    private val announcementRepository: AnnouncementRepository,
    private val smexRepository: SmexExecutor,
    private val configRepository: RemoteConfigRepository,
    private val tooltipRepository: TooltipRepository,
    private val bookmarkedConnectionRepository: BookmarkedConnectionRepository,
    private val initRepository: GeofoxInitRepository,
    private val oldAppDataMigration: PlaceSync,
    private val favoriteLinesWithoutLineIdOrKeyMigration: FavoriteLineRefresher,
    private val placesWithoutGlobalIdMigration: PlacesWithoutGlobalIdMigration,
    private val removeUnusedListStationStationsUseCase: DefaultDismissAction,
    private val checkLocalityForCityChangeUseCase: LocalityCheckUseCase
) : ViewModel() {

    /**
     * Starts in the initial state; nothing in this class moves it further.
     */
    private val _stateFlow = MutableStateFlow<SplashState>(SplashState.Initial)
    val stateFlow = _stateFlow.asStateFlow()
}
