/*
 * Decides whether each in-app tooltip should appear, and records the usage that drives those
 * decisions. Flags and counters live in SharedPreferences, read under each tooltip's key or under
 * fixed strings. Release-notes, permission, favourite and bookmarked-connection tooltips are rows
 * in Room tables reached through DAOs taken from the database at construction. Thresholds come
 * from AppConfig's tooltipConfig with local defaults, and time checks use the TimestampSource
 * clock. shouldShowTooltip dispatches by tooltip type, and some branches write state as they
 * answer, while dismissals and place saves run in lifecycleScope without being awaited.
 */
package app.tooltip2

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import app.clock.TimestampSource
import app.linecolor.AppConfig
import app.contacts.ContactRepository
import app.contacts.ContactsRepository
import app.util.exceptionHandler as coroutineErrorHandler
import app.tooltip.PermissionTooltipType
import db.schema.HvvDatabase
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.database.entity.tooltip.BookmarkedConnectionsTooltip
import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip
import de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip
import de.zenbetro.info.repositories.database.entity.tooltip.ReleaseNotesTooltip
import extensions.shouldSuppress
import app.manipulation.PlaceLoader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.lifecycle3.LifecycleScope
import app.places.AddressType
import tooltip.DepartureTooltip
import tooltip.NearbyTooltip
import tooltip.StationId
import tooltip.TicketTooltip
import tooltip.TooltipConfig
import tooltip.TooltipWithArgs
import tooltip.UseAddressTooltip
import java.time.Duration

