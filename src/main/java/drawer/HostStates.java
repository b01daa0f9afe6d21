/*
 * Immutable holder that bundles five UI host states, namely drawer, fullscreen loading, selection
 * dialog, snackbar and tooltip, so they travel as one object. Each one is required.
 */
package drawer;

import androidx.compose.material.SnackbarHostState;

import app.compose2.LoadingHostState;
import app.screen.lambdas.SelectionDialogState;

import kotlin.jvm.internal.Intrinsics;

import tooltip.TooltipController;

public final class HostStates {

    public final DrawerState drawerState;

    public final LoadingHostState fullscreenLoadingHostState;

    public final SelectionDialogState selectionDialogHostState;

    public final SnackbarHostState snackbarHostState;

    public final TooltipController tooltipHostState;

    public HostStates(DrawerState drawerState,
                      LoadingHostState fullscreenLoadingHostState,
                      SelectionDialogState selectionDialogHostState,
                      SnackbarHostState snackbarHostState,
                      TooltipController tooltipHostState) {
        // All checks run before any assignment, so a null argument throws and no object is
        // created.
        Intrinsics.checkNotNullParameter(drawerState, "drawerState");
        Intrinsics.checkNotNullParameter(fullscreenLoadingHostState, "fullscreenLoadingHostState");
        Intrinsics.checkNotNullParameter(selectionDialogHostState, "selectionDialogHostState");
        Intrinsics.checkNotNullParameter(snackbarHostState, "snackbarHostState");
        Intrinsics.checkNotNullParameter(tooltipHostState, "tooltipHostState");
        this.drawerState = drawerState;
        this.fullscreenLoadingHostState = fullscreenLoadingHostState;
        this.selectionDialogHostState = selectionDialogHostState;
        this.snackbarHostState = snackbarHostState;
        this.tooltipHostState = tooltipHostState;
    }

}
