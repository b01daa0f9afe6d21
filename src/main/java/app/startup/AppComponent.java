/*
 * Dependency-injection component that owns one provider per binding, each a SwitchingProvider
 * chosen by number and, for all but one, wrapped so the object it builds is cached. The
 * constructor only creates these wrappers, and every SwitchingProvider is given the component
 * itself, so it can reach the other provider fields once they are set. Entry-point methods such as
 * settingsRepository read from these fields. workerFactoryMap gathers six worker factory providers
 * under worker class names, and provideLocalityRepository assembles a SearchUseCase from six
 * cached dependencies.
 */
package app.startup;


import java.util.Map;

import dagger.internal.MapBuilder;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import alarm.AlarmEntryPoint;
import app.contacts.ContactRepository;
import app.journey.search.CoordinateLookup;
import app.linecolor.AppConfig;
import app.manipulation.PlaceLoader;
import app.search.CheckLocalityForAttentionUseCase;
import app.search.SearchUseCase;
import app.tordarex.SmexExecutor;
import kotlin.jvm.internal.Intrinsics;
import app.settings.SettingsRepository;
import app.viewmodel.DashboardPlaceholders;
import entrypoint.SingletonEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;
import javax.inject.Provider;

/**
 * Meets its entry-point interfaces by handing out objects from its provider fields;
 * settingsRepository, for example, reads provider3.
 */
public final class AppComponent implements DashboardPlaceholders, SingletonEntryPoint, AppInjector, AlarmEntryPoint, dagger.hilt.internal.GeneratedComponent {
    /**
     * Refers to this same component instance from construction on.
     */
    public final AppComponent self = this;
        /**
         * The ApplicationContextModule passed to the constructor, assigned once and never
         * replaced.
         */
        public final ApplicationContextModule appModule;
        /**
         * Provider fields stay null until the constructor assigns them, and each providerN,
         * workerProviderN and switchingProvider48 is backed by the SwitchingProvider built with
         * the same number, for example provider9 by SwitchingProvider(this, 9).
         */
        public Provider provider0;
        public Provider provider1;
        public Provider provider2;
        public Provider provider3;
        public Provider provider4;
        public Provider provider5;
        public Provider provider6;
        public Provider provider7;
        public Provider provider8;
        public Provider provider9;
        public Provider provider10;
        public Provider provider11;
        public Provider provider12;
        public Provider provider13;
        public Provider provider14;
        public Provider provider15;
        public Provider provider16;
        public Provider provider17;
        public Provider provider18;
        public Provider provider19;
        public Provider provider20;
        public Provider provider21;
        public Provider provider22;
        public Provider provider23;
        public Provider provider24;
        public Provider provider25;
        public Provider provider26;
        public Provider provider27;
        public Provider provider28;
        public Provider provider29;
        public Provider provider30;
        public Provider provider31;
        public Provider provider32;
        public Provider provider33;
        public Provider provider34;
        public Provider provider35;
        public Provider provider36;
        public Provider provider37;
        public Provider provider38;
        public Provider provider39;
        public Provider provider40;
        public Provider provider41;
        public Provider provider42;
        public Provider provider43;
        public Provider provider44;
        public Provider provider45;
        public Provider provider46;
        public Provider provider47;
        /**
         * The only provider left unwrapped, so nothing here caches what its get returns; each call
         * goes straight to the SwitchingProvider.
         */
        public SwitchingProvider switchingProvider48;
        /**
         * Together with workerProvider52, 55 and 58, these are the values of workerFactoryMap;
         * workerProvider75 is wrapped the same way but is not put in that map.
         */
        public Provider workerProvider49;
        public Provider workerProvider50;
        public Provider workerProvider51;
        public Provider workerProvider52;
        public Provider provider53;
        public Provider provider54;
        public Provider workerProvider55;
        public Provider provider56;
        public Provider provider57;
        public Provider workerProvider58;
        public Provider provider59;
        public Provider provider60;
        public Provider provider61;
        public Provider provider62;
        public Provider provider63;
        public Provider provider64;
        public Provider provider65;
        public Provider provider66;
        public Provider provider67;
        public Provider provider68;
        public Provider provider69;
        public Provider provider70;
        public Provider provider71;
        public Provider provider72;
        public Provider provider73;
        public Provider provider74;
        public Provider workerProvider75;
        public Provider provider76;
        public Provider provider77;
        public Provider provider78;
        public Provider provider79;
        public Provider provider80;
        public Provider provider81;

