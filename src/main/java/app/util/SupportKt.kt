/*
 * Collects stateless helpers used across the app: Ktor request and okio stream adapters,
 * kotlinx.serialization descriptor handling, turning route paths into coloured map parts, mapping
 * home, search and time-frame UI events to Firebase analytics events, reflective field and method
 * lookup, a ZIP end-of-central-directory locator, raw-resource text reading, and Compose theme and
 * screen-view accessors. Some helpers feed others: chooseWriteMode resolves map keys through
 * resolveInlineDescriptor, both invokeMethod variants look methods up with findDeclaredMethod, and
 * readRawResource reads through readStreamAsString. The file belongs to the multifile facade named
 * SupportKt, so Java callers see these functions as static members of that one class. No state is
 * kept between calls.
 */
@file:JvmMultifileClass
@file:JvmName("SupportKt")

package app.util

import app.analytics.FirebaseTracker
import android.app.AlarmManager
import android.content.Context
import android.os.Build
import android.util.Pair
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import app.bookmark.db.FutureConnection
import app.bookmark.db.PastConnection
import app.bookmark.db.PresentConnection
import app.clock.StepDefaults.toLocationCoordinate
import app.linecolor.AppConfig
import app.linecolor.ConfigProviders
import app.lifecycle3.CoroutineErrorHandler
import app.device.isDarkMode
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.privarel.model.Path
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.repositories.database.entity.line.Service
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.privarel.model.route.PathPart
import de.zenbetro.info.repositories.repository.privarel.model.route.Schedule
import de.zenbetro.info.repositories.repository.location.Coordinate
import org.burnoutcrew.reorderable.ReorderableLazyListState as LazyListOwner
import org.burnoutcrew.reorderable.reorderable
import app.feature.support.DateTimes.Companion.stringRes as shortNameRes
import app.feature.support.DateTimes.Companion.name as titleRes
import app.places.Contact
import app.places.FavoriteType
import app.places.HomeFavorite
import app.places.WorkFavorite
import app.ui.event.LineSearchScreen
import app.ui.event.SetHomeScreen
import app.ui.event.SetWorkScreen
import app.ui.event.ViaStationSearchScreen
import mosaic.api.ApiErrorContent
import mosaic.api.ApiException
import app.route.compose.LocalAmoled
import app.route.compose.LocalColors
import app.route.compose.LocalDarkTheme
import app.route.compose.LocalOpacities
import app.route.compose.LocalShapes
import app.route.compose.LocalTypography
import app.ui.event.ActionBack
import app.ui.event.ActionDetails
import app.ui.event.ActionNone
import app.ui.event.AddressItem
import app.ui.event.BlockDestSearch
import app.ui.event.BlockDestination
import app.ui.event.BlockFrequent
import app.ui.event.BlockLocality
import app.ui.event.BlockNone
import app.ui.event.BlockSearchState
import app.ui.event.ClickLocality
import app.ui.event.ConnectionBookmarkedEvent
import app.ui.event.ContactItem
import app.ui.event.DepartingLines
import app.ui.event.DepartureAction
import app.ui.event.DepartureClose
import app.ui.event.DepartureCollapse
import app.ui.event.DepartureExpand
import app.ui.event.DepartureFilterReset
import app.ui.event.DepartureHeaderTap
import app.ui.event.DepartureRefresh
import app.ui.event.DepartureScrollEnd
import app.ui.event.DepartureSelect
import app.ui.event.DepartureShown
import app.ui.event.ErrorAction
import app.ui.event.ErrorResult
import tracking.FavoriteLineShown
import app.ui.event.FavoritesBlock
import app.ui.event.StationBase
import tracking.HomeClick
import tracking.MainNavigationClick
import app.ui.event.NavigateHome
import app.ui.event.NavigatePosition
import app.ui.event.PoiItem2
import app.ui.event.RetryAction
import tracking.SavedConnectionsShown
import app.ui.event.SettingsClose
import app.ui.event.SettingsEvent
import app.ui.event.SettingsOpen
import app.ui.event.SettingsSave
import tracking.ShareContactsClose
import app.ui.event.StationItem
import app.ui.event.SwapAction
import app.ui.event.SwapEvent
import app.ui.event.SwapReverse
import app.ui.event.SwapStations
import tracking.TicketsClick
import app.parcel.BusBase
import app.parcel.DemandTaxi
import app.parcel.Ferry
import app.parcel.Line
import app.parcel.NightBus
import app.parcel.RailBase
import app.parcel.RegionalExpress
import app.parcel.SpecialTransportRoot
import app.parcel.TrainBase
import app.parcel.TransportType
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.io.Serializable
import java.io.UnsupportedEncodingException
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.net.Socket
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.time.LocalDateTime
import kotlin.math.min
import kotlin.jvm.internal.Intrinsics
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.capturedKClass
import kotlinx.serialization.descriptors.getContextualDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlin.reflect.KClass
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.TransactionWithoutReturn
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.http.HttpMessageBuilder
import okio.BufferedSink
import okio.BufferedSource
import okio.Sink
import okio.Source
import okio.buffer
import okio.sink
import okio.source

