/*
 * Decides which analytics effects run on the dashboard and when. HomeScreenTracking always
 * launches the sheet visibility tracker, then collects the dashboard content state with lifecycle
 * awareness. Only a SuccessState launches further trackers, each through LaunchedEffect keyed on
 * the data it reports, so an effect re-runs when its key changes and not on every recomposition.
 * At most one of the bookmark, release notes, permission and favorite tooltip trackers is active
 * at a time, chosen in that priority order. The frequent-entries count tracker is launched for
 * every SuccessState.
 */
package app.home.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import qualevex.ScreenDispatchLambda;

import app.bookmark.db.ConnectionItem;

import dashboard.DashboardTooltipState;
import dashboard.SuccessState;

import de.zenbetro.info.analytics.AnalyticsViewModel;
import de.zenbetro.info.feature.home.screen.dashboard.DashboardViewModel;
import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip;
import de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip;
import de.zenbetro.info.repositories.database.entity.tooltip.ReleaseNotesTooltip;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.StateFlow;

import ui.component.ExpandableSheetState;

public abstract class HomeScreenTrackingKt {
    public static final void HomeScreenTracking(DashboardViewModel dashboardViewModel, AnalyticsViewModel analyticsViewModel, ExpandableSheetState bottomSheetState, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(dashboardViewModel, "dashboardViewModel");
        Intrinsics.checkNotNullParameter(analyticsViewModel, "analyticsViewModel");
        Intrinsics.checkNotNullParameter(bottomSheetState, "bottomSheetState");

        // The restart group lets Compose re-run only this function when state it read changes; it
        // must stay paired with endRestartGroup below.
        Composer restartComposer = composer.startRestartGroup(-1158115925);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1158115925, changed, -1, "de.zenbetro.info.feature.home.screen.home.HomeScreenTracking (HomeScreenTracking.kt:18)");
        }

        BottomSheetVisibilityTracking bottomSheetVisibilityTracking = new BottomSheetVisibilityTracking(bottomSheetState, analyticsViewModel, null);

        // Keyed on Unit, this effect starts once when the function enters composition and is not
        // restarted by recompositions.
        EffectsKt.LaunchedEffect(Unit.INSTANCE, bottomSheetVisibilityTracking, restartComposer, 70);

        StateFlow contentState = (StateFlow) dashboardViewModel.contentState;
        DashboardTooltipState collectedState = (DashboardTooltipState) FlowExtKt.collectAsStateWithLifecycle(contentState, (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, restartComposer, 8, 7).getValue();

        DashboardTooltipState dashboardTooltipState = collectedState;
        // Any other state, including null, skips every tracker below except the sheet visibility
        // one.
        SuccessState successState = dashboardTooltipState instanceof SuccessState ? (SuccessState) dashboardTooltipState : null;

        if (successState != null) {
            // Each conditional branch sits in its own replaceable group with a distinct key, so
            // Compose can tell the branches apart in its slot table when the chosen branch changes
            // between recompositions.
            restartComposer.startReplaceableGroup(712967670);

            boolean hasFavorites = !successState.favorites.isEmpty();

            if (hasFavorites) {
                FirstSectionTracking firstSectionTracking = new FirstSectionTracking(analyticsViewModel, successState, null);

                // Keyed on the list itself, so an equal list on recomposition keeps the running
                // effect and sends nothing new.
                EffectsKt.LaunchedEffect(successState.favorites, firstSectionTracking, restartComposer, 72);
            }

            restartComposer.endReplaceableGroup();

            // Bookmarked connections take priority over every tooltip; the tooltip checks run only
            // when there are none.
            if (!successState.bookmarkedConnections.isEmpty())
            {
                restartComposer.startReplaceableGroup(712967941);

                Iterable connections = successState.bookmarkedConnections;
                // The key holds connection uids only, so changes to other connection fields do not
                // resend. Bookmarks with uids 3 and 7 give the key [3, 7], and reordering them to
                // [7, 3] counts as a change.
                ArrayList connectionIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(connections, 10));

                for (Object item : connections) {
                    ConnectionItem connection = (ConnectionItem) item;

                    connectionIds.add(Integer.valueOf(connection.getUid()));
                }

                ItemIdsTracking itemIdsTracking = new ItemIdsTracking(analyticsViewModel, successState, null);

                EffectsKt.LaunchedEffect(connectionIds, itemIdsTracking, restartComposer, 72);

                restartComposer.endReplaceableGroup();
            } else
            {
                // Tooltip priority when there are no bookmarks: release notes first, then
                // permission, then favorite.
                ReleaseNotesTooltip tooltip = successState.releaseNotesTooltip;

                if (tooltip != null) {
                    restartComposer.startReplaceableGroup(712968184);

                    ReleaseNotesTracking releaseNotesTracking = new ReleaseNotesTracking(analyticsViewModel, null);

                    EffectsKt.LaunchedEffect(tooltip, releaseNotesTracking, restartComposer, 72);

                    restartComposer.endReplaceableGroup();
                } else
                {
                    PermissionTooltip tooltip2 = successState.permissionTooltip;

                    if (tooltip2 != null) {
                        restartComposer.startReplaceableGroup(712968378);

                        PermissionTooltipTracking permissionTooltipTracking = new PermissionTooltipTracking(analyticsViewModel, null);

                        EffectsKt.LaunchedEffect(tooltip2, permissionTooltipTracking, restartComposer, 72);

                        restartComposer.endReplaceableGroup();
                    } else
                    {
                        FavoriteTooltip tooltip3 = successState.favoriteTooltip;

                        if (tooltip3 != null) {
                            restartComposer.startReplaceableGroup(712968561);

                            FavoriteTooltipTracking favoriteTooltipTracking = new FavoriteTooltipTracking(analyticsViewModel, null);

                            EffectsKt.LaunchedEffect(tooltip3, favoriteTooltipTracking, restartComposer, 72);

                            restartComposer.endReplaceableGroup();
                        } else
                        {
                            // The empty group keeps the group structure consistent when no tooltip
                            // is present.
                            restartComposer.startReplaceableGroup(712968712);

                            restartComposer.endReplaceableGroup();
                        }
                    }
                }
            }

            ItemCountTracking itemCountTracking = new ItemCountTracking(analyticsViewModel, successState, null);

            // Launched even for an empty frequent-entries list, so a count of zero can be
            // reported.
            EffectsKt.LaunchedEffect(successState.frequentlyUsedSmexEntries, itemCountTracking, restartComposer, 72);
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        // When Compose recomposes this function on its own, it calls the ScreenDispatchLambda
        // built from the same arguments and change flags.
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();

        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ScreenDispatchLambda(dashboardViewModel, analyticsViewModel, bottomSheetState, changed, 2));
        }
    }
}
