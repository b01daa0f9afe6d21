/*
 * Dialog destination for "dialog/lantaTroNavigationForLine" that wraps the given line argument
 * under "argument". Unlike several screen routes in this package, its bundle has no theme entry.
 */
package app.argument;

import androidx.core.os.BundleKt;

import de.zenbetro.info.navigation.argument.DialogLantaTroNavigationForLineArgument;

import kotlin.Pair;

public final class LantaTroNavigationForLineRoute extends Destination {
    public LantaTroNavigationForLineRoute(DialogLantaTroNavigationForLineArgument dialogLantaTroNavigationForLineArgument) {
        super("dialog/lantaTroNavigationForLine", BundleKt.bundleOf(new Pair("argument", dialogLantaTroNavigationForLineArgument)));
    }
}
