/*
 * Argument-less destination for "onboarding", built on Bundle.EMPTY and reached through INSTANCE.
 */
package app.argument;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingRoute extends Destination {
    public static final OnboardingRoute INSTANCE = new OnboardingRoute();

    public OnboardingRoute() {
        super("onboarding", Bundle.EMPTY);
        Intrinsics.checkNotNullExpressionValue(Bundle.EMPTY, "EMPTY");
    }
}
