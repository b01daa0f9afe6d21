/*
 * Each instance is one function object whose behaviour is picked by variant, and its four captured
 * slots are cast to whatever that variant needs. The (Any?) entry point dispatches on variant.
 * Semantics kinds go through the typed overload, and the time-frame kinds go through
 * bindStatement. Most kinds return Unit, kind 10 returns a new Modifier, and the fallback returns
 * null. The slot order is fixed by the two secondary constructors, so a variant's casts only hold
 * when the instance was built through the matching constructor.
 */
package announcements

import android.app.Activity
import android.content.Context
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.focused
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import action.ClickAction
import app.hvv.common.AppUtils
import app.database3.LantaTroTimeFrameQueries
import app.compose.util.DateTimeFormatting
import notifications.disturbance.AlarmRefresher
import notifications.disturbance.DisturbanceErrorHandler
import disturbance.unwrapBoolean
import home.FailedState
import drawer.HomeButtonSemantics
import app.places.LocationSource
import app.ui2.MapLocationHandler
import model.ByteBlob
import app.navigation.ShowTicketCoroutine
import app.navigation.StationChangedSnackbar
import snackbar.SnackbarDismissAction
import strings.ResourceStrings
import app.ticket.purchase.PurchasedTicket
import tooltip.TooltipController
import util.withBlock
import de.zenbetro.info.AppViewModel
import de.zenbetro.info.feature.notifications.screen.overview.tab.disturbance.LantaTroTabViewModel
import de.zenbetro.info.ui.dialog.wallet.WalletViewModel
import java.time.LocalTime
import java.time.format.FormatStyle
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The kinds of the ActionLambda bag that nothing creates (all but 0, 2 and 9), kept apart so that
 * the bag holds only the kinds the program builds (the announcement tabs' page change, the pager's
 * drag and the drawer pane's semantics): the alarms' notification settings (1), the time-frame
 * statement binders (3, 4), the map's location tooltip (5), a notice card's and a time's semantics
 * (6, 11), a search field's focus and text (7, 8), the home button (10), a snackbar (12), a ticket
 * shown (13), the station change (14) and a class descriptor's lookup (the rest). The code
 * stands as the first commit's bag held it; nothing creates this class.
 */
// Several one-argument actions share this class; variant selects which one runs.
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalComposeUiApi::class)
class ActionLambdaUnused(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val variant: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Moves the coroutine scope into the third slot, which is where kinds 5, 13 and 14 cast it
     * back to a CoroutineScope, and takes the variant first.
     */
    constructor(variant: Int, first: Any?, second: Any?, fourth: Any?, scope: CoroutineScope) :
        this(first, second, scope, fourth, variant)

    /**
     * Fixes variant 10 and orders the slots as kind 10 reads them: context first, the action
     * second, the scope third and the failed state fourth.
     */
    constructor(context: Context, scope: CoroutineScope, action: () -> Unit, failedState: FailedState) :
        this(context, action, scope, failedState, 10)


    /**
     * Fills the statement's parameters by position starting at 1. Kind 3 binds the four slots as
     * strings. Kind 4 binds the first slot as a string, then binds the ByteBlobs in the third and
     * fourth slots after running them through the time-frame adapter's start and end encoders, so
     * parameters 2 and 3 hold encoded values.
     */
    private fun bindStatement(statement: j4.e_2) {
        when (variant) {
            3 -> {
                statement.bindString(1, first as String)
                statement.bindString(2, second as String)
                statement.bindString(3, third as String)
                statement.bindString(4, fourth as String)
            }
            else -> {
                statement.bindString(1, first as String)
                val queries = second as LantaTroTimeFrameQueries
                statement.bindString(2, queries.database.timeFrameAdapter.startAdapter.encode(third as ByteBlob))
                statement.bindString(3, queries.database.timeFrameAdapter.endAdapter.encode(fourth as ByteBlob))
            }
        }
    }

    /**
     * Handles kinds 6, 11 and 12 (12 falls to the else branch); the (Any?) entry point casts its
     * argument to SemanticsPropertyReceiver and calls this.
     */
    fun invoke(receiver: SemanticsPropertyReceiver) {
        when (variant) {
            6 -> {
                val header = first as String?
                val body = second as String?
                val count = third as Int?
                val countLabel = fourth as String?
                val builder = StringBuilder()
                // Puts header, body and the optional count label on separate lines, each followed
                // by a newline. For example, header "Delay", body "U1 late" and count 2 give
                // "Delay\nU1 late\n<label>\n".
                builder.append(header)
                builder.append('\n')
                builder.append(body)
                builder.append('\n')
                // A null or zero count leaves the label line out.
                if (count != null && count > 0) {
                    builder.append(countLabel)
                    builder.append('\n')
                }
                receiver.contentDescription = builder.toString()
            }
            11 -> {
                // The time is formatted in short style only; the click label comes from the third
                // slot and the action from the fourth.
                receiver.contentDescription = DateTimeFormatting.formatLocalizedDateTime(
                    first as LocalTime, second as Context, null, FormatStyle.SHORT, false, false, false, 122)
                receiver.onClick(third as String, ClickAction(fourth as () -> Unit, 26))
            }
            else -> {
                // With a label and the state true, the node reads the snackbar message, is marked
                // focused and is dismissed by a click. With a label and the state false, the node
                // is hidden from accessibility. Without a label, the description is cleared and
                // the message is shown through ResourceStrings instead.
                val label = first as String?
                if (label != null) {
                    val state = fourth as MutableState<Boolean>
                    if (state.value) {
                        val snackbarData = second as SnackbarData
                        receiver.contentDescription = snackbarData.message
                        receiver.focused = state.value
                        receiver.onClick(label, SnackbarDismissAction(snackbarData, 0))
                    } else {
                        receiver.invisibleToUser()
                    }
                } else {
                    receiver.contentDescription = ""
                    ResourceStrings.showMessage(third as Context, (second as SnackbarData).message)
                }
            }
        }
    }

    /**
     * The returned value matters only for kind 10, which returns the modified Modifier; every
     * other listed kind returns Unit.
     */
    override fun invoke(argument: Any?): Any? {
        when (variant) {
            1 -> {
                // When the switch state is false, the notification settings for the channel named
                // in the second slot are opened. Otherwise an alarm refresh runs in the view
                // model's scope, with the error handler added to its context.
                if (!unwrapBoolean(fourth as MutableState<Boolean>)) {
                    AppUtils.openNotificationSettings(first as Context, second as String)
                } else {
                    val lantaTroTabViewModel = third as LantaTroTabViewModel
                    lantaTroTabViewModel.viewModelScope.launch(
                        withBlock(lantaTroTabViewModel, DisturbanceErrorHandler(lantaTroTabViewModel, 5)),
                        block = AlarmRefresher(lantaTroTabViewModel))
                }
            }
            3 -> bindStatement(argument as j4.e_2)
            4 -> bindStatement(argument as j4.e_2)
            // The tapped bounds go with the tooltip controller, activity and view model into a
            // handler launched in the scope.
            5 -> {
                val bounds = argument as Rect
                (third as CoroutineScope).launch(
                    block = MapLocationHandler(first as TooltipController, bounds, second as Activity, fourth as WalletViewModel))
            }
            6 -> invoke(argument as SemanticsPropertyReceiver)
            // The focus flag is stored before the callback runs, so the callback and the stored
            // state see the same hasFocus value.
            7 -> {
                val focusState = argument as FocusState
                (fourth as MutableState<Boolean>).value = focusState.hasFocus
                (first as (LocationSource, String, Boolean) -> Unit).invoke(
                    second as LocationSource, third as String, focusState.hasFocus)
            }
            // The callback and the reset of the third state happen only when the text differs from
            // the first slot. The new value is always stored, so a cursor move with unchanged text
            // updates only the fourth state.
            8 -> {
                val newValue = argument as TextFieldValue
                if (newValue.text != first as String?) {
                    (second as (String) -> Unit).invoke(newValue.text)
                    (third as MutableState<Boolean>).value = false
                }
                (fourth as MutableState<TextFieldValue>).value = newValue
            }
            // Replaces the modifier's semantics entirely with the home button's semantics.
            10 -> {
                val modifier = argument as Modifier
                return modifier.clearAndSetSemantics(
                    HomeButtonSemantics(first as Context, third as CoroutineScope, second as () -> Unit, fourth as FailedState))
            }
            11 -> invoke(argument as SemanticsPropertyReceiver)
            12 -> invoke(argument as SemanticsPropertyReceiver)
            13 -> {
                val purchasedTicket = argument as PurchasedTicket
                (third as CoroutineScope).launch(
                    block = ShowTicketCoroutine(first as AppViewModel, second as (Any?) -> Unit, fourth as Context, purchasedTicket))
            }
            // launch only schedules the snackbar, so the back stack is popped right away without
            // waiting for it.
            14 -> {
                (third as CoroutineScope).launch(
                    block = StationChangedSnackbar(second as SnackbarHostState, fourth as Context))
                (first as NavHostController).popBackStack()
            }
            else -> {
                (first as? tg.g_2)?.let { yh.d.f(it) }
                // Any kind not listed above lands here and returns null.
                return null
            }
        }
        return Unit
    }
}
