/*
 * Builds each object of the app's dependency graph on request. A SwitchingProvider pairs the
 * component with a numeric switchId, and get() runs the single when-branch matching that id and
 * returns its result as Any. Branches take their inputs from the component's numbered provider
 * fields and cast them to the expected type, so building one object can pull in a chain of others;
 * for example, the Room database needs the Moshi instance, the config and the clock first. Most
 * branches start by reading the application Context from the component's appModule and checking
 * that it is not null. Whether a result is shared or rebuilt on each call depends on how the
 * component wraps each provider, not on this code.
 */
package app.startup

import logcat.LogPriority
import logcat.logcat
import app.adjust.AdjustTracker
import app.config3.AidaProvider
import app.config3.AppServices as AidaProviderImpl
import app.subscription.AidaSubscriptionRepository
import app.manipulation.PlaceLoader as AddressResolverRepo
import alarm.AlarmManagerScheduler
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import coil.ImageLoader
import android.location.Geocoder
import android.net.ConnectivityManager
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.room.Room
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import announcement.fetch.AnnouncementRepository
import announcement.fetch.AnnouncementRepositoryImpl
import u4.RemoteConfigManager as ApiKey
import app.bookmark.alarm.BookmarkedConnectionRepository
import app.bookmark.alarm.BookmarkedConnectionRepositoryImpl
import app.tordarex.SmexExecutor as CacheHolder
import com.adjust.sdk.AdjustConfig
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import app.ui.event.CollectorOwner as CompositeTracker
import app.linecolor.AppConfig
import app.linecolor.ConfigProviders
import v4.PreferenceStore
import v4.StringPreferenceStore
import app.contacts.ContactRepository
import db.schema.HvvDatabase
import database.seed.DatabaseSeedCallback
import de.zenbetro.privarel.infrastructure.ByteArrayAdapter
import de.zenbetro.privarel.infrastructure.LocalDateAdapter
import de.zenbetro.privarel.infrastructure.LocalDateTimeAdapter
import de.zenbetro.privarel.infrastructure.UUIDAdapter
import de.zenbetro.info.common.line.TransportationTypeConverter
import de.zenbetro.info.common.line.VehicleConverter
import de.zenbetro.info.common.secret.Secrets
import de.zenbetro.info.repositories.database.HvvDatabaseImpl
import de.zenbetro.info.repositories.database.converter.CurrencyConverter
import de.zenbetro.info.repositories.database.converter.DurationConverter
import de.zenbetro.info.repositories.database.converter.OffsetDateTimeConverter
import de.zenbetro.info.repositories.database.converter.UriTypeConverter
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementReason
import de.zenbetro.info.repositories.database.entity.line.FavoriteLine
import de.zenbetro.info.repositories.database.entity.line.Service
import de.zenbetro.info.repositories.database.entity.locality.FavoriteType
import de.zenbetro.info.repositories.database.entity.locality.PlaceType
import de.zenbetro.info.repositories.repository.privarel.model.route.Penalty
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfoFlagConverter
import de.zenbetro.info.repositories.repository.privarel.model.tariff.RegionType
import de.zenbetro.info.repositories.repository.penalty.RouteOption
import app.dispatchers.DefaultDispatcherProvider
import app.dispatchers.DispatcherProvider
import buildinfo.BuildConfigVariant as Environment
import app.services.AppServices as FeatureProvider
import app.services.DefaultAppServices as FeatureProviderImpl
import app.analytics.FirebaseTracker as AnalyticsTracker
import app.geocode.AddressResolver
import app.geocode.AddressLookup as GeocoderRepository
import app.journey.search.CoordinateLookup as PrivarelRepository
import app.journey.search.PrivarelRepositoryImpl
import geofoxapi.PrivarelApiClient
import image.ImageCacheFactory
import app.fetch.FetcherFactory as ImageFetcherFactory
import app.fetch.CacheKeyGenerator as ImageKeyer
import app.privarel.init.PrivarelInitializer as InitRepository
import app.di.AppService as InitProvider
import app.di.AppModule as InitProviderImpl
import app.auth.signing.ConnectivityInterceptor
import app.auth.signing.SignatureInterceptor
import app.lifecycle3.ActivityTracker
import app.lifecycle3.LifecycleScope
import app.flow.LineRepository
import app.flow.LineSearchService
import app.parcel.Line
import app.setup.ApiProvider as LineProvider
import app.setup.ApiSetup as LineProviderImpl
import location.AndroidLocationSource
import location.FusedLocationSource
import location.LocationPermissions as LocationPermission
import location.PermissionChecker as LocationPermissionImpl
import location.LocationRepository
import migrations.Migration1
import migrations.Migration10
import migrations.Migration11
import migrations.Migration12
import migrations.Migration13
import migrations.Migration14
import migrations.Migration15
import migrations.Migration16
import migrations.Migration17
import migrations.Migration18
import migrations.Migration19
import migrations.Migration2
import migrations.Migration20
import migrations.Migration21
import migrations.Migration22
import migrations.Migration23
import migrations.Migration24
import migrations.Migration25
import app.database.migration.BookmarkedConnectionMigration as Migration26
import migrations.Migration27
import migrations.Migration28
import migrations.Migration3
import migrations.Migration4
import migrations.Migration5
import migrations.Migration6
import migrations.Migration7
import migrations.Migration8
import migrations.Migration9
import app.di3.ConfigHolder as AppServices
import app.di3.AppModule
import app.notification2.NotificationChannels
import app.notification2.NotificationChannels as NotificationChannelsHolder
import app.clock.TimestampSource
import app.clock.ZonedClock
import app.cache.ResultCache
import app.di2.AppComponent as ServiceProvider
import app.di2.AppModule as ServiceProviderImpl
import app.settings.SettingsRepository
import app.settings.SettingsStore
import app.lifecycle2.StateHolder
import app.tracking.TicketManager
import app.tracking.TicketRepositoryBase as Ticketing
import app.settings2.EnabledToggle as Tracking
import app.config2.EnvironmentConfig
import java.lang.reflect.Type
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions

/**
 * Dagger Provider for one graph entry. componentImpl supplies the application module and the other
 * numbered providers, and switchId fixes which branch of get() runs for the whole life of the
 * instance.
 */
class SwitchingProvider(
    @JvmField val componentImpl: AppComponent,
    @JvmField val switchId: Int
) : Provider<Any> {
  /**
   * Each call runs its branch again, so a branch that constructs an object returns a new one each
   * time. A cast with as throws ClassCastException when a provider yields another type, and an id
   * outside 0 to 81 throws AssertionError carrying that id.
   */
  override fun get(): Any = when (switchId) {
    0 -> {
        // Reads the Context held by appModule; the same pair of lines opens every branch that
        // needs a Context.
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule)
        // Dagger's check throws NullPointerException if the module gave no Context, before any
        // object is built from it.
        Preconditions.checkNotNullFromProvides(context)
        val dispatcherProvider = componentImpl.provider1.get() as DispatcherProvider
        // The Context is cast to Application, which throws ClassCastException if the module holds
        // any other kind of Context; the tracker also gets the DispatcherProvider read from
        // provider1.
        ActivityTracker(context as Application, dispatcherProvider)
    }
    // Returns the same referenced DispatcherProvider value on every call; nothing is constructed.
    1 -> DefaultDispatcherProvider
    2 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule)
        Preconditions.checkNotNullFromProvides(context)
        val settings = componentImpl.provider3.get() as SettingsStore
        // Like case 0, this casts the Context to Application; the settings come from provider3 as
        // a SettingsStore.
        StateHolder(context as Application, settings)
    }
    3 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule)
        Preconditions.checkNotNullFromProvides(context)
        val preferences = componentImpl.provider4.get() as SharedPreferences
        val preferencesNoBackupButEncrypted = componentImpl.provider5.get() as SharedPreferences
        // Gets two SharedPreferences, a plain one from provider4 and
        // preferencesNoBackupButEncrypted from provider5, and passes them to the repository in
        // that order.
        SettingsRepository(context, preferences, preferencesNoBackupButEncrypted)
    }
    4 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule)
        Preconditions.checkNotNullFromProvides(context)
        // Opens the preferences file of this name in MODE_PRIVATE, so only this app can read it;
        // Android returns the same cached object for the same name within one process.
        context.getSharedPreferences("shared_prefs_hvv_settings",
            Context.MODE_PRIVATE)
    }
    5 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule)
        Preconditions.checkNotNullFromProvides(context)
        // Key names are encrypted with AES256-SIV, which is deterministic, so the same name always
        // maps to the same stored key and lookups work; values use AES256-GCM. The master key is
        // an AES256-GCM Android Keystore key under the given alias, and StrongBox backing is only
        // requested. Keystore or file errors leave get() as exceptions, because Kotlin does not
        // force them to be caught here.
        EncryptedSharedPreferences.create(context,
              "shared_prefs_hvv_settings_no_backup",
              MasterKey.Builder(context,
              "_androidx_security_master_key_settings_")
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .setRequestStrongBoxBacked(true).build(),
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
    }
    6 -> {
        val aidaProvider = componentImpl.provider7.get() as AidaProvider
        // The provider from provider7 is cast down to the AppServices implementation (imported as
        // AidaProviderImpl), so any other AidaProvider implementation throws ClassCastException
        // here.
        val value = (aidaProvider as AidaProviderImpl).firstService.value as AidaSubscriptionRepository
        // A null firstService.value throws NullPointerException here instead of handing null to
        // dependents.
        Preconditions.checkNotNullFromProvides(value)
        value
    }
    // Creates a new holder on each call; cases 6 and 62 both read from it through provider7.
    7 -> AidaProviderImpl()
    8 -> {
        val hvvDatabase = componentImpl.provider9.get() as HvvDatabase
    val announcementRepository = componentImpl.provider16.get() as AnnouncementRepository
    val ntpTimeRepository = componentImpl.provider14.get() as TimestampSource
    val config = componentImpl.provider12.get() as AppConfig
    val moshi = componentImpl.provider10.get() as Moshi
    // Repository for bookmarked connections built from the database, announcements, clock, config
    // and Moshi; case 46 reads it through provider8 for the bookmark alarm scheduler.
    BookmarkedConnectionRepositoryImpl(
          hvvDatabase, announcementRepository, ntpTimeRepository, config, moshi
        )
    }
    9 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule)
        Preconditions.checkNotNullFromProvides(context)
    val moshi = componentImpl.provider10.get() as Moshi
    val config = componentImpl.provider12.get() as AppConfig
    val ntpTimeRepository = componentImpl.provider14.get() as TimestampSource
    // The current time is read once, while this branch builds the database, and is handed to
    // Migration26. Room runs migrations when the database is first opened, so the migration sees
    // this earlier instant.
    val time: LocalDateTime = ntpTimeRepository.toLocalDateTime()
    HvvDatabaseImpl.VERSION
    // When the database is first opened, Room searches the registered migrations for a path from
    // the version stored on the device to the current schema version and runs each step in order.
    // A file several versions behind passes through every step in between. No destructive fallback
    // is set, so a missing step makes Room throw at open instead of dropping the data. The seed
    // callback receives Room's create and open events.
    val hvvDatabase = Room.databaseBuilder(context, HvvDatabaseImpl::class.java, "hvv-database")
        .addMigrations(Migration1, Migration2, Migration3, Migration4, Migration5, Migration6, Migration7,
            Migration8, Migration9, Migration10, Migration11, Migration12, Migration13, Migration14,
            Migration15, Migration16, Migration17, Migration18, Migration19, Migration20, Migration21,
            Migration22, Migration23, Migration24, Migration25,
            Migration26(context, moshi, config, time), Migration27, Migration28)
        .addCallback(DatabaseSeedCallback.instance)
        .build() as HvvDatabase
    Preconditions.checkNotNullFromProvides(hvvDatabase)
    hvvDatabase
    }
    10 -> {
        // Builds Moshi from the builder read from provider11. Moshi copies the builder's factory
        // list at build time, so adapters added to that builder afterwards do not reach this
        // instance.
        val moshiBuilder = componentImpl.provider11.get() as Moshi.Builder
    moshiBuilder.build()
    }
    11 -> {
        val moshiBuilder = Moshi.Builder()
    // nullSafe makes a JSON null and a null Date pass through as null in both directions.
    val dateAdapter = Rfc3339DateJsonAdapter().nullSafe()
    // Registered for java.util.Date exactly, so it handles Date fields and not the java.time types
    // covered by the converters below.
    moshiBuilder.add(Date::class.java, dateAdapter)
    // Moshi asks its factories in the order they were added and uses the first one that returns an
    // adapter. Each converter added here therefore takes precedence over the reflective Kotlin
    // factory appended at the end for the types it covers.
    moshiBuilder.add(OffsetDateTimeConverter())
    moshiBuilder.add(LocalDateTimeAdapter())
    moshiBuilder.add(LocalDateAdapter())
    moshiBuilder.add(DurationConverter())
    moshiBuilder.add(UUIDAdapter())
    moshiBuilder.add(ByteArrayAdapter())
    moshiBuilder.add(CurrencyConverter())
    moshiBuilder.add(UriTypeConverter())
    moshiBuilder.add(AnnouncementReason.Converter())
    moshiBuilder.add(FavoriteType.Converter())
    moshiBuilder.add(PlaceType.Converter())
    moshiBuilder.add(Penalty.Converter())
    moshiBuilder.add(RegionType.Converter())
    // RouteOption.Converter is added as it stands, with no constructor call, unlike the other
    // converters.
    moshiBuilder.add(RouteOption.Converter)
    moshiBuilder.add(ScheduleInfoFlagConverter())
    moshiBuilder.add(TransportationTypeConverter())
    moshiBuilder.add(VehicleConverter())
    // "service" is registered first and "favorite_line" second; withSubtype throws
    // IllegalArgumentException if a label is registered twice.
    val label = "service"
    val insertedValue = Service::class.java
    val label3 = "favorite_line"
    val insertedValue3 = FavoriteLine::class.java
    // Line values carry a label key named polymorphic_line: an object whose label is service
    // decodes as Service, and favorite_line decodes as FavoriteLine. No default subtype is set, so
    // a missing or unknown label makes decoding fail with JsonDataException. Encoding writes the
    // subtype's label into that key.
    moshiBuilder.add(PolymorphicJsonAdapterFactory.of(Line::class.java, "polymorphic_line")
        .withSubtype(insertedValue, label).withSubtype(insertedValue3, label3))
    val adapterFactory = KotlinJsonAdapterFactory()
    // addLast keeps KotlinJsonAdapterFactory behind every factory added with add(), even ones
    // added after this line, so reflection serves only types that no other adapter claims.
    moshiBuilder.addLast(adapterFactory)
    // Returns the builder rather than a Moshi, so case 10 can build the shared instance from it
    // and case 17 can hand it to the API client.
    moshiBuilder
    }
    12 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule)
        Preconditions.checkNotNullFromProvides(context)
        val configStore = componentImpl.provider13.get() as PreferenceStore
    val moshi = componentImpl.provider10.get() as Moshi
    // Config source built from the string store of provider13 and the Moshi of provider10; cases
    // 8, 9, 16, 28, 30, 43, 44, 63, 66 and 81 read it as AppConfig through provider12.
    ConfigProviders(context, configStore, moshi)
    }
    13 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule)
        Preconditions.checkNotNullFromProvides(context)
    // String store under the name rcm_config_store. Case 75 passes the same provider13 to the
    // remote config manager, so both work on this one store.
    StringPreferenceStore(context, "rcm_config_store")
    }
    14 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule)
        Preconditions.checkNotNullFromProvides(context)
    val dispatcherProvider = componentImpl.provider1.get() as DispatcherProvider
    val id = componentImpl.provider15.get() as ZoneId
    // Clock built on the zone from provider15; every branch that needs the current time takes it
    // from provider14 as a TimestampSource.
    ZonedClock(context, dispatcherProvider, id)
    }
    // The zone is read from the device when this branch runs; if the result is kept, a later
    // change of the device time zone is not seen.
    15 -> ZoneId.systemDefault()
    16 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule)
        Preconditions.checkNotNullFromProvides(context)
    val hvvDatabase = componentImpl.provider9.get() as HvvDatabase
    val config = componentImpl.provider12.get() as AppConfig
    val activityLifecycleScope = componentImpl.provider0.get() as LifecycleScope
    val apiClient = componentImpl.provider17.get() as PrivarelApiClient
    val lineRepository = componentImpl.provider23.get() as LineRepository
    val ntpTimeRepository = componentImpl.provider14.get() as TimestampSource
    val settings = componentImpl.provider3.get() as SettingsStore
    // Gets eight inputs, including the line repository of provider23, the lifecycle scope of
    // provider0 and the API client of provider17; cases 8 and 30 read the result through
    // provider16.
    AnnouncementRepositoryImpl(context, apiClient, activityLifecycleScope, settings, lineRepository, hvvDatabase, config, ntpTimeRepository)
    }
    17 -> {
        val privarelBaseUrl = componentImpl.provider18.get() as String
    val okHttpClientBuilder = componentImpl.provider19.get() as OkHttpClient.Builder
    val moshiBuilder = componentImpl.provider11.get() as Moshi.Builder
    // The client gets the shared Moshi builder, so JSON from Privarel is decoded with the adapters
    // registered in case 11.
    PrivarelApiClient(privarelBaseUrl, okHttpClientBuilder, moshiBuilder)
    }
    18 -> {
        // The environment is fixed to LIVE, so the when always takes its first branch. PRELIVE
        // shares that base URL, while STAGE maps to a separate staging address.
        val environment = Environment.LIVE
    when (environment) {
      Environment.PRELIVE, Environment.LIVE -> "https://api.example"
      Environment.STAGE -> "https://api-staging.example"
    }
    }
    19 -> {
        val httpLoggingInterceptor = componentImpl.provider20.get() as HttpLoggingInterceptor
    val networkInterceptor = componentImpl.provider21.get() as ConnectivityInterceptor
    // Each call of this branch starts a new builder with the settings below; case 17 passes it to
    // the API client.
    val okHttpClientBuilder = OkHttpClient.Builder()
    val unit = TimeUnit.SECONDS
    // Connect, read and write each get 20 seconds. The call timeout of 20 seconds caps the whole
    // call from start to finish, so a slow response that keeps sending bytes still fails at 20
    // seconds overall.
    okHttpClientBuilder.connectTimeout(20L, unit)
    okHttpClientBuilder.readTimeout(20L, unit)
    okHttpClientBuilder.writeTimeout(20L, unit)
    okHttpClientBuilder.callTimeout(20L, unit)
    // Application interceptors act on the request in the order they were added and on the response
    // in reverse. Logging therefore sees the request before SignatureInterceptor.INSTANCE and then
    // the connectivity interceptor act on it, and sees the response last. Changes the later two
    // make to the request are not in the logged line.
    okHttpClientBuilder.addInterceptor(httpLoggingInterceptor)
    okHttpClientBuilder.addInterceptor(SignatureInterceptor.INSTANCE)
    okHttpClientBuilder.addInterceptor(networkInterceptor)
    okHttpClientBuilder
    }
    20 -> {
    val httpLoggingInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT)
    // BASIC logs only the request line and the response status line with size and time, with no
    // headers or bodies; Logger.DEFAULT writes through the platform log.
    httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
    httpLoggingInterceptor
    }
    21 -> {
        val manager = componentImpl.provider22.get() as ConnectivityManager
    // Wraps the ConnectivityManager read from provider22.
    ConnectivityInterceptor(manager)
    }
    22 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule)
        Preconditions.checkNotNullFromProvides(context)
    // getSystemService with a class returns null when the service is missing, and the cast to a
    // non-null ConnectivityManager then throws instead of returning null.
    val systemService = context.getSystemService(ConnectivityManager::class.java)
        systemService as ConnectivityManager
    }
    23 -> {
        val lineProvider = componentImpl.provider24.get() as LineProvider
        // Same pattern as case 6. The holder from provider24 is cast to the ApiSetup
        // implementation, and its primaryApi.value is returned as the LineRepository; case 69
        // unwraps another service from the same holder.
        val value = (lineProvider as LineProviderImpl).primaryApi.value as LineRepository
        Preconditions.checkNotNullFromProvides(value)
        value
    }
    // Creates a new holder on each call; cases 23 and 69 read from it through provider24.
    24 -> LineProviderImpl()
    25 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule)
        Preconditions.checkNotNullFromProvides(context)
        // Coil image loader built for the application Context.
        val builder = ImageLoader.Builder(context)
        // The keyer and fetcher are registered for Any, so they are offered every request type the
        // image loader receives; interceptors, mappers and decoders stay the library's.
        val keyer = ImageKeyer
        // Each loader gets a new fetcher factory, while the keyer is one shared reference.
        val fetcherFactory = ImageFetcherFactory()
        builder.components {
            add(keyer, Any::class.java)
            add(fetcherFactory, Any::class.java)
        }
        val cacheFactory = ImageCacheFactory(context)
        // The loader's memory cache comes from ImageCacheFactory, built on the same Context.
        builder.memoryCache(cacheFactory)
        // Default request options with a transparent placeholder
        val placeholder: Drawable = ColorDrawable(0)
        // mutate() gives the placeholder its own drawable state, so a change one view makes to it,
        // such as alpha, does not spread to other drawables sharing the same constant state.
        builder.placeholder(placeholder.mutate())
        builder.build()
    }
    26 -> {
        val adjustTracking = componentImpl.provider27.get() as Tracking
    val firebaseTracking = componentImpl.provider38.get() as Tracking
    val activityLifecycleScope = componentImpl.provider0.get() as LifecycleScope
    val settings = componentImpl.provider3.get() as SettingsStore
    val ticketing = componentImpl.provider36.get() as Ticketing
    EnvironmentConfig.environment
    // Groups two trackers in this list order, the Adjust tracker of provider27 and then the
    // Firebase tracker of provider38, and passes settings, ticketing and the lifecycle scope
    // alongside.
    CompositeTracker(listOf(adjustTracking, firebaseTracking), settings, ticketing, activityLifecycleScope)
    }
    27 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule)
        Preconditions.checkNotNullFromProvides(context)
    val locationManager = componentImpl.provider28.get() as LocationRepository
    val geocoder = componentImpl.provider35.get() as Geocoder
    val ticketing = componentImpl.provider36.get() as Ticketing
    val activityLifecycleScope = componentImpl.provider0.get() as LifecycleScope
    val config = componentImpl.provider37.get() as AdjustConfig
    EnvironmentConfig.environment
    // Adjust tracker built on location, geocoder, ticketing, the lifecycle scope and the
    // AdjustConfig of provider37.
    AdjustTracker(context, locationManager, geocoder, ticketing, activityLifecycleScope, config)
    }
    28 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule)
        Preconditions.checkNotNullFromProvides(context)
    val provider = componentImpl.provider29.get()
    
    // The object from provider29 is cast to the AddressLookup interface (imported as
    // GeocoderRepository); any other type throws ClassCastException here.
    val geocoderRepository = provider as GeocoderRepository
    val privarelRepository = componentImpl.provider30.get() as PrivarelRepository
    val ntpTimeRepository = componentImpl.provider14.get() as TimestampSource
    // The fused client is fetched before the availability check, so provider33 is resolved even
    // when the platform source is chosen.
    val client = componentImpl.provider33.get() as FusedLocationProviderClient
    val locationPermission = componentImpl.provider34.get() as LocationPermission
    val config = componentImpl.provider12.get() as AppConfig
    val dispatcherProvider = componentImpl.provider1.get() as DispatcherProvider
    // The fused provider is only used when Google Play services are available
    if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
        FusedLocationSource(context, client, dispatcherProvider, config, geocoderRepository, privarelRepository, locationPermission, ntpTimeRepository)
      } else {
        // Any other result code, such as Play services being missing, disabled or outdated,
        // selects the platform source. It takes the same inputs except the fused client, in a
        // different argument order. The choice is made anew each time this branch runs.
        AndroidLocationSource(context, dispatcherProvider, config, geocoderRepository, privarelRepository, ntpTimeRepository, locationPermission)
      }
    }
    29 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule)
        Preconditions.checkNotNullFromProvides(context)
        // Address resolver using the dispatchers of provider1; cases 28 and 30 read it through
        // provider29 as the address lookup.
        AddressResolver(context, componentImpl.provider1.get() as DispatcherProvider)
    }
    30 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule)
        Preconditions.checkNotNullFromProvides(context)
        val geocoderRepository = componentImpl.provider29.get() as GeocoderRepository
    val dispatcherProvider = componentImpl.provider1.get() as DispatcherProvider
    val hvvDatabase = componentImpl.provider9.get() as HvvDatabase
    val moshi = componentImpl.provider10.get() as Moshi
    val config = componentImpl.provider12.get() as AppConfig
    val ntpTimeRepository = componentImpl.provider14.get() as TimestampSource
    val announcementRepository = componentImpl.provider16.get() as AnnouncementRepository
    val initRepository = componentImpl.provider31.get() as InitRepository
    val apiClient = componentImpl.provider17.get() as PrivarelApiClient
    // Journey repository with ten inputs, including the initializer of provider31, the
    // announcements of provider16 and the API client of provider17; cases 28, 76 and 78 read it
    // through provider30.
    PrivarelRepositoryImpl(context, moshi, apiClient, dispatcherProvider, initRepository, hvvDatabase, config, geocoderRepository, announcementRepository, ntpTimeRepository)
    }
    31 -> {
        val initProvider = componentImpl.provider32.get() as InitProvider
        // Same unwrap pattern as cases 6 and 23. The holder from provider32 must be the AppModule
        // implementation imported as InitProviderImpl, and a null storage.value throws
        // NullPointerException.
        val value = (initProvider as InitProviderImpl).storage.value as InitRepository
        Preconditions.checkNotNullFromProvides(value)
        value
    }
    32 -> InitProviderImpl()
    33 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule)
        Preconditions.checkNotNullFromProvides(context)
    // Play services client for fused location; case 28 reads it through provider33.
    LocationServices.getFusedLocationProviderClient(context)
    }
    34 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule)
        Preconditions.checkNotNullFromProvides(context)
    // Permission checker on the Context; cases 28 and 38 read it through provider34.
    LocationPermissionImpl(context)
    }
    35 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule)
        Preconditions.checkNotNullFromProvides(context)
    EnvironmentConfig.environment
    // Locale.ENGLISH makes geocoder results come back in English whatever the device language is.
    Geocoder(context, Locale.ENGLISH)
    }
    36 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule)
        Preconditions.checkNotNullFromProvides(context)
    // Ticket manager with the clock, lifecycle scope and dispatchers; the Adjust, Firebase and
    // grouping trackers all take it through provider36.
    TicketManager(context, componentImpl.provider14.get() as TimestampSource, componentImpl.provider0.get() as LifecycleScope, componentImpl.provider1.get() as DispatcherProvider)
    }
    37 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule)
        Preconditions.checkNotNullFromProvides(context)
    EnvironmentConfig.environment
    // The app token comes from Secrets and the environment from EnvironmentConfig;
    // setSendInBackground lets the Adjust SDK send its queued data while the app is in the
    // background.
    AdjustConfig(context, Secrets.getAdjustAppToken(Secrets.getKey()), EnvironmentConfig.environment).apply {
          setSendInBackground(true)
    val list = Secrets.getAdjustAppSecretIds()
    // Reads the first five entries of the secret id list as numbers and passes them as longs. A
    // shorter list throws IndexOutOfBoundsException, and an entry that is not a Number throws
    // ClassCastException.
    setAppSecret((list[0] as Number).toLong(), (list[1] as Number).toLong(), (list[2] as Number).toLong(), (list[3] as Number).toLong(), (list[4] as Number).toLong())
    // Attribution changes are only logged at debug level; the attribution object itself is not
    // read.
    setOnAttributionChangedListener { logcat(LogPriority.DEBUG) { "[Tracking] {AdjustAttributionChanged}" } }
        }
    }
    38 -> {
        val analytics = componentImpl.provider39.get() as FirebaseAnalytics
    val crashlytics = componentImpl.provider40.get() as FirebaseCrashlytics
    val settings = componentImpl.provider3.get() as SettingsStore
    val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule)
    Preconditions.checkNotNullFromProvides(context)
    val locationPermission = componentImpl.provider34.get() as LocationPermission
    val contactRepository = componentImpl.provider41.get() as ContactRepository
    val ticketing = componentImpl.provider36.get() as Ticketing
    val ntpTimeRepository = componentImpl.provider14.get() as TimestampSource
    EnvironmentConfig.environment
    // Firebase tracker built from analytics, crashlytics, settings, the Context, location
    // permission, contacts, ticketing and the clock.
    AnalyticsTracker(analytics, crashlytics, settings, context, locationPermission, contactRepository, ticketing, ntpTimeRepository)
    }
    39 -> {
        EnvironmentConfig.environment
    // Switches analytics collection off on this instance when the branch runs; apply returns that
    // same FirebaseAnalytics object.
    Firebase.analytics.apply { setAnalyticsCollectionEnabled(false) }
    }
    40 -> {
        EnvironmentConfig.environment
    val crashlytics = Firebase.crashlytics
    // Keeps a null Crashlytics instance out of the graph by throwing NullPointerException.
    Preconditions.checkNotNullFromProvides(crashlytics)
    crashlytics
        } 
    41 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule)
        Preconditions.checkNotNullFromProvides(context)
    // Contacts repository on the database and clock; cases 38, 63 and 66 read it through
    // provider41.
    AppModule.provideContactsRepository(context, componentImpl.provider9.get() as HvvDatabase, componentImpl.provider14.get() as TimestampSource)
    }
    42 -> {
    // Colour palette derived from the config of provider43, which case 43 builds from the
    // AppConfig of provider12.
    AppModule.provideColorPalette(componentImpl.provider43.get() as AppServices)
    }
    43 -> {
    AppModule.provideColorConfig(componentImpl.provider12.get() as AppConfig)
    }
    44 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule)
        Preconditions.checkNotNullFromProvides(context)
    // App settings built from the Context and the AppConfig of provider12.
    AppModule.provideAppSettings(context, componentImpl.provider12.get() as AppConfig)
    }
    45 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule)
        Preconditions.checkNotNullFromProvides(context)
    // Alarm scheduler that needs only the Context.
    AlarmManagerScheduler(context)
    }
    46 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule)
        Preconditions.checkNotNullFromProvides(context)
    // Bookmark alarm scheduler that combines the clock with the bookmarked connection repository
    // of provider8.
    AppModule.provideBookmarkAlarmScheduler(context, componentImpl.provider14.get() as TimestampSource, componentImpl.provider8.get() as BookmarkedConnectionRepository)
    }
    47 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule)
        Preconditions.checkNotNullFromProvides(context)
    // Notification channel holder; case 71 passes it through provider47 to the notification
    // manager.
    NotificationChannels(context)
    }
    48 -> {
    // Builds the WorkManager worker factory from the component's map of worker factories.
    WorkerFactoryModule_ProvideFactoryFactory.provideFactory(AppComponent.workerFactoryMap(componentImpl))
    }
    49 -> {
    // Passes this provider and an index; cases 49 to 52, 55 and 58 use indexes 0 to 5 in that
    // order.
    AppWorkerFactory(this, 0)
    }
    50 -> {
    AppWorkerFactory(this, 1)
    }
    51 -> {
    AppWorkerFactory(this, 2)
    }
    52 -> {
    AppWorkerFactory(this, 3)
    }
    53 -> {
    // Unwraps a route provider from the holder read through provider54.
    AppModule.unwrapRouteProvider(componentImpl.provider54.get() as ServiceProvider)
    }
    54 -> {
    // Creates a new holder on each call; case 53 reads it.
    ServiceProviderImpl()
    }
    55 -> {
    AppWorkerFactory(this, 4)
    }
    56 -> {
    // Unwraps a service from the feature holder read through provider57.
    AppModule.unwrapLantaTro(componentImpl.provider57.get() as FeatureProvider)
    }
    57 -> {
    FeatureProviderImpl()
    }
    58 -> {
    AppWorkerFactory(this, 5)
    }
    59 -> {
    // Builds the user agent with no inputs from the graph.
    AppModule.buildUserAgent()
    }
    60 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule)
        Preconditions.checkNotNullFromProvides(context)
    // Data store client built on the Context.
    AppModule.provideDataStoreClient(context)
    }
    61 -> {
    // Alarm repository on the lifecycle scope and the database.
    AppModule.provideAlarmRepository(componentImpl.provider0.get() as LifecycleScope, componentImpl.provider9.get() as HvvDatabase)
    }
    62 -> {
    // Unwraps from the same AidaProvider holder that case 6 reads through provider7.
    AppModule.unwrapAidaProvider(componentImpl.provider7.get() as AidaProvider)
    }
    63 -> {
    // Trip repository with six inputs: the database, contacts, clock, the location source of
    // provider28, the AppConfig and the lifecycle scope.
    AppModule.provideTripRepository(componentImpl.provider9.get() as HvvDatabase, componentImpl.provider41.get() as ContactRepository, componentImpl.provider14.get() as TimestampSource, componentImpl.provider28.get() as LocationRepository, componentImpl.provider12.get() as AppConfig, componentImpl.provider0.get() as LifecycleScope)
    }
    64 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule)
        Preconditions.checkNotNullFromProvides(context)
    // Recent-search repository built on the Context, provider61 read as PlaceLoader, and the
    // lifecycle scope.
    AppModule.provideRecentSearchRepository(context, componentImpl.provider61.get() as AddressResolverRepo, componentImpl.provider0.get() as LifecycleScope)
    }
    65 -> {
    // Connection store on the database and the Moshi of provider10.
    AppModule.provideConnectionStore(componentImpl.provider9.get() as HvvDatabase, componentImpl.provider10.get() as Moshi)
    }
    66 -> {
    val hvvDatabase = componentImpl.provider9.get() as HvvDatabase
    val config = componentImpl.provider12.get() as AppConfig
    // These SharedPreferences come from provider67, the tooltip preferences, not from the settings
    // file of case 4.
    val preferences = componentImpl.provider67.get() as SharedPreferences
    val activityLifecycleScope = componentImpl.provider0.get() as LifecycleScope
    val contactRepository = componentImpl.provider41.get() as ContactRepository
    val addressResolverRepo = componentImpl.provider61.get() as AddressResolverRepo
    val ntpTimeRepository = componentImpl.provider14.get() as TimestampSource
    val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule)
    Preconditions.checkNotNullFromProvides(context)
    // Home repository with eight inputs; the Context is passed last here, unlike most other
    // builders in this file.
    AppModule.provideHomeRepository(hvvDatabase, config, preferences, activityLifecycleScope, contactRepository, addressResolverRepo, ntpTimeRepository, context)
    }
    67 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule)
        Preconditions.checkNotNullFromProvides(context)
    // Tooltip preferences for the Context; case 66 reads them through provider67.
    AppModule.provideTooltipPreferences(context)
    }
    68 -> {
    // Station-list use case over the LineSearchService of provider69.
    AppModule.provideStationListUseCase(componentImpl.provider69.get() as LineSearchService)
    }
    69 -> {
    // Unwraps the station list service from the same LineProvider holder that case 23 reads.
    AppModule.unwrapListStationsRepository(componentImpl.provider24.get() as LineProvider)
    }
    70 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule)
        Preconditions.checkNotNullFromProvides(context)
    // Profile repository that reaches the API through the client of provider17.
    AppModule.provideProfileRepository(context, componentImpl.provider17.get() as PrivarelApiClient)
    }
    71 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule)
        Preconditions.checkNotNullFromProvides(context)
    // Notification manager using the channel holder of provider47.
    AppModule.provideNotificationManager(context, componentImpl.provider47.get() as NotificationChannelsHolder)
    }
    72 -> {
    // Creates a new ResultCache on each call.
    ResultCache()
    }
    73 -> {
    // Penalty repository on the database.
    AppModule.providePenaltyRepository(componentImpl.provider9.get() as HvvDatabase)
    }
    74 -> {
    // Remote data repository on the dispatchers and the remote config manager, which is read
    // through the component's workerProvider75 field.
    AppModule.provideRemoteDataRepository(componentImpl.provider1.get() as DispatcherProvider, componentImpl.workerProvider75.get() as ApiKey)
    }
    75 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule)
        Preconditions.checkNotNullFromProvides(context)
    // Remote config manager on the Context and the rcm_config_store string store of provider13,
    // the store that case 12 also uses.
    AppModule.provideRemoteConfigManager(context, componentImpl.provider13.get() as PreferenceStore)
    }
    76 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule)
        Preconditions.checkNotNullFromProvides(context)
    // Privarel client over the journey repository of provider30, the place loader of provider61
    // and provider63 read as SmexExecutor.
    AppModule.providePrivarelClient(context, componentImpl.provider30.get() as PrivarelRepository, componentImpl.provider61.get() as AddressResolverRepo, componentImpl.provider63.get() as CacheHolder)
    }
    77 -> {
    // Line repository that combines the place loader of provider61 with the LineRepository of
    // provider23.
    AppModule.provideLineRepository(componentImpl.provider61.get() as AddressResolverRepo, componentImpl.provider23.get() as LineRepository)
    }
    78 -> {
    // Route repository on the database, the dispatchers and the journey repository of provider30.
    AppModule.provideRouteRepository(componentImpl.provider9.get() as HvvDatabase, componentImpl.provider1.get() as DispatcherProvider, componentImpl.provider30.get() as PrivarelRepository)
    }
    79 -> {
    // Favourite stations repository over the place loader, provider63 and the station list service
    // of provider69.
    AppModule.provideFavoriteStationsRepository(componentImpl.provider61.get() as AddressResolverRepo, componentImpl.provider63.get() as CacheHolder, componentImpl.provider69.get() as LineSearchService)
    }
    80 -> {
    // Dispatching use case built from the station list service, provider63, the place loader and
    // the dispatchers.
    AppModule.provideDispatchingUseCase(componentImpl.provider69.get() as LineSearchService, componentImpl.provider63.get() as CacheHolder, componentImpl.provider61.get() as AddressResolverRepo, componentImpl.provider1.get() as DispatcherProvider)
    }
    81 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule)
        Preconditions.checkNotNullFromProvides(context)
    // Tariff store on the Context, the AppConfig of provider12 and the settings of provider3.
    AppModule.provideTariffStore(context, componentImpl.provider12.get() as AppConfig, componentImpl.provider3.get() as SettingsStore)
    }
    else -> throw AssertionError(switchId)
  }
}