/**
 * Wraps the receiver in a CoroutineErrorHandler through withBlock, passing a block that ignores
 * its argument.
 */
fun Any.wrapInDefaultBlock(): CoroutineErrorHandler = withBlock { }

/**
 * Adds a query parameter only for a non-null value and sends value.toString(); a null value leaves
 * the request unchanged, so no empty key is added.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun HttpRequestBuilder.putNonNullEntry(key: String, value: Any?) {
    if (value != null) parameter(key, value.toString())
}

/**
 * Applies the reorderable modifier driven by the given reorderable list state, which must be the
 * state of the list this modifier is attached to.
 */
fun Modifier.addPointerInput(data: LazyListOwner): Modifier = reorderable(data)

/**
 * Adapts the stream to an okio Sink without buffering; callers that write small pieces can wrap it
 * with toBufferedSink.
 */
fun FileOutputStream.openSink(): Sink = sink()

/** Returns a sink writing to the socket's output stream, guarded by a timeout bound to the socket. */
@Throws(IOException::class)
fun Socket.socketSink(): Sink {
    return sink()
}

/**
 * Opens the file as an okio Source; the file is opened by this call, so the caller owns the
 * returned source and must close it.
 */
fun File.openFileSource(): Source = source()

/**
 * Wraps an existing stream as an okio Source; closing the source closes the stream.
 */
fun InputStream.asSource(): Source = source()

/** Returns a source reading from the socket's input stream, guarded by a timeout bound to the socket. */
@Throws(IOException::class)
fun Socket.socketSource(): Source {
    return source()
}

/**
 * Picks a write mode number from the descriptor's kind: polymorphic gives 4, list gives 2, a map
 * gives 3 or 2 depending on its key type, and every other kind gives 1.
 */
fun chooseWriteMode(serialDescriptor: SerialDescriptor, json: Json): Int =
    when (serialDescriptor.kind) {
        is PolymorphicKind -> 4
        StructureKind.LIST -> 2
        // A map's key is element 0 of its descriptor. It is first unwrapped through inline and
        // contextual descriptors, so a value class around a String counts as a primitive key and
        // yields 3. Any other key yields 2 only when allowStructuredMapKeys is set; otherwise a
        // SerializationException naming the key's serial name is thrown.
        StructureKind.MAP -> {
            val descriptor = serialDescriptor.getElementDescriptor(0).resolveInlineDescriptor(json.serializersModule)
            when (descriptor.kind) {
                is PrimitiveKind, SerialKind.ENUM -> 3
                else -> if (json.configuration.allowStructuredMapKeys) 2 else throw SerializationException("Value of type '${descriptor.serialName}' can't be used in JSON as a key in the map")
            }
        }
        else -> 1
    }

/**
 * Concatenates every path's track in list order and keeps only the points that
 * toLocationCoordinate turns into a non-null Coordinate; an empty list gives an empty ArrayList.
 */
fun List<Path>.flattenPathCoordinates(): ArrayList<Coordinate> =
    map { it.track }.flatten().mapNotNull { it.toLocationCoordinate() }.toCollection(arrayListOf())


/**
 * Builds one PathPart per path, in the same order. Colour and outline come from the single service
 * passed in, so all parts share that service's transport type.
 */
