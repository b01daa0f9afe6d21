/*
 * Keeps recent contact and place search results in two DAOs, stamps each with the TimestampSource
 * time and the user's current coordinate, and exposes them as flows. Writes enter through
 * storeLocality or storePlaces, which sort locations into contacts and places before storeContacts
 * and storeSmexPlaces insert them. Reads come from execute and observeSearchResults, which combine
 * the contact and place flows. getContactsForLocality and getPlacesForLocality delete the matching
 * rows and return them, and removeExpiredEntries prunes rows older than the configured age. The
 * launcher methods run this suspend work in activityLifecycleScope.
 */
package app.tordarex

import app.clock.TimestampSource
import app.contacts.ContactRepository
import app.util.exceptionHandler
import db.schema.HvvDatabase
import app.helpers.LabeledOption
import app.helpers.OptionProvider
import app.helpers.PrepopulateDestination
import app.helpers.SmexContactDao
import app.helpers.SmexPlaceDao
import app.lifecycle3.LifecycleScope
import app.linecolor.AppConfig
import app.linecolor.ConfigProviders
import location.LocationFix
import location.LocationRepository
import app.hvv.common.toStateHolder
import app.places.Contact
import app.places.DefaultLocationType
import app.places.LocationSource
import app.places.OtherFavorite
import app.places.DeletedState
import app.places.PlainLocationType
import app.places.ChangedLocation
import app.time.TimeZones
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.database.entity.smex.SmexContact
import de.zenbetro.info.repositories.database.entity.smex.SmexPlace
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime

/**
 * Implements SmexExecutor through execute, which emits every stored contact followed by every
 * stored place whenever either DAO flow emits.
 */
