/*
 * Packs a dozen unrelated two-argument callbacks into one function object: the caseId given at
 * construction picks which body the two-argument invoke runs, and target holds the captured object
 * that each body casts to its own type. Drag cases go through the (PointerInputChange, Float)
 * overload and header cases through onHeaderPair, and both of those check caseId again to pick a
 * branch. Results are Unit, the captured target, an Int comparison or a composed Indication.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.startup

import android.content.Intent
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.Indication
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import app.route.compose.HvvTheme
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments
import app.parcel.Line
import okhttp3.Request
import java.time.OffsetDateTime
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Several two-argument lambdas sharing one class; [caseId] selects the body and
 * [target] holds the captured value.
 */
class MultiCaseLambda(val target: Any?, val caseId: Int) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * Branches on caseId again: case 11 ignores key and value, and any other case (reached from
     * case 15) copies one header pair onto the captured Request.Builder.
     */
    fun onHeaderPair(key: String, value: String) {
        when (caseId) {
            11 -> {
                // The connectivity settings panel is launched only on API 29 or later; on older
                // devices the call does nothing.
                if (Build.VERSION.SDK_INT >= 29) {
                    val launcher = target as ManagedActivityResultLauncher<Intent, *>
                    launcher.launch(Intent("android.settings.panel.action.INTERNET_CONNECTIVITY"))
                }
            }

            else -> {
                // Content-Length is left out of the copied headers
                if (key != "Content-Length") {
                    (target as Request.Builder).addHeader(key, value)
                }
            }
        }
    }

    /** Runs [content] in the composition that [composer] belongs to and returns its value. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> composeValue(composer: Composer, content: @Composable () -> T): T =
        (content as (Composer, Int) -> T).invoke(composer, 0)

    /**
     * Case 2 consumes the change only when the State is false and the delta is negative; case 12
     * takes the else branch, which always consumes the change and records the delta.
     */
    fun invoke(change: PointerInputChange, a1: Float) {
        when (caseId) {
            2 -> {
                val isSheetExpanded = (target as State<Boolean>).value
                if (!isSheetExpanded && a1 < 0f) {
                    change.consume()
                }
            }

            else -> {
                change.consume()
                val didDragContacts = target as Ref.FloatRef
                didDragContacts.element = a1
            }
        }
    }

    override fun invoke(o: Any?, o1: Any?): Any? = when (caseId) {
        2 -> {
            invoke(o as PointerInputChange, (o1 as Number).toFloat())
            Unit
        }

        // Both lists go to the captured four-argument callback, which also receives the fixed
        // leading arguments 0 and true.
        6 -> {
            val disruptions = o as List<*>
            val connectionDisruptions = o1 as List<*>

            val callback = target as (Any?, Any?, Any?, Any?) -> Any?
            callback.invoke(0, true, disruptions, connectionDisruptions)
            Unit
        }

        // Cases 7 and 8 ignore both arguments and return the captured value.
        7 -> target

        8 -> target

        9 -> {
            val builder = o as URLBuilder
            val line = target as Line

            // For a line named U3 this gives the path …/lines/v1/by-name/U3/stations.
            builder.appendPathSegments(
                "lines", "v1", "by-name", line.name, "stations"
            )
            Unit
        }

        // Comparator for sorting announcements: entries that start after now are sorted by
        // ascending start and placed after all other entries, and the rest are sorted by
        // descending start.
        10 -> {
            val first = o as AnnouncementInfo
            val second = o1 as AnnouncementInfo

            val now = target as OffsetDateTime

            // Announcements that have not started yet are ordered by their start
            val aIsUpcoming = first.validity.begin
                ?.let { start -> now.isBefore(start) } == true
            val bIsUpcoming = second.validity.begin
                ?.let { start -> now.isBefore(start) } == true

            val aRange = first.validity
            val bRange = second.validity

            // Example with now at 10:00: starts at 11:00 and 12:00 give a negative result, so the
            // earlier one comes first; starts at 9:00 and 8:00 fall to the else branch, which
            // gives a negative result, so the later start comes first.
            when {
                aIsUpcoming && bIsUpcoming -> aRange.begin?.compareTo(bRange.begin!!) ?: 0
                aIsUpcoming && !bIsUpcoming -> 1
                !aIsUpcoming && bIsUpcoming -> -1
                else -> bRange.begin?.compareTo(aRange.begin!!) ?: 0
            }
        }

        11 -> {
            onHeaderPair(o as String, o1 as String)
            Unit
        }

        12 -> {
            invoke(o as PointerInputChange, (o1 as Number).toFloat())
            Unit
        }

        13 -> {
            val localColor = target as Color?
            composeValue(o as Composer) {
                val rippleColor = localColor ?: HvvTheme.colors.rippleColor
                val ripple = ripple(color = rippleColor)
                // Null when no color was captured, so the theme ripple is kept.
                val alphaValue = localColor?.alpha
                // A fully transparent color disables the ripple
                val indication: Indication? = if (alphaValue == 0f) null else ripple
                indication
            }
        }

        15 -> {
            onHeaderPair(o as String, o1 as String)
            Unit
        }

        16 -> {
            val key = o as String
            val values = o1 as List<String>

            val builder = target as URLBuilder
            // Adds to any values already stored under key instead of replacing them.
            builder.parameters.appendAll(key, values)
            Unit
        }

        else -> {
            // Reached for every caseId not listed above; stores the packed Offset, which holds
            // both coordinates in one Long, in the captured LongRef.
            val change = o as PointerInputChange
            val offset = (o1 as Offset).packedValue

            change.consume()
            val rowOffset = target as Ref.LongRef
            rowOffset.element = offset
            Unit
        }
    }
}
