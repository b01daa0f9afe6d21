/*
 * Holds small app-wide helpers: notification permission and channel checks, opening the system
 * notification settings, screen-view tracking for Compose screens, and mapping of places and
 * course data. It also builds sample objects with fixed values, such as a place, ticket info, a
 * ticket state and fixed times. Most functions stand alone and share no state. The sample builders
 * chain: createTicketState uses createTicketInfo and two createPlace results. The tracking
 * composables each fetch the Hilt-provided AnalyticsViewModel and send from a LaunchedEffect, so
 * they send again only when the composable re-enters the composition or its key changes.
 */
package app.hvv.common

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.event.ScreenView
import app.webview.UrlState
import app.webview.WebViewState
import de.zenbetro.info.analytics.AnalyticsViewModel
import java.util.concurrent.CancellationException
import notifications.NotificationChannelState
import app.penalty.toZonedTime
import app.web.AnalyticsSendCoroutine
import io.ktor.client.call.HttpClientCall
import io.ktor.client.call.save
import io.ktor.client.request.HttpRequestData
import java.time.LocalDateTime
import java.time.OffsetDateTime
import kotlinx.coroutines.CoroutineScope
import settings.screen.LanguageSettingsTrackingEffect
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.coroutines.flow.Flow as Flow2
import app.flow.transform.PlaceFlow
import app.navigation.ComposeHelpers
import app.parcel.Bus
import app.parcel.NamedTransportType
import app.parcel.SBahn
import app.parcel.UBahn
import app.places.AddressType
import app.places.CoordinateLocationType
import app.places.CurrentLocationType
import app.places.FavoriteType
import app.places.LocationChange
import app.places.NoneState
import app.places.OtherFavorite
import app.places.PlaceType
import app.places.PoiLocationType
import app.places.StationPlaceType
import app.ticket.purchase.Ticket
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.privarel.model.CourseElement
import de.zenbetro.info.repositories.repository.privarel.model.price.Price
import de.zenbetro.info.repositories.repository.privarel.model.tariff.TicketInfo
import de.zenbetro.info.navigation.deeplink.AddAidaSubscriptionDeeplink
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.location.Coordinate
import departure.CourseStop
import java.time.format.DateTimeFormatter
import java.util.Currency
import logcat.LogPriority
import logcat.asLog
import logcat.logcat
import app.clock.StepDefaults.toPlace
import placedata.createCoordinate as sampleCoordinate

object AppUtils {
    /** Whether the app may post notifications (always before Android 13, which has no such permission). */
    @JvmStatic
    fun hasNotificationPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
}

fun Context.openNotificationSettings(channelId: String) {
    // Android 8 and later open the settings page of the single channel. Older versions have no
    // channels, so they fall back to the app's notification page, which reads the package name and
    // uid extras.
    val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).apply {
            putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
        }
    } else {
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
            putExtra("app_package", packageName)
            putExtra("app_uid", applicationInfo.uid)
        }
    }
    startActivity(intent)
}

@Composable
fun rememberWebViewState(url: String): WebViewState {
    // The map is always empty, so it never changes the remember key; the state is rebuilt only
    // when url changes.
    val additionalHttpHeaders = emptyMap<String, String>()
    return remember(url, additionalHttpHeaders) {
        WebViewState(UrlState(url, additionalHttpHeaders))
    }
}

/**
 * Reports the screen view once each time the screen enters the composition (not on recomposition);
 * a screen without one reports nothing.
 */
@Composable
fun TrackScreenView(screenView: ScreenView?) {
    // The view model comes from Hilt scoped to the current navigation entry, so screens in the
    // same entry share it.
    val analyticsViewModel = hiltViewModel<AnalyticsViewModel>()
    LaunchedEffect(screenView) {
        screenView?.let { analyticsViewModel.trackScreenView(it) }
    }
}

fun Context.isNotificationChannelEnabled(channelId: String): Boolean {
    val notificationManager = NotificationManagerCompat.from(this)
    val channel = notificationManager.getNotificationChannel(channelId)
    // Before Android 8 there are no channels, so the app-wide notification switch decides.
    val state = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        when {
            // A channel that was never created counts as not enabled, the same as one the user
            // turned off.
            channel == null -> NotificationChannelState.DOES_NOT_EXIST
            channel.importance == NotificationManager.IMPORTANCE_NONE -> NotificationChannelState.DISABLED
            else -> NotificationChannelState.ENABLED
        }
    } else if (notificationManager.areNotificationsEnabled()) {
        NotificationChannelState.ENABLED
    } else {
        NotificationChannelState.DISABLED
    }
    return state == NotificationChannelState.ENABLED
}

