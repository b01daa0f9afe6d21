/*
 * Fetches ticket data for a set of purchase ids with one request and reports the outcome to a
 * ResultReceiver. start runs on its own thread, either for given ids or for every ticket of this
 * device whose meta has no template, and reports per id. downloadMissing is called by the ticket
 * sync on the sync's thread and reports in bulk. Both pick ids with missingTemplates and request
 * them with download. The running flag guards only start, and stopped only changes
 * downloadMissing's closing code.
 */
package de.rendavia.mticket.services.sync.tickets;

import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;

import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.exception.HttpResponseException;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.model.ticket.TicketData;
import de.rendavia.mticket.model.ticketlist.TicketListQuery;
import de.rendavia.mticket.peer.ticket.TicketMetaPeer;
import de.rendavia.mticket.request.HttpResponseStatus;
import de.rendavia.mticket.request.ticket.TicketsForSessionRequest;
import de.rendavia.mticket.services.BaseResultReceiver;
import de.rendavia.mticket.session.SessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads tickets (meta and template) in the background and stores them: given ones, or all that
 * have no template yet. Each ticket is reported: 0 started, 1 finished, -1 failed (status); 2 when
 * all are done. As the second step of a ticket sync it reports to the sync's receiver instead: 2
 * started (count), 3 finished (ids), 4 failed (status, ids), 5 stopped.
 */
public final class TicketDownloadService {

    public static final String KEY_TICKET_ID = "ticket_id";
    public static final String KEY_COUNT = "TicketSyncServicemeta_count";
    public static final String KEY_IDS = "TicketSyncServicemeta_ticket_list";

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Set by start under the class lock and cleared by its worker; downloadMissing does not touch
     * it.
     */
    private static volatile boolean running;
    /**
     * Set by stop and reset at the beginning of start and downloadMissing; only downloadMissing
     * reads it, to send code 5 instead of 3.
     */
    private static volatile boolean stopped;

    private TicketDownloadService() {
    }

    public static boolean isRunning(Context context) {
        return running;
    }

    public static boolean start(Context context, ResultReceiver receiver) {
        return start(context, receiver, null);
    }

    /**
     * Returns false without queueing while a download started here is still running; a null ids
     * list means all tickets missing a template, looked up on the worker thread.
     */
    public static synchronized boolean start(Context context, final ResultReceiver receiver, final ArrayList<String> ids) {
        if (running) {
            return false;
        }
        running = true;
        stopped = false;
        final Context appContext = context.getApplicationContext();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    List<String> wanted = ids != null ? ids : missingTemplates(appContext);
                    for (String id : wanted) {
                        // Every id is announced with 0 before the single request, so the receiver
                        // learns the whole list first.
                        receiver.send(0, ticketBundle(id));
                    }
                    try {
                        List<String> loaded = download(appContext, wanted);
                        for (String id : wanted) {
                            // An id the server did not return gets -1 with NOT_FOUND; e.g. asking
                            // for a, b, c and receiving a and c reports 1 for a and c and -1 for
                            // b.
                            if (loaded.contains(id)) {
                                receiver.send(1, ticketBundle(id));
                            } else {
                                Bundle failed = BaseResultReceiver.statusBundle(new HttpResponseStatus(HttpResponseStatus.NOT_FOUND));
                                failed.putString(KEY_TICKET_ID, id);
                                receiver.send(-1, failed);
                            }
                        }
                    } catch (Exception e) {
                        // When the request itself fails, every id gets -1 with the same status.
                        for (String id : wanted) {
                            Bundle failed = BaseResultReceiver.statusBundle(statusOf(e));
                            failed.putString(KEY_TICKET_ID, id);
                            receiver.send(-1, failed);
                        }
                    }
                    // Code 2 follows once each id has had its 1 or -1.
                    receiver.send(2, new Bundle());
                } finally {
                    running = false;
                }
            }
        });
        return true;
    }

    /**
     * Cancels nothing: it only makes a running downloadMissing end with 5.
     */
    public static void stop(Context context) {
        stopped = true;
    }

    /**
     * The second step of a ticket sync, run on the sync's thread: downloads the tickets without a
     * template and reports to the sync's receiver.
     */
    static void downloadMissing(Context context, ResultReceiver receiver) {
        stopped = false;
        ArrayList<String> wanted = missingTemplates(context);
        // With nothing to load the receiver hears nothing, not even code 2.
        if (wanted.isEmpty()) {
            return;
        }
        Bundle started = new Bundle();
        started.putInt(KEY_COUNT, wanted.size());
        receiver.send(2, started);
        Bundle ids = new Bundle();
        ids.putStringArrayList(KEY_IDS, wanted);
        try {
            download(context, wanted);
            // The download is not cut short by stop; stopped only turns the finished code 3 into
            // 5, with the same ids.
            receiver.send(stopped ? 5 : 3, ids);
        } catch (Exception e) {
            LogCat.w("TicketDownloadService", "download failed: " + e);
            Bundle failed = BaseResultReceiver.statusBundle(statusOf(e));
            failed.putStringArrayList(KEY_IDS, wanted);
            receiver.send(4, failed);
        }
    }

    private static ArrayList<String> missingTemplates(Context context) {
        ArrayList<String> ids = new ArrayList<>();
        for (BaseTicketMeta meta : new TicketMetaPeer(DatabaseProvider.getInstance(context)).getTicketMetas()) {
            // Tickets meant for another device are left out even when they lack a template.
            if (!meta.hasTemplate() && meta.isTicketForThisDevice(context)) {
                ids.add(meta.getPurchaseId());
            }
        }
        return ids;
    }

    /**
     * Downloads and stores the tickets; the purchase ids received.
     */
    @SuppressWarnings("unchecked")
    private static List<String> download(Context context, List<String> ids) throws Exception {
        List<String> loaded = new ArrayList<>();
        // An empty list returns at once, so no request goes out without ids.
        if (ids.isEmpty()) {
            return loaded;
        }
        // Without a session the query is marked anonymous.
        boolean anonymous = !SessionManager.hasSession(context);
        List<TicketData> tickets = (List<TicketData>) TicketsForSessionRequest.create(context, new TicketListQuery(ids, anonymous)).execute();
        for (TicketData ticket : tickets) {
            loaded.add(ticket.getPurchaseId());
        }
        return loaded;
    }

    private static HttpResponseStatus statusOf(Exception e) {
        if (e instanceof HttpResponseException) {
            return ((HttpResponseException) e).getStatus();
        }
        HttpResponseStatus status = new HttpResponseStatus(HttpResponseStatus.NETWORK_UNREACHABLE);
        status.setException(e);
        return status;
    }

    private static Bundle ticketBundle(String id) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TICKET_ID, id);
        return bundle;
    }
}
