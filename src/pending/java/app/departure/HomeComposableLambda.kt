/*
 * Stores the arguments of one of two composables in shared untyped fields and replays them when
 * invoked. Each public constructor fixes mode and what every field holds: mode 0 is
 * DepartureHeader, with a progress state, a location handler and two lists, and mode 1 is
 * AnnouncementCard, with an announcement, a text and three callbacks. invoke casts each field back
 * to the type its constructor stored.
 */
package app.departure

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import ui.component.AnnouncementCard
import ui.component.MotionProgressState

// Calls either the departure header or an announcement card with the captured arguments
@Suppress("UNCHECKED_CAST")
internal class HomeComposableLambda private constructor(
    private val mode: Int,
    private val modifier: Modifier,
    private val subject: Any?,
    private val progress: Float,
    private val detail: Any?,
    private val firstArgument: Any?,
    private val secondArgument: Any?,
    private val callback: Any?,
) {
    /**
     * Mode 1 stores the text in detail, onClick in firstArgument, and the two actions in
     * secondArgument and callback.
     */
    constructor(
        modifier: Modifier,
        info: AnnouncementInfo,
        progress: Float,
        text: String,
        onClick: () -> Unit,
        onFirstAction: (Nothing) -> Unit,
        onSecondAction: (Nothing) -> Unit,
    ) : this(1, modifier, info, progress, text, onClick, onFirstAction, onSecondAction)

    /**
     * Mode 0 stores progressState in subject, handler in detail, the two lists in firstArgument
     * and secondArgument, and itemContent in callback.
     */
    constructor(
        progressState: MotionProgressState,
        modifier: Modifier,
        progress: Float,
        handler: LocationHandler,
        departures: List<*>,
        stops: List<*>,
        itemContent: (Nothing, Nothing) -> Unit,
    ) : this(0, modifier, progressState, progress, handler, departures, stops, itemContent)

    @Composable
    operator fun invoke() {
        // Any mode other than 0 takes the announcement branch. Because the primary constructor is
        // private, only 0 and 1 can occur.
        when (mode) {
            0 -> DepartureHeader(
                subject as MotionProgressState,
                modifier,
                progress,
                detail as LocationHandler,
                firstArgument as List<*>,
                secondArgument as List<*>,
                callback as (Any?, Any?) -> Unit
            )
            else -> AnnouncementCard(
                modifier,
                subject as AnnouncementInfo,
                progress,
                detail as String,
                firstArgument as () -> Unit,
                secondArgument as (Any?) -> Unit,
                callback as (Any?) -> Unit
            )
        }
    }
}
