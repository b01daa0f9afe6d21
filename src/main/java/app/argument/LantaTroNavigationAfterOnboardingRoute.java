/*
 * Argument-less dialog destination for "dialog/lantaTroNavigationAfterOnboarding", built on
 * Bundle.EMPTY and reached through INSTANCE. EMPTY is null-checked only after super has used it.
 */
package app.argument;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class LantaTroNavigationAfterOnboardingRoute extends Destination {
    public static final LantaTroNavigationAfterOnboardingRoute INSTANCE = new LantaTroNavigationAfterOnboardingRoute();

    public LantaTroNavigationAfterOnboardingRoute() {
        super("dialog/lantaTroNavigationAfterOnboarding", Bundle.EMPTY);
        Intrinsics.checkNotNullExpressionValue(Bundle.EMPTY, "EMPTY");
    }
}
