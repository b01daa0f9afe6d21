/*
 * Destination for "announcement/overview" that carries the overview argument under "argument".
 */
package app.argument;

import androidx.core.os.BundleKt;

import de.zenbetro.info.navigation.argument.AnnouncementOverviewArgument;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class AnnouncementOverviewRoute extends Destination {
    public AnnouncementOverviewRoute(AnnouncementOverviewArgument announcementOverviewArgument) {
        super("announcement/overview", BundleKt.bundleOf(new Pair("argument", announcementOverviewArgument)));
        // The null check runs after super has already built the bundle, so a null argument is
        // rejected only at this point.
        Intrinsics.checkNotNullParameter(announcementOverviewArgument, "argument");
    }
}
