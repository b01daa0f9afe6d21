/*
 * Service that downloads queued NetworkMaps one at a time on a DownloadThread, showing a
 * foreground notification with a progress bar. The head of networkMapQueue is the map in progress:
 * processQueue starts it, and DownloadCallback receives the download events, posting runnables to
 * a main-looper handler. Those runnables update the shared notification builder, the per-map
 * progress map and the registered listeners. A result or completion reaches finishCurrent, which
 * removes the head, counts it and calls processQueue again. Once the queue is empty, processQueue
 * leaves the foreground and stops the service. onDestroy cancels and removes every remaining map,
 * so finishCurrent calls posted after that return early.
 */
package de.talnolor.maps;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import de.talnolor.common.R;
import de.talnolor.main.TalnolorApp;

import app.core.data.download.DownloadListener;
import app.core.data.request.ResultCode;
import app.core.errors.ErrorMessages;
import app.core.maps.download.DownloadThread;
import app.core.maps.network.NetworkMap;
import app.core.tariff.format.TariffTextFormatter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

/**
 * Foreground service that downloads the queued network maps one after another
 */
public final class NetworkMapService extends Service {

    /**
     * Generated once when the class loads and shared by the foreground notification and every
     * progress repost; result notifications each get a fresh id instead.
     */
    public static final int notificationId = TariffTextFormatter.generateId();
    /**
     * The head stays in the queue while it downloads and is removed only in finishCurrent.
     */
    public final LinkedList<NetworkMap> networkMapQueue = new LinkedList<>();
    public DownloadThread downloadTask;

    /**
     * Counts maps finished in the current run. It feeds the "n of m" notification text and is
     * reset to 0 when the queue drains.
     */
    public int completedCount;
    public boolean downloading;
    public NotificationCompat.Builder notificationBuilder;
    public NotificationManagerCompat notificationManager;
    /**
     * Maps a network map id to its last reported percentage, in insertion order. An entry is
     * removed when its map finishes.
     */
    public Map<String, Integer> downloadProgress = new LinkedHashMap<>();
    /**
     * Bound to the main looper, so the posted runnables and finishCurrent run on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public List<NetworkMapListener> listeners = new ArrayList<>();

    /**
     * Runs on the main thread via the handler. An empty queue (after onDestroy) is ignored.
     * processQueue then starts the next map.
     */
    public static final void finishCurrent(NetworkMapService _this, boolean dropped) {
        if (_this.networkMapQueue.isEmpty()) {
            return;
        }
        _this.completedCount++;
        _this.downloading = false;
        NetworkMap networkMap = _this.networkMapQueue.remove();
        // The entry is removed before listeners are notified, so they receive a map without the
        // finished download.
        _this.downloadProgress.remove(networkMap.getId());

        for (NetworkMapListener listener : _this.listeners) {
            listener.onProgressUpdated(_this.downloadProgress);
            // dropped is true when called from OnCompleteRunnable and false from OnResultRunnable.
            if (dropped) {
                String id = networkMap.getId();
                listener.onNetworkMapDropped(id);
            }
        }

        _this.processQueue();
    }

