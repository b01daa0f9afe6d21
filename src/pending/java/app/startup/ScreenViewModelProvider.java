package app.startup;

import android.net.ConnectivityManager;

import app.argument2.ArgumentRepository;
import app.bookmark.alarm.BookmarkedConnectionRepository;
import app.cache.RouteResultRealtimeUpdateRepository;
import app.clock.TimestampSource;
import app.contacts.ContactRepository;
import app.departure2.DepartureCourseSource;
import app.dispatchers.DispatcherProvider;
import app.disturbance.LantaTroRepository;
import app.favorites3.FavoriteLineRefresher;
import app.favorites3.FavoriteSync;
import app.favorites3.PlaceSync;
import app.flow.LineRepository;
import app.privarel.init.PrivarelInitializer;
import app.inject.Provider;
import app.journey.search.CoordinateLookup;
import app.lifecycle3.LifecycleScope;
import app.linecolor.AppConfig;
import app.manipulation.PlaceLoader;
import app.notification2.NotificationRepository;
import app.remoteconfig.RemoteConfigRepository;
import app.routeoptions.PenaltyRepository;
import app.search.CheckLocalityForAttentionUseCase;
import app.search.DefaultDismissAction;
import app.search.SearchSource;
import app.settings.SettingsStore;
import app.shortcut.ShortcutRepository;
import app.tordarex.SmexExecutor;
import app.subscription.AidaSubscriptionRepository;
import app.subscription.data.SubscriptionStore;
import app.token.TokenRepository;
import app.tooltip2.TooltipRepository;
import app.tracking.TicketRepositoryBase;
import app.ui.event.UiEventSource;
import announcement.fetch.AnnouncementRepository;
import location.LocationPermissions;
import location.LocationRepository;
import route.update.RouteRepository;

import de.zenbetro.info.AppViewModel;
import de.zenbetro.info.TooltipViewModel;
import de.zenbetro.info.analytics.AnalyticsViewModel;
import de.zenbetro.info.feature.aida.screen.added.QualeVexViewModel;
import de.zenbetro.info.feature.aida.screen.detail.AidaSubscriptionDetailViewModel;
import de.zenbetro.info.feature.aida.screen.preview.PreviewAidaSubscriptionViewModel;
import de.zenbetro.info.feature.announcements.screen.detail.AnnouncementDetailViewModel;
import de.zenbetro.info.feature.announcements.screen.list.AnnouncementListViewModel;
import de.zenbetro.info.feature.announcements.screen.overview.tab.all.AnnouncementsOverviewAllViewModel;
import de.zenbetro.info.feature.announcements.screen.overview.tab.relevantforyou.AnnouncementsOverviewRelevantForYouViewModel;
import de.zenbetro.info.feature.lantatro.screen.LantaTroViewModel;
import de.zenbetro.info.feature.lantatro.screen.line.LantaTroLineSelectionViewModel;
import de.zenbetro.info.feature.lantatro.screen.onboarding.LantaTroLineOnboardingViewModel;
import de.zenbetro.info.feature.favorites.screen.addline.AddFavoriteLineViewModel;
import de.zenbetro.info.feature.favorites.screen.overview.tab.line.FavoriteDepartureLinesViewModel;
import de.zenbetro.info.feature.favorites.screen.overview.tab.place.FavoritePlacesViewModel;
import de.zenbetro.info.feature.favorites.screen.setname.SetFavoriteNameViewModel;
import de.zenbetro.info.feature.favorites.screen.setplace.SetFavoritePlaceViewModel;
import de.zenbetro.info.feature.favorites.screen.setspecialfavorites.SetSpecialFavoritesViewModel;
import de.zenbetro.info.feature.home.screen.dashboard.DashboardViewModel;
import de.zenbetro.info.feature.home.screen.departure.DepartureViewModel;
import de.zenbetro.info.feature.home.screen.home.HomeViewModel;
import de.zenbetro.info.feature.linedetail.LineDetailViewModel;
import de.zenbetro.info.feature.locality.screen.attention.LocalityAttentionDialogViewModel;
import de.zenbetro.info.feature.notifications.screen.overview.NotificationViewModel;
import de.zenbetro.info.feature.notifications.screen.overview.tab.bookmarkedconnectionsreminder.BookmarkedConnectionsReminderTabViewModel;
import de.zenbetro.info.feature.notifications.screen.overview.tab.disturbance.LantaTroTabViewModel;
import de.zenbetro.info.feature.onboarding.screen.host.OnboardingHostViewModel;
import de.zenbetro.info.feature.onboarding.screen.page.tracking.OnboardingTrackingPageViewModel;
import de.zenbetro.info.feature.route.screen.detail.RouteDetailViewModel;
import de.zenbetro.info.feature.route.screen.result.RouteResultViewModel;
import de.zenbetro.info.feature.route.screen.result.datetime.RouteResultDateTimeViewModel;
import de.zenbetro.info.feature.route.screen.search.RouteSearchViewModel;
import de.zenbetro.info.feature.route.screen.via.RouteViaSearchViewModel;
import de.zenbetro.info.feature.settings.screen.appinfo.AppInfoViewModel;
import de.zenbetro.info.feature.settings.screen.settings.SettingsViewModel;
import de.zenbetro.info.feature.station.screen.detail.StationDetailViewModel;
import de.zenbetro.info.feature.station.screen.search.StationSearchViewModel;
import de.zenbetro.info.feature.web.screen.WebViewViewModel;
import de.zenbetro.info.featurecommon.address.AddressResolutionViewModel;
import de.zenbetro.info.navigation.ArgumentViewModel;
import de.zenbetro.info.notification.NotificationPermissionViewModel;
import de.zenbetro.info.repositories.repository.location.LocationPermissionViewModel;
import de.zenbetro.info.splash.SplashViewModel;
import de.zenbetro.info.ticket.TicketOverviewViewModel;
import de.zenbetro.info.ticketing.TicketingViewModel;
import de.zenbetro.info.ui.dialog.announcement.GeneralAnnouncementsDialogViewModel;
import de.zenbetro.info.ui.dialog.bookmark.BookmarkedConnectionReminderDialogViewModel;
import de.zenbetro.info.ui.dialog.wallet.WalletViewModel;
import de.zenbetro.info.ui.map.MapViewModel;

