/*
 * Brings the local ticket store in line with the backend on one background thread. sync sends the
 * purchase ids it already holds and stores the new or changed tickets the server returns. It then
 * deletes the ones named as removed, writes the colour templates and reports 1 with a changed
 * flag. After that, still on the same thread, TicketDownloadService.downloadMissing fetches the
 * missing templates. stop sets resultIgnored, which mutes the reports sent through send and skips
 * the download step.
 */
package de.rendavia.mticket.services.sync.tickets;

import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;

import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.common.TimeUtils;
import de.rendavia.mticket.crypto.CipherHelper;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.exception.HttpResponseException;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.model.ticketlist.TicketListParams;
import de.rendavia.mticket.model.ticketlist.TicketListResponse;
import de.rendavia.mticket.peer.ticket.TicketMetaPeer;
import de.rendavia.mticket.peer.ticket.TicketPeer;
import de.rendavia.mticket.peer.ticket.TicketStorageHelper;
import de.rendavia.mticket.request.HttpResponseStatus;
import de.rendavia.mticket.request.ticket.TicketListRequest;
import de.rendavia.mticket.services.BaseResultReceiver;
import de.rendavia.mticket.session.SessionManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Syncs the tickets of the account (or, without an account, of this device) with the shop in the
 * background: the shop answers the metas of the tickets that are new or changed and names those
 * that are gone; then the templates of tickets without one are downloaded (TicketDownloadService).
 * Results: -1 failed (status), 1 synced ("changed"), then the download's 2 (started, count),
 * 3 (finished, ids), 4 (failed), 5 (stopped).
 */
public final class TicketSyncService {

    public static final int RESULT_ERROR = -1;
    public static final int RESULT_FINISHED = 1;
    public static final String KEY_CHANGED = "changed";

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static volatile boolean running;
    /**
     * Reset by each start and set by stop only while a sync runs; read by send and before the
     * download step.
     */
    private static volatile boolean resultIgnored;

    private TicketSyncService() {
    }

    public static boolean isRunning(Context context) {
        return running;
    }

    /**
     * Whether the running sync was stopped: its results are no longer reported.
     */
    public static boolean isResultIgnored() {
        return resultIgnored;
    }

    public static File getTicketTemplateColorFile(Context context) {
        return new File(context.getFilesDir(), "tickeos_template_colors");
    }

    /**
     * Returns false without queueing while a sync is running, and clears resultIgnored for the new
     * run.
     */
    public static synchronized boolean start(Context context, final ResultReceiver receiver, boolean forcePipeline) {
        if (running) {
            return false;
        }
        running = true;
        resultIgnored = false;
        final Context appContext = context.getApplicationContext();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    sync(appContext, receiver);
                } finally {
                    // Cleared only after sync returns, and that includes the template download it
                    // runs, so isRunning stays true through both steps.
                    running = false;
                }
            }
        });
        return true;
    }

    public static void stop(Context context) {
        // Only a running sync is muted; the download service is told to stop either way.
        if (running) {
            resultIgnored = true;
        }
        TicketDownloadService.stop(context);
    }

    private static void send(ResultReceiver receiver, int code, Bundle data) {
        // Drops the report when the run was stopped or no receiver was given.
        if (!resultIgnored && receiver != null) {
            receiver.send(code, data);
        }
    }

    private static void sync(Context context, ResultReceiver receiver) {
        DatabaseProvider db = DatabaseProvider.getInstance(context);
        TicketMetaPeer metaPeer = new TicketMetaPeer(db);
        // Every purchase id in the meta table goes into the request, together with whether a
        // session exists.
        ArrayList<String> known = new ArrayList<>();
        for (BaseTicketMeta meta : metaPeer.getTicketMetas()) {
            known.add(meta.getPurchaseId());
        }
        TicketListResponse response;
        try {
            boolean anonymous = !SessionManager.hasSession(context);
            response = (TicketListResponse) TicketListRequest.create(context, new TicketListParams(known, anonymous)).execute();
        } catch (HttpResponseException e) {
            send(receiver, RESULT_ERROR, BaseResultReceiver.statusBundle(e.getStatus()));
            return;
        } catch (Exception e) {
            LogCat.w("TicketSyncService", "sync failed: " + e);
            HttpResponseStatus status = new HttpResponseStatus(HttpResponseStatus.NETWORK_UNREACHABLE);
            status.setException(e);
            send(receiver, RESULT_ERROR, BaseResultReceiver.statusBundle(status));
            return;
        }
        // True when the server sent any ticket or named any removal; e.g. no tickets and two
        // removed ids still give true.
        boolean changed = !response.getTickets().isEmpty() || !response.getRemoved().isEmpty();
        TicketStorageHelper.storeTickets(context, response.getTickets());
        if (!response.getRemoved().isEmpty()) {
            // Removed tickets are deleted from both the meta table and the ticket table.
            metaPeer.deleteByPurchaseIds(response.getRemoved());
            new TicketPeer(db).deleteByPurchaseIds(response.getRemoved());
        }
        if (response.getColorTemplates() != null) {
            // The file is replaced only when the response carries colour templates; it holds their
            // JSON, encrypted with CipherHelper's key.
            writeColorTemplates(context, GsonProvider.getGson().toJson(response.getColorTemplates()));
        }
        TimeUtils.markTicketSync(context);
        Bundle result = new Bundle();
        result.putBoolean(KEY_CHANGED, changed);
        send(receiver, RESULT_FINISHED, result);
        if (!resultIgnored) {
            // Runs on this thread, so the download's codes 2 to 5 go to the receiver directly, not
            // through send.
            TicketDownloadService.downloadMissing(context, receiver);
        }
    }

    private static void writeColorTemplates(Context context, String json) {
        try (FileOutputStream out = new FileOutputStream(getTicketTemplateColorFile(context))) {
            out.write(CipherHelper.encrypt(json.getBytes(StandardCharsets.UTF_8), CipherHelper.getKey()));
        } catch (IOException e) {
            // A failed write is only logged; the sync still reports its result.
            LogCat.w("TicketSyncService", "colour templates not written: " + e);
        }
    }
}
