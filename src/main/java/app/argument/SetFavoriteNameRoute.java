/*
 * Destination for "favorite/set/name" that puts the given name argument under "argument" and sets
 * no theme.
 */
package app.argument;

import androidx.core.os.BundleKt;

import de.zenbetro.info.navigation.argument.SetFavoriteNameArgument;

import kotlin.Pair;

public final class SetFavoriteNameRoute extends Destination {
    public SetFavoriteNameRoute(SetFavoriteNameArgument setFavoriteNameArgument) {
        super("favorite/set/name", BundleKt.bundleOf(new Pair("argument", setFavoriteNameArgument)));
    }
}