fun List<Path>.toPathParts(
    context: Context,
    config: AppConfig,
    service: Service
): ArrayList<PathPart> = map { path ->
    val isUnderground = path.attributes?.contains("UNDERGROUND") == true
    // In dark mode train and rail parts get -1 (white) instead of a line colour; other types
    // always get a configured colour.
    val isLocalized = context.isDarkMode()
    // Track points that do not convert to a coordinate are dropped, and the path is still built.
    val coordinates = path.track.mapNotNull { it.toLocationCoordinate() }

    // The config must be a ConfigProviders, since the cast throws otherwise. Example: with dark
    // mode on and a TrainBase service, color is -1 and colorFor is never called. With dark mode
    // off, the same service gets colorFor(name, type, isUnderground), where isUnderground is true
    // only when attributes contains UNDERGROUND.
    val color = when (val transportationType = service.transportationType) {
        is TrainBase, is RailBase -> if (!isLocalized) (config as ConfigProviders).contextConfig.colorFor(
            service.name,
            transportationType,
            isUnderground
        ) else -1
        else -> (config as ConfigProviders).contextConfig.colorFor(service.name, transportationType, isUnderground)
    }

    // isIndividualPath is true only for SpecialTransportRoot services. A NightBus gets a white
    // outline and every other type gets an opaque black one.
    PathPart(
        coordinates = coordinates,
        isIndividualPath = service.transportationType is SpecialTransportRoot,
        color = color,
        colorOutline = if (service.transportationType is NightBus) android.graphics.Color.WHITE else 0xFF000000.toInt()
    )
}.toCollection(arrayListOf())

/**
 * Maps each home-screen event to one logEvent call with an event name (click, block_view or
 * change_focus) and a bundle of parameters. The when is exhaustive over ErrorAction, so a new
 * subtype needs its own branch before this compiles.
 */
fun FirebaseTracker.trackHomeEvent(event: ErrorAction) {
    when (event) {
        is SwapEvent -> {
            // The nested when covers the three SwapEvent kinds and sets only the detail value;
            // element and block stay fixed.
            logEvent(
                "click",
                bundleOf(
                    "detail" to when (event) {
                        SwapAction -> "home"
                        SwapStations -> "other"
                        SwapReverse -> "work"
                    },
                    "element" to "destination_add",
                    "block" to "favorites",
                )
            )
        }
        is DepartureAction -> {
            // Only DepartureAction events log change_focus, with new_focus taken from the action
            // kind.
            logEvent(
                "change_focus",
                bundleOf(
                    "new_focus" to when (event) {
                        DepartureRefresh -> "fg_bg"
                        DepartureSelect -> "search"
                        DepartureClose -> "fg"
                    }
                )
            )
        }
        is NavigatePosition -> {
            logEvent(
                "click",
                bundleOf(
                    "position" to event.position,
                    "element" to "destination",
                    "block" to "favorites"
                )
            )
        }
        is ConnectionBookmarkedEvent -> {
            // The detail splits future connections by isConsideredSoon, checked against the time
            // from preferences.toLocalDateTime(): soon ones are upcoming and the rest are pending.
            logEvent(
                "click", bundleOf(
                    "position" to event.position,
                    "element" to "connection",
                    "block" to "saved_connections",
                    "detail" to when (val b = event.connection) {
                        is PastConnection -> "expired"
                        is FutureConnection -> if (b.isConsideredSoon(preferences.toLocalDateTime())) "upcoming" else "pending"
                        is PresentConnection -> "current"
                    },
                )
            )
        }
        is DepartureExpand -> {
            logEvent("click", bundleOf("element" to "departures"))
        }
        is DepartingLines -> {
            logEvent(
                "block_view",
                bundleOf("departuresCount" to event.departureCount, "block" to "departures")
            )
        }
        is FavoriteLineShown -> logEvent(
            "block_view",
            bundleOf("block" to "favorite_line")
        )
        is ErrorResult -> logEvent(
            "block_view",
            bundleOf("error" to event.errorCode, "block" to "departures")
        )
        is HomeClick -> logEvent("click", bundleOf("element" to "home"))
        is MainNavigationClick -> logEvent("click", bundleOf("element" to "main_nav"))
        is TicketsClick -> logEvent("click", bundleOf("element" to "tickets"))
        is DepartureScrollEnd -> logEvent(
            "click", bundleOf("block" to "box_updates", "element" to "close")
        )
        is DepartureFilterReset -> logEvent(
            "click", bundleOf("block" to "box_updates", "element" to "learn_more")
        )
        is DepartureShown -> logEvent("click", bundleOf("element" to "search_bar"))
        is ShareContactsClose -> logEvent(
            "click", bundleOf("block" to "box_share_contacts", "element" to "close")
        )
        is RetryAction -> logEvent(
            "click",
            bundleOf("block" to "box_share_contacts", "element" to "contacts_share")
        )
        is NavigateHome -> logEvent(
            "click",
            bundleOf("block" to "save_destination", "element" to "destination_add")
        )
        is ActionBack -> logEvent("block_view", bundleOf("block" to "save_destination"))
        is ActionNone -> logEvent(
            "click",
            bundleOf("element" to "cancel", "block" to "save_destination")
        )
        is ActionDetails -> logEvent(
            "click", bundleOf("block" to "save_destination", "element" to "close")
        )
        is BlockFrequent -> {
            logEvent(
                "block_view",
                bundleOf("frequently_used_count" to event.frequentlyUsedCount, "block" to "frequently_used")
            )
        }
        is StationBase -> {
            logEvent(
                "click",
                bundleOf(
                    "detail" to when (event) {
                        is StationItem -> "station"
                        is PoiItem2 -> "poi"
                        is ContactItem -> "contact"
                        is AddressItem -> "address"
                    },
                    "position" to event.position,
                    "element" to "destination",
                    "block" to "frequently_used",
                )
            )
        }
        is SavedConnectionsShown -> {
            // The time is read once so all four counts judge the connections against the same
            // instant. Upcoming and pending together count every FutureConnection exactly once.
            val now = preferences.toLocalDateTime()
            logEvent(
                "block_view",
                bundleOf(
                    "current_connections_count" to event.connections.count { it is PresentConnection },
                    "expired_connections_count" to event.connections.count { it is PastConnection },
                    "upcoming_connections_count" to event.connections.count { it is FutureConnection && it.isConsideredSoon(now) },
                    "pending_connections_count" to event.connections.count { it is FutureConnection && !it.isConsideredSoon(now) },
                    "block" to "saved_connections"
                )
            )
        }
        is DepartureHeaderTap -> logEvent("block_view", bundleOf("block" to "box_updates"))
        is DepartureCollapse -> logEvent("block_view", bundleOf("block" to "box_share_contacts"))
        is FavoritesBlock -> {
            // Each favorite must be a Place, since the cast throws otherwise. Only favorites with
            // a coordinate are counted, and the same number is sent both as an Int and as its
            // String form.
            logEvent(
                "block_view",
                bundleOf(
                    "favorites_count" to event.favorites.count { (it as Place).hasCoordinate },
                    "favorites_count_string" to event.favorites.count { (it as Place).hasCoordinate }.toString(),
                    "block" to "favorites"
                )
            )
        }
    }
}

