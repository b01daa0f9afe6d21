/*
 * Packs the arguments of several unrelated actions into one function object, and an integer mode
 * picks which action runs. Each secondary constructor puts its arguments into the seven untyped
 * fields in its own order and sets the mode, or takes the mode from the caller. The private
 * handlers then cast those fields back to the types that mode stored. Calling the object builds an
 * ExpandableSheetState in mode 2 and otherwise runs invoke2. In invoke2, mode 0 finishes
 * onboarding and routes a launch deeplink, mode 1 opens a date picker, mode 3 forwards to
 * onReminderRequested, and any other mode either shows a notification snackbar or navigates to
 * line selection.
 */
package onboarding.host

import app.disturbance.LantaTroRepositoryImpl
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material.SnackbarHostState
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.NavHostController
import app.hvv.common.isNotificationChannelEnabled
import app.hvv.common.parseAidaSubscriptionDeeplink
import app.flow2.ComposeUtils.putBooleanPref
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import app.route.state.DateTimePickerCallback
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.AppViewModel
import de.zenbetro.info.feature.onboarding.screen.host.OnboardingHostViewModel
import de.zenbetro.info.navigation.argument.DialogBookmarkedConnectionReminderArgument
import de.zenbetro.info.navigation.deeplink.AddAidaSubscriptionDeeplink
import de.zenbetro.info.ui.dialog.bookmark.BookmarkedConnectionReminderDialogViewModel
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.argument.LineSelectionDestination
import app.argument.navigate
import reminder.onReminderRequested
import app.settings.SettingsRepository
import ui.component.ExpandableSheetState
import ui.component.SheetValue

/**
 * Fragment tag under which the picker is shown; showDatePicker also looks it up, so a second
 * picker is not added while one is attached.
 */
private const val TAG_PICKER = "de.zenbetro.info.feature.route.TAG.PICKER"

/**
 * The meaning of each field depends on mode. A cast in a handler only holds if the constructor
 * that set that mode put each argument into the slot the handler reads, so a change on one side
 * needs the matching change on the other.
 */
