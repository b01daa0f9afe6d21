/*
 * Argument-less destination for "settings/language", built on Bundle.EMPTY and exposed through
 * INSTANCE.
 */
package app.argument;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageSettingsRoute extends Destination {
    public static final LanguageSettingsRoute INSTANCE = new LanguageSettingsRoute();

    public LanguageSettingsRoute() {
        super("settings/language", Bundle.EMPTY);
        Intrinsics.checkNotNullExpressionValue(Bundle.EMPTY, "EMPTY");
    }
}
