/*
 * Refreshes the product catalogue and the manifest from the backend on one background thread and
 * reports to a ResultReceiver. start guards against overlapping runs with the running flag. sync
 * loads and stores the products and category tree, then loads the manifest and replaces its four
 * tables, then starts the resource sync. A failed products step ends the run with -1 and skips the
 * manifest and resources. A manifest failure is reported as 21, but the run still ends with 1.
 */
package de.rendavia.mticket.services.sync.manifest;

import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;

import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.common.TimeUtils;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.exception.HttpResponseException;
import de.rendavia.mticket.internal.EventBusRegistry;
import de.rendavia.mticket.model.manifest.HtaccessEntry;
import de.rendavia.mticket.model.manifest.Manifest;
import de.rendavia.mticket.model.manifest.ManifestMessage;
import de.rendavia.mticket.model.manifest.Semester;
import de.rendavia.mticket.peer.manifest.HolidaysTable;
import de.rendavia.mticket.peer.manifest.HtaccessTable;
import de.rendavia.mticket.peer.manifest.MessageHistoryTable;
import de.rendavia.mticket.peer.manifest.MessageTable;
import de.rendavia.mticket.peer.manifest.SemesterTable;
import de.rendavia.mticket.peer.product.ProductLookup;
import de.rendavia.mticket.request.HttpResponseStatus;
import de.rendavia.mticket.request.product.ProductCatalog;
import de.rendavia.mticket.request.product.StaticManifestRequest;
import de.rendavia.mticket.request.product.StaticProductRequest;
import de.rendavia.mticket.services.BaseResultReceiver;
import de.rendavia.mticket.services.resources.ResourceService;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefsHelper;

import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Syncs the product catalogue and the manifest of the backend in use in the background: stores the
 * products and the category tree, then the manifest's messages, semesters, holidays and credentials
 * (22 messages loaded, 21 failed), then starts the resource sync. The products' result (1, or -1
 * with the status and no manifest) comes last, once isRunning is false: a product list that found
 * the sync running waits for it.
 */
public final class ManifestSyncService {

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Set under the class lock by start, cleared by the worker after sync and by stop; volatile so
     * isRunning reads it from any thread.
     */
    private static volatile boolean running;

    private ManifestSyncService() {
    }

    /**
     * Reads only the flag; the context is not used.
     */
    public static boolean isRunning(Context context) {
        return running;
    }

    /**
     * Starts the sync unless one runs; with synchronous, returns when it is done.
     */
    public static boolean start(Context context, final ResultReceiver receiver, boolean synchronous, String locale) {
        final Context appContext = context.getApplicationContext();
        Future<?> future;
        // Check and set share one lock, so two callers cannot both see running as false and queue
        // two syncs.
        synchronized (ManifestSyncService.class) {
            if (running) {
                return false;
            }
            running = true;
            future = executor.submit(new Runnable() {
                @Override
                public void run() {
                    HttpResponseStatus failed;
                    try {
                        failed = sync(appContext, receiver);
                    } finally {
                        // Cleared before the final send, so a receiver handling the result already
                        // sees isRunning false and may start again.
                        running = false;
                    }
                    // Code 1 with an empty bundle on success, otherwise -1 with the failed product
                    // request's status.
                    receiver.send(failed == null ? 1 : -1, failed == null ? new Bundle() : BaseResultReceiver.statusBundle(failed));
                }
            });
        }
        if (synchronous) {
            try {
                // Blocks the caller until the worker is done; an interruption or a task exception
                // is only logged, and true is still returned.
                future.get();
            } catch (Exception e) {
                LogCat.w("ManifestSyncService", "sync interrupted: " + e);
            }
        }
        return true;
    }

    /**
     * Only clears the flag; a sync already queued or running goes on and clears it again when it
     * ends.
     */
    public static void stop(Context context) {
        running = false;
    }

    /**
     * The status of the failed product request, or null when the products are in.
     */
    private static HttpResponseStatus sync(Context context, ResultReceiver receiver) {
        try {
            ProductCatalog catalog = (ProductCatalog) new StaticProductRequest(context).execute();
            new ProductLookup(DatabaseProvider.getInstance(context)).store(catalog);
            SharedPrefsHelper.saveString(context, MobileShopPrefKey.CATEGORIES_TREE,
                    new ProductCatalog(null, catalog.getCategoryTree()).toJson2());
            // The sync time is marked only after both the products and the category tree are
            // stored.
            TimeUtils.markManifestSync(context);
        } catch (Exception e) {
            LogCat.w("ManifestSyncService", "products not synced: " + e);
            return statusOf(e);
        }
        try {
            Manifest manifest = (Manifest) new StaticManifestRequest(context).execute();
            store(context, manifest);
            receiver.send(22, new Bundle());
            EventBusRegistry.notifyDownload(true, true);
        } catch (Exception e) {
            LogCat.w("ManifestSyncService", "manifest not synced: " + e);
            // The manifest failure is reported with its status, yet the method goes on to the
            // resource sync and returns null.
            receiver.send(21, BaseResultReceiver.statusBundle(statusOf(e)));
            EventBusRegistry.notifyDownload(false, false);
        }
        // Returns false and does nothing when a resource sync is already running.
        ResourceService.start(context);
        return null;
    }

    private static void store(Context context, Manifest manifest) {
        DatabaseProvider db = DatabaseProvider.getInstance(context);
        MessageTable messages = new MessageTable(db);
        // Each table is emptied before the new rows go in, so entries missing from the manifest
        // disappear; the message history is pruned only after the messages are replaced.
        messages.deleteAll();
        for (ManifestMessage message : manifest.getMessages()) {
            messages.insert(message);
        }
        new MessageHistoryTable(db).deleteOrphanedHistory();
        SemesterTable semesters = new SemesterTable(db);
        semesters.deleteAll();
        for (Semester semester : manifest.getSemesters()) {
            semesters.insert(semester);
        }
        HolidaysTable holidays = new HolidaysTable(db);
        holidays.deleteAll();
        for (Date holiday : manifest.getHolidays()) {
            holidays.insert(holiday);
        }
        HtaccessTable htaccess = new HtaccessTable(db);
        htaccess.deleteAll();
        for (HtaccessEntry entry : manifest.getHtaccess()) {
            htaccess.insert(entry);
        }
    }

    private static HttpResponseStatus statusOf(Exception e) {
        // An HTTP error keeps its own status; any other exception becomes NETWORK_UNREACHABLE with
        // the exception attached.
        if (e instanceof HttpResponseException) {
            return ((HttpResponseException) e).getStatus();
        }
        HttpResponseStatus status = new HttpResponseStatus(HttpResponseStatus.NETWORK_UNREACHABLE);
        status.setException(e);
        return status;
    }
}
