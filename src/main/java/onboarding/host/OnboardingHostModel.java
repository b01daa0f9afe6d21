/*
 * Immutable holder for the optional deep-link Intent that the onboarding host received. Equality
 * relies on Intent.equals, which Android does not override, so two models are equal only when they
 * wrap the same Intent instance or both hold null. hashCode returns 0 for null to match.
 */
package onboarding.host;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingHostModel {
    public final Intent deeplink;

    public OnboardingHostModel(Intent deeplink) {
        this.deeplink = deeplink;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnboardingHostModel)) {
            return false;
        }
        OnboardingHostModel onboardingHostModel = (OnboardingHostModel) other;
        return Intrinsics.areEqual(this.deeplink, onboardingHostModel.deeplink);
    }

    @Override
    public final int hashCode() {
        Intent intent = this.deeplink;
        if (intent == null) {
            return 0;
        }
        return intent.hashCode();
    }

    @Override
    public final String toString() {
        return "OnboardingHostModel(deeplink=" + this.deeplink + ")";
    }
}
