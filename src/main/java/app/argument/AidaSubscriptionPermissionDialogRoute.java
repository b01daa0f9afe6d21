/*
 * Argument-less destination for "aida/subscription/permissionDialog". INSTANCE is one ready-made
 * copy, though the public constructor allows more.
 */
package app.argument;

import androidx.core.os.BundleKt;

public final class AidaSubscriptionPermissionDialogRoute extends Destination {
    public static final AidaSubscriptionPermissionDialogRoute INSTANCE = new AidaSubscriptionPermissionDialogRoute();

    public AidaSubscriptionPermissionDialogRoute() {
        super("aida/subscription/permissionDialog", BundleKt.bundleOf());
    }
}
