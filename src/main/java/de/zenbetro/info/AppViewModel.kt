package de.zenbetro.info

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo as Announcement
import announcement.fetch.AnnouncementRepository
import app.bookmark.alarm.BookmarkedConnectionRepository
import app.linecolor.AppConfig
import app.linecolor.ConfigProviders
import app.util.exceptionHandler as coroutineExceptionHandler
import de.zenbetro.info.navigation.argument.GeneralAnnouncementsDialogArgument
import app.argument.GeneralAnnouncementsDialogDestination
import app.argument.navigate
import app.dispatchers.DispatcherProvider
import app.disturbance.LantaTroRepository
import app.manipulation.PlaceLoader as FavoriteRepository
import java.time.LocalTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import v4.StringPreferenceStore
import app.settings.SettingsStore
import app.shortcut.FavoriteShortcutSource
import app.shortcut.ShortcutRepository
import app.tordarex.SmexExecutor
import app.startup.EmptyState
import app.startup.AnnouncementCountState
import app.tracking.TicketRepositoryBase
import app.clock.TimestampSource
import app.events.AppEvent
import app.manipulation.FavoritesRepositoryImpl
import app.manipulation.Manipulation
import app.tordarex.SmexManipulation
import app.tordarex.SmexRepository
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.database.entity.smex.SmexContact
import de.zenbetro.info.repositories.database.entity.smex.SmexPlace
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Central application ViewModel.
 *
 * It holds shared state (announcements, navigation events, startup flags…) and
 * the collaborators used by the rest of the app. At construction it launches
 * the long-running coroutines that keep this state up to date.
 */
