/*
 * Lifecycle hooks for App. On create they launch five collectors in the owner's lifecycle scope.
 * On each start they bump a start counter, sync subscriptions, report an app start and restart
 * ticket loading. On each stop they publish the current login state. Every dependency is read
 * through a Lazy field of App, and a field that is still null at call time raises Kotlin's
 * uninitialized-property exception, so App must be injected before the owner reaches these
 * callbacks.
 */
package app.startup;

import android.content.SharedPreferences;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import de.zenbetro.info.App;

import app.settings.SettingsRepository;
import app.settings.SettingsStore;
import app.subscription.AidaSubscriptionRepository;
import app.subscription.SubscriptionManager;
import app.tracking.TicketManager;
import app.tracking.TicketRepositoryBase;
import app.ticket.purchase.ReducedFareTicket;
import app.ui.event.Analytics;
import app.util.SupportKt;
import dagger.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AppLifecycleObserver implements DefaultLifecycleObserver {
    /**
     * Source of every Lazy dependency; each callback reads its fields at call time rather than
     * caching them here.
     */
    public final App app;

    public AppLifecycleObserver(App app) {
        this.app = app;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        // A null owner throws here, before any job is launched.
        Intrinsics.checkNotNullParameter(owner, "owner");
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(owner);
        // A failing collector is logged and reported by the handler; nothing more is done.
        Function1<Object, Unit> keyFn = error -> Unit.INSTANCE;
        // Assigned inside the first launch call's arguments and then captured by the four lambdas
        // that follow.
        App app;
        // Five collectors start in the owner's lifecycle scope, each wrapped by withBlock using
        // that handler.
        BuildersKt.launch(lifecycleScope, SupportKt.withBlock(owner, keyFn), CoroutineStart.DEFAULT, new StartedLifecycleCollector(owner, app = this.app));
        // repeatOnStarted and the three observers get the same owner and App; each runs as its own
        // launched job under its own withBlock handler.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), SupportKt.withBlock(owner, keyFn), CoroutineStart.DEFAULT, (scope, continuation) -> RepeatOnStartedCoroutineKt.repeatOnStarted(owner, app, continuation));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), SupportKt.withBlock(owner, keyFn), CoroutineStart.DEFAULT, (scope, continuation) -> new BookmarkedConnectionObserver(owner, app).observe(continuation));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), SupportKt.withBlock(owner, keyFn), CoroutineStart.DEFAULT, (scope, continuation) -> new BookmarkedConnectionsWorkObserver(owner, app).observe(continuation));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), SupportKt.withBlock(owner, keyFn), CoroutineStart.DEFAULT, (scope, continuation) -> new LantaTroObserver(owner, app).observe(continuation));
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        App app = this.app;
        Lazy<?> settings = app.settings;
        if (settings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settings");
            throw null;
        }
        // The Lazy's value must be both a SettingsStore and a SettingsRepository, because the
        // preferences are reached through the repository type.
        SharedPreferences preferences = ((SettingsRepository) (SettingsStore) settings.get()).preferences;
        SharedPreferences.Editor editor = preferences.edit();
        // Read-then-write increment: a missing key counts as 0, so the first start stores 1. apply
        // updates the in-memory value at once and writes to disk later.
        editor.putInt("key_app_starts", preferences.getInt("key_app_starts", 0) + 1);
        editor.apply();
        // Subscriptions are synced on every start, after the counter has been bumped.
        Lazy<?> aidaSubscriptionRepository = app.aidaSubscriptionRepository;
        if (aidaSubscriptionRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("aidaSubscriptionRepository");
            throw null;
        }
        ((SubscriptionManager) (AidaSubscriptionRepository) aidaSubscriptionRepository.get()).syncAll();
        Lazy<?> analytics = app.analytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
        ((Analytics) analytics.get()).onAppStart();
        // Ticket loading restarts last; onStop below is the matching step when the owner stops.
        Lazy<?> ticketing = app.ticketing;
        if (ticketing == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ticketing");
            throw null;
        }
        ((TicketManager) (TicketRepositoryBase) ticketing.get()).restartTicketLoad();
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Needs the same injected ticketing field as onStart.
        Lazy<?> ticketing = this.app.ticketing;
        if (ticketing == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ticketing");
            throw null;
        }
        TicketManager manager = (TicketManager) (TicketRepositoryBase) ticketing.get();
        // The current isLoggedIn value is wrapped in a ReducedFareTicket and set as loggedInState,
        // so observers see the login status as of the owner's stop.
        manager.loggedInState.setValue(new ReducedFareTicket(manager.isLoggedIn()));
    }
}