/**
 * Maps destination-search events to analytics; search_type is destination when isDestSearchActive
 * is true and origin otherwise.
 */
fun FirebaseTracker.trackSearchEvent(event: BlockDestination) {
    when (event) {
        is BlockNone -> logEvent("click", bundleOf("element" to "my_location"))
        is BlockLocality -> {
            // type is the place's placeType label, which is null when placeType is null, and
            // contact for any locality that is not a Place. count here is the favorite count,
            // while ClickLocality sends the result count.
            logEvent(
                "click",
                bundleOf(
                    "search_type" to if (event.isDestSearchActive) "destination" else "origin",
                    "position" to event.position,
                    "type" to when (val locality = event.locality) {
                        is Place -> locality.placeType?.label
                        else -> "contact" // a Contact, the other LocationSource
                    },
                    "count" to event.favoriteCount,
                    "element" to "location",
                    "block" to "favorites",
                )
            )
        }
        is BlockDestSearch -> {
            logEvent(
                "block_view",
                bundleOf(
                    "search_type" to if (event.isDestSearchActive) "destination" else "origin",
                    "count" to event.favoriteCount,
                    "block" to "favorites"
                )
            )
        }
        is ClickLocality -> {
            logEvent(
                "click",
                bundleOf(
                    "search_type" to if (event.isDestSearchActive) "destination" else "origin",
                    "position" to event.position,
                    "type" to when (val locality = event.locality) {
                        is Place -> locality.placeType?.label
                        else -> "contact" // a Contact, the other LocationSource
                    },
                    "count" to event.resultCount,
                    "element" to "location",
                    "block" to "search_results"
                )
            )
        }
        is BlockSearchState -> {
            logEvent(
                "block_view",
                bundleOf(
                    "search_type" to if (event.isDestSearchActive) "destination" else "origin",
                    "count" to event.resultCount,
                    "block" to "search_results"
                )
            )
        }
    }
}

/**
 * Returns the result of logEvent for the branch taken. All three settings events share the
 * time_frame_selection_dialog block and differ only in event name or element.
 */
fun FirebaseTracker.trackTimeFrameEvent(event: SettingsEvent) =
    when (event) {
        is SettingsOpen -> logEvent("block_view", bundleOf("block" to "time_frame_selection_dialog"))
        is SettingsSave -> logEvent(
            "click",
            bundleOf("block" to "time_frame_selection_dialog", "element" to "save")
        )
        is SettingsClose -> logEvent(
            "click",
            bundleOf("block" to "time_frame_selection_dialog", "element" to "cancel")
        )
    }

