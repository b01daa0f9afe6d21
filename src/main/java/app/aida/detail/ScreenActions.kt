/*
 * Runs one of several screen actions through a single callable class, chosen by an integer kind
 * and fed by five untyped slots that each branch casts back to the types it needs. The secondary
 * constructors fill those slots in the order their branch expects, and invoke then runs the
 * branch. The branches cover starting a subscription deletion, opening the imprint, opening the
 * ticket info or login screen, opening the network plans link, and writing a feedback email with
 * device details. Most branches also close the side drawer and record an analytics event.
 */
package app.aida.detail

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.compose.material.SnackbarHostState
import androidx.navigation.NavHostController
import common.appVersionName
import common.formatString
import strings.resourceString as getString
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.rendavia.mticket.TickeosLibrary
import de.zenbetro.info.AppViewModel
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.aida.screen.detail.AidaSubscriptionDetailViewModel
import de.zenbetro.info.navigation.argument.AidaSubscriptionDetailArgument
import de.zenbetro.info.navigation.argument.ExternalMailArgument
import de.zenbetro.info.navigation.argument.WebArgument
import app.actions.ActionClickListener
import helpers.ellipsize as formatProductName
import app.ui.event.ImprintClick
import app.ui.event.ImprintScreen
import app.ui.event.StationClose
import app.ui.event.ReloadAction
import app.ui.event.LoginNavigate
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import drawer.HostStates as MenuState
import app.navigation.openExternalUrl
import app.navigation.navigateToWeb
import app.navigation.sendExternalMail
import app.screen.lambdas.SelectionDialogState
import app.screen.lambdas.IndexedSelection
import app.screen.lambdas.NoSelection
import app.disturbance.LantaTroRepositoryImpl
import app.linecolor.ConfigProviders
import locale.currentLocale
import app.tracking.TicketManager as TicketSession
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

