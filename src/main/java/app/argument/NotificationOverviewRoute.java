/*
 * Destination for "notification/overview" that carries its argument under "argument".
 */
package app.argument;

import androidx.core.os.BundleKt;

import de.zenbetro.info.navigation.argument.NotificationOverviewArgument;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationOverviewRoute extends Destination {
    public NotificationOverviewRoute(NotificationOverviewArgument notificationOverviewArgument) {
        super("notification/overview", BundleKt.bundleOf(new Pair("argument", notificationOverviewArgument)));
        // The null check comes after super has already built the bundle, so a null argument is
        // rejected only here.
        Intrinsics.checkNotNullParameter(notificationOverviewArgument, "argument");
    }
}
