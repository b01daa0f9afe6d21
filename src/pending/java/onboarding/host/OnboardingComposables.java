/*
 * Holds two composable lambdas that are created once when the class loads. Each wraps a lambda
 * from ComposableSingletons under a fixed integer key, with tracking turned off by the false
 * argument. Callers share these instances rather than allocating new ones on each composition.
 */
package onboarding.host;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import favorites.setplace.ComposableSingletons;

public abstract class OnboardingComposables {
    public static final ComposableLambda contentLambda;

    public static final ComposableLambda fallbackLambda;

    static {
        contentLambda = ComposableLambdaKt.composableLambdaInstance(-603312300, false, ComposableSingletons.Lambda19);
        fallbackLambda = ComposableLambdaKt.composableLambdaInstance(-742471661, false, ComposableSingletons.Lambda20);
    }
}
