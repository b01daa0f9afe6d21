/*
 * Renders one navigation destination chosen by an integer variant: variant 0 shows an announcement
 * detail screen, and every other variant shows a dialog through DialogContent. The class acts as a
 * composable of two untyped arguments, and invoke casts them to the types each kind of destination
 * supplies. Each branch reads a parcel stored under the "argument" key of the back stack entry and
 * throws IllegalArgumentException when it is missing or of another type. All callbacks are small
 * objects bound to the shared navController, scope and, for dialogs, the dismiss function.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.navigation.argument.AnnouncementDetailArgument
import de.zenbetro.info.navigation.argument.DialogLantaTroNavigationForLineArgument
import de.zenbetro.info.navigation.argument.GeneralAnnouncementsDialogArgument
import de.zenbetro.info.navigation.argument.InfoDialogArgument
import de.zenbetro.info.navigation.argument.LocalityAttentionDialogArgument
import app.home.dashboard.ActionLambda
import app.announcement.AnnouncementDetailScreen
import app.ui.announcement.GeneralAnnouncementsDialog
import app.ui.dialog.InfoDialog
import app.locality.attention.LocalityAttentionDialog
import app.map.dialog.show as MultipleActionsDialog

class DialogRoutes(
    val scope: CoroutineScope,
    val navController: NavHostController,
    val variant: Int,
) : @Composable (Any?, Any?) -> Unit {

    /**
     * Takes the same values with navController first and delegates to the primary constructor, so
     * both argument orders build the same object.
     */
    constructor(
        navController: NavHostController,
        scope: CoroutineScope,
        variant: Int,
    ) : this(scope, navController, variant)

    /**
     * The unchecked cast is the one to a suspend function type in the else branch, which cannot be
     * checked at runtime because of erasure.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(first: Any?, second: Any?) {
        // The two arguments mean different things per branch: for variant 0 the back stack entry
        // comes second, and for dialogs it comes first, followed by the dismiss function.
        when (variant) {
            0 -> {
                // first is the AnimatedContentScope receiver of the composable destination
                val navBackStackEntry = second as NavBackStackEntry
                // The safe cast turns a missing key or a value of another type into null, so the
                // elvis throws instead of a ClassCastException.
                val argument = navBackStackEntry.arguments?.get("argument") as? AnnouncementDetailArgument
                    ?: throw IllegalArgumentException(
                        "Can't parse argument into ${AnnouncementDetailArgument::class.simpleName}"
                    )

                // Each link click builds a new OpenUrlAction with variant 0 and passes it the
                // clicked link's url.
                AnnouncementDetailScreen(
                    argument = argument,
                    onNavigationClick = InfoDialogNavigationAction(navController, 4),
                    onLinkClick = { OpenUrlAction(navController, scope, 0)(it.url) },
                )
            }
            else -> DialogContent(first as NavBackStackEntry, second as suspend () -> Unit)
        }
    }

    @Composable
    fun DialogContent(
        navBackStackEntry: NavBackStackEntry,
        dismissDialog: suspend () -> Unit,
    ) {
        // From invoke this is reached only for variants other than 0, so the final else serves
        // variant 5 and any higher value.
        when (variant) {
            1 -> {
                // The same view model instance feeds the tracking effect and both buttons'
                // actions.
                val analyticsViewModel: AnalyticsViewModel = hiltViewModel()
                // Keyed on Unit, so the tracking block runs once when the dialog enters
                // composition and is not restarted on recomposition; the cast supplies the
                // receiver type LaunchedEffect expects.
                LaunchedEffect(Unit, AnalyticsTrackingLambda(analyticsViewModel, null) as suspend CoroutineScope.() -> Unit)

                MultipleActionsDialog(
                    title = stringResource(R.string.disturbance_alarm_navigation_after_onboarding_dialog_title),
                    message = stringResource(R.string.disturbance_alarm_navigation_after_onboarding_dialog_message),
                    secondaryActionLabel = stringResource(R.string.disturbance_alarm_navigation_after_onboarding_dialog_decline),
                    primaryActionLabel = stringResource(R.string.disturbance_alarm_navigation_after_onboarding_dialog_accept),
                    secondaryAction = AnalyticsAction(scope, analyticsViewModel, dismissDialog, 0),
                    primaryAction = AnalyticsTrackingAction(analyticsViewModel, scope, dismissDialog, navController, 0),
                    onDismiss = ActionDispatcher(2, scope, dismissDialog),
                )
            }
            // Same layout as variant 1, but the title is formatted with the line name from the
            // argument, the action objects get index 1 instead of 0, and dismissal uses dispatcher
            // code 3 instead of 2.
            2 -> {
                // Read without remember, so the lookup and cast repeat on every recomposition.
                val argument = navBackStackEntry.arguments?.get("argument") as? DialogLantaTroNavigationForLineArgument
                    ?: throw IllegalArgumentException(
                        "Can't parse argument into ${DialogLantaTroNavigationForLineArgument::class.simpleName}"
                    )

                val analyticsViewModel: AnalyticsViewModel = hiltViewModel()
                LaunchedEffect(Unit, AnalyticsTrackingLambda(analyticsViewModel, null) as suspend CoroutineScope.() -> Unit)

                MultipleActionsDialog(
                    title = stringResource(R.string.disturbance_alarm_navigation_for_line_dialog_title, argument.line.name),
                    message = stringResource(R.string.disturbance_alarm_navigation_for_line_dialog_message),
                    secondaryActionLabel = stringResource(R.string.disturbance_alarm_navigation_for_line_dialog_decline),
                    primaryActionLabel = stringResource(R.string.disturbance_alarm_navigation_for_line_dialog_accept),
                    secondaryAction = AnalyticsAction(scope, analyticsViewModel, dismissDialog, 1),
                    primaryAction = AnalyticsTrackingAction(analyticsViewModel, scope, dismissDialog, navController, 1),
                    onDismiss = ActionDispatcher(3, scope, dismissDialog),
                )
            }
            3 -> {
                val argument = navBackStackEntry.arguments?.get("argument") as? GeneralAnnouncementsDialogArgument
                    ?: throw IllegalArgumentException(
                        "Can't parse argument into ${GeneralAnnouncementsDialogArgument::class.simpleName}"
                    )

                // Continuing goes through DialogCallbacks with index 0; dismissing uses dispatcher
                // code 5 with the dismiss function.
                GeneralAnnouncementsDialog(
                    argument = argument,
                    onContinue = DialogCallbacks(scope, dismissDialog, navController, 0),
                    onDismiss = ActionDispatcher(5, scope, dismissDialog),
                )
            }
            4 -> {
                // Cached with remember and no keys, so the argument is parsed and checked only on
                // the first composition of this dialog.
                val argument = remember {
                    navBackStackEntry.arguments?.get("argument") as? InfoDialogArgument
                        ?: throw IllegalArgumentException(
                            "Can't parse argument into ${InfoDialogArgument::class.simpleName}"
                        )
                }

                // The primary action also receives the parsed argument, while the secondary action
                // only dismisses through dispatcher code 6.
                InfoDialog(
                    argument = argument,
                    onPrimary = ActionLambda(11, navController, argument, dismissDialog, scope),
                    onSecondary = ActionDispatcher(6, scope, dismissDialog),
                )
            }
            else -> {
                val argument = remember {
                    navBackStackEntry.arguments?.get("argument") as? LocalityAttentionDialogArgument
                        ?: throw IllegalArgumentException(
                            "Can't parse argument into ${LocalityAttentionDialogArgument::class.simpleName}"
                        )
                }

                // DialogCallbacks is built here from navController, scope and the dismiss function
                // without an index, a different form than in variant 3.
                LocalityAttentionDialog(
                    argument = argument,
                    onResult = DialogCallbacks(navController, scope, dismissDialog),
                    onDismiss = ActionDispatcher(7, scope, dismissDialog),
                )
            }
        }
    }
}
