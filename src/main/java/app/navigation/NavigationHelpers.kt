/*
 * Collects NavHostController extension functions that each wrap one destination with its argument
 * object and call navigate, so screens need not build routes themselves. Route search, favorite
 * place and station detail all share RouteSearchRoute and differ only in the argument passed. Two
 * helpers leave the app instead: sendExternalMail and openExternalUrl build an Intent and start it
 * through startActivitySafely, which hands a failed launch to a fallback lambda bound to the given
 * coroutine scope.
 */
package app.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material.SnackbarHostState
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import app.alarm3.DismissArgument
import app.alarm3.DisturbanceRouteArgument
import app.alarm3.FavoriteTitleArgument
import app.alarm3.SpecialFavoriteArgument
import app.alarm3.TimeFrame
import app.argument.AidaSubscriptionDetailRoute
import app.argument.AnnouncementDetailRoute
import app.argument.AnnouncementListRoute
import app.argument.LantaTroTimeFrameRoute
import app.argument.FavoriteOverviewRoute
import app.argument.NotificationOverviewRoute
import app.argument.RouteSearchRoute
import app.argument.SetFavoriteNameRoute
import app.argument.StationSequenceIndistinguishableDestination
import app.argument.TicketOverviewDestination
import app.argument.WebDestination
import app.argument.navigate
import app.home.dashboard.ActionLambda
import logcat.LogPriority
import app.parcel.Line
import app.places.LocationSource
import app.startup.DispatchLambda
import app.util.StationSequence
import aida.AidaSubscription
import de.zenbetro.info.navigation.argument.AidaSubscriptionDetailArgument
import de.zenbetro.info.navigation.argument.AnnouncementDetailArgument
import de.zenbetro.info.navigation.argument.AnnouncementListArgument
import de.zenbetro.info.navigation.argument.ExternalMailArgument
import de.zenbetro.info.navigation.argument.NotificationOverviewArgument
import de.zenbetro.info.navigation.argument.RouteSearchArgument
import de.zenbetro.info.navigation.argument.SetFavoriteNameArgument
import de.zenbetro.info.navigation.argument.SetFavoritePlaceArgument
import de.zenbetro.info.navigation.argument.StationDetailArgument
import de.zenbetro.info.navigation.argument.TicketOverviewArgument
import de.zenbetro.info.navigation.argument.WebArgument
import de.zenbetro.info.navigation.deeplink.RouteDetailDeeplink
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import model.timeframe.Disturbance
import kotlinx.coroutines.CoroutineScope
import java.time.LocalTime
import logcat.asLog
import logcat.logcat

/**
 * Pops back to the home route and keeps it on the stack because inclusive is false. If home is not
 * on the back stack, popBackStack returns false and nothing changes.
 */
internal fun NavHostController.navigateToHome() {
    popBackStack("home", false)
}

/**
 * A null line gives the destination a null argument; otherwise the line is paired with an empty
 * station sequence.
 */
internal fun NavHostController.navigateToStationFavorite(line: Line?) {
    navigate(
        destination = StationSequenceIndistinguishableDestination(
            line?.let { DisturbanceRouteArgument(line, StationSequence(emptyList())) }
        )
    )
}

internal fun NavHostController.navigateToEmptyRoute() {
    navigate(destination = RouteSearchRoute())
}

internal fun NavHostController.navigateToRouteDetail(deepLinkTripId: String? = null, routeDetailDeeplink: RouteDetailDeeplink? = null) {
    navigate(destination = FavoriteOverviewRoute(deepLinkTripId, routeDetailDeeplink))
}

/**
 * The disturbance is cast to ClosedRange and wrapped as a time frame with a null second value. The
 * cast throws if it is not a ClosedRange, and its element type is not checked.
 */
internal fun NavHostController.navigateToLocation(disturbance: Disturbance?) {
    navigate(destination = LantaTroTimeFrameRoute(disturbance?.let { @Suppress("UNCHECKED_CAST") TimeFrame(it as ClosedRange<LocalTime>, null) }))
}

/**
 * Always passes DismissArgument.INSTANCE as the overview's argument.
 */
internal fun NavHostController.navigateToNotificationOverview(navOptions: NavOptions?) {
    navigate(destination = NotificationOverviewRoute(NotificationOverviewArgument(DismissArgument.INSTANCE)), navOptions = navOptions)
}

/**
 * Only the subscription's external id and product name reach the detail screen.
 */
