/*
 * Standalone top-level and extension functions: mapping of remote records and announcements into
 * app models, replacement of DAO entries inside one Room transaction, screen tracking through
 * AnalyticsViewModel, an event subscription, a transport type decoded from a name, a URL path
 * setter and a cache store. A lock-free walk along a linked segment list sits beside them, with
 * the CLOSED_SENTINEL value it compares against. Apart from that pair, and toAnnouncementModel
 * depending on the imported toAnnouncementLocation, the functions don't call one another.
 */
package app.helpers

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.room.CoroutinesRoom
import androidx.room.withTransaction
import announcement.AnnouncementModel
import announcements.RelevantForYouState
import cache.CacheEntry
import cache.CacheStorage
import com.google.android.gms.common.internal.x_2
import com.google.crypto.tink.internal.w_2
import common.toAnnouncementTimeRange
import app.linecolor.AppConfig
import de.zenbetro.privarel.model.Announcement
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementLink
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementReason
import encoding.CharByteTable
import events.EventHub
import eventtypes.EventKeys
import io.ktor.http.ROOT_PATH
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import lambdas.IndexedLambda
import linkedlist.LinkedNode
import linkedlist.NodeSegment
import logcat.LogPriority
import logcat.logcat
import mapping.toAnnouncementLocation
import network.NetworkResponse
import remote.RemoteRecord
import results.RecordState
import station.DepartureLoaded
import station.DepartureState
import status.LoadStatus
import support.createCacheEntry
import text.HEX_DIGIT_CHARS
import app.parcel.TransportType
import java.util.Locale

// Top-level functions of AppUtils.kt that nothing calls and that don't compile against the build,
// kept out of it so that it builds: a remote record's and an announcement's mapping, an entry
// replacement on a Room DAO, the relevant-for-you and station-detail screen tracking, a map
// layer listener, a transport type by name, a URL path
// setter and a cache store, and copies of okio's and kotlinx.coroutines' internals (a byte's hex
// text, a character's byte, the channel's CLOSED sentinel and segment walk, a bag lambda's kind
// 9). The code stands as the first commit's file held it.

fun RemoteRecord.toResult(): RecordState = RecordState(
    details.value,
    info.source?.name,
    info.validity.from,
    info.validity.until,
    details.label,
    details.title,
    LoadStatus.SUCCESS
)

/**
 * A null from mapping one location or validity only drops that item, but a missing publication
 * range or description makes requireNotNull throw, so the whole announcement becomes null. A null
 * planned becomes false, and broadcastRelevant counts only when it is exactly true.
 */
fun Announcement.toAnnouncementModel(
    context: Context,
    config: AppConfig
): AnnouncementModel? = try {
    AnnouncementModel(
        this.locations.orEmpty().mapNotNull {
            it.toAnnouncementLocation(context, config)
        },
        this.id,
        requireNotNull(this.publication.toAnnouncementTimeRange()),
        this.validities.mapNotNull { it.toAnnouncementTimeRange() },
        this.lastModified,
        requireNotNull(this.description),
        this.version,
        this.summary,
        this.links?.map {
            AnnouncementLink(
                label = it.label,
                url = it.url
            )
        }.orEmpty(),
        this.planned ?: false,
        AnnouncementReason.Converter().from(this.reason),
        this.broadcastRelevant == true
    )
} catch (e: Throwable) {
    // announcements that cannot be mapped are skipped
    logcat(LogPriority.DEBUG) { w_2.p(e) }
    null
}

/**
 * The high nibble indexes the table for the first character and the low nibble for the second. The
 * mask makes negative bytes work: -1 gives (-1 shr 4) and 0x0f = 15, so both indices are 15.
 */
internal inline fun Byte.toHexString(): String = CharArray(2).apply {
    HEX_DIGIT_CHARS[(this@toHexString.toInt() shr 4) and 0x0f]
        .also { this[0] = it }
    HEX_DIGIT_CHARS[this@toHexString.toInt() and 0x0f]
        .also { this[1] = it }
}.concatToString()

suspend fun EntryDaoImpl.replaceAllEntries(
    entriesToDelete: List<*>,
    entriesToInsert: List<*>
) {
    // Deletion and insertion run in one transaction, so the entries are replaced together or not
    // at all.
    database.withTransaction {
        CoroutinesRoom.execute(database, true, EntryWriteCallable(this, entriesToDelete, 0))
        CoroutinesRoom.execute(database, true, EntryWriteCallable(this, entriesToInsert, 1))
    }
}

@Composable
fun AnnouncementsOverviewRelevantForYouScreenTracking(
    state: RelevantForYouState,
) {
    val viewModel: AnalyticsViewModel = hiltViewModel()
    // Keyed on state, the view is tracked again whenever state changes to an unequal value, not on
    // every recomposition.
    LaunchedEffect(state) {
        viewModel.trackScreenView(state)
    }
}