        /**
         * Wrapping a provider in DoubleCheck or SingleCheck does not call its get, so no
         * dependency is built during construction. The order of assignments only matters in that
         * every field must be set before the first get on a provider that reads it.
         */
        public AppComponent(ApplicationContextModule module) {
            this.appModule = module;
            // DoubleCheck builds on the first get under a lock and caches the result, so all later
            // calls, from any thread, return that same instance.
            this.provider1 = DoubleCheck.provider(new SwitchingProvider(this, 1));
            this.provider0 = DoubleCheck.provider(new SwitchingProvider(this, 0));
            this.provider4 = DoubleCheck.provider(new SwitchingProvider(this, 4));
            this.provider5 = DoubleCheck.provider(new SwitchingProvider(this, 5));
            this.provider3 = DoubleCheck.provider(new SwitchingProvider(this, 3));
            this.provider2 = DoubleCheck.provider(new SwitchingProvider(this, 2));
            this.provider7 = DoubleCheck.provider(new SwitchingProvider(this, 7));
            this.provider6 = DoubleCheck.provider(new SwitchingProvider(this, 6));
            this.provider11 = DoubleCheck.provider(new SwitchingProvider(this, 11));
            this.provider10 = DoubleCheck.provider(new SwitchingProvider(this, 10));
            // SingleCheck also caches, but without locking, so concurrent first calls may each
            // build an object; provider13 is the only providerN field wrapped this way.
            this.provider13 = SingleCheck.provider(new SwitchingProvider(this, 13));
            this.provider12 = DoubleCheck.provider(new SwitchingProvider(this, 12));
            this.provider15 = DoubleCheck.provider(new SwitchingProvider(this, 15));
            this.provider14 = DoubleCheck.provider(new SwitchingProvider(this, 14));
            this.provider9 = DoubleCheck.provider(new SwitchingProvider(this, 9));
            this.provider18 = DoubleCheck.provider(new SwitchingProvider(this, 18));
            this.provider20 = DoubleCheck.provider(new SwitchingProvider(this, 20));
            this.provider22 = DoubleCheck.provider(new SwitchingProvider(this, 22));
            this.provider21 = DoubleCheck.provider(new SwitchingProvider(this, 21));
            this.provider19 = DoubleCheck.provider(new SwitchingProvider(this, 19));
            this.provider17 = DoubleCheck.provider(new SwitchingProvider(this, 17));
            this.provider24 = DoubleCheck.provider(new SwitchingProvider(this, 24));
            this.provider23 = DoubleCheck.provider(new SwitchingProvider(this, 23));
            this.provider16 = DoubleCheck.provider(new SwitchingProvider(this, 16));
            this.provider8 = DoubleCheck.provider(new SwitchingProvider(this, 8));
            this.provider25 = DoubleCheck.provider(new SwitchingProvider(this, 25));
            this.provider29 = DoubleCheck.provider(new SwitchingProvider(this, 29));
            this.provider32 = DoubleCheck.provider(new SwitchingProvider(this, 32));
            this.provider31 = DoubleCheck.provider(new SwitchingProvider(this, 31));
            this.provider30 = DoubleCheck.provider(new SwitchingProvider(this, 30));
            this.provider33 = DoubleCheck.provider(new SwitchingProvider(this, 33));
            this.provider34 = DoubleCheck.provider(new SwitchingProvider(this, 34));
            this.provider28 = DoubleCheck.provider(new SwitchingProvider(this, 28));
            this.provider35 = DoubleCheck.provider(new SwitchingProvider(this, 35));
            this.provider36 = DoubleCheck.provider(new SwitchingProvider(this, 36));
            this.provider37 = DoubleCheck.provider(new SwitchingProvider(this, 37));
            this.provider27 = DoubleCheck.provider(new SwitchingProvider(this, 27));
            this.provider39 = DoubleCheck.provider(new SwitchingProvider(this, 39));
            this.provider40 = DoubleCheck.provider(new SwitchingProvider(this, 40));
            this.provider41 = DoubleCheck.provider(new SwitchingProvider(this, 41));
            this.provider38 = DoubleCheck.provider(new SwitchingProvider(this, 38));
            this.provider26 = DoubleCheck.provider(new SwitchingProvider(this, 26));
            this.provider43 = DoubleCheck.provider(new SwitchingProvider(this, 43));
            this.provider42 = DoubleCheck.provider(new SwitchingProvider(this, 42));
            this.provider44 = DoubleCheck.provider(new SwitchingProvider(this, 44));
            this.provider45 = DoubleCheck.provider(new SwitchingProvider(this, 45));
            this.provider46 = DoubleCheck.provider(new SwitchingProvider(this, 46));
            this.provider47 = DoubleCheck.provider(new SwitchingProvider(this, 47));
            // The worker factory providers use SingleCheck as well, so a factory is normally built
            // once and then reused on later gets.
            this.workerProvider49 = SingleCheck.provider(new SwitchingProvider(this, 49));
            this.workerProvider50 = SingleCheck.provider(new SwitchingProvider(this, 50));
            this.workerProvider51 = SingleCheck.provider(new SwitchingProvider(this, 51));
            this.provider54 = DoubleCheck.provider(new SwitchingProvider(this, 54));
            this.provider53 = DoubleCheck.provider(new SwitchingProvider(this, 53));
            this.workerProvider52 = SingleCheck.provider(new SwitchingProvider(this, 52));
            this.provider57 = DoubleCheck.provider(new SwitchingProvider(this, 57));
            this.provider56 = DoubleCheck.provider(new SwitchingProvider(this, 56));
            this.workerProvider55 = SingleCheck.provider(new SwitchingProvider(this, 55));
            this.workerProvider58 = SingleCheck.provider(new SwitchingProvider(this, 58));
            // Kept as a plain SwitchingProvider rather than wrapped, unlike every other field
            // assigned here.
            this.switchingProvider48 = new SwitchingProvider(this, 48);
            this.provider59 = DoubleCheck.provider(new SwitchingProvider(this, 59));
            this.provider60 = DoubleCheck.provider(new SwitchingProvider(this, 60));
            this.provider61 = DoubleCheck.provider(new SwitchingProvider(this, 61));
            this.provider62 = DoubleCheck.provider(new SwitchingProvider(this, 62));
            this.provider63 = DoubleCheck.provider(new SwitchingProvider(this, 63));
            this.provider64 = DoubleCheck.provider(new SwitchingProvider(this, 64));
            this.provider65 = DoubleCheck.provider(new SwitchingProvider(this, 65));
            this.provider67 = DoubleCheck.provider(new SwitchingProvider(this, 67));
            this.provider66 = DoubleCheck.provider(new SwitchingProvider(this, 66));
            this.provider69 = DoubleCheck.provider(new SwitchingProvider(this, 69));
            this.provider68 = DoubleCheck.provider(new SwitchingProvider(this, 68));
            this.provider70 = DoubleCheck.provider(new SwitchingProvider(this, 70));
            this.provider71 = DoubleCheck.provider(new SwitchingProvider(this, 71));
            this.provider72 = DoubleCheck.provider(new SwitchingProvider(this, 72));
            this.provider73 = DoubleCheck.provider(new SwitchingProvider(this, 73));
            this.workerProvider75 = SingleCheck.provider(new SwitchingProvider(this, 75));
            this.provider74 = DoubleCheck.provider(new SwitchingProvider(this, 74));
            this.provider76 = DoubleCheck.provider(new SwitchingProvider(this, 76));
            this.provider77 = DoubleCheck.provider(new SwitchingProvider(this, 77));
            this.provider78 = DoubleCheck.provider(new SwitchingProvider(this, 78));
            this.provider79 = DoubleCheck.provider(new SwitchingProvider(this, 79));
            this.provider80 = DoubleCheck.provider(new SwitchingProvider(this, 80));
            this.provider81 = DoubleCheck.provider(new SwitchingProvider(this, 81));
        }

