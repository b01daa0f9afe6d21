/*
 * Builds the app's repositories, schedulers, stores and clients from collaborators passed in as
 * parameters. The methods are static and hold no state, so nothing is cached between calls. Most
 * methods check their non-Context arguments with Intrinsics, which throws with the null
 * parameter's name, and then call one constructor; no method checks a Context argument. Four
 * unwrap methods instead cast a provider to its concrete class and return the value behind one of
 * its fields, rejecting a null. Some results feed others: provideColorPalette reads the holder
 * from provideColorConfig, and provideRemoteDataRepository needs a RemoteConfigManager such as
 * provideRemoteConfigManager builds, so those inputs must be built first.
 */
package app.di3;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import app.argument2.RoomArgumentStore;
import app.bookmark.alarm.BookmarkedConnectionRepository;
import app.clock.TimestampSource;
import app.contacts.ContactRepository;
import app.contacts.ContactsRepository;
import app.departure2.DepartureCourseRepository;
import app.di2.AppComponent;
import app.disturbance.LantaTroRepository;
import app.favorites3.FavoriteLineRefresherImpl;
import app.favorites3.PlaceRepository;
import app.favorites3.PlaceSyncImpl;
import app.flow.LineRepository;
import app.flow.LineSearchService;
import app.journey.search.CoordinateLookup;
import app.lifecycle3.LifecycleScope;
import app.linecolor.AppConfig;
import app.linecolor.ConfigProviders;
import app.linecolor.LineColorProvider;
import app.manipulation.FavoritesRepositoryImpl;
import app.manipulation.PlaceLoader;
import app.notification2.NotificationChannels;
import app.notification2.NotificationChannelsSetup;
import app.remoteconfig.RemoteConfigRepositoryImpl;
import app.routeoptions.PenaltyRepositoryImpl;
import app.search.ListStationsCleaner;
import app.search.LocalityNamesFetcher;
import app.search.PlaceSearchHelper;
import app.services.AppServices;
import app.services.DefaultAppServices;
import app.settings.SettingsStore;
import app.setup.ApiProvider;
import app.setup.ApiSetup;
import app.shortcut.FavoriteShortcutSource;
import app.tordarex.SmexExecutor;
import app.tordarex.SmexRepository;
import dagger.internal.Preconditions;
import app.subscription.data.TicketShopStore;
import app.token.TokenServices;
import app.tooltip2.TooltipRepositoryImpl;
import app.work.scheduling.AidaSubscriptionScheduler;

import alarm.ReminderAlarmScheduler;

import geofoxapi.PrivarelApiClient;

import db.schema.HvvDatabase;

import kotlin.jvm.internal.Intrinsics;

import k0.CachedClient;
import k0.ConfigManagerBuilder;

import location.LocationRepository;

import app.config3.AidaProvider;

import com.squareup.moshi.Moshi;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import route.update.RouteRepository;

import app.dispatchers.DispatcherProvider;

import u4.RemoteConfigManager;

import v4.PreferenceStore;
import v4.StringPreferenceStore;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import java.io.File;

public abstract class AppModule {

