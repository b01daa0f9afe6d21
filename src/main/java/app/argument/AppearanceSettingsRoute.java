/*
 * Argument-less destination for "settings/appearance" using Bundle.EMPTY and shared through
 * INSTANCE. The non-null check on EMPTY runs after super.
 */
package app.argument;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class AppearanceSettingsRoute extends Destination {
    public static final AppearanceSettingsRoute INSTANCE = new AppearanceSettingsRoute();

    public AppearanceSettingsRoute() {
        super("settings/appearance", Bundle.EMPTY);
        Intrinsics.checkNotNullExpressionValue(Bundle.EMPTY, "EMPTY");
    }
}
