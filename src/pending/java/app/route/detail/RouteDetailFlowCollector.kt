/*
 * Routes each emission of the view model's action flow to a RouteDetailEventCollector built from
 * the screen's scope, navigation argument, snackbar callback and state, schedule info and context.
 */
package app.route.detail

import android.content.Context
import androidx.compose.material.SnackbarHostState
import de.zenbetro.info.feature.route.screen.detail.RouteDetailViewModel
import de.zenbetro.info.navigation.argument.RouteDetailArgument
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import kotlinx.coroutines.CoroutineScope

/**
 * The Nothing return type means collect never completes normally, so this suspends until cancelled
 * or an exception escapes.
 */
internal suspend fun RouteDetailFlowCollector(
  viewModel: RouteDetailViewModel,
  reminderState: CoroutineScope,
  snackbarDismiss: RouteDetailArgument,
  snackbarHost: (Any?, Any?) -> Any?,
  snackbarState: ScheduleInfo,
  snackbarListener: SnackbarHostState,
  context: Context,
): Nothing = viewModel.actionFlow.collect(
  RouteDetailEventCollector(
    reminderState = reminderState,
    snackbarDismiss = snackbarDismiss,
    viewModel = viewModel,
    snackbarHost = snackbarHost,
    snackbarState = snackbarState,
    snackbarListener = snackbarListener,
    context = context,
  )
)
