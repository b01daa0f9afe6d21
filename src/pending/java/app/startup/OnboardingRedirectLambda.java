/*
 * Passes the intent held in a Compose State to the activity's deep-link handling, but only once
 * onboarding has been completed. create ignores its scope argument and builds a fresh instance
 * over the same activity and state. invoke runs invokeSuspend on that instance and discards its
 * result.
 */
package app.startup;

import android.content.Intent;

import androidx.compose.runtime.State;

import de.zenbetro.info.AppActivity;

import app.settings.SettingsRepository;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class OnboardingRedirectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppActivity activity;
    /**
     * Read when the body runs, so the intent in the state at that moment is used, not the one
     * present at construction.
     */
    public final State alarmIntentState;

    public OnboardingRedirectLambda(AppActivity activity, State alarmIntentState, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.alarmIntentState = alarmIntentState;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new OnboardingRedirectLambda(activity, alarmIntentState, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        OnboardingRedirectLambda lambda = (OnboardingRedirectLambda) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        AppActivity activity = this.activity;
        app.settings.SettingsStore settingsStore = activity.settings;
        // settings must already be injected into the activity, or Kotlin's uninitialized-property
        // exception is thrown here.
        if (settingsStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settings");
            throw null;
        }
        // A missing key reads as false, so until onboarding is marked complete the intent is not
        // handled here.
        if (((SettingsRepository) settingsStore).appPreferences.getBoolean("key_onboarding_completed", false)) {
            AppActivity.handleDeepLinkIntent(activity, (Intent) alarmIntentState.getValue());
        }
        return Unit.INSTANCE;
    }
}
