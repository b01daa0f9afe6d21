package app.startup;

import com.google.android.gms.internal.measurement.t4_2;

import java.util.Map;

import alarm.AlarmEntryPoint;
import app.contacts.ContactRepository;
import app.journey.search.CoordinateLookup;
import app.linecolor.AppConfig;
import app.manipulation.PlaceLoader;
import app.search.CheckLocalityForAttentionUseCase;
import app.search.SearchUseCase;
import app.tordarex.SmexExecutor;
import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.BuilderEntryPoint;
import app.viewmodel.ComponentEntryPoint;
import entrypoint.SingletonEntryPoint;
import injection.ApplicationEntryPoint;
import module.AppContextModule;
import provider.InstanceProvider;
import scoping.CachedProvider;

/**
 * Dependency container for the app. It holds one provider per binding, plus worker factory
 * providers for the worker map.
 */
public final class AppComponent implements ComponentEntryPoint, BuilderEntryPoint, SingletonEntryPoint, RoutePair, ApplicationEntryPoint, AlarmEntryPoint {
    public final AppComponent self = this;
        public final AppContextModule appModule;
        public InstanceProvider provider0;
        public InstanceProvider provider1;
        public InstanceProvider provider2;
        public InstanceProvider provider3;
        public InstanceProvider provider4;
        public InstanceProvider provider5;
        public InstanceProvider provider6;
        public InstanceProvider provider7;
        public InstanceProvider provider8;
        public InstanceProvider provider9;
        public InstanceProvider provider10;
        public InstanceProvider provider11;
        public InstanceProvider provider12;
        public InstanceProvider provider13;
        public InstanceProvider provider14;
        public InstanceProvider provider15;
        public InstanceProvider provider16;
        public InstanceProvider provider17;
        public InstanceProvider provider18;
        public InstanceProvider provider19;
        public InstanceProvider provider20;
        public InstanceProvider provider21;
        public InstanceProvider provider22;
        public InstanceProvider provider23;
        public InstanceProvider provider24;
        public InstanceProvider provider25;
        public InstanceProvider provider26;
        public InstanceProvider provider27;
        public InstanceProvider provider28;
        public InstanceProvider provider29;
        public InstanceProvider provider30;
        public InstanceProvider provider31;
        public InstanceProvider provider32;
        public InstanceProvider provider33;
        public InstanceProvider provider34;
        public InstanceProvider provider35;
        public InstanceProvider provider36;
        public InstanceProvider provider37;
        public InstanceProvider provider38;
        public InstanceProvider provider39;
        public InstanceProvider provider40;
        public InstanceProvider provider41;
        public InstanceProvider provider42;
        public InstanceProvider provider43;
        public InstanceProvider provider44;
        public InstanceProvider provider45;
        public InstanceProvider provider46;
        public InstanceProvider provider47;
        public SwitchingProvider switchingProvider48;
        public InstanceProvider workerProvider49;
        public InstanceProvider workerProvider50;
        public InstanceProvider workerProvider51;
        public InstanceProvider workerProvider52;
        public InstanceProvider provider53;
        public InstanceProvider provider54;
        public InstanceProvider workerProvider55;
        public InstanceProvider provider56;
        public InstanceProvider provider57;
        public InstanceProvider workerProvider58;
        public InstanceProvider provider59;
        public InstanceProvider provider60;
        public InstanceProvider provider61;
        public InstanceProvider provider62;
        public InstanceProvider provider63;
        public InstanceProvider provider64;
        public InstanceProvider provider65;
        public InstanceProvider provider66;
        public InstanceProvider provider67;
        public InstanceProvider provider68;
        public InstanceProvider provider69;
        public InstanceProvider provider70;
        public InstanceProvider provider71;
        public InstanceProvider provider72;
        public InstanceProvider provider73;
        public InstanceProvider provider74;
        public InstanceProvider workerProvider75;
        public InstanceProvider provider76;
        public InstanceProvider provider77;
        public InstanceProvider provider78;
        public InstanceProvider provider79;
        public InstanceProvider provider80;
        public InstanceProvider provider81;