class SmexRepository(
    hvvDatabase: HvvDatabase,
    internal val contactRepository: ContactRepository,
    private val ntpTimeRepository: TimestampSource,
    private val locationManager: LocationRepository,
    private val config: AppConfig,
    private val activityLifecycleScope: LifecycleScope,
) : SmexExecutor {

    // region local properties
    internal val database: SmexContactDao = hvvDatabase.smexContactDao()

    /**
     * The naming is crossed: database is the contact DAO, and smexDao is the place DAO.
     */
    internal val smexDao: SmexPlaceDao = hvvDatabase.smexPlaceDao()

    /**
     * The cast throws ClassCastException at construction unless the injected AppConfig is a
     * ConfigProviders.
     */
    private val smexConfig = (config as ConfigProviders).smexConfig

    /**
     * A MutableSharedFlow built with default arguments has no replay or buffer, so emit suspends
     * until every subscriber takes the value, and a value emitted with no subscribers is lost.
     */
    val updateChannel = MutableSharedFlow<SmexManipulation>()
    // endregion

    // region suspend functions
    /**
     * Removes the stored contacts for a given [locality] and returns them.
     */
    suspend fun getContactsForLocality(locality: Contact): List<SmexContact> {
        // Reads only one snapshot of the contact flow; a flow that completes without emitting
        // gives null, which orEmpty turns into an empty list.
        val existingContacts = database.observeContacts().firstOrNull().orEmpty()
        // Keeps every stored row whose hash equals the contact key, so duplicate rows are all
        // deleted and returned.
        val contactsForLocality = existingContacts.filter { it.hash == locality.contactKey() }

        // The rows are deleted before they are returned, so a second call for the same locality
        // returns an empty list.
        database.deleteContacts(contactsForLocality)

        return contactsForLocality
    }

    /**
     * Replaces the stored entries matching [locality] with its current data and returns the first updated one.
     */
    suspend fun findMatchingLocality(locality: LocationSource): LocationSource? {
        // Only Contact and Place are handled; any other LocationSource returns null without
        // touching the database.
        return when (locality) {
            is Contact -> {
                // Rows with a null contact drop out, because the safe call gives null and null is
                // not equal to true.
                val updatedContacts = database.observeContacts().firstOrNull()
                    .orEmpty()
                    .filter { it.contact?.appliesTo(locality) == true }
                    .map { it.withContact(it.contact?.mergeWith(locality) as Contact?) }

                // Called even when nothing matched, in which case it receives an empty list.
                database.updateContacts(updatedContacts)

                // Returns the first merged contact in DAO order, or null when no row matched.
                updatedContacts
                    .firstOrNull()
                    ?.contact
            }
            is Place -> {
                val updatedPlaces = smexDao.getAllPlaces().firstOrNull()
                    .orEmpty()
                    .filter { it.place.appliesTo(locality) }
                    .map { it.withPlace(it.place.mergeWith(locality) as Place) }

                smexDao.updatePlaces(updatedPlaces)

                updatedPlaces
                    .firstOrNull()
                    ?.place
            }
            else -> {
                null
            }
        }
    }

    /**
     * Removes the stored places for a given [locality] and returns them.
     */
    suspend fun getPlacesForLocality(locality: Place, tryAny: Boolean): List<SmexPlace> {
        // Takes one snapshot of all stored places.
        val candidates = smexDao.getAllPlaces().firstOrNull().orEmpty()
        // Prepopulated entries are removed only when tryAny is set. Without it, they stay.
        val filtered = candidates
            .filter { it.place.appliesTo(locality) }
            .filter { tryAny || it.option != PrepopulateDestination.INSTANCE }

        // The DAO is skipped when nothing matched, but the empty list is still returned.
        if (filtered.isNotEmpty()) {
            smexDao.deletePlaces(filtered)
        }

        return filtered
    }

    /**
     * Remove expired entries from the database.
     */
    suspend fun removeExpiredEntries() {
        // Entries older than the "keepForDays" setting (180 when unset) are removed. Prepopulated
        // places are skipped here, so they are not aged out by this pass.
        val maxAge = java.time.Duration.ofDays(smexConfig.getSmexInt(180, "keepForDays").toLong())
        // Stored epoch millis are converted to Berlin local time and compared with this time. With
        // keepForDays at 180, a row stored 181 days ago is deleted, and one stored exactly 180
        // days ago stays because the check is strict.
        val now = ntpTimeRepository.toLocalDateTime()

        smexDao
            .getAllPlaces()
            .first()
            .filter { it.option != PrepopulateDestination.INSTANCE }
            .forEach { place ->
                val age = java.time.Duration.between(
                    LocalDateTime.ofInstant(Instant.ofEpochMilli(place.epochMillis), TimeZones.berlin),
                    now,
                )

                if (age > maxAge) {
                    smexDao.deletePlace(place)
                }
            }

        // Contacts have no prepopulated exemption, so every expired contact row is deleted.
        database
            .observeContacts()
            .first()
            .forEach { contact ->
                val age = java.time.Duration.between(
                    LocalDateTime.ofInstant(Instant.ofEpochMilli(contact.epochMillis), TimeZones.berlin),
                    now,
                )

                if (age > maxAge) {
                    database.deleteContact(contact)
                }
            }
    }

    /**
     * Store a list of contacts [loadedContacts] in the database.
     */
    suspend fun storeContacts(loadedContacts: ArrayList<Contact>, searchContext: LabeledOption) {
        // Every row in this batch shares one timestamp, taken from TimestampSource rather than the
        // device clock.
        val currentTime = TimestampSource.toZonedDateTime(ntpTimeRepository).toInstant().toEpochMilli()

        // Only the first state is read. The coordinate is saved only when that state is a
        // LocationFix; otherwise it is null.
        val locationState = locationManager.observeRoutes().toStateHolder().firstOrNull()
        val smexContacts = loadedContacts.map {
            SmexContact(
                0,
                currentTime,
                it.contactKey(),
                searchContext,
                (locationState as? LocationFix)?.coordinate,
            )
        }

        // The update list is empty, so this call only inserts the new rows.
        database.insertOrReplace(emptyList<SmexContact>(), smexContacts)
    }

    /**
     * Store a list of places [loadedPlaces] in the database.
     */
    suspend fun storeSmexPlaces(loadedPlaces: List<Place>, searchContext: LabeledOption) {
        // Each loaded place is re-marked as OtherFavorite with sortIndex Integer.MAX_VALUE before
        // it is stored or matched.
        val transformedPlaces = loadedPlaces.map {
            it.copy(
                favoriteType = OtherFavorite,
                sortIndex = Integer.MAX_VALUE,
            )
        }

        val currentTime = TimestampSource.toZonedDateTime(ntpTimeRepository).toInstant().toEpochMilli()

        val locationState = locationManager.observeRoutes().toStateHolder().firstOrNull()
        // places with a pending change or removal (attentionType) are not kept as search results
        val smexPlaces = transformedPlaces
            .filter { it.attentionType !is ChangedLocation && it.attentionType != DeletedState }
            .map {
                // The searchContext is stored with each row. observeSearchResults later uses it to
                // exclude rows from chosen contexts.
                SmexPlace(
                    place = it,
                    epochMillis = currentTime,
                    searchContext = searchContext,
                    userCoordinate = (locationState as? LocationFix)?.coordinate,
                )
            }

        // stored places that match a loaded place get the loaded place's data
        val places = smexDao.getAllPlaces().firstOrNull()
            ?.mapNotNull { stored ->
                transformedPlaces
                    .firstOrNull { it.appliesTo(stored.place) }
                    ?.let { stored.withPlace(it) }
            } ?: emptyList()

        // Stored matches are updated from every transformed place, including changed or deleted
        // ones, while only the filtered places are inserted as new rows.
        smexDao.insertOrReplace(places, smexPlaces)
    }

    /**
     * Stores contact and place search results in the database.
     */
    suspend fun storePlaces(locations: List<LocationSource>, searchContext: LabeledOption) {
        val configuredContacts = ArrayList<Contact>()
        val lastSearches = ArrayList<Place>()

        locations.forEach { item ->
            when (item) {
                is Contact ->
                    if (item.type == DefaultLocationType) {
                        // Only DefaultLocationType contacts are stored as contacts. A
                        // PlainLocationType contact contributes its place, if it has one, and
                        // contacts of other types are dropped.
                        configuredContacts += item
                    } else if (item.type == PlainLocationType) {
                        item.place?.also(lastSearches::add)
                    }
                is Place ->
                    lastSearches += item
            }
        }

        // persist contacts and places in database
        if (configuredContacts.isNotEmpty()) storeContacts(configuredContacts, searchContext)
        // Contacts are stored before places, one after the other in the same coroutine.
        if (lastSearches.isNotEmpty()) storeSmexPlaces(lastSearches, searchContext)
    }
    // endregion

    override fun execute(): Flow<List<OptionProvider>> =
        combine(smexDao.getAllPlaces(), database.observeContacts()) { places, contacts -> contacts + places }

    /** The stored entries of the last [limit] days, newest first, but those of [searchContexts]. */
    fun observeSearchResults(limit: Int, vararg searchContexts: LabeledOption): Flow<List<LocationSource>> {
        // Taken once, when the flow is built. For limit 7, a row stored 8 days before that moment
        // is hidden, while limit -1 keeps every row.
        val localNtp = ntpTimeRepository.toLocalDateTime()

        val recentPlaces = smexDao.getAllPlaces().map { places ->
            places
                .filter { it.option !in searchContexts }
                .filter {
                    // Entries older than [limit] days are hidden (a negative limit hides none). The
                    // reference time is taken once, when the flow is built, and does not advance
                    // with later emissions.
                    limit < 0 || java.time.Duration.between(
                        LocalDateTime.ofInstant(Instant.ofEpochMilli(it.epochMillis), TimeZones.berlin),
                        localNtp,
                    ) <= Duration.ofDays(limit.toLong())
                }
                .sortedByDescending { it.epochMillis }
                .map { it.place }
        }

        // Applies the same context and age filters as the places, and drops rows whose contact is
        // null.
        val recentContacts = database.observeContacts().map { contacts ->
            contacts
                .filter { it.option !in searchContexts }
                .filter {
                    limit < 0 || java.time.Duration.between(
                        LocalDateTime.ofInstant(Instant.ofEpochMilli(it.epochMillis), TimeZones.berlin),
                        localNtp,
                    ) <= Duration.ofDays(limit.toLong())
                }
                .sortedByDescending { it.epochMillis }
                .mapNotNull { it.contact }
        }

        // Contacts are listed ahead of places; distinct removes repeats.
        return combine(recentPlaces, recentContacts) { places, contacts ->
            contacts + places
        }.map { localities ->
            localities.distinct()
        }
    }

    // region launchers
    fun refreshLocality(locality: LocationSource, includeUndecided: Boolean, includeContacts: Boolean) {
        // The coroutine belongs to activityLifecycleScope, and any exception it throws goes to the
        // handler built from an empty block.
        activityLifecycleScope.launch(exceptionHandler { }) {
            cacheRemovalJob(locality, this@SmexRepository, includeUndecided, includeContacts)
        }
    }

    fun storeLocality(
        locality: LocationSource,
        searchContext: LabeledOption,
    ) {
        // Wraps a single locality in a list, so the DAO write happens asynchronously and this
        // method returns before the data is stored.
        activityLifecycleScope.launch(exceptionHandler { }) {
            storePlaces(listOf(locality), searchContext)
        }
    }
    // endregion
}
