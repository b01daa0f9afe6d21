/*
 * Destination for "announcement/list", carrying the list argument under the "argument" key and no
 * other bundle entries.
 */
package app.argument;

import androidx.core.os.BundleKt;

import de.zenbetro.info.navigation.argument.AnnouncementListArgument;

import kotlin.Pair;

public final class AnnouncementListRoute extends Destination {
    public AnnouncementListRoute(AnnouncementListArgument announcementListArgument) {
        super("announcement/list", BundleKt.bundleOf(new Pair("argument", announcementListArgument)));
    }
}