    /**
     * Seven of the eight collaborators are checked. Context is the only one handed to
     * TooltipRepositoryImpl unchecked, so a null context is not caught here.
     */
    public static TooltipRepositoryImpl provideHomeRepository(HvvDatabase transitDatabase, AppConfig config, SharedPreferences preferences, LifecycleScope activityLifecycleScope, ContactRepository contactRepository, PlaceLoader favoriteRepository, TimestampSource ntpTimeRepository, Context context) {
        Intrinsics.checkNotNullParameter(transitDatabase, "transitDatabase");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(activityLifecycleScope, "activityLifecycleScope");
        Intrinsics.checkNotNullParameter(contactRepository, "contactRepository");
        Intrinsics.checkNotNullParameter(favoriteRepository, "favoriteRepository");
        Intrinsics.checkNotNullParameter(ntpTimeRepository, "ntpTimeRepository");
        return new TooltipRepositoryImpl(transitDatabase, config, preferences, activityLifecycleScope, contactRepository, favoriteRepository, ntpTimeRepository, context);
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE, so only this app can read the file. Because the name is
     * fixed, every call returns preferences backed by the same file, and a change made through one
     * result is seen through the others.
     */
    public static SharedPreferences provideTooltipPreferences(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("shared_prefs_hvv_tooltip_repo", 0);
        // A null from getSharedPreferences fails here, with the call named in the message, instead
        // of reaching the caller.
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences;
    }

    /**
     * The three collaborators are checked in parameter order, so when several are null the message
     * names favoriteRepository.
     */
    public static ListStationsCleaner provideFavoriteStationsRepository(PlaceLoader favoriteRepository, SmexExecutor smexRepository, LineSearchService listStationsRepository) {
        Intrinsics.checkNotNullParameter(favoriteRepository, "favoriteRepository");
        Intrinsics.checkNotNullParameter(smexRepository, "smexRepository");
        Intrinsics.checkNotNullParameter(listStationsRepository, "listStationsRepository");
        return new ListStationsCleaner(favoriteRepository, smexRepository, listStationsRepository);
    }

    /**
     * Needs only the line search service; unlike PlaceSearchHelper below, it gets no executor,
     * place loader or dispatcher.
     */
    public static LocalityNamesFetcher provideStationListUseCase(LineSearchService listStationsRepository) {
        Intrinsics.checkNotNullParameter(listStationsRepository, "listStationsRepository");
        return new LocalityNamesFetcher(listStationsRepository);
    }

    /**
     * Takes the same three kinds of collaborator as provideFavoriteStationsRepository plus a
     * DispatcherProvider. The parameter name is repeated in its null-check message, so renaming it
     * means changing both.
     */
    public static PlaceSearchHelper provideDispatchingUseCase(LineSearchService listStationsRepository, SmexExecutor smexRepository, PlaceLoader favoriteRepository, DispatcherProvider dipatcherProvider) {
        Intrinsics.checkNotNullParameter(listStationsRepository, "listStationsRepository");
        Intrinsics.checkNotNullParameter(smexRepository, "smexRepository");
        Intrinsics.checkNotNullParameter(favoriteRepository, "favoriteRepository");
        Intrinsics.checkNotNullParameter(dipatcherProvider, "dipatcherProvider");
        return new PlaceSearchHelper(listStationsRepository, smexRepository, favoriteRepository, dipatcherProvider);
    }

    /**
     * Works only when the ApiProvider really is an ApiSetup; any other implementation throws
     * ClassCastException at the cast. The value comes from secondaryApi.getValue() on each call,
     * and checkNotNullFromProvides throws on null, so this method never returns null.
     */
    public static LineSearchService unwrapListStationsRepository(ApiProvider lineProvider) {
        Intrinsics.checkNotNullParameter(lineProvider, "lineProvider");
        LineSearchService lineSearchService = (LineSearchService) ((ApiSetup) lineProvider).secondaryApi.getValue();
        Preconditions.checkNotNullFromProvides(lineSearchService);
        return lineSearchService;
    }

    /**
     * Only config is checked; context goes to AidaSubscriptionScheduler as is.
     */
    public static AidaSubscriptionScheduler provideAppSettings(Context context, AppConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        return new AidaSubscriptionScheduler(context, config);
    }

    /**
     * Both the database and the Moshi instance are required here; the store gets no Context.
     */
    public static RoomArgumentStore provideConnectionStore(HvvDatabase transitDatabase, Moshi moshi) {
        Intrinsics.checkNotNullParameter(transitDatabase, "transitDatabase");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        return new RoomArgumentStore(transitDatabase, moshi);
    }

    /**
     * The clock and the bookmark repository are checked before the scheduler is built around them.
     */
    public static ReminderAlarmScheduler provideBookmarkAlarmScheduler(Context context, TimestampSource ntpTimeRepository, BookmarkedConnectionRepository bookmarkedConnectionRepository) {
        Intrinsics.checkNotNullParameter(ntpTimeRepository, "ntpTimeRepository");
        Intrinsics.checkNotNullParameter(bookmarkedConnectionRepository, "bookmarkedConnectionRepository");
        return new ReminderAlarmScheduler(context, ntpTimeRepository, bookmarkedConnectionRepository);
    }

    /**
     * Takes a finished manager rather than building one, so the cache and preference store behind
     * it are whatever its builder set up.
     */
    public static RemoteConfigRepositoryImpl provideRemoteDataRepository(DispatcherProvider dispatcherProvider, RemoteConfigManager remoteConfigManager) {
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        Intrinsics.checkNotNullParameter(remoteConfigManager, "remoteConfigManager");
        return new RemoteConfigRepositoryImpl(dispatcherProvider, remoteConfigManager);
    }

    /**
     * ContactsRepository takes the same database and clock types as the tooltip and trip
     * repositories.
     */
    public static ContactsRepository provideContactsRepository(Context context, HvvDatabase transitDatabase, TimestampSource ntpTimeRepository) {
        Intrinsics.checkNotNullParameter(transitDatabase, "transitDatabase");
        Intrinsics.checkNotNullParameter(ntpTimeRepository, "ntpTimeRepository");
        return new ContactsRepository(context, transitDatabase, ntpTimeRepository);
    }

    /**
     * The Privarel API client is passed in directly, not obtained through one of the unwrap
     * methods.
     */
    public static DepartureCourseRepository provideProfileRepository(Context context, PrivarelApiClient apiClient) {
        Intrinsics.checkNotNullParameter(apiClient, "apiClient");
        return new DepartureCourseRepository(context, apiClient);
    }

    /**
     * Settings and config are checked; the store is built on both together with the context.
     */
    public static TicketShopStore provideTariffStore(Context context, AppConfig config, SettingsStore settings) {
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(settings, "settings");
        return new TicketShopStore(context, config, settings);
    }

    /**
     * Follows the same unwrap pattern as unwrapListStationsRepository. The AppServices must be a
     * DefaultAppServices or the cast throws, and a null from fallbackClient.getValue() is
     * rejected.
     */
    public static LantaTroRepository unwrapLantaTro(AppServices lantaTroProvider) {
        Intrinsics.checkNotNullParameter(lantaTroProvider, "lantaTroProvider");
        LantaTroRepository lantaTroRepository = (LantaTroRepository) ((DefaultAppServices) lantaTroProvider).fallbackClient.getValue();
        Preconditions.checkNotNullFromProvides(lantaTroRepository);
        return lantaTroRepository;
    }

    /**
     * The place loader and the line repository are both required.
     */
    public static FavoriteLineRefresherImpl provideLineRepository(PlaceLoader favoriteRepository, LineRepository lineRepository) {
        Intrinsics.checkNotNullParameter(favoriteRepository, "favoriteRepository");
        Intrinsics.checkNotNullParameter(lineRepository, "lineRepository");
        return new FavoriteLineRefresherImpl(favoriteRepository, lineRepository);
    }

    /**
     * The favourites repository is bound to the LifecycleScope passed in, together with the
     * database.
     */
    public static FavoritesRepositoryImpl provideAlarmRepository(LifecycleScope activityLifecycleScope, HvvDatabase transitDatabase) {
        Intrinsics.checkNotNullParameter(activityLifecycleScope, "activityLifecycleScope");
        Intrinsics.checkNotNullParameter(transitDatabase, "transitDatabase");
        return new FavoritesRepositoryImpl(activityLifecycleScope, transitDatabase);
    }

    /**
     * ConfigHolder adds nothing but one final field. provideColorPalette takes this holder rather
     * than the bare AppConfig.
     */
    public static ConfigHolder provideColorConfig(AppConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        return new ConfigHolder(config);
    }

    /** The colour palette is the line colours that the colour config holds (light and dark). */
    public static LineColorProvider provideColorPalette(ConfigHolder colorConfig) {
        Intrinsics.checkNotNullParameter(colorConfig, "colorConfig");
        // Treats the holder's config as a ConfigProviders and returns its contextConfig field,
        // creating nothing. An AppConfig of any other class makes the cast throw
        // ClassCastException, and the field is returned as it is, null included.
        return ((ConfigProviders) colorConfig.config).contextConfig;
    }

    public static NotificationChannelsSetup provideNotificationManager(Context context, NotificationChannels notificationChannels) {
        Intrinsics.checkNotNullParameter(notificationChannels, "notificationChannels");
        return new NotificationChannelsSetup(context, notificationChannels);
    }

    /**
     * Example: MANUFACTURER "Maker", MODEL "Tab é", PRODUCT "tab" and SDK_INT 34 join to
     * "Maker;Tab é;tab;android;34)". The filter drops é (code 233) but keeps the space, giving
     * "Maker;Tab ;tab;android;34)", which is appended to the fixed prefix ending in "(". The kept
     * set, tab and 0x20 to 0x7E, matches what OkHttp accepts in a header value.
     */
    public static String buildUserAgent() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Only PRODUCT and the SDK level go into this builder. Manufacturer and model are joined
        // in front of it in the loop header, each followed by ";".
        StringBuilder productInfo = new StringBuilder();
        productInfo.append(Build.PRODUCT);
        productInfo.append(";android;");
        productInfo.append(Build.VERSION.SDK_INT);
        productInfo.append(")");

        String rawProduct = productInfo.toString();
        // Characters outside the kept set are skipped, not replaced, so the result can be shorter
        // than the input.
        StringBuilder filtered = new StringBuilder();

        // Keep only printable ASCII characters and tabs
        for (char c : (manufacturer + ";" + model + ";" + rawProduct).toCharArray()) {
            // Space through 126 keeps the printable ASCII range; tab is the only control
            // character let through.
            if ((' ' <= c && c < 127) || c == '\t') {
                filtered.append(c);
            }
        }

        String product = filtered.toString();
        Intrinsics.checkNotNullExpressionValue(product, "toString(...)");
        // The "(" at the end of the prefix pairs with the ")" that productInfo ends with, so the
        // value reads prefix(manufacturer;model;product;android;sdk).
        StringBuilder userAgent = new StringBuilder("transit app/5.9.5(");
        userAgent.append(product);
        String result = userAgent.toString();
        Preconditions.checkNotNullFromProvides(result);
        return result;
    }