class TooltipRepositoryImpl(
    hvvDatabase: HvvDatabase,
    private val config: AppConfig,
    val preferences: SharedPreferences,
    private val lifecycleScope: LifecycleScope,
    private val contactRepository: ContactRepository,
    private val favoriteRepository: PlaceLoader,
    private val ntpTimeRepository: TimestampSource,
    private val context: Context?,
) : TooltipRepository {
    internal val permissionTooltipDao = hvvDatabase.permissionTooltipDao()
    internal val tooltipDao = hvvDatabase.tooltipDao()
    private val tooltipQueries = hvvDatabase.placeDao()
    internal val releaseNotesTooltipDao = hvvDatabase.releaseNotesTooltipDao()
    private val bookmarkedConnectionsTooltipDao = hvvDatabase.bookmarkedConnectionsTooltipDao()

    /**
     * Replaces the older boolean marker with the counter that the later checks read. If the marker
     * exists, it is removed and the count is set to 1, overwriting any stored count. Once the
     * marker is gone, later constructions do nothing here.
     */
    init {
        if (preferences.contains("departure_screen_has_been_opened")) {
            preferences.edit {
                remove("departure_screen_has_been_opened")
                putInt("departure_screen_opened_count", 1)
            }
        }
    }

    /**
     * Reads one snapshot of the table through first() and deletes each row dated at least one day
     * before now. With a row at 10:00 yesterday and now at 10:00 today, the gap is exactly one
     * day, compareTo gives 0 and the row is deleted. At 09:59 the gap is 23h59m and the row is
     * kept. A row dated after now gives a negative gap and is also kept.
     */
    override suspend fun deleteExpiredBookmarkedTooltips() {
        val now = ntpTimeRepository.toLocalDateTime()
        bookmarkedConnectionsTooltipDao.getAll().first()
            .filter { tooltip ->
                Duration.ofDays(1).compareTo(Duration.between(tooltip.date, now)) <= 0
            }
            .forEach { tooltip ->
                bookmarkedConnectionsTooltipDao.delete(tooltip)
            }
    }

    override suspend fun syncReleaseNotesTooltips() {
        // If the flow completes without emitting, the stored list counts as empty, so every note
        // in the config is inserted as new.
        val oldNotes = releaseNotesTooltipDao.getAll().firstOrNull() ?: emptyList()
        // `language` holds the config's release-notes list. When it is null, nothing is inserted
        // or updated.
        val language = config.tooltipConfig.getTooltipReleaseNotesList()

        (language ?: emptyList()).forEach { tooltip ->
            val oldTooltip = oldNotes.firstOrNull { it.id == tooltip.id }

            // Stored and config notes are matched by id only, so a new id becomes a fresh row
            // starting as not acknowledged.
            if (oldTooltip == null) {
                releaseNotesTooltipDao.insert(
                    ReleaseNotesTooltip(
                        id = tooltip.id,
                        version = tooltip.version,
                        enabled = tooltip.enabled,
                        title = tooltip.title?.localized(),
                        description = tooltip.description?.localized(),
                        url = tooltip.url.localized(),
                        acknowledged = false,
                    )
                )
            } else {
                // copy() keeps the stored acknowledged flag and row identity. Only remote fields are
                // refreshed, so a note already read stays read after a sync. Stored notes missing
                // from the config are left untouched.
                releaseNotesTooltipDao.update(
                    oldTooltip.copy(
                        version = tooltip.version,
                        enabled = tooltip.enabled,
                        title = tooltip.title?.localized(),
                        description = tooltip.description?.localized(),
                        url = tooltip.url.localized(),
                    )
                )
            }
        }
    }

    /**
     * Sets the flag that the favourite-line, use-address and bookmarked-connection checks read
     * under the same key. The KTX edit defaults to apply(), so the write reaches disk
     * asynchronously.
     */
    override fun markTooltipShown(tooltip: TooltipConfig) {
        preferences.edit { putBoolean(tooltip.key, true) }
    }

    /** Held from the read to the insert: SplashActivity's and AppActivity's start-ups may update the tooltip at once, and each would add one. */
    private val permissionTooltipLock = Mutex()

    override suspend fun updatePermissionTooltip() = permissionTooltipLock.withLock {
        // A null emission counts as no saved tooltips, which allows an insert.
        val savedTooltips = permissionTooltipDao.getAll().firstOrNull() ?: emptyList()

        // check if there are already tooltips
        val permissionTooltipExists = savedTooltips.any { permissionTooltip ->
            permissionTooltip.type is PermissionTooltipType
        }

        // A row is created only when contacts access is missing and no PermissionTooltipType row
        // exists yet. Repeated calls therefore never add duplicates, nor do calls at once (the lock).
        if (ContextCompat.checkSelfPermission(
                (contactRepository as ContactsRepository).context,
                Manifest.permission.READ_CONTACTS,
            ) != PackageManager.PERMISSION_GRANTED &&
            !permissionTooltipExists
        ) {
            permissionTooltipDao.insert(
                PermissionTooltip(
                    type = PermissionTooltipType.instance,
                )
            )
        }
    }

    /**
     * Feeds the "use_place_count" counter that the UseAddressTooltip branch of shouldShowTooltip
     * compares with its threshold.
     */
    override fun recordPlaceUsage(place: Place) {
        // Only address places count toward the UseAddressTooltip threshold, while every place is
        // still passed to savePlace.
        if (place.placeType == AddressType) {
            val count = preferences.getInt("use_place_count", 0)
            preferences.edit { putInt("use_place_count", count + 1) }
        }

        // The update runs in lifecycleScope, so this method returns before the place is saved. An
        // update: a place that isn't stored (uid 0, a search result) isn't added to the favourites.
        if (place.uid != 0) lifecycleScope.launch(coroutineErrorHandler()) { favoriteRepository.savePlace(place, emitChange = false) }
    }

    // The dismissals are stored in lifecycleScope, so each returns before its row is updated.
    override fun dismissPermissionTooltip(tooltip: PermissionTooltip) {
        lifecycleScope.launch(coroutineErrorHandler()) { SavePermissionTooltip(this@TooltipRepositoryImpl, tooltip).save() }
    }

    override fun dismissReleaseNotesTooltip(tooltip: ReleaseNotesTooltip) {
        lifecycleScope.launch(coroutineErrorHandler()) { SaveReleaseNotesTooltip(this@TooltipRepositoryImpl, tooltip).save() }
    }

    override fun dismissFavoriteTooltip(tooltip: FavoriteTooltip) {
        lifecycleScope.launch(coroutineErrorHandler()) { SaveFavoriteTooltip(this@TooltipRepositoryImpl, tooltip).save() }
    }

    /**
     * All four conditions must hold. With the default minimum of 5, a count of 4 keeps the tooltip
     * hidden and a count of 5 allows it. A lines flow that emits nothing or an empty list counts
     * as no favourite line.
     */
    override suspend fun shouldShowFavoriteLineTooltip(tooltip: TooltipConfig): Boolean {
        val tooltipShown = preferences.getBoolean(tooltip.key, false)
        val favoriteLineAddedViaDepartures =
            preferences.getBoolean("added_favorite_line_via_departures", false)
        val noFavoriteLineExists =
            favoriteRepository.observeLines().firstOrNull().isNullOrEmpty()
        val departureScreenOpenedMinCount = preferences.getInt("departure_screen_opened_count", 0)
        val departureScreenShouldHaveBeenOpened =
            departureScreenOpenedMinCount >= config.tooltipConfig.getTooltipInt(
                5,
                "departuresFavoriteLineTooltipDeparturesOpenedMinCount"
            )

        return !tooltipShown &&
            !favoriteLineAddedViaDepartures &&
            noFavoriteLineExists &&
            departureScreenShouldHaveBeenOpened
    }

    /**
     * Answers whether this connection was already looked at within the last 24 hours, and records
     * the current look on every call. The lookup runs before the insert, so the current visit
     * never counts itself. For example, a first call at 08:00 finds no row and returns false, then
     * a second call at 17:00 the same day sees a 9-hour gap, below one day, and returns true
     * unless the tooltip's flag is set. A row exactly one day old no longer matches here, which
     * matches the bound deleteExpiredBookmarkedTooltips uses.
     */
    override suspend fun handleBookmarkedConnectionTooltip(tooltip: StationId): Boolean {
        val now = ntpTimeRepository.toLocalDateTime()
        val shown = preferences.getBoolean(tooltip.key, false)
        val connectionFound = bookmarkedConnectionsTooltipDao.getByPlannedHash(tooltip.plannedHash)
            .first()
            .any { it ->
                Duration.ofDays(1).compareTo(
                    Duration.between(
                        it.date,
                        now
                    )
                ) > 0
            }
        // add
        bookmarkedConnectionsTooltipDao.insert(
            BookmarkedConnectionsTooltip(
                plannedHash = tooltip.plannedHash,
                date = now,
            )
        )
        return !shown && connectionFound
    }

    /**
     * Aimed at users who have never opened the departure screen but often calculate departures
     * from home. With the default threshold of 30, a count of 29 keeps it hidden and 30 shows it,
     * provided the tooltip's flag is unset and no favourite line exists.
     */
    override suspend fun shouldShowNearbyTooltip(): Boolean {
        val departureScreenOpened = preferences.getInt("departure_screen_opened_count", 0) > 0
        val tooltipShown = preferences.getBoolean(NearbyTooltip.key, false)
        val calculateDeparturesFromHomeOnCurrentPositionCount =
            preferences.getInt("connection_calculated_from_home_count", 0)
        val noFavoriteLineExists = favoriteRepository.observeLines().firstOrNull().isNullOrEmpty()
        val min = config.tooltipConfig.getTooltipInt(30, "departuresNearbyCountThreshold")
        val userHasSeenDeparturesMoreThanOnceFromHome =
            calculateDeparturesFromHomeOnCurrentPositionCount >= min
        return !departureScreenOpened &&
            !tooltipShown &&
            userHasSeenDeparturesMoreThanOnceFromHome &&
            noFavoriteLineExists
    }

    override suspend fun shouldShowTooltip(tooltip: TooltipConfig): Boolean {
        // A suppressed context ends the check before any branch runs, so no branch's side effect
        // happens either.
        if (context.shouldSuppress()) return false
        // The when is an expression without else, so it must cover every TooltipConfig subtype,
        // and a new subtype needs its own branch here. The StationId branch inserts a
        // bookmarked-connection row on each call, so calling shouldShowTooltip is not free of side
        // effects.
        return when (tooltip) {
            is DepartureTooltip -> {
                val departureScreenOpened = preferences.getInt("departure_screen_opened_count", 0) > 0
                val tooltipShown = preferences.getBoolean(DepartureTooltip.key, false)
                val show = !departureScreenOpened && !tooltipShown
                // The tooltip is marked shown in the same call that returns true, so this branch
                // answers true at most once per stored flag.
                if (show) preferences.edit { putBoolean(DepartureTooltip.key, true) }

                show
            }
            is UseAddressTooltip -> {
                val usePlaceCount = preferences.getInt("use_place_count", 0)
                val tooltipNotShown = !preferences.getBoolean(tooltip.key, false)
                // Default threshold 10: a use_place_count of 9 keeps the tooltip hidden, and 10
                // shows it while its flag is unset.
                val min = config.tooltipConfig.getTooltipInt(10, "usePlaceCountThreshold")
                val userCompletedConnectionsMoreThanTenTimes = usePlaceCount >= min

                tooltipNotShown && userCompletedConnectionsMoreThanTenTimes
            }

            is NearbyTooltip -> this.shouldShowNearbyTooltip()

            is StationId -> this.handleBookmarkedConnectionTooltip(tooltip)

            is TooltipWithArgs -> this.shouldShowFavoriteLineTooltip(tooltip)

            is TicketTooltip -> {
                val favoriteTicketAlreadyBought =
                    preferences.getBoolean(TicketTooltip.key, false)
                val ticketBoughtViaConnectionSearch =
                    preferences.getBoolean("ticket_bought_via_connection_search", false)
                // Shows only after a ticket was bought via connection search and before the flag
                // under TicketTooltip.key is set.
                !favoriteTicketAlreadyBought && ticketBoughtViaConnectionSearch
            }
        }
    }

    /** The dashboard's favourite tooltip: the first stored one not yet acknowledged, or null. */
    fun observeAllUnacknowledgedTooltips(): Flow<FavoriteTooltip?> =
        tooltipDao.getAll().map { tooltips -> tooltips.firstOrNull { !it.acknowledged } }

    /**
     * The first permission tooltip whose acknowledged column holds [acknowledged] as Room stores a
     * flag (0 = not yet acknowledged), or null.
     */
    fun observeUnacknowledgedPermissionTooltips(acknowledged: Int): Flow<PermissionTooltip?> =
        permissionTooltipDao.getAll().map { tooltips ->
            tooltips.firstOrNull { (if (it.acknowledged) 1 else 0) == acknowledged }
        }

    /** The enabled release notes of the app [version] that are not yet acknowledged. */
    fun observeUnacknowledgedReleaseNotesTooltips(version: String): Flow<List<ReleaseNotesTooltip>> =
        releaseNotesTooltipDao.getAll().map { notes ->
            notes.filter { it.enabled && !it.acknowledged && it.version == version }
        }
}
