package app.hvv.common

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.flow.Flow as Flow2
import app.flow.transform.PlaceFlow
import app.navigation.ComposeHelpers
import app.parcel.Bus
import app.parcel.NamedTransportType
import app.parcel.SBahn
import app.parcel.UBahn
import app.penalty.toZonedTime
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
import app.ui.event.ParcelableAction
import app.web.AnalyticsSendCoroutine
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.privarel.model.CourseElement
import de.zenbetro.info.repositories.repository.privarel.model.price.Price
import de.zenbetro.info.repositories.repository.privarel.model.tariff.TicketInfo
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.navigation.deeplink.AddAidaSubscriptionDeeplink
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.location.Coordinate
import departure.CourseElement2
import io.ktor.client.call.HttpClientCall
import io.ktor.client.call.save
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Currency
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import logcat.LogPriority
import logcat.asLog
import logcat.logcat
import app.clock.StepDefaults.toPlace
import notifications.NotificationChannelState
import placedata.createCoordinate as sampleCoordinate
import io.ktor.client.request.HttpRequestData
import settings.screen.AnalyticsTrackingEffect2

/**
 * With a null second array the first is returned unchanged, not copied. Otherwise the result has
 * array2's length, and array1 must not be longer than array2 or indexing throws.
 */
fun blendArrays(array1: FloatArray, array2: FloatArray?): FloatArray {
    if (array2 == null) return array1

    // Cloning keeps array2 itself unmodified and leaves entries past array1's length as array2's
    // values.
    val result = array2.clone()

    for (i in array1.indices) {
        result[i] = ComposeHelpers.scaleAndOffset(array1[i], array2[i], 0.06f, array2[i])
    }

    return result
}

/**
 * Builds a sample place with filled-in defaults. The id is always 0 and the eleventh argument is
 * always null.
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

/**
 * Returns null unless the intent data is an https link to the expected host with the registration
 * path. A validUntil value that fails to parse, or is not after oneWeek, is passed on as null
 * while the other parameters stay as given.
 */
fun Intent.parseAidaSubscriptionDeeplink(oneWeek: LocalDateTime): AddAidaSubscriptionDeeplink? {
    val data = data ?: return null
    // Any missing scheme, host or path fails the check, because each comparison on a null value is
    // false.
    if (
        data.scheme == "https" &&
        data.host == "app.transit.example" &&
        data.path?.contains(Regex("/team/subscription/register")) == true
    ) {
        val productName = data.getQueryParameter("productName")
        val productArea = data.getQueryParameter("productArea")
        val validUntil = data.getQueryParameter("validUntil")
            ?.let { validUntilString ->
                // An unparsable date is logged and treated as missing
                runCatching { LocalDateTime.parse(validUntilString, DateTimeFormatter.ISO_DATE_TIME) }
                    .onFailure { error -> logcat(LogPriority.ERROR) { error.asLog() } }
                    .getOrNull()
            }
        val subscriptionId = data.getQueryParameter("subscriptionId")
        val token = data.getQueryParameter("token")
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

/**
 * This is the accessibility description for the place type. Coordinates and the current location
 * share one label, and an untyped place returns null.
 */
@StringRes
fun Place.getPlaceTypeDescription(): Int? {
    return when (placeType) {
        is AddressType -> R.string.a11y_place_type_address
        is PoiLocationType -> R.string.a11y_place_type_poi
        is StationPlaceType -> R.string.a11y_place_type_station
        is CoordinateLocationType, is CurrentLocationType -> R.string.a11y_place_type_location
        else -> null
    }
}

/**
 * A coordinate place uses the address icon.
 */
@DrawableRes
fun Place.getPlaceTypeIcon(): Int? {
    return when (placeType) {
        is AddressType -> R.drawable.ic_place_address
        is PoiLocationType -> R.drawable.ic_place_poi
        is StationPlaceType -> R.drawable.ic_train
        is CoordinateLocationType -> R.drawable.ic_place_address
        is CurrentLocationType -> R.drawable.ic_current_location
        else -> null
    }
}

/**
 * Returns null and logs at debug level on any failure, including a station that cannot be turned
 * into a place.
 */
fun CourseElement.toCourseStop(
    context: Context,
    isArrival: Boolean,
    previousArr: OffsetDateTime?,
    cancelled: Boolean
): CourseElement2? = try {
    val time = if (isArrival) arrTime else depTime
    val delay = if (isArrival) arrDelay else depDelay
    // Delay is in seconds; for example 13:00 with a delay of 90 gives 13:01:30. Without a delay
    // the scheduled time is used and the stop is not marked realtime.
    val time2 = delay?.let { time.plusSeconds(it.toLong()) }
        ?: time
    // This is the scheduled time without delay, while the delayed time goes into
    // plannedArrivalTime below.
    val plannedArrivalTime = (if (isArrival) arrTime else depTime).toLocalDateTime()
    val previousArrTime = previousArr?.toLocalDateTime()

    val name = requireNotNull(
        (if (isArrival) toStation else fromStation).toPlace(context),
    )
    // A live platform wins over the planned one for the chosen side.
    val value = if (isArrival) toRealtimePlatform ?: toPlatform else fromRealtimePlatform ?: fromPlatform
    val plannedPlatform = value
    val isRealtime = delay != null
    val isFirstDeparture = fromCancelled == true
    val isLastArrival = toCancelled == true
    // Positional, in the Java constructor's order: realtime, planned and previous arrival time,
    // station, platform, realtime flag, from/to cancelled and cancelled.
    val courseElement3 = CourseElement2(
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