/**
 * Runs [body] inside a transaction. A transaction already open on this thread becomes the enclosing one
 * and receives the hooks and queries of this one when it ends.
 */
fun Transacter.runInTransaction(body: (TransactionWithoutReturn) -> Unit) {
    // A nested call joins the enclosing transaction; hooks and query notifications run when the
    // outermost one commits or rolls back (SQLDelight's Transacter.transaction).
    transaction { body(this) }
}

/**
 * Looks up a raw resource by name in the package that owns R.dimen.abc_alert_dialog_button_dimen,
 * then reads it as UTF-8 text, skipping skip bytes and keeping at most size bytes. getIdentifier
 * returns 0 for an unknown name, and openRawResource then throws.
 */
fun Context.readRawResource(name: String, size: Int, skip: Long): String {
    val resources = applicationContext.resources
    return resources.openRawResource(
        resources.getIdentifier(name, "raw", resources.getResourcePackageName(R.dimen.abc_alert_dialog_button_dimen))
    ).readStreamAsString(skip, size)
}

/**
 * Reads the stream into memory in chunks of at most 1024 bytes after skipping skip bytes, then
 * decodes the collected bytes as UTF-8. A size of zero or less means read until the end of the
 * stream.
 */
fun InputStream.readStreamAsString(skip: Long, size: Int): String {
    val byteArray = ByteArray(1024)
    val arrayOutputStream = ByteArrayOutputStream()
    try {
        skip(skip)

        var totalBytesRead = 0
        var maxBytesToCopy = size

        if (maxBytesToCopy <= 0) maxBytesToCopy = Int.MAX_VALUE

        while (totalBytesRead < maxBytesToCopy) {
            // Each read asks for the smaller of the bytes still allowed and the chunk size.
            // Example: size 3000 reads up to 1024, 1024, then 952 bytes, stopping earlier if read
            // returns -1 at end of stream.
            val numRead = read(byteArray, 0, min((maxBytesToCopy - totalBytesRead).toDouble(), byteArray.size.toDouble()).toInt())
            if (numRead == -1) break

            arrayOutputStream.write(byteArray, 0, numRead)
            totalBytesRead += numRead
        }
        // The stream is closed here after the loop. An IOException from skip, read or close is
        // rethrown as a RuntimeException.
        close()
    } catch (e: IOException) {
        throw RuntimeException("Failed to read license or metadata text.", e)
    }
    return try {
        // Bytes that are not valid UTF-8 are replaced during decoding rather than rejected; only
        // an unavailable charset raises an exception, which is then rethrown.
        arrayOutputStream.toString("UTF-8")
    } catch (e: UnsupportedEncodingException) {
        throw RuntimeException("Unsupported encoding UTF8. This should always be supported.", e)
    }
}

/**
 * Joins the two strings as first:second. A null second is written as the text null, and the
 * builder is sized from that same text.
 */
fun formatPair(first: String, second: String?): String {
    return StringBuilder(first.length + 1 + second.toString().length)
        .append(first)
        .append(":")
        .append(second)
        .toString()
}

/**
 * Joins three strings as first:second:third, writing a null second or third as the text null.
 */
fun formatTriple(first: String, second: String?, third: String?): String {
    return StringBuilder(first.length + 2 + second.toString().length + third.toString().length)
        .append(first)
        .append(":")
        .append(second)
        .append(":")
        .append(third)
        .toString()
}

/**
 * Invokes a one-argument method on the receiver by name, searching its runtime class and then its
 * superclasses for an exact paraType match. The result is cast to returnType, and a null result
 * gives null.
 */
fun <T : Any> Any.invokeMethod(
    methodName: String,
    returnType: Class<T>,
    paraType: Class<*>,
    paraValue: Serializable
): T? {
    val method = findDeclaredMethod(javaClass, methodName, paraType)
    return try {
        // Any failure in invoke or in the cast, including an exception thrown by the target
        // method, is rethrown as a RuntimeException naming the method and class. A missing method
        // fails earlier, inside findDeclaredMethod.
        returnType.cast(method.invoke(this, paraValue))
    } catch (e: Exception) {
        throw RuntimeException(
            java.lang.String.format(
                "Failed to invoke method %s on an object of type %s",
                methodName, javaClass
            ), e
        )
    }
}

/**
 * Invokes a three-argument method whose middle parameter is always declared as File, passing the
 * first list, the file and the second list in that order.
 */
