/*
 * A collector that sits between an upstream flow and a downstream collector, casting each value
 * and forwarding it unchanged, forwarding a value derived from it, or dropping it, as the fixed
 * integer mode chosen at construction selects. Each emit call runs exactly one branch of the mode
 * switch. Modes without a branch of their own fall through to emitFirst. The class keeps no state
 * beyond its two constructor values. Every branch casts the incoming value without a check, so an
 * upstream that emits a different type for its mode fails with a ClassCastException.
 */
package app.flow.transform

import androidx.compose.ui.geometry.Size
import app.bookmark.alarm.RouteState
import app.bookmark.alarm.ScheduleState
import app.helpers.OptionProvider
import app.parcel.ListStationsItem
import app.places.FavoriteBase
import app.route.state.SheetVisibility
import aida.AidaToken
import app.announcements.SuccessResult as ListSection
import app.announcements.AnnouncementResult as SectionContent
import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionReminder
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.database.entity.penalty.DatabasePenalty
import de.zenbetro.info.repositories.database.entity.smex.SmexContact
import de.zenbetro.info.repositories.database.entity.smex.SmexPlace
import kotlinx.coroutines.flow.FlowCollector
import com.squareup.sqldelight.Query as SubscriptionRegistry
import app.lantatro.ListStationsItem as StationRow
import coil.size.Dimension.Pixels as PxDimension
import coil.size.Size as Size2
import coil.size.Dimension.Undefined as UndefinedDimension
import location.Granted
import location.Idle
import location.LocationFix
import location.LocationResolution
import location.LocationState
import location.ProviderStatus
import location.Required
import location.Searching
import location.ServiceDisabled
import location.Unavailable
import notifications.disturbance.DismissAction
import kotlin.Pair as Pair2
import ticketEntity.TokenEntity
import kotlin.NoWhenBranchMatchedException
import kotlin.math.roundToInt

