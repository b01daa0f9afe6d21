package app.startup;

import android.content.SharedPreferences;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import de.zenbetro.info.App;

import app.flow.transform.ItemKeyFunction;
import app.settings.SettingsRepository;
import app.settings.SettingsStore;
import app.subscription.AidaSubscriptionRepository;
import app.subscription.SubscriptionManager;
import app.tracking.TicketManager;
import app.tracking.TicketRepositoryBase;
import app.ticket.purchase.ReducedFareTicket;
import app.ui.event.Analytics;
import app.util.SupportKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Ties app-wide work to the process lifecycle owner.
 */
public final class AppLifecycleObserver implements DefaultLifecycleObserver {
    public final App app;

    public AppLifecycleObserver(App app) {
        this.app = app;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(owner);
        ItemKeyFunction keyFn = ItemKeyFunction.lifecycleBlock;
        App app;
        // Five collectors start in the owner's lifecycle scope, each wrapped by withBlock using
        // lifecycleBlock.
        db.b_2.d0(lifecycleScope, SupportKt.withBlock(owner, keyFn), 0, new StartedLifecycleCollector(owner, null, app = this.app), 2);
        db.b_2.d0(LifecycleOwnerKt.getLifecycleScope(owner), SupportKt.withBlock(owner, keyFn), 0, new RepeatOnStartedCoroutine(owner, null, app), 2);
        db.b_2.d0(LifecycleOwnerKt.getLifecycleScope(owner), SupportKt.withBlock(owner, keyFn), 0, new AppLifecycleCollector(owner, null, app), 2);
        db.b_2.d0(LifecycleOwnerKt.getLifecycleScope(owner), SupportKt.withBlock(owner, keyFn), 0, new AppStartupCollector(owner, null, app), 2);
        db.b_2.d0(LifecycleOwnerKt.getLifecycleScope(owner), SupportKt.withBlock(owner, keyFn), 0, new ErrorActionCallback(owner, null, app), 2);
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        App app = this.app;
        l4.a_2 settings = app.settings;
        if (settings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settings");
            throw null;
        }
        SharedPreferences preferences = ((SettingsRepository) (SettingsStore) ((t4.a_2) settings).get()).preferences;
        SharedPreferences.Editor editor = preferences.edit();
        // Counts app starts. apply() writes to disk asynchronously, so this is a
        // read-increment-write and is not atomic across threads.
        editor.putInt("key_app_starts", preferences.getInt("key_app_starts", 0) + 1);
        editor.apply();
        l4.a_2 aidaSubscriptionRepository = app.aidaSubscriptionRepository;
        if (aidaSubscriptionRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("aidaSubscriptionRepository");
            throw null;
        }
        ((SubscriptionManager) (AidaSubscriptionRepository) ((t4.a_2) aidaSubscriptionRepository).get()).syncAll();
        l4.a_2 analytics = app.analytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
        ((Analytics) ((t4.a_2) analytics).get()).onAppStart();
        l4.a_2 ticketing = app.ticketing;
        if (ticketing == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ticketing");
            throw null;
        }
        ((TicketManager) (TicketRepositoryBase) ((t4.a_2) ticketing).get()).restartTicketLoad();
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        l4.a_2 ticketing = this.app.ticketing;
        if (ticketing == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ticketing");
            throw null;
        }
        TicketManager manager = (TicketManager) (TicketRepositoryBase) ((t4.a_2) ticketing).get();
        // On background, publishes the current login state as a ReducedFareTicket.
        manager.loggedInState.i(new ReducedFareTicket(manager.isLoggedIn()));
    }
}