// Follows the causes of nested cancellations; falls back to the original throwable
fun Throwable.unwrapCancellationException(): Throwable {
    var cause: Throwable? = this
    // Example: a CancellationException whose cause is an IOException returns the IOException; a
    // bare CancellationException with no cause leaves cause null, so the original is returned.
    while (cause is CancellationException) {
        // A throwable that is its own cause would loop forever, so the walk stops and returns the
        // original.
        if (cause == cause.cause) {
            return this
        }
        cause = cause.cause
    }
    return cause ?: this
}

@Suppress("UNCHECKED_CAST")
@Composable
fun LanguageSettingsScreenTracking() {
    val analyticsViewModel: AnalyticsViewModel = hiltViewModel()
    // Keyed on Unit, so the tracking effect runs once each time this composable enters the
    // composition, not on recomposition.
    LaunchedEffect(Unit, block = LanguageSettingsTrackingEffect(analyticsViewModel, null) as suspend CoroutineScope.() -> Unit)
}

@Suppress("UNCHECKED_CAST")
@Composable
fun WebViewScreenTracking(event: ScreenView) {
    val analyticsViewModel: AnalyticsViewModel = hiltViewModel()
    // Like the language screen tracking, this sends the given event once per entry into the
    // composition; a different event passed later is not sent, because the key is Unit.
    LaunchedEffect(Unit, block = AnalyticsSendCoroutine(event, analyticsViewModel, null) as suspend CoroutineScope.() -> Unit)
}

/**
 * save reads the whole response body into memory and returns a call whose body can be read more
 * than once.
 */
suspend fun fetchResponseBytes(call: HttpClientCall): HttpClientCall = call.save()

/**
 * Gives a fixed, repeatable OffsetDateTime; the zone comes from toZonedTime.
 */
fun fixedDate2021(): OffsetDateTime =
    LocalDateTime.of(2021, 1, 2, 13, 37).toZonedTime().toOffsetDateTime()

fun fixedDate2020(): OffsetDateTime =
    LocalDateTime.of(2020, 12, 31, 13, 37).toZonedTime().toOffsetDateTime()

/**
 * Same rule as AppUtils.hasNotificationPermission, offered as a Context property.
 */
val Context.hasNotificationPermission: Boolean
    get() {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
    }

fun createSocketTimeoutError(request: HttpRequestData, error: Throwable?) =
    io.ktor.client.plugins.SocketTimeoutException(request, error)


/**
 * Without a second array the first is returned as the same instance, not a copy.
 */
fun blendArrays(array1: FloatArray, array2: FloatArray?): FloatArray {
    if (array2 == null) return array1

    // The result starts as a copy of array2, so any index past array1's length keeps array2's
    // value and neither input is changed.
    val result = array2.clone()

    for (i in array1.indices) {
        result[i] = ComposeHelpers.scaleAndOffset(array1[i], array2[i], 0.06f, array2[i])
    }

    return result
}

/**
 * Every field has a sample default, so callers override only what a case needs; the two positional
 * literals passed to Place are fixed and cannot be changed here.
 */
fun createPlace(
    name: String? = "Name of a special place",
    city: String? = "Some city in Germany",
    completeName: String? = "Name with city",
    shortName: String? = "Favorite place",
    displayName: String? = "City with name",
    privarelId: String = "1",
    globalIdentifier: String? = "de:1:1",
    coordinate: Coordinate? = sampleCoordinate(),
    transportTypes: List<NamedTransportType>? = listOf(
        UBahn,
        SBahn,
        Bus,
    ),
    type: PlaceType? = StationPlaceType,
    favoriteType: FavoriteType = OtherFavorite,
    distance: Int? = 123,
    walkingTime: Int? = 12,
    attentionType: LocationChange = NoneState,
): Place {
    return Place(
        0,
        name,
        city,
        completeName,
        shortName,
        displayName,
        privarelId,
        globalIdentifier,
        coordinate,
        transportTypes,
        null,
        type,
        favoriteType,
        distance,
        walkingTime,
        attentionType = attentionType,
    )
}

/**
 * A sample single ticket for the fixed sample places: full fare 3.50 EUR, reduced 1.30 EUR, in
 * zone AB, with no validity date.
 */
fun createTicketInfo(): TicketInfo {
    val euro = Currency.getInstance("EUR")
    return TicketInfo(
        kindLabel = "Single ticket",
        kindId = 1,
        fullPrice = Price(350, euro),
        reducedPrice = Price(130, euro),
        groupLabel = "Adults",
        levelLabel = "AB",
        levelId = 2,
        ticketingKind = "1",
        ticketingLevel = "2",
        ticketingComfort = null,
        ticketingZones = listOf("A", "B"),
        validityDate = null,
    )
}

/**
 * Both places are separate createPlace calls with the same defaults, so they are equal in content
 * but are distinct objects; the list argument is empty.
 */