        @Override
        public final SettingsRepository settingsRepository() {
            // provider3 is a DoubleCheck, so every call returns the same SettingsRepository, built
            // on the first call.
            return (SettingsRepository) this.provider3.get();
        }

        // Maps each worker class name to the provider of its assisted factory.
        public static Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactoryMap(AppComponent appComponent) {
            // Sized for the six entries that follow. Each key is a fully qualified worker class
            // name, so a lookup by name only finds a factory when the name matches a key exactly.
            MapBuilder builder = MapBuilder.newMapBuilder(6);
            Provider ref1 = appComponent.workerProvider49;
            // The value is the provider, not the factory, so no factory is built until get is
            // called on an entry's value.
            builder.put("de.zenbetro.info.notification.feature.aida.AidaSubscriptionSyncWorker", ref1);
            builder.put("de.zenbetro.info.notification.feature.bookmarkedconnection.BookmarkedConnectionRescheduleNotificationWorker", appComponent.workerProvider50);
            builder.put("de.zenbetro.info.notification.feature.bookmarkedconnection.BookmarkedConnectionShowNotificationWorker", appComponent.workerProvider51);
            builder.put("de.zenbetro.info.notification.feature.bookmarkedconnection.BookmarkedConnectionsUpdateWorker", appComponent.workerProvider52);
            builder.put("de.zenbetro.info.notification.feature.lantatro.LantaTroMessageWorker", appComponent.workerProvider55);
            builder.put("de.zenbetro.info.notification.feature.lantatro.RegisterPushTokenWorker", appComponent.workerProvider58);
            // A new builder is made on each call, so each call returns a map of its own.
            return builder.build();
        }

