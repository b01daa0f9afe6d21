/*
 * Describes one dialog destination for ModalDialogNavigator. It keeps the window properties, a
 * timeout, a cancelable flag, a dismiss callback and the composable content, all fixed at
 * construction. Implementing FloatingWindow tells the Navigation library that this destination
 * floats over the one beneath it, so the screen below stays in place.
 */
package app.map.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.window.DialogProperties;
import androidx.navigation.FloatingWindow;
import androidx.navigation.NavDestination;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

/**
 * NavDestination specific to [ModalDialogNavigator]
 */
public final class DialogDestination extends NavDestination implements FloatingWindow {

    public final DialogProperties dialogProperties;

    public final long timeout;

    public final boolean cancelable;

    public final Function0 onDismiss;

    public final ComposableLambda content;

    public DialogDestination(ModalDialogNavigator modalDialogNavigator, DialogProperties dialogProperties, long timeout, boolean cancelable, Function0 onDismiss, ComposableLambda composableLambda) {
        // Java needs the super call first, so the navigator is checked for null only after the
        // base class has already received it.
        super(modalDialogNavigator);
        Intrinsics.checkNotNullParameter(modalDialogNavigator, "navigator");
        Intrinsics.checkNotNullParameter(dialogProperties, "dialogProperties");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(composableLambda, "content");
        this.dialogProperties = dialogProperties;
        this.timeout = timeout;
        this.cancelable = cancelable;
        this.onDismiss = onDismiss;
        this.content = composableLambda;
    }
}
