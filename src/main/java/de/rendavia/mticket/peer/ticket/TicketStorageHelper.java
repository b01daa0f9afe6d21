/*
 * Persists downloaded tickets, sets return trip activation windows and rebuilds the personal top
 * seller list from stored tickets. storeTickets inserts each downloaded ticket and its meta
 * through TicketPeer and TicketMetaPeer, recording a log entry or an error per ticket.
 * startReturnTripActivation changes the meta in memory and hands it to a TicketMetaUpdateTask,
 * keeping the latest task in a shared static field. refreshProductCache filters the ticket metas
 * against the product cache and category tree, weighs them by position, replaces the top seller
 * rows and then broadcasts the change.
 */
package de.rendavia.mticket.peer.ticket;

import de.rendavia.mticket.ticket.TicketCallback;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.ErrorReporter;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.common.TimeUtils;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.database.DatabaseTable;
import de.rendavia.mticket.model.KeyValue;
import de.rendavia.mticket.model.log.LogEntry;
import de.rendavia.mticket.model.product.PersonalTopSeller;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.model.product.category_tree.CategoryNode;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.model.ticket.TicketData;
import de.rendavia.mticket.model.ticket.TicketDetails;
import de.rendavia.mticket.peer.product.PersonalTopSellerTable;
import de.rendavia.mticket.peer.product.ProductLookup;
import de.rendavia.mticket.request.product.ProductCatalog;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefsHelper;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public class TicketStorageHelper {

    /**
     * Latest activation task; a new activation cancels it first, so the older task's result never
     * reaches its callback.
     */
    private static AsyncTask<?, ?, ?> activationTask;

    public static void startReturnTripActivation(TicketCallback callback, Context context, BaseTicketMeta ticket, Date activationDate) {
        // Nothing happens for a null ticket, a ticket without activation, or one whose return trip
        // is already activated.
        if (ticket == null || !ticket.hasActivation() || ticket.isReturnTripActivated()) {
            return;
        }

        // the return trip window starts at the given activation date, capped at the maximum validity end
        long newValidityBegin = activationDate.getTime();
        // Example: activation at t with a duration of 7,200 s gives an end of t + 7,200,000 ms; an
        // earlier maximum return trip validity end replaces it.
        long newValidityEnd = newValidityBegin + ticket.getActivation().getDuration().toSeconds() * 1000L;
        Date newWindowEnd = new Date(newValidityEnd);

        if (ticket.getMaxReturnTripValidityEnd() != null && newWindowEnd.after(ticket.getMaxReturnTripValidityEnd())) {
            newWindowEnd = ticket.getMaxReturnTripValidityEnd();
        }

        // The meta is changed in memory before the write, so the caller sees the new window even
        // if the update later fails or is cancelled.
        ticket.setReturnTripValidityBegin(activationDate);
        ticket.setReturnTripValidityEnd(newWindowEnd);

        if (activationTask != null) {
            activationTask.cancel(true);
        }

        // The application context is handed over so the task holds no activity context.
        activationTask = new TicketMetaUpdateTask(callback, context.getApplicationContext(), ticket).execute();
    }

    /**
     * Lädt und speichert neue Produktinformationen in den persönlichen Top-Sellern, um ggf zusätzliche Kaufvorschläge anzeigen zu können
     *
     * @param context Context
     */
    public static void refreshProductCache(Context context) {
        TicketMetaPeer ticketMetaPeer = new TicketMetaPeer(DatabaseProvider.getInstance(context));
        List<BaseTicketMeta> metas = ticketMetaPeer.getTicketMetas();

        PersonalTopSellerTable topSellerTable = new PersonalTopSellerTable(DatabaseProvider.getInstance(context));
        ProductLookup productLookup = new ProductLookup(DatabaseProvider.getInstance(context));

        String categoryTreeJSON = SharedPrefsHelper.getString2(context, MobileShopPrefKey.CATEGORIES_TREE, "{}");
        // The category tree is read from catalog JSON kept in shared preferences, with "{}" parsed
        // when none is saved; here it is only used to judge product availability.
        List<CategoryNode> categoryTree = GsonProvider.getGson().fromJson(categoryTreeJSON, ProductCatalog.class).getCategoryTree();

        // Filter tickets that have no top seller next action on them
        CollectionsKt.removeAll(metas, TopSellerActionMissingFilter.INSTANCE);

        List<ProductIdentifier> identifiers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(metas, 10));
        for (BaseTicketMeta ticketMeta : metas) {
            identifiers.add(ticketMeta.getProductIdentifier());
        }

        List<BaseProduct> productsList = productLookup.findProducts(identifiers);
        // One timestamp is taken so every product is judged against the same moment.
        final long now = TimeUtils.now();
        // Filter products that are unavailable
        CollectionsKt.removeAll(productsList, new ProductAvailableFilter(categoryTree, now));
        // Filter tickets without matching product in the product cache
        CollectionsKt.removeAll(metas, new ProductNotListedFilter(productsList));

        String backendKey = BackendManager.getActiveBackend().getIdentifier();
        PersonalTopSeller personalTopSeller;
        HashMap<String, PersonalTopSeller> personalTopSellers = new HashMap<>();
        String loopName;
        BigDecimal loopWeight;
        BigDecimal partialWeight;
        BigDecimal one = new BigDecimal("1");
        // Each remaining ticket contributes 1/counter, with counter starting at 2 and rising by
        // one per ticket, so earlier tickets in the getTicketMetas order weigh more.
        int counter = 2;

        for (BaseTicketMeta ticketMeta : metas) {
            loopName = ticketMeta.getTopSellerNextAction().getActionName();
            loopWeight = new BigDecimal(counter);
            personalTopSeller = new PersonalTopSeller(ticketMeta, backendKey, loopName);
            // Tickets sharing an action name add up: for actions A, B, A the weights are A = 1/2 +
            // 1/4 = 0.7500000000 and B = 1/3 = 0.3333333333, each division rounded half up to 10
            // decimals. The entry is rebuilt from the latest ticket with that name and carries the
            // summed weight, which stays null if the earlier weight was null.
            if (personalTopSellers.containsKey(loopName)) {
                PersonalTopSeller previous = personalTopSellers.get(loopName);
                partialWeight = previous != null ? previous.getWeight() : null;
                if (partialWeight != null) {
                    partialWeight = partialWeight.add(one.divide(loopWeight, 10, BigDecimal.ROUND_HALF_UP));
                }
                personalTopSeller.setWeight(partialWeight);
                personalTopSellers.remove(loopName);
            } else {
                personalTopSeller.setWeight(one.divide(loopWeight, 10, BigDecimal.ROUND_HALF_UP));
            }
            counter++;
            personalTopSellers.put(loopName, personalTopSeller);
        }

        // Entries come out in HashMap order, which is unspecified, so the insert order does not
        // follow the weights.
        List<PersonalTopSeller> personalTopSellerList = new ArrayList<>(personalTopSellers.size());
        for (Map.Entry<String, PersonalTopSeller> entry : personalTopSellers.entrySet()) {
            personalTopSellerList.add(entry.getValue());
        }

        // deleteOrphans runs before insertAll, and the broadcast is sent only after both, so
        // listeners read the table after the insert.
        topSellerTable.deleteOrphans();
        topSellerTable.insertAll(personalTopSellerList);
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(PersonalTopSellerTable.changeAction));
    }

    /**
     * Hinterlegt einen Eintrag im Logbuch, falls der Download einer ticketnummer bestätigt wurde
     *
     * @param context Context
     * @param ticket  Ticket, das heruntergeladen wurde
     */
    private static void logDownloadConfirmation(Context context, TicketDetails ticket) {
        // The purchase id goes both into the message and into the ticket_id parameter.
        LogEntry logEntry = new LogEntry();
        logEntry.setType("ticket_download_confirm");
        logEntry.setMessage(new StringBuilder().append("Ticket ").append(ticket.getPurchaseId()).append(" wurde erfolgreich heruntergeladen.").toString());
        logEntry.addParameter(new KeyValue("ticket_id", ticket.getPurchaseId()));
        logEntry.setTimestamp();
        ErrorReporter.record(context, logEntry);
    }

    /**
     * Speichert neu heruntergeladene Tickets
     *
     * @param context Context
     * @param dlTickets Neu heruntergeladene Tickets
     */
    public static void storeTickets(Context context, Map<String, TicketData> dlTickets) {
        // A null map stores nothing; the map's keys are the purchase ids, written onto each ticket
        // and its meta.
        if (dlTickets == null)
            return;

        DatabaseTable<TicketData> ticketPeer = new TicketPeer(DatabaseProvider.getInstance(context));
        DatabaseTable<BaseTicketMeta> ticketMetaPeer = new TicketMetaPeer(DatabaseProvider.getInstance(context));
        String backendKey = BackendManager.getActiveBackend().getIdentifier();
        String key;
        TicketData value;
        BaseTicketMeta meta;
        TicketDetails details;
        // reset for each entry: an entry without meta counts as not stored
        boolean metaStored = false;

        for (Map.Entry<String, TicketData> ticketDataEntry : dlTickets.entrySet()) {
            key = ticketDataEntry.getKey();

            // Any RuntimeException other than the caught SQLiteExceptions is logged with the
            // entry's key and rethrown, which ends the loop; entries already stored remain.
            try {
                value = ticketDataEntry.getValue();
                value.setPurchaseId(key);
                value.setBackendKey(backendKey);

                boolean ticketStored = false;
                metaStored = false;

                // A failed ticket insert is logged but does not stop the meta insert for the same
                // entry.
                try {
                    ticketPeer.insert(value);
                    ticketStored = true;
                } catch (SQLiteException e) {
                    logStoreError(context, e, key);
                }
                meta = value.getTicketMeta();
                details = value.getTicketDetails();
                // An entry counts as a template when it carries ticket details, and that flag is
                // stored on the meta.
                boolean isTemplate = (details != null);
                if (meta != null) {
                    meta.setPurchaseId(key);
                    meta.setBackendKey(backendKey);
                    meta.setTemplate(isTemplate);
                    try {
                        ticketMetaPeer.insert(meta);
                        metaStored = true;
                    } catch (SQLiteException e) {
                        logStoreError(context, e, key);
                        metaStored = false;
                    }
                }
                // The download confirmation is logged only when both rows were inserted and
                // details are present.
                if (ticketStored && metaStored && isTemplate) {
                    logDownloadConfirmation(context, details);
                }
            } catch (RuntimeException e) {
                logStoreError(context, e, key);
                throw e;
            }
        }
    }

    private static void logStoreError(Context context, Exception exception, String purchaseId) {
        // The stack trace goes to LogCat and, as text, into the error entry recorded under the
        // purchase id; the message names storeTickets, its only caller here.
        LogCat.stackTrace(TicketStorageHelper.class.getSimpleName(), exception);
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        exception.printStackTrace(pw);
        pw.flush();
        ErrorReporter.record(context, ErrorReporter.createEntry(purchaseId, exception.getClass().getSimpleName() +
                " in TicketStorageHelper.storeTickets(). Message: " +
                exception.getMessage() + " StackTrace: " + sw.toString()));
    }
}
