/*
 * Per-view-model dependency container. Its constructor creates fifty ScreenViewModelProvider
 * objects, one per index 0–49, each pointing back at this component. getHiltViewModelMap registers
 * each one under the fully qualified class name of the view model it builds; HiltViewModelFactory
 * looks a requested class up there and calls that provider's get(). Adding a view model needs a
 * new case in ScreenViewModelProvider, a field and constructor line here, and a map entry with the
 * exact class name.
 */
package app.startup;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;

/**
 * Holds one {@link ScreenViewModelProvider} for each screen ViewModel.
 */
public final class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * Passed in at construction and read by ScreenViewModelProvider for indices 19, 33, 34, 35, 36
     * and 43; every provider built here sees the same handle.
     */
    public final SavedStateHandle savedStateHandle;

    /**
     * Case 0 of ScreenViewModelProvider.get, keyed by AddFavoriteLineViewModel's name.
     */
    public ScreenViewModelProvider addFavoriteLineFactory;
    /**
     * Case 1 of ScreenViewModelProvider.get, keyed by AddressResolutionViewModel's name.
     */
    public ScreenViewModelProvider addressResolutionFactory;
    /**
     * Case 2 of ScreenViewModelProvider.get, keyed by QualeVexViewModel's name.
     */
    public ScreenViewModelProvider qualeVexFactory;
    /**
     * Case 3 of ScreenViewModelProvider.get, keyed by AidaSubscriptionDetailViewModel's name.
     */
    public ScreenViewModelProvider aidaSubscriptionDetailFactory;
    /**
     * Case 4 of ScreenViewModelProvider.get, keyed by AnalyticsViewModel's name.
     */
    public ScreenViewModelProvider analyticsFactory;
    /**
     * Case 5 of ScreenViewModelProvider.get, keyed by AnnouncementDetailViewModel's name.
     */
    public ScreenViewModelProvider announcementDetailFactory;
    /**
     * Case 6 of ScreenViewModelProvider.get, keyed by AnnouncementListViewModel's name.
     */
    public ScreenViewModelProvider announcementListFactory;
    /**
     * Case 7 of ScreenViewModelProvider.get, keyed by AnnouncementsOverviewAllViewModel's name.
     */
    public ScreenViewModelProvider announcementsOverviewAllFactory;
    /**
     * Case 8 of ScreenViewModelProvider.get, keyed by
     * AnnouncementsOverviewRelevantForYouViewModel's name.
     */
    public ScreenViewModelProvider announcementsOverviewRelevantForYouFactory;
    /**
     * Case 9 of ScreenViewModelProvider.get, keyed by AppInfoViewModel's name.
     */
    public ScreenViewModelProvider appInfoFactory;
    /**
     * Case 10 of ScreenViewModelProvider.get, keyed by AppViewModel's name.
     */
    public ScreenViewModelProvider appFactory;
    /**
     * Case 11 of ScreenViewModelProvider.get, keyed by ArgumentViewModel's name.
     */
    public ScreenViewModelProvider argumentFactory;
    /**
     * Case 12 of ScreenViewModelProvider.get, keyed by
     * BookmarkedConnectionReminderDialogViewModel's name.
     */
    public ScreenViewModelProvider bookmarkedConnectionReminderDialogFactory;
    /**
     * Case 13 of ScreenViewModelProvider.get, keyed by BookmarkedConnectionsReminderTabViewModel's
     * name.
     */
    public ScreenViewModelProvider bookmarkedConnectionsReminderTabFactory;
    /**
     * Case 14 of ScreenViewModelProvider.get, keyed by DashboardViewModel's name.
     */
    public ScreenViewModelProvider dashboardFactory;
    /**
     * Case 15 of ScreenViewModelProvider.get, keyed by DepartureViewModel's name.
     */
    public ScreenViewModelProvider departureFactory;
    /**
     * Case 16 of ScreenViewModelProvider.get, keyed by LantaTroLineOnboardingViewModel's name.
     */
    public ScreenViewModelProvider lantaTroLineOnboardingFactory;
    /**
     * Case 17 of ScreenViewModelProvider.get, keyed by LantaTroLineSelectionViewModel's name.
     */
    public ScreenViewModelProvider lantaTroLineSelectionFactory;
    /**
     * Case 18 of ScreenViewModelProvider.get, keyed by LantaTroTabViewModel's name.
     */
    public ScreenViewModelProvider lantaTroTabFactory;
    /**
     * Case 19 of ScreenViewModelProvider.get, keyed by LantaTroViewModel's name; also reads
     * savedStateHandle.
     */
    public ScreenViewModelProvider lantaTroFactory;
    /**
     * Case 20 of ScreenViewModelProvider.get, keyed by FavoriteDepartureLinesViewModel's name.
     */
    public ScreenViewModelProvider favoriteDepartureLinesFactory;
    /**
     * Case 21 of ScreenViewModelProvider.get, keyed by FavoritePlacesViewModel's name.
     */
    public ScreenViewModelProvider favoritePlacesFactory;
    /**
     * Case 22 of ScreenViewModelProvider.get, keyed by GeneralAnnouncementsDialogViewModel's name.
     */
    public ScreenViewModelProvider generalAnnouncementsDialogFactory;
    /**
     * Case 23 of ScreenViewModelProvider.get, keyed by HomeViewModel's name.
     */
    public ScreenViewModelProvider homeFactory;
    /**
     * Case 24 of ScreenViewModelProvider.get, keyed by LineDetailViewModel's name.
     */
    public ScreenViewModelProvider lineDetailFactory;
    /**
     * Case 25 of ScreenViewModelProvider.get, keyed by LocalityAttentionDialogViewModel's name.
     */
    public ScreenViewModelProvider localityAttentionDialogFactory;
    /**
     * Case 26 of ScreenViewModelProvider.get, keyed by LocationPermissionViewModel's name.
     */
    public ScreenViewModelProvider locationPermissionFactory;
    /**
     * Case 27 of ScreenViewModelProvider.get, keyed by MapViewModel's name.
     */
    public ScreenViewModelProvider mapFactory;
    /**
     * Case 28 of ScreenViewModelProvider.get, keyed by NotificationPermissionViewModel's name.
     */
    public ScreenViewModelProvider notificationPermissionFactory;
    /**
     * Case 29 of ScreenViewModelProvider.get, keyed by NotificationViewModel's name.
     */
    public ScreenViewModelProvider notificationFactory;
    /**
     * Case 30 of ScreenViewModelProvider.get, keyed by OnboardingHostViewModel's name.
     */
    public ScreenViewModelProvider onboardingHostFactory;
    /**
     * Case 31 of ScreenViewModelProvider.get, keyed by OnboardingTrackingPageViewModel's name.
     */
    public ScreenViewModelProvider onboardingTrackingPageFactory;
    /**
     * Case 32 of ScreenViewModelProvider.get, keyed by PreviewAidaSubscriptionViewModel's name.
     */
    public ScreenViewModelProvider previewAidaSubscriptionFactory;
    /**
     * Case 33 of ScreenViewModelProvider.get, keyed by RouteDetailViewModel's name; also reads
     * savedStateHandle.
     */
    public ScreenViewModelProvider routeDetailFactory;
    /**
     * Case 34 of ScreenViewModelProvider.get, keyed by RouteResultDateTimeViewModel's name; also
     * reads savedStateHandle.
     */
    public ScreenViewModelProvider routeResultDateTimeFactory;
    /**
     * Case 35 of ScreenViewModelProvider.get, keyed by RouteResultViewModel's name; also reads
     * savedStateHandle.
     */
    public ScreenViewModelProvider routeResultFactory;
    /**
     * Case 36 of ScreenViewModelProvider.get, keyed by RouteSearchViewModel's name; also reads
     * savedStateHandle.
     */
    public ScreenViewModelProvider routeSearchFactory;
    /**
     * Case 37 of ScreenViewModelProvider.get, keyed by RouteViaSearchViewModel's name.
     */
    public ScreenViewModelProvider routeViaSearchFactory;
    /**
     * Case 38 of ScreenViewModelProvider.get, keyed by SetFavoriteNameViewModel's name.
     */
    public ScreenViewModelProvider setFavoriteNameFactory;
    /**
     * Case 39 of ScreenViewModelProvider.get, keyed by SetFavoritePlaceViewModel's name.
     */
    public ScreenViewModelProvider setFavoritePlaceFactory;
    /**
     * Case 40 of ScreenViewModelProvider.get, keyed by SetSpecialFavoritesViewModel's name.
     */
    public ScreenViewModelProvider setSpecialFavoritesFactory;
    /**
     * Case 41 of ScreenViewModelProvider.get, keyed by SettingsViewModel's name.
     */
    public ScreenViewModelProvider settingsFactory;
    /**
     * Case 42 of ScreenViewModelProvider.get, keyed by SplashViewModel's name.
     */
    public ScreenViewModelProvider splashFactory;
    /**
     * Case 43 of ScreenViewModelProvider.get, keyed by StationDetailViewModel's name; also reads
     * savedStateHandle.
     */
    public ScreenViewModelProvider stationDetailFactory;
    /**
     * Case 44 of ScreenViewModelProvider.get, keyed by StationSearchViewModel's name.
     */
    public ScreenViewModelProvider stationSearchFactory;
    /**
     * Case 45 of ScreenViewModelProvider.get, keyed by TicketOverviewViewModel's name.
     */
    public ScreenViewModelProvider ticketOverviewFactory;
    /**
     * Case 46 of ScreenViewModelProvider.get, keyed by TicketingViewModel's name.
     */
    public ScreenViewModelProvider ticketingFactory;
    /**
     * Case 47 of ScreenViewModelProvider.get, keyed by TooltipViewModel's name.
     */
    public ScreenViewModelProvider tooltipFactory;
    /**
     * Case 48 of ScreenViewModelProvider.get, keyed by WalletViewModel's name.
     */
    public ScreenViewModelProvider walletFactory;
    /**
     * Case 49 of ScreenViewModelProvider.get, keyed by WebViewViewModel's name.
     */
    public ScreenViewModelProvider webViewFactory;

    /**
     * Each provider receives this component before construction finishes; the providers only store
     * it, and read savedStateHandle later when get() runs.
     */
    public ViewModelComponent(
            AppComponent appComponent, ComponentImpl componentImpl, SavedStateHandle savedStateHandleParam
            ) {

        // Assigned before the providers are created, although they read it only inside get().
        this.savedStateHandle = savedStateHandleParam;
        // Initialize all Providers
        this.addFavoriteLineFactory = new ScreenViewModelProvider(appComponent, this, 0);
        // Indices rise by one from the 0 above. Each must equal the case in
        // ScreenViewModelProvider.get that builds the view model this field is registered for in
        // getHiltViewModelMap.
        this.addressResolutionFactory = new ScreenViewModelProvider(appComponent, this, 1);
        this.qualeVexFactory = new ScreenViewModelProvider(appComponent, this, 2);
        this.aidaSubscriptionDetailFactory = new ScreenViewModelProvider(appComponent, this, 3);
        this.analyticsFactory = new ScreenViewModelProvider(appComponent, this, 4);
        this.announcementDetailFactory = new ScreenViewModelProvider(appComponent, this, 5);
        this.announcementListFactory = new ScreenViewModelProvider(appComponent, this, 6);
        this.announcementsOverviewAllFactory = new ScreenViewModelProvider(appComponent, this, 7);
        this.announcementsOverviewRelevantForYouFactory = new ScreenViewModelProvider(appComponent, this, 8);
        this.appInfoFactory = new ScreenViewModelProvider(appComponent, this, 9);
        this.appFactory = new ScreenViewModelProvider(appComponent, this, 10);
        this.argumentFactory = new ScreenViewModelProvider(appComponent, this, 11);
        this.bookmarkedConnectionReminderDialogFactory = new ScreenViewModelProvider(appComponent, this, 12);
        this.bookmarkedConnectionsReminderTabFactory = new ScreenViewModelProvider(appComponent, this, 13);
        this.dashboardFactory = new ScreenViewModelProvider(appComponent, this, 14);
        this.departureFactory = new ScreenViewModelProvider(appComponent, this, 15);
        this.lantaTroLineOnboardingFactory = new ScreenViewModelProvider(appComponent, this, 16);
        this.lantaTroLineSelectionFactory = new ScreenViewModelProvider(appComponent, this, 17);
        this.lantaTroTabFactory = new ScreenViewModelProvider(appComponent, this, 18);
        this.lantaTroFactory = new ScreenViewModelProvider(appComponent, this, 19);
        this.favoriteDepartureLinesFactory = new ScreenViewModelProvider(appComponent, this, 20);
        this.favoritePlacesFactory = new ScreenViewModelProvider(appComponent, this, 21);
        this.generalAnnouncementsDialogFactory = new ScreenViewModelProvider(appComponent, this, 22);
        this.homeFactory = new ScreenViewModelProvider(appComponent, this, 23);
        this.lineDetailFactory = new ScreenViewModelProvider(appComponent, this, 24);
        this.localityAttentionDialogFactory = new ScreenViewModelProvider(appComponent, this, 25);
        this.locationPermissionFactory = new ScreenViewModelProvider(appComponent, this, 26);
        this.mapFactory = new ScreenViewModelProvider(appComponent, this, 27);
        this.notificationPermissionFactory = new ScreenViewModelProvider(appComponent, this, 28);
        this.notificationFactory = new ScreenViewModelProvider(appComponent, this, 29);
        this.onboardingHostFactory = new ScreenViewModelProvider(appComponent, this, 30);
        this.onboardingTrackingPageFactory = new ScreenViewModelProvider(appComponent, this, 31);
        this.previewAidaSubscriptionFactory = new ScreenViewModelProvider(appComponent, this, 32);
        this.routeDetailFactory = new ScreenViewModelProvider(appComponent, this, 33);
        this.routeResultDateTimeFactory = new ScreenViewModelProvider(appComponent, this, 34);
        this.routeResultFactory = new ScreenViewModelProvider(appComponent, this, 35);
        this.routeSearchFactory = new ScreenViewModelProvider(appComponent, this, 36);
        this.routeViaSearchFactory = new ScreenViewModelProvider(appComponent, this, 37);
        this.setFavoriteNameFactory = new ScreenViewModelProvider(appComponent, this, 38);
        this.setFavoritePlaceFactory = new ScreenViewModelProvider(appComponent, this, 39);
        this.setSpecialFavoritesFactory = new ScreenViewModelProvider(appComponent, this, 40);
        this.settingsFactory = new ScreenViewModelProvider(appComponent, this, 41);
        this.splashFactory = new ScreenViewModelProvider(appComponent, this, 42);
        this.stationDetailFactory = new ScreenViewModelProvider(appComponent, this, 43);
        this.stationSearchFactory = new ScreenViewModelProvider(appComponent, this, 44);
        this.ticketOverviewFactory = new ScreenViewModelProvider(appComponent, this, 45);
        this.ticketingFactory = new ScreenViewModelProvider(appComponent, this, 46);
        this.tooltipFactory = new ScreenViewModelProvider(appComponent, this, 47);
        this.walletFactory = new ScreenViewModelProvider(appComponent, this, 48);
        // Index 49 is the last; ScreenViewModelProvider.get throws AssertionError for any higher
        // index.
        this.webViewFactory = new ScreenViewModelProvider(appComponent, this, 49);
    }

    /** The view models' providers by class, as HiltViewModelFactory looks them up. */
    @Override
    public Map<Class<?>, Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        // Sized for the fifty entries below; keys are class names as strings, and
        // LazyClassKeyMap.of at the end lets callers look them up by Class.
        MapBuilder<String, Provider<androidx.lifecycle.ViewModel>> map = MapBuilder.newMapBuilder(50);
        // Each key must be the view model's exact fully qualified name, or the factory finds no
        // provider for that class.
        map.put("de.zenbetro.info.feature.favorites.screen.addline.AddFavoriteLineViewModel", addFavoriteLineFactory);
        map.put("de.zenbetro.info.featurecommon.address.AddressResolutionViewModel", addressResolutionFactory);
        map.put("de.zenbetro.info.feature.aida.screen.added.QualeVexViewModel", qualeVexFactory);
        map.put("de.zenbetro.info.feature.aida.screen.detail.AidaSubscriptionDetailViewModel", aidaSubscriptionDetailFactory);
        map.put("de.zenbetro.info.analytics.AnalyticsViewModel", analyticsFactory);
        map.put("de.zenbetro.info.feature.announcements.screen.detail.AnnouncementDetailViewModel", announcementDetailFactory);
        map.put("de.zenbetro.info.feature.announcements.screen.list.AnnouncementListViewModel", announcementListFactory);
        map.put("de.zenbetro.info.feature.announcements.screen.overview.tab.all.AnnouncementsOverviewAllViewModel", announcementsOverviewAllFactory);
        map.put("de.zenbetro.info.feature.announcements.screen.overview.tab.relevantforyou.AnnouncementsOverviewRelevantForYouViewModel", announcementsOverviewRelevantForYouFactory);
        map.put("de.zenbetro.info.feature.settings.screen.appinfo.AppInfoViewModel", appInfoFactory);
        // Root-package view models such as this one and TooltipViewModel still need their full
        // package-qualified name as key.
        map.put("de.zenbetro.info.AppViewModel", appFactory);
        map.put("de.zenbetro.info.navigation.ArgumentViewModel", argumentFactory);
        map.put("de.zenbetro.info.ui.dialog.bookmark.BookmarkedConnectionReminderDialogViewModel", bookmarkedConnectionReminderDialogFactory);
        map.put("de.zenbetro.info.feature.notifications.screen.overview.tab.bookmarkedconnectionsreminder.BookmarkedConnectionsReminderTabViewModel", bookmarkedConnectionsReminderTabFactory);
        map.put("de.zenbetro.info.feature.home.screen.dashboard.DashboardViewModel", dashboardFactory);
        map.put("de.zenbetro.info.feature.home.screen.departure.DepartureViewModel", departureFactory);
        map.put("de.zenbetro.info.feature.lantatro.screen.onboarding.LantaTroLineOnboardingViewModel", lantaTroLineOnboardingFactory);
        map.put("de.zenbetro.info.feature.lantatro.screen.line.LantaTroLineSelectionViewModel", lantaTroLineSelectionFactory);
        // LantaTroTabViewModel lives in the notifications package, so its key differs in prefix
        // from the LantaTro feature keys around it.
        map.put("de.zenbetro.info.feature.notifications.screen.overview.tab.disturbance.LantaTroTabViewModel", lantaTroTabFactory);
        map.put("de.zenbetro.info.feature.lantatro.screen.LantaTroViewModel", lantaTroFactory);
        map.put("de.zenbetro.info.feature.favorites.screen.overview.tab.line.FavoriteDepartureLinesViewModel", favoriteDepartureLinesFactory);
        map.put("de.zenbetro.info.feature.favorites.screen.overview.tab.place.FavoritePlacesViewModel", favoritePlacesFactory);
        map.put("de.zenbetro.info.ui.dialog.announcement.GeneralAnnouncementsDialogViewModel", generalAnnouncementsDialogFactory);
        map.put("de.zenbetro.info.feature.home.screen.home.HomeViewModel", homeFactory);
        map.put("de.zenbetro.info.feature.linedetail.LineDetailViewModel", lineDetailFactory);
        map.put("de.zenbetro.info.feature.locality.screen.attention.LocalityAttentionDialogViewModel", localityAttentionDialogFactory);
        map.put("de.zenbetro.info.repositories.repository.location.LocationPermissionViewModel", locationPermissionFactory);
        map.put("de.zenbetro.info.ui.map.MapViewModel", mapFactory);
        map.put("de.zenbetro.info.notification.NotificationPermissionViewModel", notificationPermissionFactory);
        map.put("de.zenbetro.info.feature.notifications.screen.overview.NotificationViewModel", notificationFactory);
        map.put("de.zenbetro.info.feature.onboarding.screen.host.OnboardingHostViewModel", onboardingHostFactory);
        map.put("de.zenbetro.info.feature.onboarding.screen.page.tracking.OnboardingTrackingPageViewModel", onboardingTrackingPageFactory);
        map.put("de.zenbetro.info.feature.aida.screen.preview.PreviewAidaSubscriptionViewModel", previewAidaSubscriptionFactory);
        map.put("de.zenbetro.info.feature.route.screen.detail.RouteDetailViewModel", routeDetailFactory);
        map.put("de.zenbetro.info.feature.route.screen.result.datetime.RouteResultDateTimeViewModel", routeResultDateTimeFactory);
        map.put("de.zenbetro.info.feature.route.screen.result.RouteResultViewModel", routeResultFactory);
        map.put("de.zenbetro.info.feature.route.screen.search.RouteSearchViewModel", routeSearchFactory);
        map.put("de.zenbetro.info.feature.route.screen.via.RouteViaSearchViewModel", routeViaSearchFactory);
        map.put("de.zenbetro.info.feature.favorites.screen.setname.SetFavoriteNameViewModel", setFavoriteNameFactory);
        map.put("de.zenbetro.info.feature.favorites.screen.setplace.SetFavoritePlaceViewModel", setFavoritePlaceFactory);
        map.put("de.zenbetro.info.feature.favorites.screen.setspecialfavorites.SetSpecialFavoritesViewModel", setSpecialFavoritesFactory);
        map.put("de.zenbetro.info.feature.settings.screen.settings.SettingsViewModel", settingsFactory);
        map.put("de.zenbetro.info.splash.SplashViewModel", splashFactory);
        map.put("de.zenbetro.info.feature.station.screen.detail.StationDetailViewModel", stationDetailFactory);
        map.put("de.zenbetro.info.feature.station.screen.search.StationSearchViewModel", stationSearchFactory);
        map.put("de.zenbetro.info.ticket.TicketOverviewViewModel", ticketOverviewFactory);
        map.put("de.zenbetro.info.ticketing.TicketingViewModel", ticketingFactory);
        map.put("de.zenbetro.info.TooltipViewModel", tooltipFactory);
        map.put("de.zenbetro.info.ui.dialog.wallet.WalletViewModel", walletFactory);
        map.put("de.zenbetro.info.feature.web.screen.WebViewViewModel", webViewFactory);
        // A new map is built on every call, but it always wraps the same fifty provider objects
        // created in the constructor.
        return LazyClassKeyMap.of(map.build());
    }

    /** No view model here is built with assisted injection. */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // With this map empty, every view model must be found through getHiltViewModelMap.
        return Collections.emptyMap();
    }
}