/**
 * Builds one screen ViewModel per call, chosen by screenIndex. A single class serves all fifty
 * screens so that each screen needs only an index, not its own provider class.
 */
public final class ScreenViewModelProvider implements Provider {
    public final AppComponent appComponent;
    public final ViewModelComponent viewModelComponent;
    /**
     * Must be 0 to 49 and must match the case that builds the intended ViewModel.
     * ViewModelComponent assigns these numbers, so renumbering one side without the other silently
     * wires a factory to the wrong screen.
     */
    public final int screenIndex;

    public ScreenViewModelProvider(AppComponent appComponent, ViewModelComponent viewModelComponent, int screenIndex) {
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
        this.screenIndex = screenIndex;
    }

    /**
     * Returns a new ViewModel on every call, since each case runs a constructor. Dependencies come
     * from the app-wide providers, so whether two ViewModels share a repository instance is
     * decided there, not here.
     */
    @Override
    public final Object get() {
        // The case order follows the ViewModel class names alphabetically. Adding a screen in the
        // middle shifts every later index, so the matching assignments in ViewModelComponent have
        // to shift with it.
        switch (screenIndex) {
            case 0:
                // Each cast narrows the untyped Provider.get() result to the constructor's
                // parameter type. A provider that yields the wrong type fails here with a
                // ClassCastException when the screen opens, not at startup.
                return new AddFavoriteLineViewModel(
                        (PlaceLoader) appComponent.providePlaceLoaderProvider.get(),
                        (LineRepository) appComponent.provideLineRepository3Provider.get(),
                        (AppConfig) appComponent.provideCustomerConfigProvider.get());
            case 1:
                return new AddressResolutionViewModel(
                        (LifecycleScope) appComponent.provideLifecycleScopeProvider.get(),
                        (ContactRepository) appComponent.lazyContactRepositoryProvider.get(),
                        (CoordinateLookup) appComponent.provider30.get());
            case 2:
                return new QualeVexViewModel(
                        (AidaSubscriptionRepository) appComponent.provideAidaSubscriptionRepositoryProvider.get(),
                        (TimestampSource) appComponent.provideUtcTimestampSourceProvider.get());
            case 3:
                return new AidaSubscriptionDetailViewModel(
                        (AidaSubscriptionRepository) appComponent.provideAidaSubscriptionRepositoryProvider.get(),
                        (TokenRepository) appComponent.provideTokenRepositoryProvider.get(),
                        (TimestampSource) appComponent.provideUtcTimestampSourceProvider.get());
            case 4:
                return new AnalyticsViewModel(
                        (UiEventSource) appComponent.uiEventSourceProvider.get());
            case 5:
                return new AnnouncementDetailViewModel(
                        (AnnouncementRepository) appComponent.provideAnnouncementRepositoryProvider.get());
            case 6:
                return new AnnouncementListViewModel(
                        (AnnouncementRepository) appComponent.provideAnnouncementRepositoryProvider.get(),
                        (LantaTroRepository) appComponent.provideLantaTroRepositoryProvider.get(),
                        (TimestampSource) appComponent.provideUtcTimestampSourceProvider.get(),
                        (LineRepository) appComponent.provideLineRepository3Provider.get(),
                        (SettingsStore) appComponent.provideSettingsProvider.get());
            case 7:
                return new AnnouncementsOverviewAllViewModel(
                        (AnnouncementRepository) appComponent.provideAnnouncementRepositoryProvider.get(),
                        (TimestampSource) appComponent.provideUtcTimestampSourceProvider.get(),
                        (LineRepository) appComponent.provideLineRepository3Provider.get(),
                        (AppConfig) appComponent.provideCustomerConfigProvider.get());
            case 8:
                return new AnnouncementsOverviewRelevantForYouViewModel(
                        (AnnouncementRepository) appComponent.provideAnnouncementRepositoryProvider.get(),
                        (TimestampSource) appComponent.provideUtcTimestampSourceProvider.get(),
                        (PlaceLoader) appComponent.providePlaceLoaderProvider.get());
            case 9:
                return new AppInfoViewModel(
                        (LocationRepository) appComponent.provideLocationRepositoryProvider.get(),
                        (LantaTroRepository) appComponent.provideLantaTroRepositoryProvider.get(),
                        (AnnouncementRepository) appComponent.provideAnnouncementRepositoryProvider.get());
            case 10:
                return new AppViewModel(
                        (DispatcherProvider) appComponent.provideDispatcherProvider.get(),
                        (AnnouncementRepository) appComponent.provideAnnouncementRepositoryProvider.get(),
                        (PlaceLoader) appComponent.providePlaceLoaderProvider.get(),
                        (TimestampSource) appComponent.provideUtcTimestampSourceProvider.get(),
                        (BookmarkedConnectionRepository) appComponent.provideBookmarkedConnectionRepositoryProvider.get(),
                        (SmexExecutor) appComponent.provideSmexExecutorProvider.get(),
                        (LantaTroRepository) appComponent.provideLantaTroRepositoryProvider.get(),
                        (SettingsStore) appComponent.provideSettingsProvider.get(),
                        (AppConfig) appComponent.provideCustomerConfigProvider.get(),
                        (TicketRepositoryBase) appComponent.ticketingProvider.get(),
                        (ShortcutRepository) appComponent.provideShortcutRepositoryProvider.get());
            case 11:
                return new ArgumentViewModel(
                        (ArgumentRepository) appComponent.provideArgumentRepositoryProvider.get());
            case 12:
                return new BookmarkedConnectionReminderDialogViewModel(
                        (BookmarkedConnectionRepository) appComponent.provideBookmarkedConnectionRepositoryProvider.get(),
                        (AppConfig) appComponent.provideCustomerConfigProvider.get(),
                        (TimestampSource) appComponent.provideUtcTimestampSourceProvider.get(),
                        (SettingsStore) appComponent.provideSettingsProvider.get());
            case 13:
                return new BookmarkedConnectionsReminderTabViewModel(
                        (SettingsStore) appComponent.provideSettingsProvider.get(),
                        (TimestampSource) appComponent.provideUtcTimestampSourceProvider.get(),
                        (BookmarkedConnectionRepository) appComponent.provideBookmarkedConnectionRepositoryProvider.get());
            case 14:
                return new DashboardViewModel(
                        (AppConfig) appComponent.provideCustomerConfigProvider.get(),
                        (PlaceLoader) appComponent.providePlaceLoaderProvider.get(),
                        (BookmarkedConnectionRepository) appComponent.provideBookmarkedConnectionRepositoryProvider.get(),
                        (SmexExecutor) appComponent.provideSmexExecutorProvider.get(),
                        (TooltipRepository) appComponent.provideTooltipRepositoryProvider.get(),
                        (LocationRepository) appComponent.provideLocationRepositoryProvider.get(),
                        (CheckLocalityForAttentionUseCase) appComponent.checkLocalityForAttentionUseCaseProvider.get());
            case 15:
                return new DepartureViewModel(
                        (CoordinateLookup) appComponent.provider30.get(),
                        (PlaceLoader) appComponent.providePlaceLoaderProvider.get(),
                        (LocationRepository) appComponent.provideLocationRepositoryProvider.get(),
                        (AnnouncementRepository) appComponent.provideAnnouncementRepositoryProvider.get(),
                        (TimestampSource) appComponent.provideUtcTimestampSourceProvider.get(),
                        (AppConfig) appComponent.provideCustomerConfigProvider.get(),
                        (ConnectivityManager) appComponent.connectivityManagerProvider.get(),
                        (SettingsStore) appComponent.provideSettingsProvider.get());
            case 16:
                return new LantaTroLineOnboardingViewModel(
                        (LineRepository) appComponent.provideLineRepository3Provider.get());
            case 17:
                return new LantaTroLineSelectionViewModel(
                        (LineRepository) appComponent.provideLineRepository3Provider.get(),
                        (AppConfig) appComponent.provideCustomerConfigProvider.get(),
                        (ConnectivityManager) appComponent.connectivityManagerProvider.get());
            case 18:
                return new LantaTroTabViewModel(
                        (LantaTroRepository) appComponent.provideLantaTroRepositoryProvider.get(),
                        (LineRepository) appComponent.provideLineRepository3Provider.get(),
                        (ConnectivityManager) appComponent.connectivityManagerProvider.get(),
                        (SettingsStore) appComponent.provideSettingsProvider.get());
            case 19:
                // Cases that pass savedStateHandle receive the handle owned by this provider's
                // ViewModelComponent. Those ViewModels therefore see only the state of the screen
                // whose component created them.
                return new LantaTroViewModel(
                        viewModelComponent.savedStateHandle,
                        (DispatcherProvider) appComponent.provideDispatcherProvider.get(),
                        (LantaTroRepository) appComponent.provideLantaTroRepositoryProvider.get(),
                        (ConnectivityManager) appComponent.connectivityManagerProvider.get());
            case 20:
                return new FavoriteDepartureLinesViewModel(
                        (PlaceLoader) appComponent.providePlaceLoaderProvider.get());
            case 21:
                return new FavoritePlacesViewModel(
                        (PlaceLoader) appComponent.providePlaceLoaderProvider.get(),
                        (CheckLocalityForAttentionUseCase) appComponent.checkLocalityForAttentionUseCaseProvider.get());
            case 22:
                return new GeneralAnnouncementsDialogViewModel(
                        (AnnouncementRepository) appComponent.provideAnnouncementRepositoryProvider.get(),
                        (LifecycleScope) appComponent.provideLifecycleScopeProvider.get());
            case 23:
                return new HomeViewModel(
                        (TooltipRepository) appComponent.provideTooltipRepositoryProvider.get(),
                        (UiEventSource) appComponent.uiEventSourceProvider.get(),
                        (AppConfig) appComponent.provideCustomerConfigProvider.get());
            case 24:
                return new LineDetailViewModel(
                        (DepartureCourseSource) appComponent.lineDetailFeatureProvider.get(),
                        (TimestampSource) appComponent.provideUtcTimestampSourceProvider.get());
            case 25:
                return new LocalityAttentionDialogViewModel(
                        (PlaceLoader) appComponent.providePlaceLoaderProvider.get(),
                        (SmexExecutor) appComponent.provideSmexExecutorProvider.get());
            case 26:
                return new LocationPermissionViewModel(
                        (LocationPermissions) appComponent.locationPermissionsProvider.get());
            case 27:
                return new MapViewModel(
                        (SettingsStore) appComponent.provideSettingsProvider.get(),
                        (LocationRepository) appComponent.provideLocationRepositoryProvider.get(),
                        (LocationPermissions) appComponent.locationPermissionsProvider.get());
            case 28:
                return new NotificationPermissionViewModel(
                        (NotificationRepository) appComponent.provideNotificationRepositoryProvider.get());
            case 29:
                return new NotificationViewModel(
                        (AidaSubscriptionRepository) appComponent.provideAidaSubscriptionRepositoryProvider.get());
            case 30:
                return new OnboardingHostViewModel(
                        (SettingsStore) appComponent.provideSettingsProvider.get(),
                        (TimestampSource) appComponent.provideUtcTimestampSourceProvider.get());
            case 31:
                return new OnboardingTrackingPageViewModel(
                        (AppConfig) appComponent.provideCustomerConfigProvider.get());
            case 32:
                return new PreviewAidaSubscriptionViewModel(
                        (TokenRepository) appComponent.provideTokenRepositoryProvider.get(),
                        (AidaSubscriptionRepository) appComponent.provideAidaSubscriptionRepositoryProvider.get(),
                        (ConnectivityManager) appComponent.connectivityManagerProvider.get());
            case 33:
                return new RouteDetailViewModel(
                        viewModelComponent.savedStateHandle,
                        (ArgumentRepository) appComponent.provideArgumentRepositoryProvider.get(),
                        (CoordinateLookup) appComponent.provider30.get(),
                        (TimestampSource) appComponent.provideUtcTimestampSourceProvider.get(),
                        (BookmarkedConnectionRepository) appComponent.provideBookmarkedConnectionRepositoryProvider.get(),
                        (RouteRepository) appComponent.provideRouteRepositoryProvider.get(),
                        (TooltipRepository) appComponent.provideTooltipRepositoryProvider.get(),
                        (AppConfig) appComponent.provideCustomerConfigProvider.get(),
                        (LocationRepository) appComponent.provideLocationRepositoryProvider.get(),
                        (SettingsStore) appComponent.provideSettingsProvider.get(),
                        (DispatcherProvider) appComponent.provideDispatcherProvider.get(),
                        (ConnectivityManager) appComponent.connectivityManagerProvider.get(),
                        (RouteResultRealtimeUpdateRepository) appComponent.routeResultRealtimeUpdateRepositoryProvider.get());
            case 34:
                return new RouteResultDateTimeViewModel(
                        viewModelComponent.savedStateHandle,
                        (TimestampSource) appComponent.provideUtcTimestampSourceProvider.get(),
                        (CoordinateLookup) appComponent.provider30.get());
            case 35:
                return new RouteResultViewModel(
                        viewModelComponent.savedStateHandle,
                        (CoordinateLookup) appComponent.provider30.get(),
                        (TimestampSource) appComponent.provideUtcTimestampSourceProvider.get(),
                        (PenaltyRepository) appComponent.penaltyRepositoryProvider.get(),
                        (AppConfig) appComponent.provideCustomerConfigProvider.get(),
                        (RouteResultRealtimeUpdateRepository) appComponent.routeResultRealtimeUpdateRepositoryProvider.get());
            case 36:
                // provideLocalityRepository is a static call that takes appComponent, not a
                // provider field. Its result depends on what that method returns on each call.
                return new RouteSearchViewModel(
                        viewModelComponent.savedStateHandle,
                        (AppConfig) appComponent.provideCustomerConfigProvider.get(),
                        (PlaceLoader) appComponent.providePlaceLoaderProvider.get(),
                        (CoordinateLookup) appComponent.provider30.get(),
                        (LocationRepository) appComponent.provideLocationRepositoryProvider.get(),
                        (SmexExecutor) appComponent.provideSmexExecutorProvider.get(),
                        (TooltipRepository) appComponent.provideTooltipRepositoryProvider.get(),
                        AppComponent.provideLocalityRepository(appComponent));
            case 37:
                return new RouteViaSearchViewModel(
                        (SmexExecutor) appComponent.provideSmexExecutorProvider.get(),
                        AppComponent.provideLocalityRepository(appComponent));
            case 38:
                return new SetFavoriteNameViewModel(
                        (PlaceLoader) appComponent.providePlaceLoaderProvider.get());
            case 39:
                return new SetFavoritePlaceViewModel(
                        (PlaceLoader) appComponent.providePlaceLoaderProvider.get(),
                        (LocationRepository) appComponent.provideLocationRepositoryProvider.get(),
                        (SmexExecutor) appComponent.provideSmexExecutorProvider.get(),
                        (TooltipRepository) appComponent.provideTooltipRepositoryProvider.get(),
                        AppComponent.provideLocalityRepository(appComponent));
            case 40:
                return new SetSpecialFavoritesViewModel(
                        (PlaceLoader) appComponent.providePlaceLoaderProvider.get());
            case 41:
                return new SettingsViewModel(
                        (AppConfig) appComponent.provideCustomerConfigProvider.get(),
                        (SettingsStore) appComponent.provideSettingsProvider.get());
            case 42:
                // SplashViewModel pulls sixteen dependencies. Each get() runs when the splash
                // screen is created, so a slow or failing provider in this list delays or breaks
                // app start.
                return new SplashViewModel(
                        (LifecycleScope) appComponent.provideLifecycleScopeProvider.get(),
                        (AppConfig) appComponent.provideCustomerConfigProvider.get(),
                        (TicketRepositoryBase) appComponent.ticketingProvider.get(),
                        (TimestampSource) appComponent.provideUtcTimestampSourceProvider.get(),
                        (CoordinateLookup) appComponent.provider30.get(),
                        (AnnouncementRepository) appComponent.provideAnnouncementRepositoryProvider.get(),
                        (SmexExecutor) appComponent.provideSmexExecutorProvider.get(),
                        (RemoteConfigRepository) appComponent.provideRemoteConfigRepositoryProvider.get(),
                        (TooltipRepository) appComponent.provideTooltipRepositoryProvider.get(),
                        (BookmarkedConnectionRepository) appComponent.provideBookmarkedConnectionRepositoryProvider.get(),
                        (PrivarelInitializer) appComponent.providePrivarelInitializerProvider.get(),
                        (PlaceSync) appComponent.bindPlaceSyncProvider.get(),
                        (FavoriteLineRefresher) appComponent.bindFavoriteLineRefreshProvider.get(),
                        (FavoriteSync) appComponent.bindFavoriteSyncProvider.get(),
                        (DefaultDismissAction) appComponent.bindDefaultDismissActionProvider.get(),
                        (SearchSource) appComponent.bindSearchSourceProvider.get());
            case 43:
                return new StationDetailViewModel(
                        viewModelComponent.savedStateHandle,
                        (CoordinateLookup) appComponent.provider30.get(),
                        (AnnouncementRepository) appComponent.provideAnnouncementRepositoryProvider.get(),
                        (TimestampSource) appComponent.provideUtcTimestampSourceProvider.get(),
                        (AppConfig) appComponent.provideCustomerConfigProvider.get(),
                        (LocationRepository) appComponent.provideLocationRepositoryProvider.get(),
                        (SettingsStore) appComponent.provideSettingsProvider.get(),
                        (UiEventSource) appComponent.uiEventSourceProvider.get());
            case 44:
                return new StationSearchViewModel(
                        (SmexExecutor) appComponent.provideSmexExecutorProvider.get(),
                        (TooltipRepository) appComponent.provideTooltipRepositoryProvider.get(),
                        AppComponent.provideLocalityRepository(appComponent));
            case 45:
                return new TicketOverviewViewModel(
                        (AppConfig) appComponent.provideCustomerConfigProvider.get(),
                        (AidaSubscriptionRepository) appComponent.provideAidaSubscriptionRepositoryProvider.get(),
                        (TimestampSource) appComponent.provideUtcTimestampSourceProvider.get(),
                        (TicketRepositoryBase) appComponent.ticketingProvider.get());
            case 46:
                return new TicketingViewModel(
                        (TicketRepositoryBase) appComponent.ticketingProvider.get());
            case 47:
                return new TooltipViewModel(
                        (TooltipRepository) appComponent.provideTooltipRepositoryProvider.get());
            case 48:
                return new WalletViewModel(
                        (TimestampSource) appComponent.provideUtcTimestampSourceProvider.get(),
                        (SubscriptionStore) appComponent.provideSubscriptionStoreProvider.get(),
                        (TicketRepositoryBase) appComponent.ticketingProvider.get(),
                        (SettingsStore) appComponent.provideSettingsProvider.get());
            case 49:
                return new WebViewViewModel(
                        (TimestampSource) appComponent.provideUtcTimestampSourceProvider.get());
            // An index outside 0 to 49 means ViewModelComponent and this switch have drifted
            // apart. An AssertionError carrying the index makes that fail loudly.
            default:
                throw new AssertionError(screenIndex);
        }
    }
}
