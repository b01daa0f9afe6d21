/*
 * Flow collector that reacts to info-dialog arguments by opening a help web page for one specific
 * dialog. Each emitted value is cast to InfoDialogArgument and its title compared with a string
 * resource. Only on a match does it build a WebDestination from a second string resource and a URL
 * supplied by AppViewModel, then navigate to it.
 */
package app.navigation;

import android.content.Context;

import androidx.navigation.NavController;

import app.argument.DestinationNavigationKt;
import app.argument.WebDestination;

import kotlin.jvm.internal.Intrinsics;


import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.zenbetro.info.AppViewModel;
import de.zenbetro.info.navigation.argument.InfoDialogArgument;
import de.zenbetro.info.navigation.argument.WebArgument;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class InfoDialogCollector implements FlowCollector {
    public final Context context;
    public final NavController navController;
    public final AppViewModel appViewModel;

    public InfoDialogCollector(Context context, NavController navController, AppViewModel appViewModel) {
        this.context = context;
        this.navController = navController;
        this.appViewModel = appViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // A value of any other type throws ClassCastException here.
        String title = ((InfoDialogArgument) obj).getTitle();
        Context context = this.context;
        // Any other title, including null, is ignored, and emit returns Unit without suspending.
        if (Intrinsics.areEqual(title, context.getString(R.string.route_bookmarked_connection_notification_not_shown_title))) {
            WebDestination webDestination = new WebDestination(new WebArgument(context.getString(R.string.route_bookmarked_connection_notification_not_shown_help), this.appViewModel.getHtmlURLOfNotificationsNotWorkingScreen(), null, true));
            DestinationNavigationKt.navigate(this.navController, webDestination, null, 14);
        }
        return Unit.INSTANCE;
    }
}
