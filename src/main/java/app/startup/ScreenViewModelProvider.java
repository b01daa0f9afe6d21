/*
 * Builds one screen's view model on each get() call. It picks the constructor by a fixed
 * screenIndex and fills the arguments from AppComponent's numbered providers, plus the owning
 * ViewModelComponent's SavedStateHandle for the six screens that take one. ViewModelComponent
 * creates one instance for each index 0–49 and registers it under the matching view model's class
 * name, so a case number here, a field there and its map key must stay in step. Each call runs
 * new, so it returns a fresh view model; whether its dependencies are shared depends on the
 * providers.
 */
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
import app.favorites3.PlaceRepository;
import app.favorites3.PlaceSync;
import app.flow.LineRepository;
import app.privarel.init.PrivarelInitializer;
import javax.inject.Provider;
import app.journey.search.CoordinateLookup;
import app.journey.search.PrivarelRepositoryImpl;
import app.lifecycle3.LifecycleScope;
import app.linecolor.AppConfig;
import app.linecolor.ConfigProviders;
import app.manipulation.PlaceLoader;
import app.notification2.NotificationChannelsSetup;
import app.remoteconfig.RemoteConfigRepository;
import app.routeoptions.PenaltyRepository;
import app.search.CheckLocalityForAttentionUseCase;
import app.search.StaleStationsCleaner;
import app.search.PlaceSearchHelper;
import app.settings.SettingsStore;
import app.shortcut.ShortcutRepository;
import app.tordarex.SmexExecutor;
import app.subscription.AidaSubscriptionRepository;
import app.subscription.data.ShopStore;
import app.token.TokenServices;
import app.tooltip2.TooltipRepository;
import app.tracking.TicketRepositoryBase;
import app.ui.event.Analytics;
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
 * Implements the raw javax.inject.Provider type, so get() returns Object and the caller casts it.
 */
public final class ScreenViewModelProvider implements Provider {
    /**
     * Source of every dependency except saved state; each case calls get() on its numbered
     * providers and casts the results.
     */
    public final AppComponent appComponent;
    /**
     * Read only for savedStateHandle, in cases 19, 33, 34, 35, 36 and 43.
     */
    public final ViewModelComponent viewModelComponent;
    /**
     * Selects the case in get(); any value outside 0–49 makes get() throw.
     */
    public final int screenIndex;

    /**
     * Only stores the values; nothing is built until get() runs.
     */
    public ScreenViewModelProvider(AppComponent appComponent, ViewModelComponent viewModelComponent, int screenIndex) {
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
        this.screenIndex = screenIndex;
    }

