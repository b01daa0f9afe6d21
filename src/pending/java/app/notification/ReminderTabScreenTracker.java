/*
 * Composable that reports the number of bookmarked connection reminders to analytics. It fetches
 * the analytics and reminder tab view models through Hilt and collects the reminder state while
 * respecting the lifecycle. When the state is a SuccessState it totals the connections, and it
 * keys a LaunchedEffect on that total so that ReminderCountEffect sends an event each time the
 * total changes.
 */
package app.notification;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import app.context.CoroutineContextHolder;
import app.flow2.ComposeUtils;
import app.stateflow.StateHolder;

import de.zenbetro.info.analytics.AnalyticsViewModel;
import de.zenbetro.info.feature.notifications.screen.overview.tab.bookmarkedconnectionsreminder.BookmarkedConnectionsReminderTabViewModel;

import java.util.Map;

import kotlinx.collections.immutable.ImmutableList;
import ui.ValueCollection;

public abstract class ReminderTabScreenTracker {

    public static final void trackScreen(Composer $composer, int $changed) {
        Composer $composer2 = $composer.startRestartGroup(1328165123);
        // Runs the body when inputs changed or the composer cannot skip; otherwise skipToGroupEnd
        // keeps the previous output.
        if ($changed != 0 || !$composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1328165123, $changed, -1, "de.zenbetro.info.feature.notifications.screen.overview.tab.bookmarkedconnectionsreminder.BookmarkedConnectionsReminderTabTracking (BookmarkedConnectionsReminderTabTracking.kt:11)");
            }

            $composer2.startReplaceableGroup(-550968255);
            LocalViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE;
            // Both view models come from the current LocalViewModelStoreOwner; with no owner the
            // call fails with IllegalStateException instead of creating a model.
            ViewModelStoreOwner analyticsOwner = owner.getCurrent($composer2, 8);
            if (analyticsOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
            }
            ViewModelProvider.Factory analyticsFactory = HiltViewModelKt.createHiltViewModelFactory(analyticsOwner, $composer2, 8);
            $composer2.startReplaceableGroup(564614654);
            // The Hilt factory lets the provider build or reuse the AnalyticsViewModel stored in
            // that owner.
            ViewModel analyticsModel = ViewModelKt.viewModel(AnalyticsViewModel.class, analyticsOwner, null, analyticsFactory, $composer2, 4168, 0);
            $composer2.endReplaceableGroup();
            $composer2.endReplaceableGroup();
            AnalyticsViewModel analyticsViewModel = (AnalyticsViewModel)analyticsModel;

            $composer2.startReplaceableGroup(-550968255);
            ViewModelStoreOwner remindersOwner = owner.getCurrent($composer2, 8);
            if (remindersOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
            }
            ViewModelProvider.Factory remindersFactory = HiltViewModelKt.createHiltViewModelFactory(remindersOwner, $composer2, 8);
            $composer2.startReplaceableGroup(564614654);
            ViewModel remindersModel = ViewModelKt.viewModel(BookmarkedConnectionsReminderTabViewModel.class, remindersOwner, null, remindersFactory, $composer2, 4168, 0);
            $composer2.endReplaceableGroup();
            $composer2.endReplaceableGroup();

            // Starts from LoadingState until the view model's state holder supplies a value.
            ReminderState value = (ReminderState)FlowExtKt.collectAsStateWithLifecycle((StateHolder)((BookmarkedConnectionsReminderTabViewModel)remindersModel).state, (Object)LoadingState.INSTANCE, (LifecycleOwner)null, (Lifecycle.State)null, (CoroutineContextHolder)null, $composer2, 56, 14).getValue();
            SuccessState success = value instanceof SuccessState ? (SuccessState)value : null;
            // Any state other than SuccessState, including ErrorState, yields a null map and
            // therefore a null count.
            Map map = success != null ? success.groupedBookmarkedConnections : null;

            Iterable iterable;
            Integer bookmarkedConnectionsCount;
            if (map != null && (iterable = (ValueCollection)map.values()) != null) {
                int countBookmarkedConnections = 0;
                // Sums the list sizes across all dates; for example, dates with 2 and 3
                // connections give 5. An empty map gives 0, and that 0 is still reported.
                for (ImmutableList it : (Iterable<ImmutableList>)iterable) {
                    countBookmarkedConnections += it.size();
                }
                bookmarkedConnectionsCount = countBookmarkedConnections;
            } else {
                bookmarkedConnectionsCount = null;
            }

            // The effect restarts only when the count differs from the previous composition, so an
            // unchanged total is not sent again; a null count launches an effect that sends
            // nothing.
            EffectsKt.LaunchedEffect(bookmarkedConnectionsCount, new ReminderCountEffect(bookmarkedConnectionsCount, analyticsViewModel, null), $composer2, 64);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }

        // A non-null scope is passed, together with $changed, to ComposeUtils.updateScope.
        ScopeUpdateScope scope = $composer2.endRestartGroup();
        if (scope != null) {
            ComposeUtils.updateScope($changed, 10, scope);
        }
    }
}
