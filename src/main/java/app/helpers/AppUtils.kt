/*
 * Collects unrelated helpers: a Compose dialog for turning off reminder prompts, a Coil painter
 * that draws local placeholders in previews, and builders that fill reminder, section and footnote
 * models with fixed sample values. It also turns coordinates into Mapbox GeoJSON features, formats
 * and edits Ktor URL builders, splits header strings into values and parameters, and checks byte
 * ranges. The functions share no state. The header parser is the only multi-step flow: it calls
 * trimmedSubstring and addParameter as it walks the input once.
 */
package app.helpers

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import androidx.core.graphics.drawable.toDrawable
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.request.Parameters
import coil.size.Precision
import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.ui.dialog.bookmark.BookmarkedConnectionReminderDialogViewModel
import app.map.dialog.show
import placedata.createCoordinate
import app.hvv.common.createPlace
import cursor.ContentObserverCollector as ContentObserverProducer
import cursor.CursorFlow as ContentQueryFlow
import de.zenbetro.privarel.model.RegionalSDName
import de.zenbetro.privarel.model.SDName
import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionReminder
import de.zenbetro.info.repositories.repository.privarel.model.route.Footnote
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import de.zenbetro.info.repositories.repository.location.Coordinate
import io.ktor.http.HeaderValue
import io.ktor.http.HeaderValueParam
import io.ktor.http.URLBuilder
import io.ktor.http.encodeURLPath
import kotlinx.coroutines.flow.callbackFlow
import app.transit.RegionalSDNameType as RegionalSDType
import app.transit.PlaceType as SDType
import app.feature.support.DateTimes.Companion.iconRes
import okio.Buffer
import okio.ByteString
import app.bookmark.db.FutureConnection as ReminderUiState
import app.bookmark.db.PresentConnection as SectionReminderUiState
import routedata.createService
import routedata.createStep
import scheduledata.createScheduleInfo
import preview.announcement.previewAnnouncementInfo
import app.fetch.drawLineBadge
import app.parcel.Line as TransportLine
import app.parcel.TransportType
import java.time.Duration
import java.time.LocalDateTime

/**
 * Throws if the indices fall outside the text or startIndex exceeds endIndex, so callers pass
 * positions already checked against the string.
 */
fun trimmedSubstring(startIndex: Int, endIndex: Int, text: String): String =
    text.substring(startIndex, endIndex).trim()

@Composable
fun StopPromptingToAskForSettingReminderDialog(
    onDismiss: () -> Unit = {}
) {
    // Only the decline path uses the view model. Confirming just closes the dialog and leaves
    // prompting enabled.
    val viewModel: BookmarkedConnectionReminderDialogViewModel = hiltViewModel()
    val title = R.string.route_bookmarked_connection_reminder_stop_asking_title.let { stringResource(it) }
    val message = R.string.route_bookmarked_connection_reminder_stop_asking_message.let { stringResource(it) }
    val declineText = R.string.route_bookmarked_connection_reminder_stop_asking_decline.let { stringResource(it) }
    val confirmText = R.string.route_bookmarked_connection_reminder_stop_asking_confirm.let { stringResource(it) }
    // The order matters: the preference is recorded before onDismiss runs, so the caller never
    // closes the dialog without the choice being saved. This lambda is rebuilt on every
    // recomposition.
    val dialogDeclineClick = {
        viewModel.stopAskingForReminder()
        onDismiss()
    }
    // Remembered with onDismiss as the key, so the same lambda instance survives recompositions
    // until the caller passes a different callback.
    val dialogConfirmClick = remember(onDismiss) { { onDismiss() } }

    show(
        title = title,
        message = message,
        secondaryActionLabel = declineText,
        primaryActionLabel = confirmText,
        secondaryAction = dialogDeclineClick,
        primaryAction = dialogConfirmClick,
    )
}

/**
 * Compares byteCount bytes of a starting at aOffset with b starting at bOffset and stops at the
 * first mismatch. It does no bounds checks, so callers must make sure both ranges fit, or an index
 * exception escapes. A byteCount of zero returns true.
 */
internal inline fun regionMatches(
    aOffset: Int,
    bOffset: Int,
    byteCount: Int,
    a: ByteArray,
    b: ByteArray
): Boolean {
    for (i in 0 until byteCount) {
        if (a[i + aOffset] != b[i + bOffset]) {
            return false
        }
    }
    return true
}