class TransformingCollector(
    val downstream: FlowCollector<Any?>,
    val mode: Int,
) : FlowCollector<Any?> {

    /**
     * Each incoming value leads to at most one downstream.emit call, made in the caller's
     * coroutine.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> run {
                val originalSize = value as Size
                // Unspecified becomes the undefined size; sizes under half a pixel are dropped
                val androidXSize = when {
                    originalSize == Size.Unspecified -> Size2.ORIGINAL
                    // The negated test also drops a NaN width or height, since every comparison
                    // with NaN is false; for example, 0.3 by 100 yields null and nothing is
                    // emitted.
                    !(originalSize.width >= 0.5f && originalSize.height >= 0.5f) -> null
                    else -> Size2(
                        width = if (originalSize.width.isFinite()) {
                            // roundToInt rounds to the nearest integer with halves going up, so
                            // 99.5 becomes 100 pixels; an infinite side, which passed the test
                            // above, becomes Undefined instead.
                            PxDimension(originalSize.width.roundToInt())
                        } else {
                            UndefinedDimension
                        },
                        height = if (originalSize.height.isFinite()) {
                            PxDimension(originalSize.height.roundToInt())
                        } else {
                            UndefinedDimension
                        },
                    )
                }
                if (androidXSize != null) {
                    downstream.emit(androidXSize)
                }
            }
            1 -> run {
                val pair = value as Pair2<*, *>
                // The pair is dropped only when both members are null.
                if (pair.first != null || pair.second != null) {
                    downstream.emit(value)
                }
            }
            2 -> run {
                val pair = value as Pair2<*, *>
                val s1First = pair.first as Pair2<*, *>
                val s2s = pair.second as Pair2<*, *>
                // The value is a pair of pairs, and it is forwarded when any of its four inner
                // values is non-null.
                if (s1First.first != null || s1First.second != null ||
                    s2s.first != null || s2s.second != null
                ) {
                    downstream.emit(value)
                }
            }
            3 -> run {
                val sectionContent = value as SectionContent
                // Both a non-list result and a list result with null announcements become an empty
                // list, so downstream always receives a list.
                val items = when (sectionContent) {
                    is ListSection -> sectionContent.announcements ?: emptyList<Any?>()
                    else -> emptyList<Any?>()
                }
                downstream.emit(items)
            }
            4 -> run {
                val pair = value as Pair2<*, *>
                // Pairs whose second member is a DismissAction are swallowed; all others pass
                // unchanged.
                if (pair.second !is DismissAction) {
                    downstream.emit(value)
                }
            }
            5 -> run {
                val pair = value as Pair2<*, *>
                // Only the first member is forwarded, and a null first member drops the whole
                // pair.
                val first = pair.first
                if (first != null) {
                    downstream.emit(first)
                }
            }
            6 -> run {
                val triple = value as Pair2<*, *>
                val context = triple.first
                val stateTriple = triple.second as Pair2<*, *>
                val isFollowing = stateTriple.first as Boolean
                val nearestConfig = stateTriple.second as SheetVisibility
                // The first member is forwarded only when the flag is false, the sheet is HIDDEN
                // and the first member is non-null.
                if (!isFollowing && nearestConfig == SheetVisibility.HIDDEN && context != null) {
                    downstream.emit(context)
                }
            }
            7 -> run {
                val allow = value as Boolean
                // Only true passes, so downstream never sees false.
                if (allow) {
                    downstream.emit(value)
                }
            }
            8 -> run {
                val locationState = value as LocationState
                // Every LocationState except Searching is forwarded, including subtypes that mode
                // 16 would reject.
                if (locationState !is Searching) {
                    downstream.emit(value)
                }
            }
            9 -> run {
                val sectionContent = value as SectionContent
                val items = when (sectionContent) {
                    is ListSection -> sectionContent.announcements
                    else -> null
                }
                // Unlike modes 3 and 10, this forwards null rather than an empty list when there
                // is no announcement list.
                downstream.emit(items)
            }
            10 -> run {
                val sectionContent = value as SectionContent
                val items = when (sectionContent) {
                    is ListSection -> sectionContent.announcements ?: emptyList<Any?>()
                    else -> emptyList<Any?>()
                }
                downstream.emit(items)
            }
            11 -> run { emitFirst(value) }
            12 -> run { emitFirst(value) }
            13 -> run {
                // Modes 13 and 14 behave identically, copying four fields per entity into an
                // AidaToken in list order; an empty list yields an empty list.
                val entities = value as List<TokenEntity>
                val tokens = entities.map { entity ->
                    AidaToken(
                        entity.tokenExternalSubscriptionId,
                        entity.tokenRetrievalToken,
                        entity.tokenSubscriptionProductName,
                        entity.tokenSubscriptionProductAreaName,
                    )
                }
                downstream.emit(tokens)
            }
            14 -> run {
                val entities = value as List<TokenEntity>
                val tokens = entities.map { entity ->
                    AidaToken(
                        entity.tokenExternalSubscriptionId,
                        entity.tokenRetrievalToken,
                        entity.tokenSubscriptionProductName,
                        entity.tokenSubscriptionProductAreaName,
                    )
                }
                downstream.emit(tokens)
            }
            15 -> run {
                // A query of the line store (emitted on each change) is run here; itemExists is
                // the row's SQL EXISTS flag, 1 when the station is stored.
                val registry = value as SubscriptionRegistry<*>
                val stations = (registry.executeAsList() as List<StationRow>).map { stationEntity ->
                    ListStationsItem(
                        stationEntity.id,
                        stationEntity.name,
                        stationEntity.city,
                        stationEntity.combinedName,
                        stationEntity.itemExists == 1L,
                        stationEntity.coordinate,
                    )
                }
                // An empty query result is still emitted as an empty list.
                downstream.emit(stations)
            }
            16 -> run {
                // Searching is dropped silently, the three listed subtypes pass unchanged, and any
                // other LocationState throws.
                when (value as LocationState) {
                    is Searching -> Unit
                    is Unavailable, is LocationFix, is ProviderStatus -> {
                        downstream.emit(value)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            17 -> run { emitFirst(value) }
            18 -> run { emitFirst(value) }
            19 -> run {
                // Only the first reminder is examined, and an empty list counts the same as a
                // missing one.
                val firstItem = (value as List<*>).firstOrNull()
                    as BookmarkedConnectionReminder?
                val result = when {
                    firstItem == null -> RouteState.alternateInstance
                    // Only an isEnabled of exactly true selects ScheduleState; false, or null,
                    // falls to defaultInstance.
                    firstItem.isEnabled == true -> ScheduleState.instance
                    else -> RouteState.defaultInstance
                }
                downstream.emit(result)
            }
            20 -> run {
                val isEmpty = (value as List<*>).isEmpty()
                // Emits true for a non-empty list and false for an empty one.
                downstream.emit(!isEmpty)
            }
            21 -> run { emitFirst(value) }
            22 -> run { emitFirst(value) }
            23 -> run { emitFirst(value) }
            24 -> run {
                val origin = value as List<Place>
                // Subclasses of FavoriteBase also match, and the places that are kept stay in
                // their original order.
                val destinations = origin.filterTo(mutableListOf()) { place ->
                    place.favoriteType is FavoriteBase
                }
                downstream.emit(destinations)
            }
            25 -> run {
                // Granted maps to true and Required to false; any other resolution throws.
                val isEnabled = when (value as LocationResolution) {
                    is Granted -> true
                    is Required -> false
                    else -> throw NoWhenBranchMatchedException()
                }
                // The Required casts are reached only when isEnabled is false, which only Required
                // produces; a Required with a null pendingIntent ends as Idle like Granted.
                val status = when {
                    isEnabled -> Idle.INSTANCE
                    (value as Required).pendingIntent != null ->
                        ServiceDisabled((value as Required).pendingIntent!!)
                    else -> Idle.INSTANCE
                }
                downstream.emit(status)
            }
            26 -> run {
                val state = value as LocationState?
                if (state != null) {
                    downstream.emit(state)
                }
            }
            27 -> run {
                val penalties = value as List<DatabasePenalty>
                // Penalties whose penalty is null are skipped, and the set merges equal models
                // while keeping first-insertion order.
                val result = penalties.mapNotNullTo(mutableSetOf()) { penalty ->
                    penalty.penalty?.toModel()
                }
                downstream.emit(result)
            }
            28 -> run {
                val favorites = value as List<Any?>
                // Groups contacts by hash and places by a copy with uid 0, then keeps the first item of each group
                val pairs = mutableMapOf<Any?, MutableList<Any?>>()
                // An item that is neither a SmexContact nor a SmexPlace throws. Zeroing uid makes
                // places that differ only in uid equal as map keys.
                favorites.forEach { item ->
                    val key = when (val provider = item as OptionProvider) {
                        is SmexContact -> provider.hash
                        is SmexPlace -> provider.place.copy(uid = 0)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    pairs.getOrPut(key) { mutableListOf() }.add(item)
                }
                // Groups are ordered by how often their entry was stored, most often first (ties
                // keep their first-seen order), before the first item of each is taken.
                val result = pairs.entries.toList().sortedByDescending { it.value.size }.mapNotNull { (_, list) ->
                    list.firstOrNull() as OptionProvider?
                }
                downstream.emit(result)
            }
            else -> emitFirst(value)
        }
    }

    /**
     * Emits null for an empty list rather than dropping the value; this path serves modes 11, 12,
     * 17, 18, 21, 22 and 23 as well as every unmatched mode.
     */
    private suspend fun emitFirst(value: Any?) {
        downstream.emit((value as List<*>).firstOrNull())
    }
}