fun Any.invokeMethodReturningArray(
    methodName: String, paraType1: Class<*>,
    paraValue1: ArrayList<*>?, paraValue: File?, paraType2: Class<*>,
    paraValue2: ArrayList<*>?
): Array<Any> {
    val method =
        findDeclaredMethod(javaClass, methodName, paraType1, File::class.java, paraType2)
    return try {
        // A result that is not an Object array fails the cast and is reported through the same
        // RuntimeException as an invocation failure.
        Array<Any>::class.java.cast(
            method.invoke(
                this,
                paraValue1,
                paraValue,
                paraValue2
            )
        )
    } catch (e: Exception) {
        throw RuntimeException(
            java.lang.String.format(
                "Failed to invoke method %s on an object of type %s",
                methodName, javaClass
            ), e
        )
    }
}

/**
 * Finds a ZIP file's end-of-central-directory record by reading the last 22 + maxCommentSize
 * bytes, or the whole file if it is shorter, and scanning them backwards. Returns a little-endian
 * slice starting at the record plus the record's offset in the file, or null when the file is too
 * short or no record matches.
 */
@Throws(IOException::class)
fun RandomAccessFile.findEndOfCentralDirectory(maxCommentSize: Int): Pair<ByteBuffer, Long>? {
    val fileSize = length()
    // 22 bytes is the smallest record this code accepts: the fixed part with an empty comment,
    // whose comment length sits at offset 20.
    if (fileSize < 22)
        return null

    // Example: a 100-byte file with maxCommentSize 65535 gives a 22 + 78 = 100 byte buffer
    // starting at file offset 0. A 1,000,000-byte file with maxCommentSize 100 gives a 122-byte
    // buffer starting at offset 999,878.
    val buffer = ByteBuffer.allocate(22 + min(maxCommentSize.toLong(), fileSize - 22).toInt())
    buffer.order(ByteOrder.LITTLE_ENDIAN)

    val bufferStartInFile = fileSize - buffer.capacity()
    seek(bufferStartInFile)
    readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity())
    // The byte order was set just above, so this check passes here.
    requireLittleEndian(buffer)
    // Scan backwards for the end of central directory signature whose comment length fits its position
    var eocdPos = -1
    val capacity = buffer.capacity()
    if (capacity >= 22) {
        val maxCommentLength = capacity - 22
        val limit = min(maxCommentLength, 65535)
        // Scanning from the end finds the record nearest the file end first. The comment-length
        // check rejects a signature that only appears inside a comment. The scan includes the
        // limit, so the position at offset 0 (comment length equal to maxCommentLength) is also
        // tested.
        for (commentLength in 0..limit) {
            // position is where a record with this comment length would start; commentLength 0
            // tests the last 22 bytes of the buffer. The limit of 65535 is the largest value the
            // two-byte length field can hold.
            val position = maxCommentLength - commentLength
            if (buffer.getInt(position) == 101010256 &&
                (buffer.getShort(position + 20).toInt() and 0xFFFF) == commentLength
            ) {
                eocdPos = position
                break
            }
        }
    }
    // eocdPos is still -1 when no signature with a matching comment length was found.
    if (eocdPos == -1) return null
    (buffer as Buffer).position(eocdPos)
    // The slice shares the bytes already read and starts at the record. A new slice is big endian
    // by default, so little endian is set again.
    val eocd = buffer.slice()
    eocd.order(ByteOrder.LITTLE_ENDIAN)

    // The file offset is the buffer's start plus the record's position in the buffer. In the
    // 122-byte example, a record with no comment gives 999,878 + 100 = 999,978.
    return Pair(eocd, bufferStartInFile + eocdPos)
}

/**
 * Throws IllegalArgumentException when the buffer is not little endian.
 */
fun requireLittleEndian(buffer: ByteBuffer) {
    require(buffer.order() == ByteOrder.LITTLE_ENDIAN) { "ByteBuffer byte order must be little endian" }
}

/**
 * Finds a field by name, starting at the receiver's runtime class and moving up to the nearest
 * superclass that declares it. A subclass field therefore hides a superclass field of the same
 * name, and the field is made accessible before it is returned.
 */
fun Any.findDeclaredField(fieldName: String): Field {
    var looperClass: Class<*>? = javaClass
    while (looperClass != null) {
        try {
            val field = looperClass.getDeclaredField(fieldName)
            if (!field.isAccessible) {
                field.isAccessible = true
            }
            return field
        } catch (e: NoSuchFieldException) {
            // A miss moves to the superclass. After Object, whose superclass is null, the loop
            // ends and the lookup fails with a RuntimeException.
            looperClass = looperClass.superclass
        }
    }
    throw RuntimeException(
        String.format(
            "Failed to find a field named %s on an object of instance %s",
            fieldName, javaClass.name
        )
    )
}

