/*
 * One class acts as three different lambdas, chosen by switchIndex, and reads its four captured
 * values (context, config, extra, state) as different types in each case. Through the
 * three-argument invoke, index 1 turns a ScheduleElement, together with the elements before and
 * after it, into a Section, or into null when any step fails. Every other index runs the
 * composable invoke through invokeContent. That invoke draws a RefreshOverlay for index 0 and a
 * dialog destination's content otherwise. toPathInfo supplies the length and label point that the
 * Section stores.
 */
package app.route.detail

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavBackStackEntry
import app.clock.StepDefaults
import app.linecolor.ConfigProviders
import app.map.dialog.DialogDestination
import app.map.dialog.DialogDismissEffect
import app.map.dialog.ModalDialogNavigator
import app.parcel.Bicycle
import app.parcel.NamedTransportType
import app.parcel.SpecialTransport
import app.parcel.Transfer
import ui.component.LabelProvider
import ui.component.RefreshOverlay
import app.routing.model.PathInfo
import app.util.flattenPathCoordinates
import app.util.toPathParts
import de.zenbetro.privarel.model.Coordinate
import de.zenbetro.privarel.model.Path
import de.zenbetro.privarel.model.ScheduleElement
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import de.zenbetro.info.repositories.repository.privarel.model.route.Footnote
import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import logcat.LogPriority
import logcat.asLog
import logcat.logcat