class OnboardingHostActions private constructor(
    private val mode: Int,
    private val handler: Any?,
    private val navController: Any?,
    private val filterOptionsJson: Any?,
    private val config: Any?,
    private val initialDate: Any?,
    private val availableModes: Any?,
) : () -> Any {

    /**
     * Mode 0 slots: onCompleted goes to handler, model to navController, onNoDeeplink to
     * filterOptionsJson, onInvalidDeeplink to config, the activity to initialDate and
     * onValidDeeplink to availableModes, matching the reads in handleSettings.
     */
    constructor(
        model: OnboardingHostViewModel,
        onCompleted: () -> Unit,
        launchIntent: Activity,
        onNoDeeplink: () -> Unit,
        onValidDeeplink: (AddAidaSubscriptionDeeplink) -> Unit,
        onInvalidDeeplink: () -> Unit,
    ) : this(0, onCompleted, model, onNoDeeplink, onInvalidDeeplink, launchIntent, onValidDeeplink)

    /**
     * Mode 1 slots: onOpen, context, dateTime, minDate, maxDate and onDateSelected fill handler
     * through availableModes in that order, which is how showDatePicker reads them.
     */
    constructor(
        onOpen: () -> Unit,
        context: Context,
        dateTime: LocalDateTime,
        minDate: LocalDate,
        maxDate: LocalDate,
        onDateSelected: Function2<*, *, *>,
    ) : this(1, onOpen, context, dateTime, minDate, maxDate, onDateSelected)

    /**
     * The caller supplies the mode. 3 reaches onReminderRequested, and any value outside 0 to 3
     * reaches handleNotificationHint; both read owner from navController, payload from handler,
     * extra from filterOptionsJson, collaborator from config, target from initialDate and the
     * snackbar state from availableModes.
     */
    constructor(
        owner: Any?,
        payload: Any?,
        extra: Any?,
        collaborator: Any?,
        target: Any?,
        snackbarHostState: SnackbarHostState,
        mode: Int,
    ) : this(mode, payload, owner, extra, collaborator, target, snackbarHostState)

    /**
     * Mode 2 slots are placed so that invoke can rebuild the ExpandableSheetState argument order.
     * For example, positionalThreshold lands in initialDate and is passed third, and
     * isAllowedToConsumeScroll lands in handler and is passed last.
     */
    constructor(
        initialValue: SheetValue,
        animationSpec: AnimationSpec<Float>,
        confirmValueChange: (SheetValue) -> Boolean,
        isAllowedToConsumeScroll: () -> Boolean,
        positionalThreshold: (Float) -> Float,
        velocityThreshold: () -> Float,
    ) : this(2, isAllowedToConsumeScroll, initialValue, velocityThreshold, animationSpec, positionalThreshold, confirmValueChange)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (mode) {
        2 -> ExpandableSheetState(
            navController as SheetValue,
            config as AnimationSpec<Float>,
            initialDate as (Float) -> Float,
            filterOptionsJson as () -> Float,
            availableModes as (SheetValue) -> Boolean,
            handler as () -> Boolean,
        )
        else -> invoke2()
    }

    /**
     * Runs the side-effect action for the current mode. Mode 3 passes its six fields unchanged to
     * onReminderRequested as context, string, scope, dialog view model, argument and snackbar
     * state.
     */
    fun invoke2() {
        when (mode) {
            0 -> handleSettings()
            1 -> showDatePicker()
            3 -> onReminderRequested(
                navController as Context,
                handler as String,
                filterOptionsJson as CoroutineScope,
                config as BookmarkedConnectionReminderDialogViewModel,
                initialDate as DialogBookmarkedConnectionReminderArgument,
                availableModes as SnackbarHostState,
            )
            else -> handleNotificationHint()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun handleSettings() {
        val model = navController as OnboardingHostViewModel
        // The completed flag is stored before onCompleted runs and before the deeplink is
        // examined, so it is written whichever of the three deeplink callbacks fires afterwards.
        putBooleanPref((model.settings as SettingsRepository).appPreferences, "key_onboarding_completed", true)
        (handler as () -> Unit).invoke()
        val intent = (initialDate as Activity).intent
        // A missing launch intent is treated like an intent without a deeplink. The parse also
        // receives a LocalDateTime obtained from the model's ntpTimeRepository.
        val deeplink = if (intent != null) {
            intent.parseAidaSubscriptionDeeplink(model.ntpTimeRepository.toLocalDateTime())
        } else {
            null
        }
        when {
            // Exactly one of three callbacks runs: onNoDeeplink when nothing was parsed,
            // onValidDeeplink with the deeplink when isValid() holds, and onInvalidDeeplink
            // otherwise.
            deeplink == null -> (filterOptionsJson as () -> Unit).invoke()
            deeplink.isValid() -> (availableModes as (AddAidaSubscriptionDeeplink) -> Unit).invoke(deeplink)
            else -> (config as () -> Unit).invoke()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun showDatePicker() {
        (handler as () -> Unit).invoke()
        // onOpen has already been called at this point, even when no picker ends up being shown
        // below.
        var context: Context? = navController as Context
        val date = (filterOptionsJson as LocalDateTime).toLocalDate()
        val minDate = config as LocalDate
        val maxDate = initialDate as LocalDate
        val onDateSelected = availableModes as Function2<*, *, *>
        // Walks the wrapper chain up to the hosting activity.
        while (true) {
            // A context that is not a ContextWrapper ends the walk with null, which leaves no
            // fragment manager, so nothing is shown. The activity test comes second because an
            // AppCompatActivity is itself a ContextWrapper and passes the first test.
            if (context !is ContextWrapper) {
                context = null
                break
            }
            if (context is AppCompatActivity) {
                break
            }
            context = context.baseContext
        }
        val appCompatActivity = context as AppCompatActivity?
        val supportFragmentManager = appCompatActivity?.supportFragmentManager
        // This is skipped when a fragment with the tag is already attached, so repeated calls
        // while the picker is open do not stack dialogs.
        if (supportFragmentManager != null && supportFragmentManager.findFragmentByTag(TAG_PICKER) == null) {
            // Each day becomes the epoch millis of its UTC midnight, the form the Material date
            // picker uses; a LocalDate N days after the epoch gives N × 86,400,000.
            val initialStartDate = date
                .atStartOfDay()
                .toInstant(ZoneOffset.UTC)
                .toEpochMilli()
            val limitStartDate = minDate
                .atStartOfDay()
                .toInstant(ZoneOffset.UTC)
                .toEpochMilli()
            val limitEndDate = maxDate
                .atStartOfDay()
                .toInstant(ZoneOffset.UTC)
                .toEpochMilli()
            // The calendar opens at the current date and accepts only days that pass both
            // validators: forward from minDate and backward before maxDate.
            val build = CalendarConstraints.Builder()
                .setOpenAt(initialStartDate)
                .setValidator(
                    CompositeDateValidator.allOf(
                        listOf<CalendarConstraints.DateValidator>(
                            DateValidatorPointForward.from(limitStartDate),
                            DateValidatorPointBackward.before(limitEndDate),
                        )
                    )
                )
                .build()
            val datePicker = MaterialDatePicker.Builder.datePicker()
                .setSelection(initialStartDate)
                .setCalendarConstraints(build)
                .build()
            // The picker's selection, in UTC-midnight millis, goes to a DateTimePickerCallback
            // built from onDateSelected and 0, and only a positive button click triggers it.
            @Suppress("UNCHECKED_CAST")
            val onPositive = DateTimePickerCallback(onDateSelected as (Any, Any) -> Unit, 0)
            datePicker.addOnPositiveButtonClickListener { selection -> onPositive(selection) }
            datePicker.show(supportFragmentManager, TAG_PICKER)
        }
    }

    private fun handleNotificationHint() {
        // A null subscription list counts as empty, so no hint is shown and navigation to the lines
        // screen happens instead.
        val list = ((navController as AppViewModel).lantaTroRepository as LantaTroRepositoryImpl)
            .currentSubscription.value
        // bl is true only when at least one current subscription exists.
        val bl = (list ?: emptyList<Any>()).isNotEmpty()
        val context = handler as Context
        val notificationChannelId = filterOptionsJson as String
        var showHint = true
        // showHint stays true only when isNotificationChannelEnabled reports the channel off while
        // NotificationManagerCompat still finds the channel on API 26 or later. An enabled
        // channel, a lower API level or a missing channel each clear it.
        if (!context.isNotificationChannelEnabled(notificationChannelId)) {
            val compat = NotificationManagerCompat.from(context)
            val notificationChannel = compat.getNotificationChannel(notificationChannelId)
            if (!(Build.VERSION.SDK_INT >= 26 && notificationChannel != null)) {
                showHint = false
            }
        } else {
            showHint = false
        }
        // The snackbar needs both conditions; for example, with subscriptions present and the
        // channel enabled, the code navigates instead. showSnackbar suspends, so it is launched in
        // the scope held in config.
        if (bl && showHint) {
            val snackbarHostState = availableModes as SnackbarHostState
            (config as CoroutineScope).launch {
                snackbarHostState.showSnackbar(
                    context.getString(R.string.label_dialog_error_reminder_disabled_notifications)
                )
            }
        } else {
            (initialDate as NavHostController).navigate(destination = LineSelectionDestination.INSTANCE)
        }
    }
}
