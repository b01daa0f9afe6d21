package app.startup;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ViewModelRegistry implements p4.a_2, p4.g_2, s4.a_2, DepartureLazyContent {
    public final AppComponent appComponent;
    public final ComponentImpl moduleComponent;

    public ViewModelRegistry(AppComponent appComponent, ComponentImpl moduleComponent) {
        this.appComponent = appComponent;
        this.moduleComponent = moduleComponent;
    }

    /**
     * Returns the fully qualified names of the view model classes that can be provided.
     */
    public final Set a() {
        // The 50 matches the number of names added below.
        com.google.android.gms.common.internal.e_2 viewModelClassNames = new com.google.android.gms.common.internal.e_2(50, 16);
        viewModelClassNames.j("de.zenbetro.info.feature.favorites.screen.addline.AddFavoriteLineViewModel");
        viewModelClassNames.j("de.zenbetro.info.featurecommon.address.AddressResolutionViewModel");
        viewModelClassNames.j("de.zenbetro.info.feature.aida.screen.added.QualeVexViewModel");
        viewModelClassNames.j("de.zenbetro.info.feature.aida.screen.detail.AidaSubscriptionDetailViewModel");
        viewModelClassNames.j("de.zenbetro.info.analytics.AnalyticsViewModel");
        viewModelClassNames.j("de.zenbetro.info.feature.announcements.screen.detail.AnnouncementDetailViewModel");
        viewModelClassNames.j("de.zenbetro.info.feature.announcements.screen.list.AnnouncementListViewModel");
        viewModelClassNames.j("de.zenbetro.info.feature.announcements.screen.overview.tab.all.AnnouncementsOverviewAllViewModel");
        viewModelClassNames.j("de.zenbetro.info.feature.announcements.screen.overview.tab.relevantforyou.AnnouncementsOverviewRelevantForYouViewModel");
        viewModelClassNames.j("de.zenbetro.info.feature.settings.screen.appinfo.AppInfoViewModel");
        viewModelClassNames.j("de.zenbetro.info.AppViewModel");
        viewModelClassNames.j("de.zenbetro.info.navigation.ArgumentViewModel");
        viewModelClassNames.j("de.zenbetro.info.ui.dialog.bookmark.BookmarkedConnectionReminderDialogViewModel");
        viewModelClassNames.j("de.zenbetro.info.feature.notifications.screen.overview.tab.bookmarkedconnectionsreminder.BookmarkedConnectionsReminderTabViewModel");
        viewModelClassNames.j("de.zenbetro.info.feature.home.screen.dashboard.DashboardViewModel");
        viewModelClassNames.j("de.zenbetro.info.feature.home.screen.departure.DepartureViewModel");
        viewModelClassNames.j("de.zenbetro.info.feature.lantatro.screen.onboarding.LantaTroLineOnboardingViewModel");
        viewModelClassNames.j("de.zenbetro.info.feature.lantatro.screen.line.LantaTroLineSelectionViewModel");
        viewModelClassNames.j("de.zenbetro.info.feature.notifications.screen.overview.tab.disturbance.LantaTroTabViewModel");
        viewModelClassNames.j("de.zenbetro.info.feature.lantatro.screen.LantaTroViewModel");
        viewModelClassNames.j("de.zenbetro.info.feature.favorites.screen.overview.tab.line.FavoriteDepartureLinesViewModel");
        viewModelClassNames.j("de.zenbetro.info.feature.favorites.screen.overview.tab.place.FavoritePlacesViewModel");
        viewModelClassNames.j("de.zenbetro.info.ui.dialog.announcement.GeneralAnnouncementsDialogViewModel");
        viewModelClassNames.j("de.zenbetro.info.feature.home.screen.home.HomeViewModel");
        viewModelClassNames.j("de.zenbetro.info.feature.linedetail.LineDetailViewModel");
        viewModelClassNames.j("de.zenbetro.info.feature.locality.screen.attention.LocalityAttentionDialogViewModel");
        viewModelClassNames.j("de.zenbetro.info.repositories.repository.location.LocationPermissionViewModel");
        viewModelClassNames.j("de.zenbetro.info.ui.map.MapViewModel");
        viewModelClassNames.j("de.zenbetro.info.notification.NotificationPermissionViewModel");
        viewModelClassNames.j("de.zenbetro.info.feature.notifications.screen.overview.NotificationViewModel");
        viewModelClassNames.j("de.zenbetro.info.feature.onboarding.screen.host.OnboardingHostViewModel");
        viewModelClassNames.j("de.zenbetro.info.feature.onboarding.screen.page.tracking.OnboardingTrackingPageViewModel");
        viewModelClassNames.j("de.zenbetro.info.feature.aida.screen.preview.PreviewAidaSubscriptionViewModel");
        viewModelClassNames.j("de.zenbetro.info.feature.route.screen.detail.RouteDetailViewModel");
        viewModelClassNames.j("de.zenbetro.info.feature.route.screen.result.datetime.RouteResultDateTimeViewModel");
        viewModelClassNames.j("de.zenbetro.info.feature.route.screen.result.RouteResultViewModel");
        viewModelClassNames.j("de.zenbetro.info.feature.route.screen.search.RouteSearchViewModel");
        viewModelClassNames.j("de.zenbetro.info.feature.route.screen.via.RouteViaSearchViewModel");
        viewModelClassNames.j("de.zenbetro.info.feature.favorites.screen.setname.SetFavoriteNameViewModel");
        viewModelClassNames.j("de.zenbetro.info.feature.favorites.screen.setplace.SetFavoritePlaceViewModel");
        viewModelClassNames.j("de.zenbetro.info.feature.favorites.screen.setspecialfavorites.SetSpecialFavoritesViewModel");
        viewModelClassNames.j("de.zenbetro.info.feature.settings.screen.settings.SettingsViewModel");
        viewModelClassNames.j("de.zenbetro.info.splash.SplashViewModel");
        viewModelClassNames.j("de.zenbetro.info.feature.station.screen.detail.StationDetailViewModel");
        viewModelClassNames.j("de.zenbetro.info.feature.station.screen.search.StationSearchViewModel");
        viewModelClassNames.j("de.zenbetro.info.ticket.TicketOverviewViewModel");
        viewModelClassNames.j("de.zenbetro.info.ticketing.TicketingViewModel");
        viewModelClassNames.j("de.zenbetro.info.TooltipViewModel");
        viewModelClassNames.j("de.zenbetro.info.ui.dialog.wallet.WalletViewModel");
        viewModelClassNames.j("de.zenbetro.info.feature.web.screen.WebViewViewModel");
        // Zero names give the empty set and one gives a singleton; otherwise the names go into an
        // unmodifiable HashSet, where duplicates merge and order is lost.
        return ((List) viewModelClassNames.b_4).isEmpty() ? Collections.emptySet()
                : ((List) viewModelClassNames.b_4).size() == 1 ? Collections.singleton(((List) viewModelClassNames.b_4).get(0))
                : Collections.unmodifiableSet(new HashSet<>((List) viewModelClassNames.b_4));
    }
}
