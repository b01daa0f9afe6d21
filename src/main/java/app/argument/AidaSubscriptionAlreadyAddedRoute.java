/*
 * Navigation destination for the "aida/subscription/alreadyAdded" route. It bundles the given
 * string under "argument" and the HVV_STATUSBAR theme under "theme".
 */
package app.argument;

import androidx.core.os.BundleKt;

import de.zenbetro.info.navigation.NavigationTheme;

import kotlin.Pair;

public final class AidaSubscriptionAlreadyAddedRoute extends Destination {
    public AidaSubscriptionAlreadyAddedRoute(String argument) {
        super("aida/subscription/alreadyAdded", BundleKt.bundleOf(new Pair("argument", argument), new Pair("theme", NavigationTheme.HVV_STATUSBAR)));
    }
}
