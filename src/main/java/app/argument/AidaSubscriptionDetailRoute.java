/*
 * Navigation destination for "aida/subscription/detail". Its bundle holds only the detail argument
 * under the "argument" key, with no theme entry.
 */
package app.argument;

import androidx.core.os.BundleKt;

import de.zenbetro.info.navigation.argument.AidaSubscriptionDetailArgument;

import kotlin.Pair;

public final class AidaSubscriptionDetailRoute extends Destination {
    public AidaSubscriptionDetailRoute(AidaSubscriptionDetailArgument aidaSubscriptionDetailArgument) {
        super("aida/subscription/detail", BundleKt.bundleOf(new Pair("argument", aidaSubscriptionDetailArgument)));
    }
}