@Suppress("LongParameterList")
class AppViewModel(
    val dispatcherProvider: DispatcherProvider,
    private val announcementRepository: AnnouncementRepository,
    val favoriteRepository: FavoriteRepository,
    val ntpTimeRepository: TimestampSource,
    val bookmarkedConnectionRepository: BookmarkedConnectionRepository,
    val smexRepository: SmexExecutor,
    val lantaTroRepository: LantaTroRepository,
    val settings: SettingsStore,
    val config: AppConfig,
    val ticketing: TicketRepositoryBase,

    private val shortcutRepository: ShortcutRepository,
) : ViewModel() {
    /**
     * The menu's announcement count; EmptyState until the count is known.
     */
    val mutableAnnouncementCount = MutableStateFlow<AnnouncementCountState>(EmptyState.initial)
    val announcementCount = mutableAnnouncementCount.asStateFlow()
    /**
     * This flow has no replay and no buffer. An event emitted while nobody collects is dropped.
     * Otherwise emit waits until every active collector has it.
     */
    private val navigationMutableEventFlow = MutableSharedFlow<NavigationEvent?>()
    val navigationMutableEvent = navigationMutableEventFlow.asSharedFlow()

    private val appEventFlow = MutableSharedFlow<AppEvent>()
    val appEvent = appEventFlow.asSharedFlow()

    /** The current destination's route; the navigation's destination listener sets it. */
    val routeState = MutableStateFlow<String?>(null)
    val currentRoute = routeState.asStateFlow()

    private val welcomeFlag = MutableStateFlow(false)
    val welcome = welcomeFlag.asStateFlow()

    /**
     * Starts true. It drops to false once the first-start check ends, whether that check succeeds
     * or fails.
     */
    private val appStartUpFlag = MutableStateFlow(true)
    val isAppStartUp = appStartUpFlag.asStateFlow()

    /** Whether the side drawer is open; AppContent's handleDrawerStateChange sets it on each change. */
    val booleanState = MutableStateFlow(false)

    val announcementsMutableState = MutableStateFlow<List<Announcement>>(emptyList())
    val announcementsState = announcementsMutableState.asStateFlow()

    var intent: Intent? = null
    var announcementsDialogEnabled = true

    var job: Job? = null

    var isConnectionSearchStarted = false

    /** Set when the ticket screens (dashboard, a ticket) are opened; the app shell reads it on resume. */
    var startupFlag = false

    /**
     * The cast throws ClassCastException unless config is a ConfigProviders.
     */
    val htmlURLOfNotificationsNotWorkingScreen: String =
        (config as ConfigProviders).urlConfig.getUrl("notificationsNotWorkingHelpUrl", "")

    val defaultTimeframe: ClosedRange<LocalTime>

    init {
        // fetch default timeframe
        val defaultTimeFrameFromTime = run {
            // Stored values must parse as ISO local time, such as "07:30". A malformed value makes
            // LocalTime.parse throw, so construction fails.
            val lantaTroConfig = config
            (lantaTroConfig.preferences as StringPreferenceStore)
                .getString("lantaTroConfig_" + "defaultTimeFrameFromTime", "07:00")
                .let {
                    LocalTime.parse(it)
                }
        }
        val defaultTimeFrameToTime = run {
            val lantaTroConfig = config
            (lantaTroConfig.preferences as StringPreferenceStore)
                .getString("lantaTroConfig_" + "defaultTimeFrameToTime", "09:00")
                .let {
                    LocalTime.parse(it)
                }
        }
        // With the defaults this range is 07:00..09:00. Nothing keeps "from" before "to", so a
        // stored start after the end gives an empty range.
        defaultTimeframe = defaultTimeFrameFromTime..defaultTimeFrameToTime

        // The handler also clears the startup flag, so a failing isFirstStart still ends the
        // startup state.
        viewModelScope.launch(coroutineExceptionHandler { appStartUpFlag.value = false }) {
            welcomeFlag.value = settings.isFirstStart()
            appStartUpFlag.value = false
        }
        // Failures in the announcement collectors are swallowed, and the state keeps its last
        // value.
        val ignoreError: (Throwable) -> Unit = {}
        viewModelScope.launch(coroutineExceptionHandler(ignoreError)) {
            announcementRepository.announcements.collect { announcements ->
                announcementsMutableState.value = announcements
            }
        }
        viewModelScope.launch(coroutineExceptionHandler(ignoreError)) {
            // StateFlow skips equal values. The event therefore fires once per distinct non-empty
            // list, not on every upstream emission.
            announcementsState.collect { announcements ->
                if (announcements.isNotEmpty()) {
                    // If nothing collects appEvent at this moment, the event is lost.
                    appEventFlow.emit(AppEvent.AnnouncementsAvailable)
                }
            }
        }
        (shortcutRepository as FavoriteShortcutSource).publishShortcuts()
    }

    /** The favourites' changes, each shown as a snackbar by the app shell (AppFlowCollector kind 0). */
    val primaryFlow: SharedFlow<Manipulation>
        get() = (favoriteRepository as FavoritesRepositoryImpl).placeChanges

    /** The removed smex entries, each offered for undo by the app shell (AppFlowCollector kind 1). */
    val secondaryFlow: SharedFlow<SmexManipulation>
        get() = (smexRepository as SmexRepository).updateChannel

    /** The snackbar's undo of a removed favourite place: saved again, without reporting a new change. */
    fun addPlace(place: Place) {
        viewModelScope.launch(coroutineExceptionHandler()) {
            favoriteRepository.savePlace(place.copy(uid = 0), emitChange = false)
        }
    }

    /** The snackbar's undo of removed search entries: the contacts and places are stored again as they were. */
    fun restoreSmexEntries(smexEntries: List<*>) {
        val repository = smexRepository as SmexRepository
        viewModelScope.launch(coroutineExceptionHandler()) {
            repository.database.insertContacts(smexEntries.filterIsInstance<SmexContact>())
            repository.smexDao.insertPlaces(smexEntries.filterIsInstance<SmexPlace>())
        }
    }

    /** Opens the general announcements dialog while the home screen is shown and announcements exist. */
    fun showAnnouncements(navController: NavHostController) {
        // The route is compared with the literal "home". Any other route, or null before a route
        // is set, suppresses the dialog.
        val isHome = currentRoute.value == "home"
        val announcements = announcementsState.value
        if (announcementsDialogEnabled && isHome && announcements.isNotEmpty()) {
            navController.navigate(
                destination = GeneralAnnouncementsDialogDestination(GeneralAnnouncementsDialogArgument(announcements)),
            )
        }
    }

    /** The bottom bar is enabled once the start-up check has ended. */
    val bottomBarEnabledFlow: StateFlow<Boolean> =
        isAppStartUp.map { !it }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** A condition of the bottom bar that always holds. */
    val trueFlow: StateFlow<Boolean> = MutableStateFlow(true).asStateFlow()

    /**
     * Opens the general announcements dialog as [showAnnouncements] does where a [navController] is
     * given; tells whether the dialog is still enabled (a launch intent may disable it).
     */
    fun showAnnouncementsDialog(navController: NavHostController?): Boolean {
        if (navController != null) showAnnouncements(navController)
        return announcementsDialogEnabled
    }

    /** On the activity's stop the launcher shortcuts are published again, so they show the current favourites. */
    fun updateCompanionMetadata() {
        shortcutRepository.publishShortcuts()
    }
}