        /**
         * Assignment order does not follow index order. Keep it as it is, because a provider may
         * read providers assigned before it while it is being built.
         */
        public AppComponent(AppContextModule module) {
            this.appModule = module;
            this.provider1 = com.google.android.gms.measurement.internal.a_2.h(this, 1);
            this.provider0 = com.google.android.gms.measurement.internal.a_2.h(this, 0);
            this.provider4 = com.google.android.gms.measurement.internal.a_2.h(this, 4);
            this.provider5 = com.google.android.gms.measurement.internal.a_2.h(this, 5);
            this.provider3 = com.google.android.gms.measurement.internal.a_2.h(this, 3);
            this.provider2 = com.google.android.gms.measurement.internal.a_2.h(this, 2);
            this.provider7 = com.google.android.gms.measurement.internal.a_2.h(this, 7);
            this.provider6 = com.google.android.gms.measurement.internal.a_2.h(this, 6);
            this.provider11 = com.google.android.gms.measurement.internal.a_2.h(this, 11);
            this.provider10 = com.google.android.gms.measurement.internal.a_2.h(this, 10);
            // This provider is wrapped in a caching provider, so repeated get calls return one
            // instance for the component.
            this.provider13 = CachedProvider.wrap(new SwitchingProvider(this, 13));
            this.provider12 = com.google.android.gms.measurement.internal.a_2.h(this, 12);
            this.provider15 = com.google.android.gms.measurement.internal.a_2.h(this, 15);
            this.provider14 = com.google.android.gms.measurement.internal.a_2.h(this, 14);
            this.provider9 = com.google.android.gms.measurement.internal.a_2.h(this, 9);
            this.provider18 = com.google.android.gms.measurement.internal.a_2.h(this, 18);
            this.provider20 = com.google.android.gms.measurement.internal.a_2.h(this, 20);
            this.provider22 = com.google.android.gms.measurement.internal.a_2.h(this, 22);
            this.provider21 = com.google.android.gms.measurement.internal.a_2.h(this, 21);
            this.provider19 = com.google.android.gms.measurement.internal.a_2.h(this, 19);
            this.provider17 = com.google.android.gms.measurement.internal.a_2.h(this, 17);
            this.provider24 = com.google.android.gms.measurement.internal.a_2.h(this, 24);
            this.provider23 = com.google.android.gms.measurement.internal.a_2.h(this, 23);
            this.provider16 = com.google.android.gms.measurement.internal.a_2.h(this, 16);
            this.provider8 = com.google.android.gms.measurement.internal.a_2.h(this, 8);
            this.provider25 = com.google.android.gms.measurement.internal.a_2.h(this, 25);
            this.provider29 = com.google.android.gms.measurement.internal.a_2.h(this, 29);
            this.provider32 = com.google.android.gms.measurement.internal.a_2.h(this, 32);
            this.provider31 = com.google.android.gms.measurement.internal.a_2.h(this, 31);
            this.provider30 = com.google.android.gms.measurement.internal.a_2.h(this, 30);
            this.provider33 = com.google.android.gms.measurement.internal.a_2.h(this, 33);
            this.provider34 = com.google.android.gms.measurement.internal.a_2.h(this, 34);
            this.provider28 = com.google.android.gms.measurement.internal.a_2.h(this, 28);
            this.provider35 = com.google.android.gms.measurement.internal.a_2.h(this, 35);
            this.provider36 = com.google.android.gms.measurement.internal.a_2.h(this, 36);
            this.provider37 = com.google.android.gms.measurement.internal.a_2.h(this, 37);
            this.provider27 = com.google.android.gms.measurement.internal.a_2.h(this, 27);
            this.provider39 = com.google.android.gms.measurement.internal.a_2.h(this, 39);
            this.provider40 = com.google.android.gms.measurement.internal.a_2.h(this, 40);
            this.provider41 = com.google.android.gms.measurement.internal.a_2.h(this, 41);
            this.provider38 = com.google.android.gms.measurement.internal.a_2.h(this, 38);
            this.provider26 = com.google.android.gms.measurement.internal.a_2.h(this, 26);
            this.provider43 = com.google.android.gms.measurement.internal.a_2.h(this, 43);
            this.provider42 = com.google.android.gms.measurement.internal.a_2.h(this, 42);
            this.provider44 = com.google.android.gms.measurement.internal.a_2.h(this, 44);
            this.provider45 = com.google.android.gms.measurement.internal.a_2.h(this, 45);
            this.provider46 = com.google.android.gms.measurement.internal.a_2.h(this, 46);
            this.provider47 = com.google.android.gms.measurement.internal.a_2.h(this, 47);
            // Each worker factory provider is cached, so one assisted factory per worker type is
            // reused for every work request.
            this.workerProvider49 = CachedProvider.wrap(new SwitchingProvider(this, 49));
            this.workerProvider50 = CachedProvider.wrap(new SwitchingProvider(this, 50));
            this.workerProvider51 = CachedProvider.wrap(new SwitchingProvider(this, 51));
            this.provider54 = com.google.android.gms.measurement.internal.a_2.h(this, 54);
            this.provider53 = com.google.android.gms.measurement.internal.a_2.h(this, 53);
            this.workerProvider52 = CachedProvider.wrap(new SwitchingProvider(this, 52));
            this.provider57 = com.google.android.gms.measurement.internal.a_2.h(this, 57);
            this.provider56 = com.google.android.gms.measurement.internal.a_2.h(this, 56);
            this.workerProvider55 = CachedProvider.wrap(new SwitchingProvider(this, 55));
            this.workerProvider58 = CachedProvider.wrap(new SwitchingProvider(this, 58));
            // Stored without the caching wrapper, unlike the worker providers around it.
            this.switchingProvider48 = new SwitchingProvider(this, 48);
            this.provider59 = com.google.android.gms.measurement.internal.a_2.h(this, 59);
            this.provider60 = com.google.android.gms.measurement.internal.a_2.h(this, 60);
            this.provider61 = com.google.android.gms.measurement.internal.a_2.h(this, 61);
            this.provider62 = com.google.android.gms.measurement.internal.a_2.h(this, 62);
            this.provider63 = com.google.android.gms.measurement.internal.a_2.h(this, 63);
            this.provider64 = com.google.android.gms.measurement.internal.a_2.h(this, 64);
            this.provider65 = com.google.android.gms.measurement.internal.a_2.h(this, 65);
            this.provider67 = com.google.android.gms.measurement.internal.a_2.h(this, 67);
            this.provider66 = com.google.android.gms.measurement.internal.a_2.h(this, 66);
            this.provider69 = com.google.android.gms.measurement.internal.a_2.h(this, 69);
            this.provider68 = com.google.android.gms.measurement.internal.a_2.h(this, 68);
            this.provider70 = com.google.android.gms.measurement.internal.a_2.h(this, 70);
            this.provider71 = com.google.android.gms.measurement.internal.a_2.h(this, 71);
            this.provider72 = com.google.android.gms.measurement.internal.a_2.h(this, 72);
            this.provider73 = com.google.android.gms.measurement.internal.a_2.h(this, 73);
            this.workerProvider75 = CachedProvider.wrap(new SwitchingProvider(this, 75));
            this.provider74 = com.google.android.gms.measurement.internal.a_2.h(this, 74);
            this.provider76 = com.google.android.gms.measurement.internal.a_2.h(this, 76);
            this.provider77 = com.google.android.gms.measurement.internal.a_2.h(this, 77);
            this.provider78 = com.google.android.gms.measurement.internal.a_2.h(this, 78);
            this.provider79 = com.google.android.gms.measurement.internal.a_2.h(this, 79);
            this.provider80 = com.google.android.gms.measurement.internal.a_2.h(this, 80);
            this.provider81 = com.google.android.gms.measurement.internal.a_2.h(this, 81);
        }