internal fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    // The bitwise or of offset and byteCount is negative when either one is, so one test covers
    // both. Writing size - offset < byteCount instead of offset + byteCount > size avoids
    // overflow. For example, size 10, offset 8, byteCount 3 throws because only 2 bytes remain.
    if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}

@Composable
fun coilImagePainter(
    data: Any?,
    extras: Map<String, Any?> = emptyMap(),
    builder: ImageRequest.Builder.() -> Unit = {}
): AsyncImagePainter {
    val context = LocalContext.current

    // Each extra becomes a Coil parameter whose cache key is the value's toString, or null for a
    // null value, so differing extras give separate cache entries.
    val imageRequest = ImageRequest.Builder(context)
        .data(data)
        .parameters(
            Parameters.Builder().apply {
                extras.forEach { (key, value) -> set(key, value, value?.toString()) }
            }.build()
        )
        .precision(Precision.EXACT)
        .apply(builder)
        .apply {
            // previews cannot load images, so a locally drawn placeholder is shown instead
            if (LocalInspectionMode.current) {
                if (data is TransportLine) {
                    // A missing or non-Boolean "black_and_white" extra falls back to a coloured
                    // badge.
                    val isMonochrome = extras["black_and_white"] as? Boolean ?: false
                    val bitmap = createBitmap(200, 200)
                    drawLineBadge(bitmap, context, data, isMonochrome, null, 20)
                    placeholder(bitmap.toDrawable(context.resources))
                } else {
                    // Non-TransportType elements are dropped. A list with none left, or data that
                    // is neither a line nor a list, falls through to the plain red placeholder.
                    val type = (data as? List<*>)?.filterIsInstance<TransportType>()
                    if (!type.isNullOrEmpty()) {
                        val bitmap = createBitmap(200, 200)
                        val drawable = drawTransportIcons(context, bitmap, type)
                        placeholder(drawable)
                    } else {
                        placeholder(ColorDrawable(Color.RED))
                    }
                }
            }
        }
        .build()
    return rememberAsyncImagePainter(imageRequest)
}

/**
 * Every argument has a default, so a call with no arguments yields a complete sample state. The
 * place is always a fresh createPlace() and the timestamp argument before currentTime is
 * LocalDateTime.MIN.
 */
fun createReminderState(
    scheduleInfo: ScheduleInfo = createScheduleInfo(),
    bookmarkedConnectionReminder: BookmarkedConnectionReminder? = null,
    currentTime: LocalDateTime = LocalDateTime.now(),
    reminderDelta: Duration = Duration.ofMinutes(1),
): ReminderUiState {
    return ReminderUiState(
        9231987,
        bookmarkedConnectionReminder,
        createPlace(),
        scheduleInfo,
        reminderDelta,
        LocalDateTime.MIN,
        currentTime,
        emptySet<Any?>(),
        true
    )
}

/**
 * Unlike createReminderState, this takes no defaults, and its bookmark-related slot is always
 * null.
 */
fun createSectionState(
    scheduleInfo: ScheduleInfo,
    currentTime: LocalDateTime,
    section: Section,
): SectionReminderUiState {
    return SectionReminderUiState(
        9231987,
        scheduleInfo,
        createPlace(),
        true,
        emptySet<Any?>(),
        null,
        LocalDateTime.MIN,
        currentTime,
        section
    )
}

fun createDefaultFootnote() = Footnote(
    "Footnote"
)

/**
 * Builds a section with three steps, three footnotes, three path coordinates and one announcement,
 * plus a separate start step and end step. Every part comes from the sample factories.
 */
fun createDefaultSection(): Section {
    val step = createStep()
    val step2 = createStep()
    val steps = listOf(createStep(), createStep(), createStep())
    val footnotes = listOf(createDefaultFootnote(), createDefaultFootnote(), createDefaultFootnote())

    return Section(
        step,
        step2,
        steps,
        footnotes,
        createService(),
        null,
        listOf(createCoordinate(), createCoordinate(), createCoordinate()),
        createCoordinate(),
        emptyList(),
        false,
        123,
        false,
        listOf(previewAnnouncementInfo()),
        "A",
        "B",
        null
    )
}

private val defaultUnsafeCursor = Buffer.UnsafeCursor()

/**
 * The order is longitude then latitude, as GeoJSON requires. The properties lambda fills a fresh
 * JsonObject that becomes the feature's property map.
 */
internal fun coordinateToFeature(
    coordinate: Coordinate,
    properties: JsonObject.() -> Unit
) = Feature.fromGeometry(
    Point.fromLngLat(
        coordinate.lng,
        coordinate.lat
    ),
    JsonObject().apply(properties)
)