// Several screen callbacks sharing one class; kind selects the action and the captured values.
class ScreenActions private constructor(
    internal val kind: Int,
    internal val first: Any?,
    internal val second: Any?,
    internal val third: Any?,
    internal val fourth: Any?,
    internal val fifth: Any?,
) : () -> Any? {

    /**
     * Takes the scope as its first parameter but stores it in the second slot, where every branch
     * of perform reads its CoroutineScope; the other four values keep their positions.
     */
    constructor(scope: CoroutineScope, first: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) :
        this(kind, first, scope, third, fourth, fifth)

    /**
     * Builds kind 12, which falls to the else branch of perform: context first, scope second, app
     * view model third, nav controller fourth and snackbar host fifth, matching the casts in that
     * branch.
     */
    constructor(
        context: Context,
        snackbarHostState: SnackbarHostState,
        navController: NavHostController,
        appViewModel: AppViewModel,
        scope: CoroutineScope,
    ) : this(12, context, scope, appViewModel, navController, snackbarHostState)

    /**
     * Builds kind 6, the imprint action, placing each value in the slot that branch casts it from.
     */
    constructor(
        analytics: AnalyticsViewModel,
        scope: CoroutineScope,
        navController: NavHostController,
        context: Context,
        menuState: MenuState,
    ) : this(6, context, scope, analytics, navController, menuState)

    /**
     * Passes the slots through unchanged, so the caller must place each value where the chosen
     * kind casts it, or the cast in perform fails at run time.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) :
        this(kind, first, second, third, fourth, fifth)

    @Suppress("UNCHECKED_CAST")
    private fun perform() {
        // Kinds 0, 6, 7 and 8 have their own branch; any other kind, including the 12 set by the
        // second constructor, builds the feedback email.
        when (kind) {
            0 -> {
                val context = first as Context
                // The selection dialog gets a single option, so any indexed selection refers to
                // that one entry.
                val options = persistentListOf(getString(R.string.aida_deletion_selection, context))
                (second as CoroutineScope).launch {
                    // The selection dialog suspends until the user chooses, so the call runs
                    // inside a coroutine launched on the captured scope.
                    confirmDeletion(
                        third as SelectionDialogState,
                        options,
                        context,
                        fourth as AidaSubscriptionDetailArgument,
                        fifth as AidaSubscriptionDetailViewModel,
                    )
                }
            }
            6 -> {
                (third as AnalyticsViewModel).analytics.trackEvent(ImprintClick.INSTANCE)
                val menuState = fifth as MenuState
                (second as CoroutineScope).launch { menuState.drawerState.close() }
                val context = first as Context
                (fourth as NavHostController).navigateToWeb(
                    WebArgument(
                        getString(R.string.home_menu_imprint, context),
                        "file:///android_asset/" + getString(R.string.common_imprint_file_name, context),
                        ImprintScreen.INSTANCE,
                    ),
                )
            }
            7 -> {
                val menuState = fifth as MenuState
                (second as CoroutineScope).launch { menuState.drawerState.close() }
                // The login state picks both the analytics event and the screen: logged in opens
                // the info screen, otherwise the login screen.
                if ((first as TicketSession).isLoggedIn()) {
                    (third as AnalyticsViewModel).analytics.trackEvent(ReloadAction.INSTANCE)
                    // A null activity skips the screen, leaving only the drawer close and the
                    // analytics event.
                    val activity = fourth as Activity?
                    if (activity != null) {
                        TickeosLibrary.showInfoScreen(activity, true)
                    }
                } else {
                    (third as AnalyticsViewModel).analytics.trackEvent(LoginNavigate.INSTANCE)
                    val activity = fourth as Activity?
                    if (activity != null) {
                        TickeosLibrary.showLoginScreen(activity, true)
                    }
                }
            }
            8 -> {
                (first as AnalyticsViewModel).analytics.trackEvent(StationClose.INSTANCE)
                val scope = second as CoroutineScope
                val menuState = fifth as MenuState
                scope.launch { menuState.drawerState.close() }
                val urls = ((third as AppViewModel).config as ConfigProviders).urlConfig
                // Only when the current locale's language is German are the German key and default
                // link used; every other language gets the English pair.
                val url: String = if (currentLocale().language == Locale.GERMAN.language) {
                    urls.getUrl("plans_de", "https://www.transit.example/de/plaene")
                } else {
                    urls.getUrl("plans_en", "https://www.transit.example/en/plans")
                }
                (fourth as NavHostController).openExternalUrl(scope, url, null)
            }
            else -> {
                val context = first as Context
                // The float is turned into text before the BigDecimal is built, so a scale of 1.15
                // stays 1.15 rather than its binary expansion; the scale of 2 then gives "1.15",
                // and 1.3 becomes "1.30".
                val fontScale = BigDecimal(context.resources.configuration.fontScale.toString())
                    .setScale(2, RoundingMode.HALF_EVEN).toString()
                // The list is mutable because the push token and subscriber reference lines are
                // added only when stored.
                val lines = mutableListOf(
                    getString(R.string.home_feedback_email_separator, context),
                    formatString(context, R.string.home_feedback_email_model, "${Build.MANUFACTURER} ${Build.MODEL}"),
                    formatString(context, R.string.home_feedback_email_system_name, "Android"),
                    formatString(context, R.string.home_feedback_email_system_version, Build.VERSION.SDK_INT.toString()),
                    formatString(
                        context,
                        R.string.home_feedback_email_language,
                        Locale.getDefault().language + " (" + currentLocale() + ")",
                    ),
                    formatString(context, R.string.home_feedback_email_platform, Build.DEVICE),
                    formatString(
                        context,
                        R.string.home_feedback_email_version,
                        appVersionName(context) + " (1000615) #7036ba165",
                    ),
                    formatString(context, R.string.home_feedback_email_font_scale, fontScale),
                )
                val appViewModel = third as AppViewModel
                val preferences = (appViewModel.lantaTroRepository as LantaTroRepositoryImpl).localStore.sharedPreferences
                // Only the first 15 characters of the token are written to the mail; a shorter
                // token is kept whole by take.
                val pushToken = preferences.getString("key_push_token", null)
                if (pushToken != null) {
                    lines.add(
                        formatString(context, R.string.home_feedback_email_firebase_token, pushToken.take(15)),
                    )
                }
                // The subscriber reference is added in full, and only when the preference exists.
                val subscriberReference = preferences.getString("key_subscriber_reference", null)
                if (subscriberReference != null) {
                    lines.add(
                        formatString(context, R.string.home_feedback_email_subscriber_reference, subscriberReference),
                    )
                }
                // The closing separator is added after the optional lines, so the details block is
                // framed by separators whichever lines are present.
                lines.add(getString(R.string.home_feedback_email_separator, context))
                // The prefix puts a line break between the intro and the first line, so lines a
                // and b give the intro, then "\na\nb".
                val body = getString(R.string.home_feedback_email_body_intro, context) +
                    lines.joinToString(separator = "\n", prefix = "\n")
                (fourth as NavHostController).sendExternalMail(
                    second as CoroutineScope,
                    fifth as SnackbarHostState,
                    ExternalMailArgument(
                        (appViewModel.config as ConfigProviders).helpConfig.feedbackEmail,
                        getString(R.string.home_feedback_email_subject, context),
                        body,
                    ),
                )
            }
        }
    }

    /** Runs the action; every kind is a side effect, so the result is Unit. */
    override fun invoke(): Any? {
        // Every branch of perform returns nothing, so Unit is returned to match the function type.
        perform()
        return Unit
    }
}

// Lets the user pick the subscription to detach, then asks for confirmation.
private suspend fun confirmDeletion(
    dialogState: SelectionDialogState,
    options: ImmutableList<String>,
    context: Context,
    argument: AidaSubscriptionDetailArgument,
    viewModel: AidaSubscriptionDetailViewModel,
) {
    // Only an indexed selection opens the confirmation; NoSelection and any other result end the
    // flow without a dialog. The positive button hands the view model and argument to
    // ActionClickListener with kind 1, while the negative button has no listener and only closes
    // the dialog.
    when (dialogState.showSelection(options)) {
        is NoSelection -> Unit
        is IndexedSelection -> AlertDialog.Builder(context)
            .setTitle(
                formatString(
                    context,
                    R.string.aida_deletion_confirmation_title,
                    formatProductName(context, argument.productName, true),
                ),
            )
            .setMessage(R.string.aida_deletion_confirmation_description)
            .setPositiveButton(R.string.common_detach, ActionClickListener(1, viewModel, argument))
            .setNegativeButton(R.string.common_cancel, null)
            .show()
        else -> Unit
    }
}