internal fun NavHostController.navigateToSubscriptionDetail(subscription: AidaSubscription) {
    navigate(
        destination = AidaSubscriptionDetailRoute(
            AidaSubscriptionDetailArgument(subscription.externalSubscriptionId, subscription.productName)
        )
    )
}

internal fun NavHostController.navigateToRouteSearch(routeSearchArgument: RouteSearchArgument? = null, navOptions: NavOptions? = null) {
    navigate(destination = RouteSearchRoute(routeSearchArgument, null, null), navOptions = navOptions)
}

internal fun NavHostController.navigateToSetFavoritePlace(specialFavoriteArgument: SpecialFavoriteArgument, navOptions: NavOptions?) {
    navigate(destination = RouteSearchRoute(SetFavoritePlaceArgument(specialFavoriteArgument), null), navOptions = navOptions)
}

internal fun NavHostController.navigateToSetFavoriteName(favoriteTitleArgument: FavoriteTitleArgument, locality: LocationSource) {
    navigate(destination = SetFavoriteNameRoute(SetFavoriteNameArgument(favoriteTitleArgument, locality)))
}

internal fun NavHostController.navigateToWeb(webArgument: WebArgument) {
    navigate(destination = WebDestination(webArgument))
}

internal fun NavHostController.navigateToAnnouncementDetail(announcementInfo: AnnouncementInfo) {
    navigate(destination = AnnouncementDetailRoute(AnnouncementDetailArgument(announcementInfo)))
}

internal fun NavHostController.navigateToAnnouncementList(announcements: List<AnnouncementInfo>, lines: List<Line>, unique: Boolean) {
    navigate(destination = AnnouncementListRoute(AnnouncementListArgument(announcements, lines, unique)))
}

/**
 * scrollToDest travels as the route's second parameter next to the station detail argument.
 */
internal fun NavHostController.navigateToStationDetail(scrollToDest: Boolean, station: Place, line: Line? = null, navOptions: NavOptions? = null) {
    navigate(destination = RouteSearchRoute(StationDetailArgument(station, line), scrollToDest), navOptions = navOptions)
}

internal fun NavHostController.navigateToTicketOverview(scheduleInfo: ScheduleInfo) {
    // Start and destination prefer the schedule's station fields and fall back to start and dest
    // when those are null.
    val schedule = scheduleInfo.schedule
    navigate(destination = TicketOverviewDestination(TicketOverviewArgument(schedule.tariffInfos, schedule.startStation ?: schedule.start, schedule.destStation ?: schedule.dest)))
}

// Starts the intent; if no activity can handle it, the failure is logged and onError runs
internal fun Context.startActivitySafely(intent: Intent, onError: () -> Unit) {
    // Only ActivityNotFoundException is caught; other exceptions from startActivity reach the
    // caller.
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // The intent is the logcat receiver, so the log tag is derived from it.
        intent.logcat(LogPriority.ERROR) { e.asLog() }
        onError()
    }
}

internal fun NavHostController.sendExternalMail(navScope: CoroutineScope, snackbarHostState: SnackbarHostState, externalMailArgument: ExternalMailArgument) {
    // Subject and body are URI-encoded when present, and a missing one still appears with an empty
    // value. For example, subject "Hi there" with no body gives subject=Hi%20there&body=.
    val parameters = listOf(
            "subject" to externalMailArgument.subject?.let { Uri.encode(it) },
            "body" to externalMailArgument.body?.let { Uri.encode(it) }
        )
        .joinToString("&", transform = { (k, v) -> "$k=${v.orEmpty()}" })
    // Only the query values are encoded; the address is inserted as given.
    val email = "mailto:${externalMailArgument.mail}?$parameters"
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(email))
    // If no app handles mailto, a DispatchLambda built from the scope, the snackbar host and this
    // controller is invoked immediately.
    context.startActivitySafely(intent) { DispatchLambda(navScope, snackbarHostState, this, 23)() }
}

internal fun NavHostController.openExternalUrl(navScope: CoroutineScope, url: String, packageName: String?) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // A null packageName leaves the intent open to any app that can view the URL; a non-null one
    // restricts it to that package.
    intent.setPackage(packageName)
    // On failure, the ActionLambda fallback receives the intent, this controller, the url and the
    // scope.
    context.startActivitySafely(intent, ActionLambda(14, intent, this, url, navScope))
}