/**
 * Maps each coordinate to a point in path order. An empty path still yields a LineString feature
 * with no points.
 */
internal fun pathToFeature(
    path: List<Coordinate>,
    properties: JsonObject.() -> Unit
) = Feature.fromGeometry(
    LineString.fromLngLats(
        path.map {
            Point.fromLngLat(it.lng, it.lat)
        }
    ),
    JsonObject().apply(properties)
)

/**
 * Produces the authority part, [user[:password]@]host[:port]. The password is written only when a
 * user exists.
 */
internal fun URLBuilder.host(): String = buildString {
    append(
        buildString {
            val user = encodedUser
            val password = encodedPassword
            if (user != null) {
                append(user)
                if (password != null) {
                    append(':')
                    append(password)
                }
                append("@")
            }
        }
    )
    append(host)
    // The port is left out when it is zero or the protocol's default. For example, https on 443
    // gives just the host, while 8080 gives "host:8080".
    if (port != 0 && port != protocol.defaultPort) {
        append(":")
        append(port.toString())
    }
}

fun drawTransportIcons(
    context: Context,
    bitmap: Bitmap,
    transportationTypes: List<TransportType>
): BitmapDrawable {
    val canvas = Canvas(bitmap)
    // Types whose iconRes is -1 have no icon and are dropped before counting, so they do not take
    // a grid cell.
    val usableTypes = transportationTypes.filter { it.iconRes() != -1 }
    // up to four icons are laid out in a 2x2 grid, fewer icons are centered
    usableTypes.sortedBy { it.sortOrder }.forEachIndexed { index, type ->
        val resId = type.iconRes()
        val iconCount = usableTypes.size
        var itemWidth = canvas.width
        var itemHeight = canvas.height
        if (iconCount > 1) {
            itemWidth /= 2
            itemHeight /= 2
        }
        var xOffset = 0
        var yOffset = 0
        // On a 200x200 bitmap with three icons, each cell is 100x100. Index 0 sits at (0,0) and
        // index 1 at (100,0). Index 2 gets left = 0 + 50, so it is centred on the bottom row at
        // (50,100)-(150,200).
        if (iconCount == 3 && index == 2) {
            xOffset = canvas.width / 4
        }

        // With two icons, both cells move down by a quarter height: (0,50)-(100,150) and
        // (100,50)-(200,150), which centres the pair vertically. A single icon fills the whole
        // canvas.
        if (iconCount == 2) {
            yOffset = canvas.height / 4
        }

        val left = (index % 2 * itemWidth) + xOffset
        val top = (index / 2 * itemHeight) + yOffset
        val right = left + itemWidth
        val bottom = top + itemHeight

        val drawable = ContextCompat.getDrawable(context, resId)

        // mutate() keeps the new bounds from changing other users of the same cached drawable
        // state. A missing resource is skipped.
        drawable?.mutate()?.apply {
            setBounds(
                left,
                top,
                right,
                bottom
            )
        }?.draw(canvas)
    }
    // Wraps the same bitmap that was drawn on, so the caller's bitmap and the returned drawable
    // share pixels.
    return bitmap.toDrawable(context.resources)
}

fun URLBuilder.joinPathSegments() = when {
    encodedPathSegments.isEmpty() -> ""
    // A single empty segment stands for the root path. Otherwise segments are joined as they are,
    // so ["", "a"] gives "/a" and ["a", "b"] gives "a/b".
    encodedPathSegments.size == 1 -> if (encodedPathSegments[0].isEmpty()) "/" else encodedPathSegments[0]
    else -> encodedPathSegments.joinToString("/")
}

/**
 * Splits a header such as "text/html; charset=utf-8, a" into HeaderValue("text/html",
 * [charset=utf-8]) and HeaderValue("a"). Commas separate items, and semicolons introduce
 * name[=value] parameters. A null or empty string gives an empty list.
 */
