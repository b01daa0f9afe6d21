/*
 * Wraps a stored pair of values as a no-argument function whose behaviour is picked by kind.
 * invoke sends each kind to one of three helpers grouped by result type, or computes kind 10
 * itself. Each helper casts first and second to the types its kind expects, so a caller must pair
 * every kind with matching values or the casts fail. The kinds cover calling stored callbacks,
 * setting boolean states to true, writing preferences, popping navigation routes and building
 * text.
 */
package ui.component

import android.content.Context
import androidx.compose.material.BottomSheetValue
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.alarm3.AddPlaceArgument
import app.alarm3.AddPlaceFavoriteArgument
import app.alarm3.EditNameFavoriteArgument
import app.compose.util.formatLocalizedDateTime
import app.flow2.ComposeUtils.putBooleanPref
import app.settings.SettingsRepository
import app.text.appendPart
import strings.getFormatted as formatString
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.navigation.argument.SetFavoriteNameArgument
import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import de.zenbetro.info.ui.dialog.bookmark.BookmarkedConnectionReminderDialogViewModel
import de.zenbetro.info.ui.dialog.wallet.WalletViewModel
import drawer.DrawerState
import drawer.DrawerSuspendLambda
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.format.FormatStyle
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Runs one of several small lambdas, selected by [kind], on [first] and [second]. */
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * The result type follows the kind: Boolean for 1 and 6, String? for 2, 3 and 7, and Float for
     * 10.
     */
    override fun invoke(): Any? = when (kind) {
        1, 6 -> invokeBoolean()
        2, 3, 7 -> invokeString()
        // Scales the float state by the share of the sheet that is not yet reached: progress 0.25
        // and a value of 40 give 0.75 × 40 = 30.
        10 -> (1f - (first as ExpandableSheetState).currentProgress) * (second as MutableFloatState).floatValue
        // These kinds (0, 4, 5, 8, 9, 11 to 14) return Unit, so invoke yields Unit for them.
        else -> invokeUnit()
    }

    fun invokeUnit() {
        when (kind) {
            0 -> (first as (FilterState) -> Unit)(second as FilterState)
            4 -> {
                // Only an expanded sheet sets the flag, and this branch never sets it back to
                // false.
                if (first as BottomSheetValue == BottomSheetValue.Expanded) {
                    with(second as MutableState<Boolean>) {
                        if (!value) value = true
                    }
                }
            }

            5 -> (first as (DayOfWeek) -> Unit)(second as DayOfWeek)
            8 -> {
                // The editor is taken before the no-reminder count is set to -1; the flag is then
                // stored and applied before the second callback runs.
                val settings = (first as BookmarkedConnectionReminderDialogViewModel).settings as SettingsRepository
                val editor = settings.preferences.edit()
                settings.setNoReminderCount(-1)
                editor.putBoolean("dont_ask_to_set_reminder_for_bookmarked_connection", true)
                editor.apply()
                (second as () -> Unit)()
            }

            9 -> {
                // Turns the ad preference off before running the second callback.
                putBooleanPref(
                    ((first as WalletViewModel).settings as SettingsRepository).preferences,
                    "key_show_deutschland_ticket_ad",
                    false,
                )
                (second as () -> Unit)()
            }

            11 -> {
                with(second as MutableState<Boolean>) {
                    // Sets the flag only while it is still false and the sheet is in any state
                    // other than Collapsed.
                    if (!value) if (first as SheetValue != SheetValue.Collapsed) value = true
                }
            }

            // A null selection leaves the stored value untouched. No file creates this kind, so the
            // selection's type is not known; the state takes the value as it is.
            12 -> first?.let { (second as MutableState<Any?>).value = it }
            13 -> {
                val navController = first as NavHostController
                // An inclusive pop removes the entry's own destination as well as everything above
                // it.
                navController.popBackStack(
                    route = (second as NavBackStackEntry).destination.route ?: "",
                    inclusive = true,
                )
            }

            else -> {
                val navController = first as NavHostController
                val argument = second as SetFavoriteNameArgument
                // AddPlaceArgument pops back through the place route, and the two favorite-name
                // arguments pop back through the name route; any other launch type throws
                // NoWhenBranchMatchedException.
                navController.popBackStack(
                    route = when (argument.launchType) {
                        is AddPlaceArgument -> "favorite/set/place"
                        is AddPlaceFavoriteArgument, is EditNameFavoriteArgument -> "favorite/set/name"
                        else -> throw NoWhenBranchMatchedException()
                    },
                    inclusive = true,
                )
            }
        }
    }

    fun invokeBoolean(): Boolean = when (kind) {
        // Kind 1 passes the section list to the callback and always reports true.
        1 -> {
            (first as (List<Section>) -> Unit).invoke(second as List<Section>)
            true
        }

        else -> {
            // Kind 6 launches the drawer action in the given scope and returns true at once,
            // without waiting for the coroutine.
            val drawerState = second as DrawerState
            (first as CoroutineScope).launch { DrawerSuspendLambda(drawerState)(this) }
            true
        }
    }

    fun invokeString(): String? = when (kind) {
        2 -> {
            val prefix = first as String
            val section = second as Section
            // Appends four parts in order: the prefix, the start name, the intermediate stop names
            // joined with joinToString's default comma and space (null names become empty), and
            // the destination name.
            buildString {
                appendPart(prefix)
                appendPart(section.start.place.name)
                appendPart(section.stops.joinToString { it.place.name.orEmpty() })
                appendPart(section.dest.place.name)
            }
        }

        3 -> buildString {
            appendPart(first as String)
            appendPart(second as String)
        }

        else -> (first as LocalDateTime?)?.let {
            (second as Context).let { context ->
                val style = FormatStyle.SHORT
                // Kind 7 yields null when no time is given; otherwise the date and time are both
                // formatted in the short style and placed into the refreshed string.
                context.formatString(
                    R.string.common_refreshed,
                    it.formatLocalizedDateTime(context, dateStyle = style, timeStyle = style),
                )
            }
        }
    }
}
