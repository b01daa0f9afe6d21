/*
 * Mirrors the backend's resource list onto local files, each named by its content hash inside the
 * resource directory. start lets only one sync run at a time through the working flag, which is
 * set under the class lock and cleared by the worker. The worker then broadcasts ACTION_FINISHED
 * whatever the outcome. sync fetches the list and skips items whose stored hash matches and whose
 * file exists. It downloads the rest, records each in the peer and broadcasts each loaded file.
 */
package de.rendavia.mticket.services.resources;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.resource.ResourceItem;
import de.rendavia.mticket.model.resource.ResourceModel;
import de.rendavia.mticket.peer.resource.ResourcePeer;
import de.rendavia.mticket.request.resource.ResourceDownloadRequest;
import de.rendavia.mticket.request.resource.ResourceRequest;

import java.io.File;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps the shop's resource files (images, logos) on the device: reads the shop's resource list and
 * downloads each file whose content changed (by hash) into the resource directory. Each file loaded
 * is broadcast (ACTION_FILE_LOADED with RESULT_RESOURCE and RESULT_PATH), the end too
 * (ACTION_FINISHED with RESULT_SUCCESS).
 */
public final class ResourceService {

    public static final String ACTION_FINISHED = ResourceService.class.getName() + ".FINISHED";
    public static final String ACTION_FILE_LOADED = ResourceService.class.getName() + ".FILE_LOADED";
    public static final String RESULT_SUCCESS = "success";
    public static final String RESULT_PATH = "path";
    public static final String RESULT_RESOURCE = "resource";

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * True from a successful start until the worker is done; volatile so isWorking sees the
     * worker's reset without taking the lock.
     */
    private static volatile boolean working;

    private ResourceService() {
    }

    public static boolean isWorking() {
        return working;
    }

    /**
     * Returns false, and queues nothing, while a sync is still running.
     */
    public static synchronized boolean start(Context context) {
        if (working) {
            return false;
        }
        working = true;
        final Context appContext = context.getApplicationContext();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                boolean success = false;
                try {
                    success = sync(appContext);
                } finally {
                    // The flag is cleared and ACTION_FINISHED sent even when sync throws, so a
                    // failed run never blocks the next start; success then stays false.
                    working = false;
                    LocalBroadcastManager.getInstance(appContext)
                            .sendBroadcast(new Intent(ACTION_FINISHED).putExtra(RESULT_SUCCESS, success));
                }
            }
        });
        return true;
    }

    private static boolean sync(Context context) {
        ResourcePeer peer = new ResourcePeer(context, DatabaseProvider.getInstance(context),
                BackendManager.getCurrentBackend().getIdentifier());
        try {
            ResourceModel model = (ResourceModel) new ResourceRequest(context).execute();
            if (model == null) {
                return false;
            }
            String dir = ResourcePeer.getTickPath(context);
            for (ResourceItem item : model.getResources()) {
                ResourceItem stored = (ResourceItem) peer.query(item);
                File file = new File(FileUtils.getPathForSha1(dir, item.getHash()));
                // A file counts as current only when the stored hash equals the new one and the
                // file is there; a deleted file is fetched again.
                if (stored != null && item.getHash().equals(stored.getHash()) && file.isFile()) {
                    continue;
                }
                ResourceDownloadRequest download = new ResourceDownloadRequest(context, new URL(item.getUrl()), file);
                download.execute();
                // The item is stored only after its download returns, so a download that throws
                // leaves the old hash and the item is tried again next sync.
                peer.insert(item);
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_FILE_LOADED)
                        .putExtra(RESULT_RESOURCE, item).putExtra(RESULT_PATH, download.getFilePath()));
            }
            return true;
        } catch (Exception e) {
            LogCat.w("ResourceService", "resources not synced: " + e);
            return false;
        }
    }
}