internal fun parseParameters(s: String?): List<HeaderValue> {
    var parameters: List<HeaderValue> = emptyList()
    if (s != null) {
        // Lazy lists avoid allocation when there are no items or parameters. isInitialized is
        // checked later to return a shared empty list.
        val items = lazy(LazyThreadSafetyMode.NONE) { arrayListOf<HeaderValue>() }
        var pos = 0
        while (pos <= s.lastIndex) {
            val itemParameters = lazy(LazyThreadSafetyMode.NONE) { arrayListOf<HeaderValueParam>() }
            var valueEnd: Int? = null
            var index = pos
            item@ while (true) {
                if (index > s.lastIndex) {
                    items.value.add(
                        HeaderValue(
                            trimmedSubstring(pos, valueEnd ?: index, s),
                            if (itemParameters.isInitialized()) itemParameters.value else emptyList()
                        )
                    )
                    break@item
                }
                when (s[index]) {
                    ',' -> {
                        items.value.add(
                            HeaderValue(
                                trimmedSubstring(pos, valueEnd ?: index, s),
                                if (itemParameters.isInitialized()) itemParameters.value else emptyList()
                            )
                        )
                        index++
                        break@item
                    }
                    ';' -> {
                        // Only the first semicolon ends the item's value. Later parameters leave
                        // valueEnd alone, so the value stays "text/html" in the example.
                        if (valueEnd == null) {
                            valueEnd = index
                        }
                        index++
                        var nameEnd = index
                        while (true) {
                            if (nameEnd > s.lastIndex) {
                                itemParameters.addParameter(s, index, nameEnd, "")
                                break
                            }
                            val current = s[nameEnd]
                            if (current == '=') {
                                val valueStart = nameEnd + 1
                                // parses the parameter value, which may be quoted
                                val parsed: Pair<Int, String> = run {
                                    if (s.length == valueStart) {
                                        return@run valueStart to ""
                                    }
                                    // An unquoted value runs to the next ';' or ','. The index
                                    // returned points at that delimiter, so the enclosing loop
                                    // then ends the item or starts the next parameter.
                                    if (s[valueStart] != '"') {
                                        var end = valueStart
                                        while (end <= s.lastIndex) {
                                            val c = s[end]
                                            if (c == ';' || c == ',') {
                                                return@run end to trimmedSubstring(valueStart, end, s)
                                            }
                                            end++
                                        }
                                        return@run end to trimmedSubstring(valueStart, end, s)
                                    }
                                    var position = valueStart + 1
                                    val builder = StringBuilder()
                                    while (position <= s.lastIndex) {
                                        val c = s[position]
                                        // A quote closes the value only when it is followed by
                                        // optional spaces and then the end or a ';'. Any other
                                        // quote is kept as an ordinary character.
                                        if (c == '"') {
                                            val afterQuote = position + 1
                                            var next = afterQuote
                                            while (next < s.length && s[next] == ' ') {
                                                next++
                                            }
                                            if (next == s.length || s[next] == ';') {
                                                return@run afterQuote to builder.toString()
                                            }
                                        }
                                        // A backslash adds the next character literally and skips
                                        // both characters.
                                        if (c == '\\' && position < s.lastIndex - 2) {
                                            builder.append(s[position + 1])
                                            position += 2
                                            continue
                                        }
                                        builder.append(c)
                                        position++
                                    }
                                    // When no closing quote qualifies, the scan reaches the end
                                    // and the value keeps its leading quote character.
                                    position to "\"" + builder.toString()
                                }
                                itemParameters.addParameter(s, index, nameEnd, parsed.second)
                                index = parsed.first
                                continue@item
                            }
                            // A parameter without '=' gets an empty value. The delimiter is left
                            // at nameEnd for the outer loop to handle.
                            if (current == ';' || current == ',') {
                                itemParameters.addParameter(s, index, nameEnd, "")
                                break
                            }
                            nameEnd++
                        }
                        index = nameEnd
                    }
                    else -> index++
                }
            }
            pos = index
        }
        if (items.isInitialized()) {
            parameters = items.value
        }
    }
    return parameters
}

fun Lazy<ArrayList<HeaderValueParam>>.addParameter(text: String, start: Int, end: Int, value: String) {
    val name = trimmedSubstring(start, end, text)
    // Names that are blank after trimming, as in "a;;b", are skipped, and the lazy list is then
    // never created for them.
    if (name.isEmpty()) {
        return
    }
    this.value.add(HeaderValueParam(name, value))
}

fun URLBuilder.setPathSegments(vararg segments: String) {
    // Each segment is percent-encoded separately, so a '/' inside one argument is not treated as a
    // separator. The existing path is replaced, not extended.
    val segmentsJoined = segments.map { it.encodeURLPath() }
    encodedPathSegments = segmentsJoined
}

/**
 * Returns other.size only when the receiver equals -1234567890, and otherwise returns the receiver
 * unchanged.
 */
internal infix fun Int.resolveOrDefault(
    other: ByteString
): Int = if (this == -1234567890) other.size else this
