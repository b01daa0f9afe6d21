/*
 * A Kotlin suspend lambda that stores the product name of the AidaSubscription it receives in the
 * settings' shared preferences. invoke makes a fresh copy through create, which keeps the
 * subscription in a field, then runs invokeSuspend on that copy. The body has no suspension point,
 * so invoke returns Unit at once. The settings come from App's lazy settings field, so App must
 * already be injected.
 */
package app.startup;

import android.content.SharedPreferences;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import dagger.Lazy;
import kotlin.Unit;
import app.settings.SettingsRepository;
import app.settings.SettingsStore;

import aida.AidaSubscription;

import de.zenbetro.info.App;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

/**
 * Persists the product name of a subscription that was removed by sync.
 */
public final class LastRemovedSubscriptionSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object subscription;

    public final App _app;

    public LastRemovedSubscriptionSaver(App app, Continuation completion) {
        super(2, completion);
        _app = app;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LastRemovedSubscriptionSaver lambda = new LastRemovedSubscriptionSaver(
                _app, completion);
        lambda.subscription = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object aidaSubscription, Object continuation) {
        LastRemovedSubscriptionSaver lambda = (LastRemovedSubscriptionSaver) create(
                aidaSubscription, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        lambda.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // Throws ClassCastException unless the value passed to invoke is an AidaSubscription.
        AidaSubscription aidaSubscription = (AidaSubscription) this.subscription;
        Lazy<SettingsStore> settingsLazy = _app.settings;
        SettingsStore settings = settingsLazy.get();
        String productName = aidaSubscription.productName;
        // The store is cast to SettingsRepository to reach its preferences.
        SharedPreferences.Editor editor = ((SettingsRepository) settings).preferences.edit();
        editor.putString("key_last_removed_subscription_by_sync_product_name", productName);
        // apply commits to memory at once and writes to disk in the background; a null product
        // name removes the key.
        editor.apply();
        return Unit.INSTANCE;
    }
}