    /**
     * PlaceSyncImpl shares the CoordinateLookup type with PlaceRepository below, and the
     * PlaceLoader and SmexExecutor types with the search helpers above.
     */
    public static PlaceSyncImpl providePrivarelClient(Context context, CoordinateLookup privarelRepository, PlaceLoader favoriteRepository, SmexExecutor smexRepository) {
        Intrinsics.checkNotNullParameter(privarelRepository, "privarelRepository");
        Intrinsics.checkNotNullParameter(favoriteRepository, "favoriteRepository");
        Intrinsics.checkNotNullParameter(smexRepository, "smexRepository");
        return new PlaceSyncImpl(context, privarelRepository, favoriteRepository, smexRepository);
    }

    /**
     * The database, the dispatcher provider and the coordinate lookup are all required.
     */
    public static PlaceRepository provideRouteRepository(HvvDatabase transitDatabase, DispatcherProvider dispatcherProvider, CoordinateLookup privarelRepository) {
        Intrinsics.checkNotNullParameter(transitDatabase, "transitDatabase");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        Intrinsics.checkNotNullParameter(privarelRepository, "privarelRepository");
        return new PlaceRepository(transitDatabase, dispatcherProvider, privarelRepository);
    }

    /**
     * Seeds a ConfigManagerBuilder with the context and the caller's configStore, and adds a
     * default cache only when the builder has none. It then reads context, cache and store back
     * from the builder for the RemoteConfigManager. The store given here is checked non-null
     * first, and it is the one the manager receives.
     */
    public static RemoteConfigManager provideRemoteConfigManager(Context context, PreferenceStore configStore) {
        CachedClient cacheStore;
        PreferenceStore preferenceStore;
        Intrinsics.checkNotNullParameter(configStore, "configStore");
        ConfigManagerBuilder builder = new ConfigManagerBuilder(context);
        builder.configStore = configStore;
        // The default cache is an OkHttp client whose response cache sits in a
        // RemoteConfigManagerCache directory under the app's cache dir, which Android may clear
        // when storage runs low. The client is wrapped in a CachedClient and stored on the
        // builder.
        if (builder.cache == null) {
            Context cacheContext = (Context) builder.context;
            String absolutePath = cacheContext.getCacheDir().getAbsolutePath();
            // The cache's size limit is not in the compiled call: 10 MiB is this project's choice.
            Cache fileCache = new Cache(new File(absolutePath, "RemoteConfigManagerCache"), 10L * 1024 * 1024);
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.cache(fileCache);
            OkHttpClient client = new OkHttpClient(clientBuilder);
            cacheStore = new CachedClient(client, 19);
            builder.cache = cacheStore;
        }
        if (builder.configStore == null) {
            String prefsName = (String) builder.prefsName;
            // A null or empty prefsName selects the one-argument StringPreferenceStore
            // constructor; any other name is passed on as the second argument.
            if (prefsName == null || prefsName.isEmpty()) {
                Context storeContext = (Context) builder.context;
                builder.configStore = new StringPreferenceStore(storeContext);
            } else {
                Context storeContext = (Context) builder.context;
                builder.configStore = new StringPreferenceStore(storeContext, (String) builder.prefsName);
            }
        }
        // The values are read back from the builder, not from locals, so the manager gets
        // whichever cache and store ended up there, the caller's or a default.
        Context managerContext = (Context) builder.context;
        cacheStore = (CachedClient) builder.cache;
        preferenceStore = (PreferenceStore) builder.configStore;
        return new RemoteConfigManager(managerContext, cacheStore, preferenceStore);
    }