// Merged lambdas: refresh overlay and dialog content (composable) and the schedule element to section mapping.
class RouteSectionLambda(
    val context: Any?,
    val config: Any?,
    val extra: Any?,
    val state: Any?,
    val switchIndex: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * For index 0, context must be a LabelProvider, extra the refresh callback and state the top
     * padding, and the overlay is enabled only when config is a LoadingState, so a mismatched
     * capture fails with a ClassCastException.
     */
    @Composable
    fun invoke(scope: AnimatedVisibilityScope) = when (switchIndex) {
        0 -> RefreshOverlay(
            modifier = Modifier.padding(top = (state as State<Dp>).value),
            value = context as LabelProvider,
            enabled = config is LoadingState,
            delayMillis = 1000L,
            onRefresh = extra as Function0<Unit>,
        )

        else -> {
            // Any index other than 0 lands here: context is the DialogDestination, config its back
            // stack entry, extra the navigator and state the visibility flag, and the content is
            // called with the current composer and 0 as changed flags.
            val destination = context as DialogDestination
            val content = destination.content
            val entry = config as NavBackStackEntry
            content.invoke(
                /* backStackEntry = */ entry,
                /* dismissEffect = */ DialogDismissEffect(
                    destination = destination,
                    navigator = extra as ModalDialogNavigator,
                    backStackEntry = entry,
                    visibleState = state as MutableState<Boolean>,
                ),
                currentComposer, 0,
            )
        }
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? = when (switchIndex) {
        0 -> invokeContent(p1 as AnimatedVisibilityScope, p2 as Composer, (p3 as Number).toInt())
        1 -> {
            // These casts run before the try, so arguments or captures of the wrong type throw to
            // the caller instead of yielding null.
            val element = p1 as ScheduleElement
            val previous = p2 as ScheduleElement?
            val next = p3 as ScheduleElement?
            val androidContext = context as Context
            val providers = config as ConfigProviders
            val announcements = extra as List<AnnouncementInfo>
            val now = state as LocalDateTime
            // Every failure inside the try, including a line that toService cannot map or a start
            // or end stop that toStep cannot map, is logged at DEBUG and gives a null result.
            try {
                val start = element.from
                val end = element.to
                val place = with(StepDefaults) { start.toPlace(androidContext) }
                val place1 = with(StepDefaults) { end.toPlace(androidContext) }
                val sectionPaths = element.paths
                val hasAuxiliaryInfo: Boolean
                val paths: List<Path>
                // When a section's paths are null or hold no coordinates, it gets one straight
                // path. That path runs from the previous element's last track point, or else the
                // start place, to the next element's first track point, or else the end place.
                // listOfNotNull drops a missing end, so the path may have one point or none.
                if ((sectionPaths?.flattenPathCoordinates() ?: emptyList()).isEmpty()) {
                    hasAuxiliaryInfo = true
                    val startCoordinate: Coordinate? = (previous?.paths?.lastOrNull()?.track?.lastOrNull() ?: place?.coordinate?.toPrivarelModel())
                    val endCoordinate: Coordinate? = (next?.paths?.firstOrNull()?.track?.firstOrNull() ?: place1?.coordinate?.toPrivarelModel())
                    paths = listOf(Path(listOfNotNull(startCoordinate, endCoordinate)))
                } else {
                    hasAuxiliaryInfo = false
                    paths = element.paths ?: emptyList()
                }
                // The entrance is the first entrance tag met in path order and the exit the last
                // one, so one tagged path can supply both; with no tags both stay null.
                val firstEntrance: String? = paths.asSequence().mapNotNull { path -> path.tags?.firstOrNull { it.key == "entrance" }?.value }.firstOrNull()
                val lastEntrance = paths.mapNotNull { path -> path.tags?.lastOrNull { it.key == "entrance" }?.value }.lastOrNull()
                val coordinates = paths.map { it.track }
                val routePreview = coordinates.flatten().mapNotNull { with(StepDefaults) { it.toLocationCoordinate() } }
                val extent = routePreview.toPathInfo()
                val build = with(StepDefaults) {
                    element.line.toService(providers)
                }
                val baseService = build ?: throw IllegalStateException("Required value was null.".toString())
                // A bicycle section no longer than this limit (read with 30 passed alongside the
                // key) becomes a Transfer: with a limit of 30, a 30 m ride becomes Transfer while
                // a 40 m ride stays Bicycle.
                val maxDistance = providers.routeConfig.getRouteInt(30, "maxChangeDistanceAsSamePlatform")
                val isBicycle = baseService.transportationType is Bicycle
                val withinMaxDistance = if (extent.lengthInMeter <= maxDistance) 1 else 0
                val service = if (isBicycle && withinMaxDistance != 0) {
                    baseService.copy(transportationType = Transfer)
                } else {
                    baseService
                }
                // Attributes typed NORMAL become plain footnotes, those typed ANNOUNCEMENT are
                // matched below, and an attribute typed both feeds both lists.
                val footnotes: List<Footnote> =
                    element.attributes
                        ?.filter { it.types?.contains("NORMAL") == true }
                        ?.map { Footnote(it.value) }
                        ?: emptyList()
                // Each ANNOUNCEMENT attribute keeps the first announcement with its id that names
                // the service's line and has not ended. An open end always passes, and an end
                // counts as past only when now, read in the system zone, is after it. Attributes
                // without a match are dropped, and two attributes with the same id yield the same
                // announcement twice.
                val footNotes: List<AnnouncementInfo> =
                    element.attributes
                        ?.filter { it.types?.contains("ANNOUNCEMENT") == true }
                        ?.mapNotNull { attribute ->
                            announcements.firstOrNull { info ->
                                info.privarelId == attribute.id &&
                                        info.lines.any { it.name == service.name } &&
                                        (info.validity.end?.let { now.atZone(ZoneId.systemDefault()).toOffsetDateTime().isAfter(it) } != true)
                            }
                        }
                        ?: emptyList()
                // Only special transport, tested on baseService, gets a change time. It runs from
                // the previous element's arrival to the next element's departure, each with its
                // delay in seconds added: arrival 10:00 with a 120 s delay and departure 10:10
                // give 8 minutes. A missing time on either side gives null, and a departure before
                // the arrival gives a negative duration.
                val duration: Duration? = if (baseService.transportationType is SpecialTransport) {
                    val arrival = previous?.to?.let { name ->
                        name.arrTime?.let { with(StepDefaults) { it.toLocalDateTime() }.plusSeconds(name.arrDelay?.toLong() ?: 0L) }
                    }
                    val departure = next?.from?.let { name ->
                        name.depTime?.let { with(StepDefaults) { it.toLocalDateTime() }.plusSeconds(name.depDelay?.toLong() ?: 0L) }
                    }
                    if (arrival != null && departure != null) Duration.between(arrival, departure) else null
                } else {
                    null
                }
                val isNamedTransport = baseService.transportationType is NamedTransportType
                // Start and end steps are required and throw when toStep returns null, while
                // intermediate stops that fail to map are simply left out.
                val startStepOrNull = with(StepDefaults) { start.toStep(androidContext, isNamedTransport) }
                val startStep = startStepOrNull ?: throw IllegalStateException("Required value was null.".toString())
                val endStepOrNull = with(StepDefaults) { end.toStep(androidContext, isNamedTransport) }
                val endStep = endStepOrNull ?: throw IllegalStateException("Required value was null.".toString())
                val steps = element.intermediateStops
                    ?.mapNotNull { stop -> with(StepDefaults) { stop.toStep(androidContext, isNamedTransport) } }
                    ?: emptyList()
                Section(
                    start = startStep,
                    dest = endStep,
                    stops = steps,
                    footnotes = footnotes,
                    line = service,
                    serviceId = element.serviceId,
                    path = routePreview,
                    pathCenter = extent.center,
                    pathParts = paths.toPathParts(androidContext, providers, service),
                    isFootpathInterpolated = hasAuxiliaryInfo,
                    lengthInMeter = extent.lengthInMeter,
                    cancelled = element.cancelled == true,
                    announcements = footNotes,
                    entrance = firstEntrance,
                    exit = lastEntrance,
                    availableChangeDuration = duration,
                )
            } catch (error: Throwable) {
                element.logcat(LogPriority.DEBUG) { error.asLog() }
                null
            }
        }

        else -> invokeContent(p1 as AnimatedVisibilityScope, p2 as Composer, (p3 as Number).toInt())
    }

    // Runs the composable content with the composer handed in through the plain function arguments.
    @Suppress("UNCHECKED_CAST")
    private fun invokeContent(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // A composable lambda can be invoked with the Composer and the changed flags appended to
        // its own parameter, which the cast to a three-argument function relies on.
        val content: @Composable (AnimatedVisibilityScope) -> Unit = { invoke(it) }
        (content as (AnimatedVisibilityScope, Composer, Int) -> Unit).invoke(scope, composer, changed)
    }
}

/**
 * The length of a section's path (the distances between its points added up) and its center: the
 * point halfway along it, where the path's label is placed. An empty path has no center.
 */
internal fun List<de.zenbetro.info.repositories.repository.location.Coordinate>.toPathInfo(): PathInfo {
    val legs = zipWithNext { a, b -> a.distanceTo(b) }
    val length = legs.sum()
    var walked = 0
    val center = firstOrNull()?.let { first ->
        legs.indexOfFirst { walked += it; walked * 2 >= length }.let { if (it < 0) first else this[it + 1] }
    }
    return PathInfo(center, length)
}
