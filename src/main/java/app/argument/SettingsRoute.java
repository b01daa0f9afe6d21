/*
 * Argument-less destination for "settings", built on Bundle.EMPTY and available as INSTANCE.
 */
package app.argument;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsRoute extends Destination {
    public static final SettingsRoute INSTANCE = new SettingsRoute();

    public SettingsRoute() {
        super("settings", Bundle.EMPTY);
        Intrinsics.checkNotNullExpressionValue(Bundle.EMPTY, "EMPTY");
    }
}