        /**
         * Builds a new SearchUseCase on every call; its six dependencies come from cached
         * providers, but the SearchUseCase itself is not cached.
         */
        public static SearchUseCase provideLocalityRepository(AppComponent appComponent) {
            // These gets run before any check, and each may build its dependency on first use; an
            // exception in one stops the method before the later gets.
            AppConfig config = (AppConfig) appComponent.provider12.get();
            ContactRepository contactRepository = (ContactRepository) appComponent.provider41.get();
            PlaceLoader favoriteRepository = (PlaceLoader) appComponent.provider61.get();
            CoordinateLookup privarelRepository = (CoordinateLookup) appComponent.provider30.get();
            SmexExecutor smexRepository = (SmexExecutor) appComponent.provider63.get();
            CheckLocalityForAttentionUseCase checkLocalityForAttentionUseCase = (CheckLocalityForAttentionUseCase) appComponent.provider68.get();
            // Each check throws an exception whose message names the parameter, such as "config",
            // if its provider returned null, so no SearchUseCase is built with a missing
            // dependency.
            Intrinsics.checkNotNullParameter(config, "config");
            Intrinsics.checkNotNullParameter(contactRepository, "contactRepository");
            Intrinsics.checkNotNullParameter(favoriteRepository, "favoriteRepository");
            Intrinsics.checkNotNullParameter(privarelRepository, "privarelRepository");
            Intrinsics.checkNotNullParameter(smexRepository, "smexRepository");
            Intrinsics.checkNotNullParameter(checkLocalityForAttentionUseCase, "checkLocalityForAttentionUseCase");
            // The arguments are passed in the same order in which they were fetched and checked.
            return new SearchUseCase(config, contactRepository, favoriteRepository, privarelRepository, smexRepository, checkLocalityForAttentionUseCase);
        }
    }