/**
 * Searches upward for a method in the same way, matching the exact parameter types given, and a
 * null clazz fails at once. getDeclaredMethod ignores inherited members, so an inherited method is
 * found only when the search reaches the class that declares it.
 */
fun findDeclaredMethod(
    clazz: Class<*>?, methodName: String,
    vararg parameterTypes: Class<*>
): Method {
    var looperClass = clazz
    while (looperClass != null) {
        try {
            val method = looperClass.getDeclaredMethod(methodName, *parameterTypes)
            if (!method.isAccessible) {
                method.isAccessible = true
            }
            return method
        } catch (e: NoSuchMethodException) {
            looperClass = looperClass.superclass
        }
    }
    throw RuntimeException(
        String.format(
            "Could not find a method named %s with parameters %s in type %s",
            methodName, parameterTypes.asList(), clazz
        )
    )
}

/**
 * Sends the line-search screen view once when this enters the composition; the Unit key stops
 * recompositions from sending it again.
 */
@Composable
fun TrackAddFavoriteLineScreen() {
    val analyticsViewModel: AnalyticsViewModel = hiltViewModel()
    LaunchedEffect(Unit) {
        analyticsViewModel.trackScreenView(LineSearchScreen.INSTANCE)
    }
}

/**
 * Builds a new Json instance that starts from from's configuration and module and applies
 * builderAction on top; from itself is not changed.
 */
fun Json(from: Json, builderAction: JsonBuilder.() -> Unit): Json =
    // The builder's checks (discriminator with array polymorphism, pretty-print indent) are the library's.
    kotlinx.serialization.json.Json(from, builderAction)

/**
 * Sends the via-station search screen view once per entry into the composition.
 */
@Composable
fun TrackRouteViaSearchScreen() {
    val analyticsViewModel: AnalyticsViewModel = hiltViewModel()
    LaunchedEffect(Unit) {
        analyticsViewModel.trackScreenView(ViaStationSearchScreen.INSTANCE)
    }
}

/**
 * type is read only when the effect first runs. Because the key is Unit, a later change of type in
 * the same composition sends no new screen view.
 */
@Composable
fun TrackSetSpecialFavoritesScreen(type: FavoriteType?) {
    val analyticsViewModel: AnalyticsViewModel = hiltViewModel()
    LaunchedEffect(Unit) {
        // Home and work each have their own screen view; any other type, or none, tracks nothing.
        when (type) {
            HomeFavorite -> analyticsViewModel.trackScreenView(SetHomeScreen.INSTANCE)
            WorkFavorite -> analyticsViewModel.trackScreenView(SetWorkScreen.INSTANCE)
            else -> {}
        }
    }
}

/**
 * Suspends because reading the response body is a suspending call. The result is either a new
 * ApiException built from the parsed ApiErrorContent and this, or this itself.
 */
suspend fun Throwable.mapToApiError(): Throwable {
    // Only ResponseException failures carry a response whose body is parsed. If parsing fails, the original
    // throwable is returned instead of the parse error.
    if (this !is ResponseException) return this
    return try {
        val body = response.body<ApiErrorContent>()
        ApiException(body, this)
    } catch (e: Throwable) {
        this
    }
}

/**
 * Wraps the sink in an okio buffer; data reaches the underlying sink only on flush, emit or close.
 */
fun Sink.toBufferedSink(): BufferedSink = buffer()

/**
 * Wraps the source in an okio buffer that reads ahead from the underlying source.
 */
fun Source.toBufferedSource(): BufferedSource = buffer()

/**
 * Below API level S the result is always true. From S on, it is true only when the AlarmManager
 * service exists and reports that exact alarms may be scheduled.
 */
fun Context.canScheduleExactAlarms(): Boolean {
    val alarmManager = ContextCompat.getSystemService(this, AlarmManager::class.java)
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
        alarmManager != null && alarmManager.canScheduleExactAlarms()
}

/**
 * Unwraps a descriptor to the one that decides its shape, repeating until neither case below
 * applies. A contextual descriptor is replaced by the module's registered descriptor for its
 * captured class, and an inline descriptor is replaced by its single element.
 */
