/*
 * Creates one of six WorkManager worker types, chosen by the kind number fixed at construction. It
 * passes on the caller's Context and WorkerParameters together with dependencies read from the
 * component's providers at the moment of creation. Each create call builds a new worker, and
 * workers of different kinds that read the same provider, such as provider8 or provider14, share
 * whatever that provider returns.
 */
package app.startup;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import alarm.NotificationScheduler;
import app.bookmark.alarm.BookmarkedConnectionRepository;
import app.clock.TimestampSource;
import app.disturbance.LantaTroRepository;
import app.subscription.AidaSubscriptionRepository;
import announcement.fetch.AnnouncementRepository;
import de.zenbetro.info.notification.feature.aida.AidaSubscriptionSyncWorker;
import de.zenbetro.info.notification.feature.bookmarkedconnection.BookmarkedConnectionRescheduleNotificationWorker;
import de.zenbetro.info.notification.feature.bookmarkedconnection.BookmarkedConnectionShowNotificationWorker;
import de.zenbetro.info.notification.feature.bookmarkedconnection.BookmarkedConnectionsUpdateWorker;
import de.zenbetro.info.notification.feature.lantatro.LantaTroMessageWorker;
import de.zenbetro.info.notification.feature.lantatro.RegisterPushTokenWorker;
import route.update.RouteRepository;
import app.dispatchers.DispatcherProvider;

public final class AppWorkerFactory implements WorkerAssistedFactory {
    /**
     * Gives access to the component's provider fields through its componentImpl member.
     */
    public final SwitchingProvider component;
    /**
     * Selects the worker type: 0 to 4 name specific workers, and every other value, including
     * negatives, falls through to RegisterPushTokenWorker.
     */
    public final int kind;

    public AppWorkerFactory(SwitchingProvider switchingProvider, int i) {
        kind=i;
        this.component = switchingProvider;
    }

    @Override
    public final ListenableWorker create(Context context,WorkerParameters workerParameters) {

        // kind is final, so a given factory always produces the same worker type.
        switch (kind) {
            case 0:
                return new AidaSubscriptionSyncWorker(context, workerParameters, (AidaSubscriptionRepository) component.componentImpl.provider6.get());
            case 1:
                return new BookmarkedConnectionRescheduleNotificationWorker(context, workerParameters, (NotificationScheduler) component.componentImpl.provider46.get(), (BookmarkedConnectionRepository) component.componentImpl.provider8.get());
            case 2:
                return new BookmarkedConnectionShowNotificationWorker(context, workerParameters, (TimestampSource) component.componentImpl.provider14.get(), (BookmarkedConnectionRepository) component.componentImpl.provider8.get());
            case 3:
                return new BookmarkedConnectionsUpdateWorker(context, workerParameters, (DispatcherProvider) component.componentImpl.provider1.get(), (BookmarkedConnectionRepository) component.componentImpl.provider8.get(), (TimestampSource) component.componentImpl.provider14.get(), (RouteRepository) component.componentImpl.provider53.get());
            case 4:
                return new LantaTroMessageWorker(context, workerParameters, (AnnouncementRepository) component.componentImpl.provider16.get(), (LantaTroRepository) component.componentImpl.provider56.get(), (TimestampSource) component.componentImpl.provider14.get());
            default:
                return new RegisterPushTokenWorker(context, workerParameters, (LantaTroRepository) component.componentImpl.provider56.get());
        }
    }
}
