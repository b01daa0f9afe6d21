package host

import androidx.compose.material.DrawerValue
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.compose2.LoadingHostState
import app.screen.lambdas.SelectionDialogState
import drawer.DrawerState
import drawer.HostStates
import state.rememberDrawerState
import tooltip.TooltipController

/**
 * The activity's host states: the drawer's, kept across configuration changes, and fresh loading,
 * selection dialog, snackbar and tooltip hosts that live as long as the drawer state does.
 */
@Composable
fun rememberHostStates(drawerState: DrawerState = rememberDrawerState(DrawerValue.Closed)): HostStates =
    remember(drawerState) {
        HostStates(drawerState, LoadingHostState(), SelectionDialogState(), SnackbarHostState(), TooltipController())
    }
