/*
 * Dialog destination for "dialog/localityAttention". It places the attention dialog argument under
 * "argument", with no theme entry in the bundle.
 */
package app.argument;

import androidx.core.os.BundleKt;

import de.zenbetro.info.navigation.argument.LocalityAttentionDialogArgument;

import kotlin.Pair;

public final class LocalityAttentionRoute extends Destination {
    public LocalityAttentionRoute(LocalityAttentionDialogArgument localityAttentionDialogArgument) {
        super("dialog/localityAttention", BundleKt.bundleOf(new Pair("argument", localityAttentionDialogArgument)));
    }
}
