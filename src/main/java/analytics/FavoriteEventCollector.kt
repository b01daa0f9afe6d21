/*
 * Handles the values of several flows in one FlowCollector, where kind chooses both the handling
 * and how the four untyped fields are cast. Kind 0 maps add-line outcomes to a snackbar or a line
 * callback. Kind 1 maps set-place results to callbacks or an error snackbar. Kind 2 passes on a
 * location only once it has moved far enough, and kind 3 settles a sheet. Any other kind decodes a
 * body with the emitted converter, and both kind 2 and this fallback emit into the downstream
 * collector held in owner.
 */
package analytics

import android.content.Context
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.MutableFloatState
import ui.component.ExpandableSheetState
import androidx.compose.foundation.gestures.animateTo
import io.ktor.serialization.ContentConverter
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.feature.home.screen.departure.DepartureViewModel
import android.app.Activity
import de.zenbetro.info.feature.favorites.screen.setplace.SetPlaceEvent
import java.nio.charset.Charset
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import app.parcel.Line
import location.LocationFix
import kotlinx.coroutines.flow.first
import strings.resourceString as resolveString

// Shared collector; [kind] selects which flow's values it handles.
class FavoriteEventCollector(
    private val owner: Any?,
    private val handler: Any?,
    private val holder: Any?,
    private val source: Any?,
    private val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Casts happen only here, so a kind that doesn't match the arguments fails with
     * ClassCastException at the first value, not at construction.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The snackbar is launched in owner rather than awaited, so the next event isn't
                // held up.
                when (val event = value as SearchOutcome) {
                    is EmptyState -> {
                        (owner as CoroutineScope).launch {
                            AlreadyAddedSnackbarCoroutine(holder as SnackbarHostState, source as Context)()
                        }
                    }
                    is SaveSuccess -> {
                        (handler as (Line) -> Unit)(event.line)
                    }
                    // A failed save leaves the screen as it is.
                    else -> Unit
                }
            }
            1 -> {
                // Unlike kind 0, the error snackbar is awaited inside emit, which holds later
                // events until it is dismissed; any result code other than RESULT_OK runs handler.
                when (val event = value as SetPlaceEvent) {
                    is SetPlaceEvent.SetResult -> if (event.resultCode == Activity.RESULT_OK) (owner as () -> Unit)()
                        else (handler as () -> Unit)()
                    is SetPlaceEvent.ShowError -> (holder as SnackbarHostState).showSnackbar(
                        resolveString(R.string.common_error_message, source as Context),
                    )
                }
            }

            2 -> {
                val downstream = owner as FlowCollector<Any?>
                // Without a stored fix, source is emitted as it is and no location is fetched.
                var current = (handler as Ref.ObjectRef<LocationFix?>).element
                if (current == null) {
                    current = source as LocationFix
                } else {
                    val lastCoordinate = current.coordinate
                    val viewModel = holder as DepartureViewModel
                    val minimumMovement = viewModel.config.locationConfig
                        .getNumber(25, "minimumMovementForPositionChangeInMeter")
                    val result = viewModel.locationManager
                        .observeRoutes(distanceInterval = minimumMovement.toFloat(), immediate = true)
                        .first()
                    // A null or non-fix result leaves distance at 0, which keeps the previous
                    // location.
                    var distance = 0
                    val coordinate = (result as? LocationFix)?.coordinate
                    if (coordinate != null) {
                        distance = coordinate.distanceTo(lastCoordinate)
                    }
                    // Only switch to the new location once it has moved far enough.
                    if (distance > minimumMovement && result is LocationFix) {
                        // E.g. with a minimum of 50, a fix 60 away replaces the old one, while 40
                        // or exactly 50 keeps it.
                        current = result
                    }
                }
                downstream.emit(current)
            }

            3 -> {
                val progress = holder as MutableFloatState
                val headerState = handler as ExpandableSheetState
                // Fires only when progress was exactly 1 and now isn't: 1 then 0.8 launches the
                // settle animation, while 0.8 then 0.6 doesn't.
                if (progress.floatValue == 1f && headerState.currentProgress != 1f) {
                    (owner as CoroutineScope).launch {
                        // Settles the sheet on the anchor its drag was heading for.
                        val sheetState = source as AnchoredDraggableState<Any?>
                        sheetState.animateTo(sheetState.targetValue)
                    }
                }
                // Stored after the check, so the next value is compared with this one.
                progress.floatValue = headerState.currentProgress
            }

            else -> {
                val downstream = owner as FlowCollector<Any?>
                // The emitted value is the converter itself; charset, type and channel come from
                // the constructor.
                val decoded = (value as ContentConverter).deserialize(
                    handler as Charset,
                    holder as TypeInfo,
                    source as ByteReadChannel,
                )
                downstream.emit(decoded)
            }
        }
    }

    /**
     * Builds kind 3 with owner = scope, handler = header state, holder = progress and source =
     * sheet state.
     */
    constructor(
        headerState: ExpandableSheetState,
        scope: CoroutineScope,
        progress: MutableFloatState,
        sheetState: AnchoredDraggableState<*>,
    ) : this(scope, headerState, progress, sheetState, 3)
}