    public static ReviewManager provideDataStoreClient(Context context) {
        // The application context outlives any Activity, so the ReviewManager does not keep an
        // Activity alive. When getApplicationContext returns null, the given context is used
        // instead.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            applicationContext = context;
        }
        return ReviewManagerFactory.create(applicationContext);
    }

    /**
     * Needs only the database; its replacePenalties is the call that RouteOptionsContinuation
     * resumes.
     */
    public static PenaltyRepositoryImpl providePenaltyRepository(HvvDatabase transitDatabase) {
        Intrinsics.checkNotNullParameter(transitDatabase, "transitDatabase");
        return new PenaltyRepositoryImpl(transitDatabase);
    }

    /**
     * The cast target is app.di2.AppModule, a different class from this one despite the same
     * simple name, hence the qualified name. The AppComponent must be that class or the cast
     * throws, and a null from lazyModule.getValue() is rejected.
     */
    public static RouteRepository unwrapRouteProvider(AppComponent routeProvider) {
        Intrinsics.checkNotNullParameter(routeProvider, "routeProvider");
        RouteRepository routeRepository = (RouteRepository) ((app.di2.AppModule) routeProvider).lazyModule.getValue();
        Preconditions.checkNotNullFromProvides(routeRepository);
        return routeRepository;
    }

    /**
     * The shortcut source is built on the place loader and the lifecycle scope passed in, together
     * with the context.
     */
    public static FavoriteShortcutSource provideRecentSearchRepository(Context context, PlaceLoader favoriteRepository, LifecycleScope activityLifecycleScope) {
        Intrinsics.checkNotNullParameter(favoriteRepository, "favoriteRepository");
        Intrinsics.checkNotNullParameter(activityLifecycleScope, "activityLifecycleScope");
        return new FavoriteShortcutSource(context, favoriteRepository, activityLifecycleScope);
    }

    /**
     * All six collaborators of SmexRepository are checked, in parameter order, before it is built.
     */
    public static SmexRepository provideTripRepository(HvvDatabase transitDatabase, ContactRepository contactRepository, TimestampSource ntpTimeRepository, LocationRepository locationManager, AppConfig config, LifecycleScope activityLifecycleScope) {
        Intrinsics.checkNotNullParameter(transitDatabase, "transitDatabase");
        Intrinsics.checkNotNullParameter(contactRepository, "contactRepository");
        Intrinsics.checkNotNullParameter(ntpTimeRepository, "ntpTimeRepository");
        Intrinsics.checkNotNullParameter(locationManager, "locationManager");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(activityLifecycleScope, "activityLifecycleScope");
        return new SmexRepository(transitDatabase, contactRepository, ntpTimeRepository, locationManager, config, activityLifecycleScope);
    }

    /**
     * The cast is to app.config3.AppServices, not the app.services.AppServices imported above, so
     * the qualified name is required. secondService.getValue() supplies the TokenServices, and a
     * null is rejected.
     */
    public static TokenServices unwrapAidaProvider(AidaProvider aidaProvider) {
        Intrinsics.checkNotNullParameter(aidaProvider, "aidaProvider");
        TokenServices tokenRepository = (TokenServices) ((app.config3.AppServices) aidaProvider).secondService.getValue();
        Preconditions.checkNotNullFromProvides(tokenRepository);
        return tokenRepository;
    }
}