    @Override
    public final Object get() {
        // Each cast throws ClassCastException if its provider yields another type, and the
        // arguments must follow the constructor's parameter order.
        switch (screenIndex) {
            // Casts provider12 to AppConfig, as most cases do; case 7 casts that same provider to
            // ConfigProviders instead.
            case 0:
                return new AddFavoriteLineViewModel(
                        (PlaceLoader) appComponent.provider61.get(),
                        (LineRepository) appComponent.provider23.get(),
                        (AppConfig) appComponent.provider12.get());
            // provider30 is cast to PrivarelRepositoryImpl here but to CoordinateLookup in other
            // cases, so its object must be of both types or get() throws.
            case 1:
                return new AddressResolutionViewModel(
                        (LifecycleScope) appComponent.provider0.get(),
                        (ContactRepository) appComponent.provider41.get(),
                        (PrivarelRepositoryImpl) appComponent.provider30.get(),
                        (SmexExecutor) appComponent.provider63.get());
            // Uses the subscription repository from provider6, the same provider App's field
            // wraps, plus the time source provider14.
            case 2:
                return new QualeVexViewModel(
                        (AidaSubscriptionRepository) appComponent.provider6.get(),
                        (TimestampSource) appComponent.provider14.get());
            // Adds TokenServices from provider62, which case 32 also uses, to the subscription
            // repository and time source.
            case 3:
                return new AidaSubscriptionDetailViewModel(
                        (AidaSubscriptionRepository) appComponent.provider6.get(),
                        (TokenServices) appComponent.provider62.get(),
                        (TimestampSource) appComponent.provider14.get());
            // Single dependency: the Analytics object from provider26, the same provider App's
            // analytics field wraps.
            case 4:
                return new AnalyticsViewModel(
                        (Analytics) appComponent.provider26.get());
            // Needs only the announcement repository from provider16, which nine other cases also
            // pass.
            case 5:
                return new AnnouncementDetailViewModel(
                        (AnnouncementRepository) appComponent.provider16.get());
            // Combines announcements with the LantaTro repository from provider56, plus lines,
            // time and settings; provider3 is the settings store that App and the activity also
            // receive.
            case 6:
                return new AnnouncementListViewModel(
                        (AnnouncementRepository) appComponent.provider16.get(),
                        (LantaTroRepository) appComponent.provider56.get(),
                        (TimestampSource) appComponent.provider14.get(),
                        (LineRepository) appComponent.provider23.get(),
                        (SettingsStore) appComponent.provider3.get());
            // The one case that casts provider12 to ConfigProviders; the other cases cast the same
            // object to AppConfig, so it must be of both types.
            case 7:
                return new AnnouncementsOverviewAllViewModel(
                        (AnnouncementRepository) appComponent.provider16.get(),
                        (TimestampSource) appComponent.provider14.get(),
                        (LineRepository) appComponent.provider23.get(),
                        (ConfigProviders) appComponent.provider12.get());
            // Unlike case 7, it takes the place loader from provider61 and no line repository or
            // config.
            case 8:
                return new AnnouncementsOverviewRelevantForYouViewModel(
                        (AnnouncementRepository) appComponent.provider16.get(),
                        (TimestampSource) appComponent.provider14.get(),
                        (PlaceLoader) appComponent.provider61.get());
            // Takes the location repository from provider28 with the LantaTro and announcement
            // repositories, and no time source.
            case 9:
                return new AppInfoViewModel(
                        (LocationRepository) appComponent.provider28.get(),
                        (LantaTroRepository) appComponent.provider56.get(),
                        (AnnouncementRepository) appComponent.provider16.get());
            // Eleven arguments, the most after cases 33 and 42; provider64 for shortcuts appears
            // in no other case.
            case 10:
                return new AppViewModel(
                        (DispatcherProvider) appComponent.provider1.get(),
                        (AnnouncementRepository) appComponent.provider16.get(),
                        (PlaceLoader) appComponent.provider61.get(),
                        (TimestampSource) appComponent.provider14.get(),
                        (BookmarkedConnectionRepository) appComponent.provider8.get(),
                        (SmexExecutor) appComponent.provider63.get(),
                        (LantaTroRepository) appComponent.provider56.get(),
                        (SettingsStore) appComponent.provider3.get(),
                        (AppConfig) appComponent.provider12.get(),
                        (TicketRepositoryBase) appComponent.provider36.get(),
                        (ShortcutRepository) appComponent.provider64.get());
            // The ArgumentRepository from provider65 is also passed to case 33.
            case 11:
                return new ArgumentViewModel(
                        (ArgumentRepository) appComponent.provider65.get());
            // Receives bookmarks, AppConfig, time and settings; case 13 takes the same three
            // repositories without AppConfig and in another order.
            case 12:
                return new BookmarkedConnectionReminderDialogViewModel(
                        (BookmarkedConnectionRepository) appComponent.provider8.get(),
                        (AppConfig) appComponent.provider12.get(),
                        (TimestampSource) appComponent.provider14.get(),
                        (SettingsStore) appComponent.provider3.get());
            // Passes settings first, then time, then bookmarks, the reverse of how case 12 places
            // bookmarks and settings.
            case 13:
                return new BookmarkedConnectionsReminderTabViewModel(
                        (SettingsStore) appComponent.provider3.get(),
                        (TimestampSource) appComponent.provider14.get(),
                        (BookmarkedConnectionRepository) appComponent.provider8.get());
            // Only cases 14 and 21 take CheckLocalityForAttentionUseCase from provider68; this one
            // also takes tooltips from provider66 and the location repository.
            case 14:
                return new DashboardViewModel(
                        (AppConfig) appComponent.provider12.get(),
                        (PlaceLoader) appComponent.provider61.get(),
                        (BookmarkedConnectionRepository) appComponent.provider8.get(),
                        (SmexExecutor) appComponent.provider63.get(),
                        (TooltipRepository) appComponent.provider66.get(),
                        (LocationRepository) appComponent.provider28.get(),
                        (CheckLocalityForAttentionUseCase) appComponent.provider68.get());
            // Casts provider30 to CoordinateLookup and takes the ConnectivityManager from
            // provider22, which cases 17, 18, 19, 32 and 33 also use.
            case 15:
                return new DepartureViewModel(
                        (CoordinateLookup) appComponent.provider30.get(),
                        (PlaceLoader) appComponent.provider61.get(),
                        (LocationRepository) appComponent.provider28.get(),
                        (AnnouncementRepository) appComponent.provider16.get(),
                        (TimestampSource) appComponent.provider14.get(),
                        (AppConfig) appComponent.provider12.get(),
                        (ConnectivityManager) appComponent.provider22.get(),
                        (SettingsStore) appComponent.provider3.get());
            // Needs only the line repository from provider23; cases 17 and 18 pair it with
            // connectivity.
            case 16:
                return new LantaTroLineOnboardingViewModel(
                        (LineRepository) appComponent.provider23.get());
            // Takes lines, AppConfig and the connectivity manager, and no LantaTro repository,
            // unlike cases 18 and 19.
            case 17:
                return new LantaTroLineSelectionViewModel(
                        (LineRepository) appComponent.provider23.get(),
                        (AppConfig) appComponent.provider12.get(),
                        (ConnectivityManager) appComponent.provider22.get());
            // Combines the LantaTro repository from provider56 with lines, connectivity and the
            // settings store.
            case 18:
                return new LantaTroTabViewModel(
                        (LantaTroRepository) appComponent.provider56.get(),
                        (LineRepository) appComponent.provider23.get(),
                        (ConnectivityManager) appComponent.provider22.get(),
                        (SettingsStore) appComponent.provider3.get());
            // First case that passes viewModelComponent.savedStateHandle, placed first in the
            // argument list; provider1 supplies the dispatchers.
            case 19:
                return new LantaTroViewModel(
                        viewModelComponent.savedStateHandle,
                        (DispatcherProvider) appComponent.provider1.get(),
                        (LantaTroRepository) appComponent.provider56.get(),
                        (ConnectivityManager) appComponent.provider22.get());
            // Takes the place loader alone, as cases 38 and 40 also do.
            case 20:
                return new FavoriteDepartureLinesViewModel(
                        (PlaceLoader) appComponent.provider61.get());
            // Takes the place loader plus the locality-attention use case from provider68, which
            // it shares only with case 14.
            case 21:
                return new FavoritePlacesViewModel(
                        (PlaceLoader) appComponent.provider61.get(),
                        (CheckLocalityForAttentionUseCase) appComponent.provider68.get());
            // Receives the LifecycleScope from provider0, the same provider App's
            // activityLifecycleScope field wraps; cases 1 and 42 use it too.
            case 22:
                return new GeneralAnnouncementsDialogViewModel(
                        (AnnouncementRepository) appComponent.provider16.get(),
                        (LifecycleScope) appComponent.provider0.get());
            // Takes tooltips, Analytics and AppConfig; provider26 is shared with cases 4 and 43.
            case 23:
                return new HomeViewModel(
                        (TooltipRepository) appComponent.provider66.get(),
                        (Analytics) appComponent.provider26.get(),
                        (AppConfig) appComponent.provider12.get());
            // The only case that uses DepartureCourseSource from provider70, paired with the time
            // source from provider14.
            case 24:
                return new LineDetailViewModel(
                        (DepartureCourseSource) appComponent.provider70.get(),
                        (TimestampSource) appComponent.provider14.get());
            // Takes the place loader and the SmexExecutor from provider63, which eight other cases
            // also receive.
            case 25:
                return new LocalityAttentionDialogViewModel(
                        (PlaceLoader) appComponent.provider61.get(),
                        (SmexExecutor) appComponent.provider63.get());
            // LocationPermissions from provider34, shared only with case 27.
            case 26:
                return new LocationPermissionViewModel(
                        (LocationPermissions) appComponent.provider34.get());
            // Takes settings, the location repository from provider28, and the permissions object
            // that case 26 also uses.
            case 27:
                return new MapViewModel(
                        (SettingsStore) appComponent.provider3.get(),
                        (LocationRepository) appComponent.provider28.get(),
                        (LocationPermissions) appComponent.provider34.get());
            // The only case that uses NotificationChannelsSetup from provider71.
            case 28:
                return new NotificationPermissionViewModel(
                        (NotificationChannelsSetup) appComponent.provider71.get());
            // Needs only the subscription repository from provider6, which cases 2, 3, 32 and 45
            // also use.
            case 29:
                return new NotificationViewModel(
                        (AidaSubscriptionRepository) appComponent.provider6.get());
            // Takes the settings store from provider3 and the time source from provider14, in that
            // order.
            case 30:
                return new OnboardingHostViewModel(
                        (SettingsStore) appComponent.provider3.get(),
                        (TimestampSource) appComponent.provider14.get());
            // AppConfig from provider12 is its only argument.
            case 31:
                return new OnboardingTrackingPageViewModel(
                        (AppConfig) appComponent.provider12.get());
            // Takes token services, the subscription repository and connectivity; case 3 passes
            // the repository before the token services.
            case 32:
                return new PreviewAidaSubscriptionViewModel(
                        (TokenServices) appComponent.provider62.get(),
                        (AidaSubscriptionRepository) appComponent.provider6.get(),
                        (ConnectivityManager) appComponent.provider22.get());
            // Fourteen arguments: the saved state plus thirteen providers. They include
            // RouteRepository from provider53, used by no other case, and provider72, shared with
            // case 35.
            case 33:
                return new RouteDetailViewModel(
                        viewModelComponent.savedStateHandle,
                        (ArgumentRepository) appComponent.provider65.get(),
                        (CoordinateLookup) appComponent.provider30.get(),
                        (TimestampSource) appComponent.provider14.get(),
                        (BookmarkedConnectionRepository) appComponent.provider8.get(),
                        (RouteRepository) appComponent.provider53.get(),
                        (TooltipRepository) appComponent.provider66.get(),
                        (AppConfig) appComponent.provider12.get(),
                        (LocationRepository) appComponent.provider28.get(),
                        (SettingsStore) appComponent.provider3.get(),
                        (DispatcherProvider) appComponent.provider1.get(),
                        (ConnectivityManager) appComponent.provider22.get(),
                        (RouteResultRealtimeUpdateRepository) appComponent.provider72.get());
            // Takes the saved state, the time source and the coordinate lookup, with provider30
            // again cast to CoordinateLookup.
            case 34:
                return new RouteResultDateTimeViewModel(
                        viewModelComponent.savedStateHandle,
                        (TimestampSource) appComponent.provider14.get(),
                        (CoordinateLookup) appComponent.provider30.get());
            // The only case that takes PenaltyRepository from provider73; it shares the
            // realtime-update repository from provider72 with case 33.
            case 35:
                return new RouteResultViewModel(
                        viewModelComponent.savedStateHandle,
                        (CoordinateLookup) appComponent.provider30.get(),
                        (TimestampSource) appComponent.provider14.get(),
                        (PenaltyRepository) appComponent.provider73.get(),
                        (AppConfig) appComponent.provider12.get(),
                        (RouteResultRealtimeUpdateRepository) appComponent.provider72.get());
            // The last argument comes from the static AppComponent.provideLocalityRepository
            // rather than a provider field, as in cases 37, 39 and 44.
            case 36:
                return new RouteSearchViewModel(
                        viewModelComponent.savedStateHandle,
                        (AppConfig) appComponent.provider12.get(),
                        (PlaceLoader) appComponent.provider61.get(),
                        (CoordinateLookup) appComponent.provider30.get(),
                        (LocationRepository) appComponent.provider28.get(),
                        (SmexExecutor) appComponent.provider63.get(),
                        (TooltipRepository) appComponent.provider66.get(),
                        AppComponent.provideLocalityRepository(appComponent));
            // Takes the SmexExecutor plus the locality repository built by
            // provideLocalityRepository.
            case 37:
                return new RouteViaSearchViewModel(
                        (SmexExecutor) appComponent.provider63.get(),
                        AppComponent.provideLocalityRepository(appComponent));
            // One argument, the place loader from provider61.
            case 38:
                return new SetFavoriteNameViewModel(
                        (PlaceLoader) appComponent.provider61.get());
            // Five arguments ending, like cases 36, 37 and 44, with the result of
            // provideLocalityRepository.
            case 39:
                return new SetFavoritePlaceViewModel(
                        (PlaceLoader) appComponent.provider61.get(),
                        (LocationRepository) appComponent.provider28.get(),
                        (SmexExecutor) appComponent.provider63.get(),
                        (TooltipRepository) appComponent.provider66.get(),
                        AppComponent.provideLocalityRepository(appComponent));
            // One argument, the place loader; the same constructor shape as case 38.
            case 40:
                return new SetSpecialFavoritesViewModel(
                        (PlaceLoader) appComponent.provider61.get());
            // Takes AppConfig and the settings store, in that order.
            case 41:
                return new SettingsViewModel(
                        (AppConfig) appComponent.provider12.get(),
                        (SettingsStore) appComponent.provider3.get());
            // Sixteen arguments, the largest set here; providers 31, 74, 76, 77, 78, 79 and 80
            // appear in no other case in this switch.
            case 42:
                return new SplashViewModel(
                        (LifecycleScope) appComponent.provider0.get(),
                        (AppConfig) appComponent.provider12.get(),
                        (TicketRepositoryBase) appComponent.provider36.get(),
                        (TimestampSource) appComponent.provider14.get(),
                        (CoordinateLookup) appComponent.provider30.get(),
                        (AnnouncementRepository) appComponent.provider16.get(),
                        (SmexExecutor) appComponent.provider63.get(),
                        (RemoteConfigRepository) appComponent.provider74.get(),
                        (TooltipRepository) appComponent.provider66.get(),
                        (BookmarkedConnectionRepository) appComponent.provider8.get(),
                        (PrivarelInitializer) appComponent.provider31.get(),
                        (PlaceSync) appComponent.provider76.get(),
                        (FavoriteLineRefresher) appComponent.provider77.get(),
                        (PlaceRepository) appComponent.provider78.get(),
                        (StaleStationsCleaner) appComponent.provider79.get(),
                        (PlaceSearchHelper) appComponent.provider80.get());
            // Takes the saved state first, then seven providers, among them Analytics from
            // provider26 and the settings store.
            case 43:
                return new StationDetailViewModel(
                        viewModelComponent.savedStateHandle,
                        (CoordinateLookup) appComponent.provider30.get(),
                        (AnnouncementRepository) appComponent.provider16.get(),
                        (TimestampSource) appComponent.provider14.get(),
                        (AppConfig) appComponent.provider12.get(),
                        (LocationRepository) appComponent.provider28.get(),
                        (SettingsStore) appComponent.provider3.get(),
                        (Analytics) appComponent.provider26.get());
            // Takes SmexExecutor, tooltips and provideLocalityRepository's result, the same three
            // that end case 36's argument list.
            case 44:
                return new StationSearchViewModel(
                        (SmexExecutor) appComponent.provider63.get(),
                        (TooltipRepository) appComponent.provider66.get(),
                        AppComponent.provideLocalityRepository(appComponent));
            // Takes AppConfig, subscriptions and time, plus the ticket repository from provider36,
            // the provider that ActivityContextListener also reads.
            case 45:
                return new TicketOverviewViewModel(
                        (AppConfig) appComponent.provider12.get(),
                        (AidaSubscriptionRepository) appComponent.provider6.get(),
                        (TimestampSource) appComponent.provider14.get(),
                        (TicketRepositoryBase) appComponent.provider36.get());
            // The ticket repository from provider36 is its sole argument.
            case 46:
                return new TicketingViewModel(
                        (TicketRepositoryBase) appComponent.provider36.get());
            // Sole argument: the tooltip repository from provider66, shared with cases 14, 23, 33,
            // 36, 39, 42 and 44.
            case 47:
                return new TooltipViewModel(
                        (TooltipRepository) appComponent.provider66.get());
            // The only case that uses ShopStore from provider81; it also takes time, tickets and
            // settings.
            case 48:
                return new WalletViewModel(
                        (TimestampSource) appComponent.provider14.get(),
                        (ShopStore) appComponent.provider81.get(),
                        (TicketRepositoryBase) appComponent.provider36.get(),
                        (SettingsStore) appComponent.provider3.get());
            // Takes only the time source from provider14, the provider that the most cases share.
            case 49:
                return new WebViewViewModel(
                        (TimestampSource) appComponent.provider14.get());
            // Any index outside 0–49 ends here, and the AssertionError carries that index as its
            // message.
            default:
                throw new AssertionError(screenIndex);
        }
    }
}
