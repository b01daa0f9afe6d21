package de.zenbetro.info.feature.home.screen.dashboard

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bookmark.alarm.BookmarkedConnectionRepository
import app.util.exceptionHandler
import app.linecolor.AppConfig
import app.manipulation.PlaceLoader
import app.places.FavoriteBase
import app.search.CheckLocalityForAttentionUseCase
import app.tordarex.SmexExecutor
import app.tooltip2.TooltipRepository
import dashboard.DashboardErrorHandler
import dashboard.RemoveBookmarkedConnectionCoroutine
import dashboard.DashboardTooltipState
import dashboard.IdleState
import dashboard.tooltipLoadingCoroutine
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip
import de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip
import de.zenbetro.info.repositories.database.entity.tooltip.ReleaseNotesTooltip
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import location.LocationRepository

class DashboardViewModel(
    internal val config: AppConfig,
    internal val favoriteRepository: PlaceLoader,
    internal val bookmarkedConnectionRepository: BookmarkedConnectionRepository,
    val smexRepository: SmexExecutor,
    internal val tooltipRepository: TooltipRepository,
    internal val locationManager: LocationRepository,
    internal val checkLocalityForAttentionUseCase: CheckLocalityForAttentionUseCase,
) : ViewModel() {
    /**
     * Starts idle so collectors get a value before any content has been loaded.
     */
    internal val mutableContentState = MutableStateFlow<DashboardTooltipState>(IdleState.INSTANCE)
    @JvmField internal val contentState = mutableContentState.asStateFlow()

    private var job: Job? = null

    /**
     * The dismiss calls forward to the tooltip repository; this view model keeps no tooltip state
     * of its own.
     */
    internal fun dismissPermissionTooltip(tooltip: PermissionTooltip) {
        tooltipRepository.dismissPermissionTooltip(tooltip)
    }

    internal fun dismissReleaseNotesTooltip(tooltip: ReleaseNotesTooltip) {
        tooltipRepository.dismissReleaseNotesTooltip(tooltip)
    }

    internal fun dismissFavoriteTooltip(tooltip: FavoriteTooltip) {
        tooltipRepository.dismissFavoriteTooltip(tooltip)
    }

    /**
     * Deletes the bookmarked connection [uid] in the background; the dashboard refreshes once it is
     * gone. A failure leaves the connection in place.
     */
    internal fun removeBookmarkedConnection(uid: Int) {
        viewModelScope.launch(exceptionHandler { }) { RemoveBookmarkedConnectionCoroutine(uid, this@DashboardViewModel) }
    }

    /**
     * Null until selectPlace is first called; each call replaces the previous selection.
     */
    private val mutableSelectedPlace = MutableStateFlow<Place?>(null)
    internal val selectedPlace = mutableSelectedPlace.asStateFlow()

    internal fun selectPlace(place: Place, filterMessages: FavoriteBase?) {
        // The handler ignores any throwable, so a failed launch leaves the previous selection in
        // place.
        viewModelScope.launch(exceptionHandler { }) {
            // The home screen reads the place alone (the route from it); the favourite kind is not kept.
            mutableSelectedPlace.value = place
        }
    }

    /**
     * Shares the favourite [place] as plain text through the system chooser: its name and, where it
     * has a coordinate, the geo link that the app's own deep links open ("geo:0,0?q=lat,lng(name)").
     */
    internal fun shareFavorite(context: Context, place: Place) {
        val name = place.favoriteName ?: place.displayName.orEmpty()
        val link = place.coordinate?.let { "geo:0,0?q=${it.lat},${it.lng}(${Uri.encode(name)})" }
        with(Intent()) {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_SUBJECT, name)
            putExtra(Intent.EXTRA_TEXT, listOfNotNull(name, link).joinToString("\n"))
            type = "text/plain"
            context.startActivity(Intent.createChooser(this, null))
        }
    }

    /**
     * No replay and no buffer: an emission reaches only collectors subscribed at that moment, and
     * emit suspends until they take it.
     */
    internal val mutableEvents = MutableSharedFlow<Unit>(0)
    internal val events = mutableEvents.asSharedFlow()

    /**
     * Same defaults as events, so subscribers that arrive later miss earlier refresh signals.
     */
    internal val mutableRefreshEvents = MutableSharedFlow<Unit>()
    internal val refreshEvents = mutableRefreshEvents.asSharedFlow()

    /**
     * The dashboard's content: favourites, tooltips, recently used places and bookmarked
     * connections, kept current while collected (tooltipLoadingCoroutine).
     */
    internal suspend fun loadContent() = tooltipLoadingCoroutine()

    init {
        reload()
    }

    /**
     * (Re)starts loading the content, as at the start and on the error screen's retry: the running
     * load is cancelled and the dashboard shows loading until content arrives. A failure shows the
     * error state (DashboardErrorHandler kind 0).
     */
    internal fun reload() {
        job?.cancel()
        mutableContentState.value = IdleState.INSTANCE
        job = viewModelScope.launch(exceptionHandler(DashboardErrorHandler(this, 0))) { loadContent() }
    }

    /**
     * The dashboard's secondary content beside [contentState]; null while there is none, and set
     * back to null when its load fails (DashboardErrorHandler kind 1).
     */
    internal val secondaryContentState = MutableStateFlow<DashboardTooltipState?>(null)
}