@Composable
fun StationDetailScreenTracking(departureState: DepartureState) {
    val viewModel: AnalyticsViewModel = hiltViewModel()
    LaunchedEffect(Unit) {
        viewModel.trackScreenView()
    }
    // The screen view is tracked once per entry. Line and announcement counts are tracked only
    // while loaded, each again when its own list changes, and again if the state leaves
    // DepartureLoaded and comes back.
    if (departureState is DepartureLoaded) {
        LaunchedEffect(departureState.lines) {
            viewModel.trackLinesCount(departureState)
        }
        LaunchedEffect(departureState.announcements) {
            viewModel.trackAnnouncementsCount(departureState)
        }
    }
}

/**
 * The comparison is strict, so codes 0 to 125 index the table and 126 upward give 0.
 */
internal inline fun Char.charToByte(): Byte {
    // characters beyond the lookup table map to 0
    return if (this.code < 126) CharByteTable.values[this.code] else 0
}

fun EventHub.addMapLayerListener(f: (Any?) -> Unit) {
    subscribe(EventKeys.DEFAULT) { f(it) }
}

/**
 * seekSegment compares next links against this value by identity, so it must stay a single shared
 * instance.
 */
val CLOSED_SENTINEL = x_2("CLOSED", 1)

val defaultLambda = IndexedLambda(9)

// walks the segment list up to targetId, appending new segments where the list ends
internal fun NodeSegment.seekSegment(
    targetId: Long,
    createNewSegment: (segmentId: Long, prev: NodeSegment) -> NodeSegment
): Any {
    var segment = this
    // A removed segment is stepped past even when its id already reaches targetId, so the result
    // is the first live segment with id at least targetId.
    while (segment.id < targetId || segment.isRemoved()) {
        val next = LinkedNode.NEXT.get(segment)
        // Once the list is closed, the sentinel is returned instead of a segment, which is why the
        // return type is Any and callers must check it.
        if (next === CLOSED_SENTINEL) {
            return CLOSED_SENTINEL
        }

        var nextSegment = next as NodeSegment?
        if (nextSegment == null) {
            nextSegment = createNewSegment(segment.id + 1, segment)
            var linked = false
            while (true) {
                // The new segment, numbered one past the current one, is linked only if next is
                // still null. If another thread links first, linked stays false and the outer loop
                // rereads next, dropping the segment just created. From segment 3 toward 5 on an
                // open tail, segments 4 and 5 are created in turn and 5 is returned.
                if (LinkedNode.NEXT.compareAndSet(segment, null, nextSegment)) {
                    linked = true
                    break
                }
                if (LinkedNode.NEXT.get(segment) != null) {
                    break
                }
            }
            if (!linked) {
                continue
            }
            if (segment.isRemoved()) {
                segment.remove()
            }
        }
        segment = nextSegment
    }
    return segment
}

fun transportTypeFor(name: String?): TransportType {
    // Names are lowercased and underscores removed before matching, so "S_BAHN" becomes "sbahn"
    // and maps to SBahn. Null and unmatched names give OtherTransport.
    val normalized = name?.lowercase(Locale.ROOT)?.replace("_", "")
    return when (normalized) {
        "changesameplatform" -> TransportType.ChangeSamePlatform
        "change" -> TransportType.Change
        "faehre" -> TransportType.Ship
        "schiff" -> TransportType.Ship
        "callable" -> TransportType.CallableTransport
        "bicycle" -> TransportType.Bicycle
        "a" -> TransportType.ABahn
        "r" -> TransportType.RBahn
        "s" -> TransportType.SBahn
        "u" -> TransportType.UBahn
        "ic" -> TransportType.FastTrain
        "rb" -> TransportType.RegionalBahn
        "re" -> TransportType.RegionalExpress
        "akn" -> TransportType.ABahn
        "ast" -> TransportType.CallableTransport
        "bus" -> TransportType.Bus
        "dpn" -> TransportType.RBahn
        "ice" -> TransportType.ExtraFastTrain
        "ship" -> TransportType.Ship
        "abahn" -> TransportType.ABahn
        "rbahn" -> TransportType.RBahn
        "sbahn" -> TransportType.SBahn
        "ubahn" -> TransportType.UBahn
        "footpath" -> TransportType.Footpath
        "xpressbus" -> TransportType.XpressBus
        "extrafasttrain" -> TransportType.ExtraFastTrain
        "fasttrain&extrafasttrain" -> TransportType.FastTrain
        "nachtbus" -> TransportType.NightBus
        else -> TransportType.OtherTransport
    }
}

fun URLBuilder.setPath(value: String) {
    // A blank value gives no segments and "/" gives ROOT_PATH. Anything else is split on '/', so
    // "/a/b" gives ["", "a", "b"] with a leading empty segment, and "a/b/" ends with an empty one.
    val value: List<String> = if (value.isBlank()) {
        emptyList()
    } else if (value == "/") {
        ROOT_PATH
    } else {
        value
            .split('/')
            .toMutableList()
    }

    encodedPathSegments = value
}

suspend fun CacheStorage.storeResponse(
    url: Url,
    response: NetworkResponse
): CacheEntry {
    // The same entry that is stored under url is returned, so the caller gets the stored value
    // without reading the cache again.
    val result = createCacheEntry(response)
    this.store(url, result)
    return result
}