fun SerialDescriptor.resolveInlineDescriptor(module: SerializersModule): SerialDescriptor {
    var inlineDescriptor = this
    // A contextual descriptor with no captured class, or with none registered in the module, is
    // returned unchanged. Example: an inline class over an Int resolves to the Int primitive
    // descriptor.
    if (inlineDescriptor.kind == SerialKind.CONTEXTUAL) {
        val kClass = inlineDescriptor.capturedClass()
        if (kClass != null) {
            module.getContextualDescriptor(inlineDescriptor)?.let { inlineDescriptor = it.resolveInlineDescriptor(module) }
        }
    } else if (inlineDescriptor.isInline) inlineDescriptor = inlineDescriptor.getElementDescriptor(0).resolveInlineDescriptor(module)
    return inlineDescriptor
}

/**
 * Returns the KClass captured by a contextual or polymorphic descriptor, or null when the
 * descriptor holds none.
 */
fun SerialDescriptor.capturedClass(): KClass<*>? =
    capturedKClass

/**
 * Reads the colors provided to the current composition; like the other theme getters, it works
 * only inside a composable.
 */
@Composable
fun getColors() = LocalColors.current

/**
 * Builds a display name for a Line, a single TransportType or a list of transport types, and
 * returns null for anything else. A Line's name is first adjusted by transport type, then a space
 * is put at every boundary between digits and non-digits.
 */
fun formatLocalizedName(context: Context, serviceType: Any?): String? {
    if (serviceType is Line) {
        // For a DemandTaxi, every case-insensitive ast in the name is replaced by the type's
        // short-name string, and for a RegionalExpress every re is replaced the same way. Ferries
        // and buses get the short name as a prefix, and other types keep the name. Example: an
        // other-type line named U3X becomes U 3 X.
        val name = when (serviceType.transportationType) {
            is DemandTaxi -> serviceType.name.replace(
                "ast",
                context.getString(serviceType.transportationType.shortNameRes()),
                ignoreCase = true
            )
            is Ferry, is BusBase ->
                StringBuilder().apply {
                    append(context.getString(serviceType.transportationType.shortNameRes()))
                    append(serviceType.name)
                }.toString()
            is RegionalExpress -> serviceType.name.replace(
                "re",
                context.getString(serviceType.transportationType.shortNameRes()),
                ignoreCase = true
            )
            else -> serviceType.name
        }
        // Separate digits from letters, e.g. "S1" becomes "S 1"
        return name.replace("(?=\\d)(?<=\\D)|(?=\\D)(?<=\\d)".toRegex(), " ")
    }
    if (serviceType is TransportType) {
        // A type whose titleRes is -1 falls through and returns null.
        if (serviceType.titleRes() != -1) {
            return context.getString(serviceType.titleRes())
        }
    } else if (serviceType is List<*>) {
        // Elements that are not TransportType are dropped, and a list with none left returns null.
        val transportTypes = serviceType.filterIsInstance<TransportType>().ifEmpty { null }
        if (transportTypes != null) {
            // Titles are ordered by each type's runtime class simple name, not by the localized
            // title, so the order is the same in every language. They are joined with a comma and
            // a space.
            return transportTypes
                .sortedWith(compareBy { it.javaClass.simpleName })
                .joinToString { context.getString(it.titleRes()) }
        }
    }
    return null
}

/**
 * Reads the opacities provided to the current composition.
 */
@Composable
fun getOpacities() = LocalOpacities.current

/**
 * Reads the shapes provided to the current composition.
 */
@Composable
fun getShapes() = LocalShapes.current

/**
 * Reads the typography provided to the current composition.
 */
@Composable
fun getTypographies() = LocalTypography.current

/** Only sets if the value is non null */
@Suppress("NOTHING_TO_INLINE")
inline fun HttpMessageBuilder.setOptionalHeader(key: String, value: String?) {
    header(key, value)
}

/**
 * True only when the java.vendor system property equals The Android Project exactly; a missing
 * property gives false.
 */
val isAndroidVendor get() = "The Android Project" == System.getProperty("java.vendor")

/**
 * True only for an AssertionError that has a cause and whose message contains getsockname failed;
 * a null message gives false.
 */
fun AssertionError.isGetsocknameFailure(): Boolean =
    cause != null && message?.contains("getsockname failed") ?: false

/**
 * Returns LocalAmoled's current value in this composition.
 */
@Composable
fun isHighContrastMode() = LocalAmoled.current

/**
 * Returns LocalDarkTheme's current value in this composition, which follows whatever the nearest
 * provider set.
 */
@Composable
fun isInDarkMode() = LocalDarkTheme.current

/**
 * Creates a CoroutineErrorHandler from the receiver and block; wrapInDefaultBlock calls this with
 * an empty block.
 */
fun Any.withBlock(block: (Any) -> Unit): CoroutineErrorHandler =
    CoroutineErrorHandler(this, block)
