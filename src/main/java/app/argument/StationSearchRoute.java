/*
 * Singleton destination for "station/search". Its bundle holds only the HVV_STATUSBAR theme under
 * "theme" and no argument.
 */
package app.argument;

import androidx.core.os.BundleKt;

import de.zenbetro.info.navigation.NavigationTheme;

import kotlin.Pair;

public final class StationSearchRoute extends Destination {
    public static final StationSearchRoute INSTANCE = new StationSearchRoute();

    public StationSearchRoute() {
        super("station/search", BundleKt.bundleOf(new Pair("theme", NavigationTheme.HVV_STATUSBAR)));
    }
}