fun createTicketState(): Ticket {
    return Ticket(
        createTicketInfo(),
        emptyList<Any?>(),
        createPlace(),
        createPlace()
    )
}

fun Flow2<location.LocationState>.toStateHolder() =
    PlaceFlow(this, 16)

fun Intent.parseAidaSubscriptionDeeplink(oneWeek: LocalDateTime): AddAidaSubscriptionDeeplink? {
    // Returns null when the intent carries no URI, or when the scheme, host or path does not
    // match.
    val data = data ?: return null
    // The path only has to contain the register segment, so extra leading or trailing path parts
    // still match.
    if (
        data.scheme == "https" &&
        data.host == "app.transit.example" &&
        data.path?.contains(Regex("/team/subscription/register")) == true
    ) {
        val productName = data.getQueryParameter("productName")
        val productArea = data.getQueryParameter("productArea")
        // ISO_DATE_TIME also accepts a value with an offset or zone; LocalDateTime keeps only its
        // local date and time.
        val validUntil = data.getQueryParameter("validUntil")
            ?.let { validUntilString ->
                // An unparsable date is logged and treated as missing
                runCatching { LocalDateTime.parse(validUntilString, DateTimeFormatter.ISO_DATE_TIME) }
                    .onFailure { error -> logcat(LogPriority.ERROR) { error.asLog() } }
                    .getOrNull()
            }
        val subscriptionId = data.getQueryParameter("subscriptionId")
        val token = data.getQueryParameter("token")
        // Missing query parameters stay null. A validUntil at or before oneWeek is dropped: only a
        // time strictly after it is kept.
        return AddAidaSubscriptionDeeplink(
            productName,
            productArea,
            validUntil?.takeIf { it.isAfter(oneWeek) },
            subscriptionId,
            token,
        )
    }
    return null
}

@StringRes
fun Place.getPlaceTypeDescription(): Int? {
    // Coordinate and current location share one spoken description. Any other type, or a null
    // placeType, gives null.
    return when (placeType) {
        is AddressType -> R.string.a11y_place_type_address
        is PoiLocationType -> R.string.a11y_place_type_poi
        is StationPlaceType -> R.string.a11y_place_type_station
        is CoordinateLocationType, is CurrentLocationType -> R.string.a11y_place_type_location
        else -> null
    }
}

@DrawableRes
fun Place.getPlaceTypeIcon(): Int? {
    // Coordinates reuse the address icon, while the current location has its own.
    return when (placeType) {
        is AddressType -> R.drawable.ic_place_address
        is PoiLocationType -> R.drawable.ic_place_poi
        is StationPlaceType -> R.drawable.ic_train
        is CoordinateLocationType -> R.drawable.ic_place_address
        is CurrentLocationType -> R.drawable.ic_current_location
        else -> null
    }
}

fun CourseElement.toCourseStop(
    context: Context,
    isArrival: Boolean,
    previousArr: OffsetDateTime?,
    cancelled: Boolean
): CourseStop? = try {
    // Arrival fields are used for an arrival stop and departure fields for a departure stop.
    val time = if (isArrival) arrTime else depTime
    val delay = if (isArrival) arrDelay else depDelay
    // The delay is in seconds. Example: a planned time and a delay of 120 give a time two minutes
    // later; a null delay keeps the planned time.
    val time2 = delay?.let { time.plusSeconds(it.toLong()) }
        ?: time
    // For a departure stop this holds the planned departure time, although the name says arrival.
    val plannedArrivalTime = (if (isArrival) arrTime else depTime).toLocalDateTime()
    val previousArrTime = previousArr?.toLocalDateTime()

    // A station that cannot be mapped to a place throws here. The catch below turns that into a
    // null stop.
    val name = requireNotNull(
        (if (isArrival) toStation else fromStation).toPlace(context),
    )
    // The realtime platform is used when present, otherwise the planned one, so plannedPlatform
    // may hold a realtime value.
    val value = if (isArrival) toRealtimePlatform ?: toPlatform else fromRealtimePlatform ?: fromPlatform
    val plannedPlatform = value
    // A stop counts as realtime only when a delay was reported, even a delay of zero.
    val isRealtime = delay != null
    val isFirstDeparture = fromCancelled == true
    val isLastArrival = toCancelled == true
    // Positional, in the Java constructor's order: realtime, planned and previous arrival time,
    // station, platform, realtime flag, from/to cancelled and cancelled.
    val courseElement3 = CourseStop(
        time2.toLocalDateTime(),
        plannedArrivalTime,
        previousArrTime,
        name,
        plannedPlatform,
        isRealtime,
        isFirstDeparture,
        isLastArrival,
        cancelled,
    )

    courseElement3
} catch (e: Throwable) {
    logcat(LogPriority.DEBUG) { e.asLog() }
    null
}
