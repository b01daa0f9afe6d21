package app.startup;

import android.content.Intent;

import androidx.compose.runtime.State;

import de.zenbetro.info.AppActivity;

import app.settings.SettingsRepository;

import kotlin.coroutines.Continuation;

/**
 * Runs when started and handles the pending intent only after onboarding is finished.
 */
public final class OnboardingRedirectLambda extends wf.h implements dg.n_2 {
    public final AppActivity activity;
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
        OnboardingRedirectLambda lambda = (OnboardingRedirectLambda) create((aj.d0_2) o, (Continuation) o1);
        qf.z_2 unit = qf.z_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        vf.a_2 suspended = vf.a_2.COROUTINE_SUSPENDED;
        if_.j_2.R(o);
        AppActivity activity = this.activity;
        app.settings.SettingsStore settingsStore = activity.settings;
        if (settingsStore == null) {
            if_.j_2.T("settings");
            throw null;
        }
        // A missing key reads as false, so on a fresh install the deep link is held until
        // onboarding ends.
        if (((SettingsRepository) settingsStore).appPreferences.getBoolean("key_onboarding_completed", false)) {
            AppActivity.handleDeepLinkIntent(activity, (Intent) alarmIntentState.getValue());
        }
        return qf.z_2.a;
    }
}
