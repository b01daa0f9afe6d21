/*
 * Singleton destination for "aida/invalidLink". Its bundle carries only the HVV_STATUSBAR theme
 * under "theme" and no argument.
 */
package app.argument;

import androidx.core.os.BundleKt;

import de.zenbetro.info.navigation.NavigationTheme;

import kotlin.Pair;

public final class InvalidLinkRoute extends Destination {
    public static final InvalidLinkRoute INSTANCE = new InvalidLinkRoute();

    public InvalidLinkRoute() {
        super("aida/invalidLink", BundleKt.bundleOf(new Pair("theme", NavigationTheme.HVV_STATUSBAR)));
    }
}
