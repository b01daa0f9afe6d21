/*
 * Registers a modal dialog destination on a navigation graph, filling unspecified options with
 * defaults chosen by the bits of the last argument. The caller's content is wrapped in a new
 * composable lambda. A DialogDestination is built with the ModalDialogNavigator from the builder's
 * provider, then gets its route, each named argument and each deep link before it joins the graph.
 */
package app.navigation2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.window.DialogProperties;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NavDeepLink;
import androidx.navigation.NavGraphBuilder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import app.ui2.EmptyAction4;
import app.map.dialog.DialogDestination;
import app.map.dialog.ModalDialogNavigator;
import kotlin.jvm.functions.Function0;
import app.navigation.InfoDialogNavigationAction;

public abstract class ModalDialogNavigation {

    public static void addModalDialogWithSnackbarHost(NavGraphBuilder builder, String route, DialogProperties dialogProperties, long color, InfoDialogNavigationAction onDismiss, ComposableLambda content, int i) {
        Iterable arguments;
        Iterable deepLinks;
        boolean isSnackbarEnabled;
        Function0 dismissAction;
        // Bits 2 and 4 give empty argument and deep-link lists, bit 8 default DialogProperties,
        // bit 16 an unspecified color, and bit 64 a no-op dismiss action in place of onDismiss.
        if ((i & 2) != 0) {
            arguments = EmptyList.INSTANCE;
        } else {
            arguments = null;
        }
        if ((i & 4) != 0) {
            deepLinks = EmptyList.INSTANCE;
        } else {
            deepLinks = null;
        }
        if ((i & 8) != 0) {
            // Default properties: dismissible on back press and on an outside click.
            dialogProperties = new DialogProperties();
        }
        if ((i & 16) != 0) {
            color = Color.Companion.getUnspecified_0d7_KjU();
        }
        // Bit 32 is itself the snackbar setting, set meaning enabled; e.g. i = 94 (2+4+8+16+64)
        // takes every default with the snackbar off, and 126 turns it on.
        isSnackbarEnabled = (i & 32) != 0;
        if ((i & 64) != 0) {
            dismissAction = EmptyAction4.INSTANCE;
        } else {
            dismissAction = onDismiss;
        }
        Intrinsics.checkNotNullParameter(builder, "$this$modalDialogWithSnackbarHost");
        Intrinsics.checkNotNullParameter(arguments, "arguments");
        Intrinsics.checkNotNullParameter(deepLinks, "deepLinks");
        Intrinsics.checkNotNullParameter(dismissAction, "onDismiss");
        Intrinsics.checkNotNullParameter(content, "content");
        // The caller's content is wrapped by ComposeLambdaHolder in a new tracked composable
        // lambda, and that lambda becomes the destination's content.
        ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(-1714987583, true, new ComposeLambdaHolder(content, 0));
        Intrinsics.checkNotNullParameter(composableLambda, "content");
        DialogDestination navDestination = new DialogDestination(builder.getProvider().getNavigator(ModalDialogNavigator.class), dialogProperties, color, isSnackbarEnabled, dismissAction, composableLambda);
        navDestination.setRoute(route);
        for (NamedNavArgument navArgument : (Iterable<NamedNavArgument>) arguments) {
            navDestination.addArgument(navArgument.component1(), navArgument.component2());
        }
        for (NavDeepLink navDeepLink : (Iterable<NavDeepLink>) deepLinks) {
            navDestination.addDeepLink(navDeepLink);
        }
        // The destination joins the graph only after its route, arguments and deep links are set.
        builder.addDestination(navDestination);
    }
}
