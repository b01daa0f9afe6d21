/*
 * Argument-less destination for "settings/privacy" using Bundle.EMPTY and exposed through
 * INSTANCE.
 */
package app.argument;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacySettingsRoute extends Destination {
    public static final PrivacySettingsRoute INSTANCE = new PrivacySettingsRoute();

    public PrivacySettingsRoute() {
        super("settings/privacy", Bundle.EMPTY);
        Intrinsics.checkNotNullExpressionValue(Bundle.EMPTY, "EMPTY");
    }
}
