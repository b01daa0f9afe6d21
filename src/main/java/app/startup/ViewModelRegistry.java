/*
 * Activity-level component that tells the view model factory which view model classes it builds
 * and supplies a builder for the view model component. viewModelClassNames lists fifty fully
 * qualified class names. getViewModelKeys turns them into a map keyed by class.
 * getViewModelComponentBuilder pairs the app component with the retained component given at
 * construction.
 */
package app.startup;

import app.viewmodelfactory.ViewModelEntryPoint;
import app.builder.ViewModelFactoryExtras;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.SetBuilder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ViewModelRegistry implements ViewModelEntryPoint, AppActivityInjector, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, dagger.hilt.internal.GeneratedComponent {
    /**
     * Passed to each view model component builder, so every view model built here shares this app
     * component.
     */
    public final AppComponent appComponent;
    /**
     * The activity-retained component, shared the same way by every builder this registry creates.
     */
    public final ComponentImpl moduleComponent;

    public ViewModelRegistry(AppComponent appComponent, ComponentImpl moduleComponent) {
        this.appComponent = appComponent;
        this.moduleComponent = moduleComponent;
    }

    public final Set viewModelClassNames() {
        // The 50 equals the number of names added below and only sets the builder's expected size.
        SetBuilder viewModelClassNames = SetBuilder.newSetBuilder(50);
        // Entries are plain strings matched against class names, so a renamed or moved view model
        // no longer matches its entry; keep each string in step with its class's package and
        // simple name.
        viewModelClassNames.add("de.zenbetro.info.feature.favorites.screen.addline.AddFavoriteLineViewModel");
        viewModelClassNames.add("de.zenbetro.info.featurecommon.address.AddressResolutionViewModel");
        viewModelClassNames.add("de.zenbetro.info.feature.aida.screen.added.QualeVexViewModel");
        viewModelClassNames.add("de.zenbetro.info.feature.aida.screen.detail.AidaSubscriptionDetailViewModel");
        viewModelClassNames.add("de.zenbetro.info.analytics.AnalyticsViewModel");
        viewModelClassNames.add("de.zenbetro.info.feature.announcements.screen.detail.AnnouncementDetailViewModel");
        viewModelClassNames.add("de.zenbetro.info.feature.announcements.screen.list.AnnouncementListViewModel");
        viewModelClassNames.add("de.zenbetro.info.feature.announcements.screen.overview.tab.all.AnnouncementsOverviewAllViewModel");
        viewModelClassNames.add("de.zenbetro.info.feature.announcements.screen.overview.tab.relevantforyou.AnnouncementsOverviewRelevantForYouViewModel");
        viewModelClassNames.add("de.zenbetro.info.feature.settings.screen.appinfo.AppInfoViewModel");
        viewModelClassNames.add("de.zenbetro.info.AppViewModel");
        viewModelClassNames.add("de.zenbetro.info.navigation.ArgumentViewModel");
        viewModelClassNames.add("de.zenbetro.info.ui.dialog.bookmark.BookmarkedConnectionReminderDialogViewModel");
        viewModelClassNames.add("de.zenbetro.info.feature.notifications.screen.overview.tab.bookmarkedconnectionsreminder.BookmarkedConnectionsReminderTabViewModel");
        viewModelClassNames.add("de.zenbetro.info.feature.home.screen.dashboard.DashboardViewModel");
        viewModelClassNames.add("de.zenbetro.info.feature.home.screen.departure.DepartureViewModel");
        viewModelClassNames.add("de.zenbetro.info.feature.lantatro.screen.onboarding.LantaTroLineOnboardingViewModel");
        viewModelClassNames.add("de.zenbetro.info.feature.lantatro.screen.line.LantaTroLineSelectionViewModel");
        viewModelClassNames.add("de.zenbetro.info.feature.notifications.screen.overview.tab.disturbance.LantaTroTabViewModel");
        viewModelClassNames.add("de.zenbetro.info.feature.lantatro.screen.LantaTroViewModel");
        viewModelClassNames.add("de.zenbetro.info.feature.favorites.screen.overview.tab.line.FavoriteDepartureLinesViewModel");
        viewModelClassNames.add("de.zenbetro.info.feature.favorites.screen.overview.tab.place.FavoritePlacesViewModel");
        viewModelClassNames.add("de.zenbetro.info.ui.dialog.announcement.GeneralAnnouncementsDialogViewModel");
        viewModelClassNames.add("de.zenbetro.info.feature.home.screen.home.HomeViewModel");
        // Entry order has no effect, since the names end up as set members and map keys.
        viewModelClassNames.add("de.zenbetro.info.feature.linedetail.LineDetailViewModel");
        viewModelClassNames.add("de.zenbetro.info.feature.locality.screen.attention.LocalityAttentionDialogViewModel");
        viewModelClassNames.add("de.zenbetro.info.repositories.repository.location.LocationPermissionViewModel");
        viewModelClassNames.add("de.zenbetro.info.ui.map.MapViewModel");
        viewModelClassNames.add("de.zenbetro.info.notification.NotificationPermissionViewModel");
        viewModelClassNames.add("de.zenbetro.info.feature.notifications.screen.overview.NotificationViewModel");
        viewModelClassNames.add("de.zenbetro.info.feature.onboarding.screen.host.OnboardingHostViewModel");
        viewModelClassNames.add("de.zenbetro.info.feature.onboarding.screen.page.tracking.OnboardingTrackingPageViewModel");
        viewModelClassNames.add("de.zenbetro.info.feature.aida.screen.preview.PreviewAidaSubscriptionViewModel");
        viewModelClassNames.add("de.zenbetro.info.feature.route.screen.detail.RouteDetailViewModel");
        viewModelClassNames.add("de.zenbetro.info.feature.route.screen.result.datetime.RouteResultDateTimeViewModel");
        viewModelClassNames.add("de.zenbetro.info.feature.route.screen.result.RouteResultViewModel");
        viewModelClassNames.add("de.zenbetro.info.feature.route.screen.search.RouteSearchViewModel");
        viewModelClassNames.add("de.zenbetro.info.feature.route.screen.via.RouteViaSearchViewModel");
        viewModelClassNames.add("de.zenbetro.info.feature.favorites.screen.setname.SetFavoriteNameViewModel");
        viewModelClassNames.add("de.zenbetro.info.feature.favorites.screen.setplace.SetFavoritePlaceViewModel");
        viewModelClassNames.add("de.zenbetro.info.feature.favorites.screen.setspecialfavorites.SetSpecialFavoritesViewModel");
        viewModelClassNames.add("de.zenbetro.info.feature.settings.screen.settings.SettingsViewModel");
        viewModelClassNames.add("de.zenbetro.info.splash.SplashViewModel");
        viewModelClassNames.add("de.zenbetro.info.feature.station.screen.detail.StationDetailViewModel");
        viewModelClassNames.add("de.zenbetro.info.feature.station.screen.search.StationSearchViewModel");
        viewModelClassNames.add("de.zenbetro.info.ticket.TicketOverviewViewModel");
        viewModelClassNames.add("de.zenbetro.info.ticketing.TicketingViewModel");
        viewModelClassNames.add("de.zenbetro.info.TooltipViewModel");
        viewModelClassNames.add("de.zenbetro.info.ui.dialog.wallet.WalletViewModel");
        viewModelClassNames.add("de.zenbetro.info.feature.web.screen.WebViewViewModel");
        // The result is a set, so a name added twice would collapse into one entry.
        return viewModelClassNames.build();
    }

    /**
     * The view model classes HiltViewModelFactory builds through the view model component (the
     * names above); others go to the delegate factory.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // Every value is FALSE, so callers learn which classes are included from the keys alone.
        Map<String, Boolean> keys = new HashMap<>();
        // The name set is rebuilt on every call, and so is this map.
        for (Object name : viewModelClassNames()) {
            keys.put((String) name, Boolean.FALSE);
        }
        // The keys stay as names, and a lookup by Class is resolved through the class's name.
        return LazyClassKeyMap.of(keys);
    }

    /** A builder of the view model component over this activity's components. */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Each call returns a new builder over the same two components; the caller builds the view
        // model component from it.
        return new ViewModelFactoryExtras(appComponent, moduleComponent);
    }
}