    public final NotificationCompat.Builder createNotificationBuilder(boolean showProgress, boolean ongoing) {
        // On API 26 and later the channel is created on every call. Creating a channel with an
        // existing id does not reset the user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = getString(R.string.haf_nav_title_network_map);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                int importance = NotificationManager.IMPORTANCE_LOW;
                NotificationChannel mChannel = new NotificationChannel("talnolor-networkmaps-channel", channelName, importance);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(mChannel);
                }
            }
        }

        // Assigned here, so the field is set from onCreate onward.
        notificationManager = NotificationManagerCompat.from(this);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "talnolor-networkmaps-channel")
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        // The fixed request code 10 with FLAG_UPDATE_CURRENT reuses one PendingIntent, refreshing
        // its extras. Tapping opens TalnolorApp with the networkmaps stack.
        PendingIntent intent = PendingIntent.getActivity(this, 10,
                new Intent("ACTION_SHOW_STACK", null, this, TalnolorApp.class)
                        .putExtra("EXTRA_STACK", "networkmaps"), PendingIntent.FLAG_UPDATE_CURRENT);
        builder = builder.setContentIntent(intent)
                .setSmallIcon(de.talnolor.android.R.drawable.haf_push_info_icon)
                .setOngoing(ongoing)
                .setOnlyAlertOnce(true);
        if (showProgress) {
            // The maximum of 100 matches the percentages computed in onProgress.
            builder.setProgress(100, 0, false);
        }
        return builder;
    }

    @MainThread
    public final void processQueue() {
        // An empty queue ends the run: the foreground notification is removed (true), the service
        // stops, and the counter is reset for the next batch.
        if (networkMapQueue.isEmpty()) {
            stopForeground(true);
            stopSelf();
            completedCount = 0;
            return;
        }
        // Makes the service a started one, so onStartCommand runs and promotes it to the
        // foreground with the current builder.
        startService(new Intent(this, NetworkMapService.class));
        // element peeks without removing, keeping the map at the head until finishCurrent.
        NetworkMap networkMap = networkMapQueue.element();
        downloading = true;
        updateNotification();

        // Execute download
        int totalSize = networkMap.getSize();
        DownloadThread task = new DownloadThread(this, new DownloadCallback(this,
                totalSize, networkMap), new NetworkMapDownloadSpec(networkMap));
        task.start();
        downloadTask = task;
    }

    public final void updateNotification() {
        NotificationCompat.Builder str = notificationBuilder;

        // Yields null on an empty queue, which leaves the title empty.
        NetworkMap networkMap = CollectionsKt.firstOrNull(networkMapQueue);

        //noinspection ConstantConditions
        str.setContentTitle(networkMap != null ? networkMap.getTitle(this) : null)
                .setContentText(getString(R.string.haf_network_downloading_message, new Object[]{completedCount + 1, networkMapQueue.size() + completedCount}));

        if (notificationManager != null) {
            notificationManager.notify(notificationId, notificationBuilder.build());
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This builder, with its progress bar and ongoing flag, is reused for every foreground and
        // progress update.
        notificationBuilder = createNotificationBuilder(true, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each removed map has its download cancelled. The emptied queue makes later finishCurrent
        // calls return immediately.
        while (!this.networkMapQueue.isEmpty()) {
            NetworkMap networkMap = this.networkMapQueue.remove();
            networkMap.cancelDownload();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start reposts the foreground notification built from the shared builder.
        startForeground(notificationId, notificationBuilder.build());
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Local binder for this service
     */
    public final class LocalBinder extends Binder {

        public LocalBinder() {
        }
    }

    /**
     * Listener to the network map download process
     */
    public interface NetworkMapListener {

        /**
         * Called when the download finished
         */
        @MainThread
        void onDownloadFinished(ResultCode result);

        /**
         * Called when the download progress changed
         */
        @MainThread
        void onProgressUpdated(Map<String, Integer> progress);

        @MainThread
        void onNetworkMapDropped(String networkMapId);

    }

    /**
     * Updates the notifications and passes the download events on to the main thread
     */
    public static final class DownloadCallback implements DownloadListener {
        public final NetworkMapService service;
        public final int totalSize;
        public final NetworkMap networkMap;

        public DownloadCallback(NetworkMapService service, int size, NetworkMap networkMap) {
            this.service = service;
            totalSize = size;
            this.networkMap = networkMap;
        }

        @Override
        public void onResult(ResultCode result) {
            // Cancelled downloads produce no message. Any other result gets its own dismissible
            // notification under a new id, so it remains after the foreground notification is
            // removed.
            if (result.status != ResultCode.Status.CANCELLED) {
                int i = notificationId;
                NotificationCompat.Builder newBuilder = service.createNotificationBuilder(false, false);
                newBuilder.setContentTitle(networkMap.getTitle(service))
                        .setContentText(ErrorMessages.getMessage(service, result));

                NotificationManagerCompat notificationManager = service.notificationManager;
                if (notificationManager != null) {
                    notificationManager.notify(TariffTextFormatter.generateId(), newBuilder.build());
                }
            }

            // Listener dispatch and queue advancement are moved onto the main thread.
            service.handler.post(new OnResultRunnable(this, result));
        }

        @Override
        public void onComplete() {
            service.handler.post(new OnCompleteRunnable(this));
        }

        @Override
        public void onProgress(long bytes) {
            // Computed in long arithmetic on the calling thread. For example, 2,500,000 of
            // 10,000,000 bytes gives 25. A totalSize of 0 throws ArithmeticException.
            long percent = bytes * 100 / totalSize;

            // The shared builder is updated on the main thread before the notification is
            // reposted.
            service.handler.post(new OnProgressRunnable(this, percent));
        }
    }

    public static final class OnCompleteRunnable implements Runnable {

        public final DownloadCallback callback;

        public OnCompleteRunnable(DownloadCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void run() {
            // Completion removes the head with dropped set to true, so listeners also receive
            // onNetworkMapDropped.
            finishCurrent(callback.service, true);
        }
    }

    public static final class OnResultRunnable implements Runnable {
        public final DownloadCallback callback;
        public final ResultCode result;

        public OnResultRunnable(DownloadCallback callback, ResultCode result) {
            this.callback = callback;
            this.result = result;
        }

        @Override
        public final void run() {
            // Listeners learn the result before the head map is removed and the next one started.
            for (NetworkMapListener listener : callback.service.listeners) {
                listener.onDownloadFinished(result);
            }
            finishCurrent(callback.service, false);
        }
    }

    public static final class OnProgressRunnable implements Runnable {
        public final DownloadCallback callback;
        public final long progress;

        public OnProgressRunnable(DownloadCallback callback, long progress) {
            this.callback = callback;
            this.progress = progress;
        }

        @Override
        public final void run() {
            NotificationCompat.Builder builder = callback.service.notificationBuilder;
            // The percentage is narrowed to int; it stays within 0 to 100 while the byte count
            // does not exceed the total size.
            builder.setProgress(100, (int) progress, false);
            // Reposts the shared builder together with refreshed title and "n of m" text.
            callback.service.updateNotification();

            Map<String, Integer> otherMap = callback.service.downloadProgress;
            NetworkMap networkMap = callback.networkMap;
            String networkMapId = networkMap.getId();

            // Overwrites this map's previous percentage, so the map always holds the latest value
            // per id.
            otherMap.put(networkMapId, (int) progress);
            for (NetworkMapListener listener : callback.service.listeners) {
                listener.onProgressUpdated(callback.service.downloadProgress);
            }
        }
    }

    public static final class NetworkMapDownloadSpec implements DownloadThread.Spec {
        public final NetworkMap networkMap;

        public NetworkMapDownloadSpec(NetworkMap networkMap) {
            this.networkMap = networkMap;
        }

        @Override
        public String getZipFileName() {
            // Throws NullPointerException when the map has no file name. The zip and image files
            // share that base name, for example "x" gives "x.zip" and "x.png".
            return Objects.requireNonNull(this.networkMap.getFileName()) + ".zip";
        }

        @Override
        public String getZipUri() {
            String z = this.networkMap.getZipUri();
            return z;
        }

        @Override
        public String getImageFileName() {
            return Objects.requireNonNull(this.networkMap.getFileName()) + ".png";
        }

        @Override
        public int getSize() {
            return this.networkMap.getSize();
        }

        @Override
        public boolean isEnabled() {
            return this.networkMap.isEnabled();
        }
    }

}