        // Maps each worker class name to the provider of its assisted factory.
        public static Map workerFactoryMap(AppComponent appComponent) {
            // Sized for the six workers put below. Add to the size if a worker is added.
            t4_2 builder = new t4_2(6);
            InstanceProvider ref1 = appComponent.workerProvider49;
            Map map = builder.b;
            map.put("de.zenbetro.info.notification.feature.aida.AidaSubscriptionSyncWorker", ref1);
            map.put("de.zenbetro.info.notification.feature.bookmarkedconnection.BookmarkedConnectionRescheduleNotificationWorker", appComponent.workerProvider50);
            map.put("de.zenbetro.info.notification.feature.bookmarkedconnection.BookmarkedConnectionShowNotificationWorker", appComponent.workerProvider51);
            map.put("de.zenbetro.info.notification.feature.bookmarkedconnection.BookmarkedConnectionsUpdateWorker", appComponent.workerProvider52);
            map.put("de.zenbetro.info.notification.feature.lantatro.LantaTroMessageWorker", appComponent.workerProvider55);
            map.put("de.zenbetro.info.notification.feature.lantatro.RegisterPushTokenWorker", appComponent.workerProvider58);
            return builder.a();
        }

        /**
         * Builds a new search use case on each call from the shared component providers.
         */
        public static SearchUseCase provideLocalityRepository(AppComponent appComponent) {
            AppConfig config = (AppConfig) appComponent.provider12.get();
            ContactRepository contactRepository = (ContactRepository) appComponent.provider41.get();
            PlaceLoader favoriteRepository = (PlaceLoader) appComponent.provider61.get();
            CoordinateLookup privarelRepository = (CoordinateLookup) appComponent.provider30.get();
            SmexExecutor smexRepository = (SmexExecutor) appComponent.provider63.get();
            CheckLocalityForAttentionUseCase checkLocalityForAttentionUseCase = (CheckLocalityForAttentionUseCase) appComponent.provider68.get();
            // Any provider that yields null fails here with the parameter name, before the use
            // case is constructed.
            Intrinsics.checkNotNullParameter(config, "config");
            Intrinsics.checkNotNullParameter(contactRepository, "contactRepository");
            Intrinsics.checkNotNullParameter(favoriteRepository, "favoriteRepository");
            Intrinsics.checkNotNullParameter(privarelRepository, "privarelRepository");
            Intrinsics.checkNotNullParameter(smexRepository, "smexRepository");
            Intrinsics.checkNotNullParameter(checkLocalityForAttentionUseCase, "checkLocalityForAttentionUseCase");
            return new SearchUseCase(config, contactRepository, favoriteRepository, privarelRepository, smexRepository, checkLocalityForAttentionUseCase);
        }
    }
