/*
 * Holds what three composable slots need: the place input header, the subscription detail route
 * and the help and feedback route. A private constructor keeps a kind and five untyped slots. Each
 * public constructor writes its arguments into those slots in its own order, and the matching
 * invoke casts them back, so what a slot holds depends entirely on kind.
 */
package favorites.setplace

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.aida.detail.AidaSubscriptionDetailScreen
import app.aida.detail.ScreenActions
import app.navigation.NavigateBackAction
import app.route.compose.LocalColors
import app.screen.tracking.HelpAndFeedbackScreen
import ui.component.CollapsableHeaderScope as HeaderScope
import ui.component.SearchInputToolbar
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.AppViewModel
import de.zenbetro.info.navigation.argument.AidaSubscriptionDetailArgument
import de.zenbetro.info.repositories.database.entity.locality.Place
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.navigation.SnackbarAction

@Suppress("UNCHECKED_CAST")
internal class NavGraphContent private constructor(
  // Selects the content: 0 is the place input header, 1 the subscription detail route, 2 the destination route.
  private val kind: Int,
  private val target: Any?,
  private val source: Any?,
  private val extra: Any?,
  private val action: Any?,
  private val handler: Any?,
) {

  /**
   * Kind 1 stores scope, snackbar host, context, back callback and controller in that order, which
   * is the order the first branch of the route invoke reads them back.
   */
  constructor(
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    context: Context,
    onBack: () -> Unit,
    navController: NavHostController,
  ) : this(1, scope, snackbarHostState, context, onBack, navController)

  /**
   * Kind 2 stores its arguments reordered as controller, context, scope, view model and snackbar
   * host, matching how the else branch of the route invoke casts them.
   */
  constructor(
    context: Context,
    snackbarHostState: SnackbarHostState,
    navController: NavHostController,
    appViewModel: AppViewModel,
    scope: CoroutineScope,
  ) : this(2, navController, context, scope, appViewModel, snackbarHostState)

  /**
   * Kind 0 stores onClear before onClick, so extra holds the clear callback and action holds the
   * navigation click when the header invoke casts them back.
   */
  constructor(
    place: Place?,
    text: String,
    onClick: () -> Unit,
    onTextChange: (String) -> Unit,
    onClear: () -> Unit,
  ) : this(0, place, text, onClear, onClick, onTextChange)

  /**
   * Reads the slots without checking kind, so it only works on an instance built by the place
   * constructor; for any other kind a cast throws.
   */
  @Composable
  operator fun invoke(scope: HeaderScope, modifier: Modifier) {
    // The elevation is the complement of the collapse progress: at progress 0.25 the toolbar gets
    // 0.75, and at progress 1 it gets 0.
    val collapseFraction = scope.collapseProgress
    val backgroundColor = LocalColors.current.stationSearchHeaderBackground
    val placeholder = stringResource(R.string.search_location_placeholder_enter_address_station)
    val contentDescription = stringResource(R.string.a11y_station_input)
    val contentColor = LocalColors.current.stationSearchHeaderContent
    // The toolbar's arc is full while the header is expanded and flattens as it collapses.
    SearchInputToolbar(
      modifier = modifier,
      locationSource = target as Place?,
      placeholder = placeholder,
      titleText = source as String,
      titleColor = contentColor,
      contentDescription = contentDescription,
      elevation = 1f - collapseFraction,
      backgroundColor = backgroundColor,
      onNavigationClick = action as () -> Unit,
      onTextChange = handler as (String) -> Unit,
      onClearClick = extra as () -> Unit,
    )
  }

  @Composable
  operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
    when (kind) {
      1 -> {
        // The detail argument is read from the entry's bundle under the key argument; a missing or
        // wrongly typed value throws instead of opening the screen.
        val argument = entry.arguments?.get("argument") as? AidaSubscriptionDetailArgument
          ?: throw IllegalArgumentException(
            "Can't parse argument into ${AidaSubscriptionDetailArgument::class.simpleName}",
          )
        val coroutineScope = target as CoroutineScope
        val snackbarHostState = source as SnackbarHostState
        val context = extra as Context
        // A removed subscription is confirmed by a snackbar that names it.
        val onSnackbar = SnackbarAction(coroutineScope, snackbarHostState, context, 24)
        // Launched in the scope, so the last-subscription callback runs after the screen's own
        // navigation back.
        val onNoneLeft = action as () -> Unit
        // Each back call starts a new coroutine in the stored scope and discards its Job.
        val onBack: () -> Unit = { coroutineScope.launch { onNoneLeft() } }
        val navController = handler as NavHostController
        // Back handling is wired twice: onBack through the scoped action and the nav controller
        // through NavigateBackAction.
        AidaSubscriptionDetailScreen(argument, onSnackbar, onBack, NavigateBackAction(navController, 1))
      }
      else -> {
        // Kind 0 also reaches this branch, and there the casts fail because its slots hold header
        // values.
        val navController = target as NavHostController
        val navigate = NavigateBackAction(navController, 0)
        val context = source as Context
        val appViewModel = action as AppViewModel
        val appAction = AppAction(context, appViewModel, navController, 22)
        val coroutineScope = extra as CoroutineScope
        val snackbarHostState = handler as SnackbarHostState
        // Back, the question action and the feedback mail (ScreenActions' feedback kind).
        val feedback = ScreenActions(context, snackbarHostState, navController, appViewModel, coroutineScope)
        // The wrapper lambda calls the ScreenActions instance only when the feedback action fires,
        // and a new wrapper is created on every composition.
        HelpAndFeedbackScreen(navigate, appAction, { feedback() })
      }
    }
  }
}
