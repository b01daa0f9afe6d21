/*
 * Destination for "announcement/detail" that places the given detail argument under "argument" in
 * a new bundle, without a theme entry.
 */
package app.argument;

import androidx.core.os.BundleKt;

import de.zenbetro.info.navigation.argument.AnnouncementDetailArgument;

import kotlin.Pair;

public final class AnnouncementDetailRoute extends Destination {
    public AnnouncementDetailRoute(AnnouncementDetailArgument announcementDetailArgument) {
        super("announcement/detail", BundleKt.bundleOf(new Pair("argument", announcementDetailArgument)));
    }
}
