package app.tracking;

import android.content.Context;

import app.compose.util.Environment;
import app.clock.TimestampSource;
import app.comparators.SortComparator;
import app.dispatchers.DispatcherProvider;
import app.flow.transform.ItemKeyFunction;
import app.lifecycle3.CoroutineErrorHandler;
import app.lifecycle3.LifecycleScope;
import app.purchase.PurchaseDismiss;
import app.purchase.PurchaseIdle;
import app.purchase.PurchaseRetry;
import app.purchase.PurchaseSuccess;
import app.resources.ResourceStrings;
import app.ticket.purchase.PendingStatus;
import app.ticket.purchase.PurchaseStatus;
import app.ticket.purchase.PurchasedTicket;
import app.ticket.purchase.ReducedFareTicket;
import app.ticket.purchase.Ticket;
import app.ticket.purchase.TicketStatus;
import app.ticket.shop.TicketProductInfo;
import app.time.TimeZones;
import app.util.SupportKt;

import aj.q1_2;
import aj.y1_2;

import kotlin.NoWhenBranchMatchedException;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.TickeosLibrary;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.zenbetro.info.common.secret.Secrets;
import de.zenbetro.info.repositories.database.entity.locality.Place;
import de.zenbetro.info.repositories.repository.privarel.model.tariff.TicketInfo;

import dj.g1_2;
import dj.h1_2;
import dj.l1_2;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import rf.v_2;
import rf.y_2;
import kotlinx.coroutines.flow.StateFlowKt;
import logcat.LogPriority;

public final class TicketManager implements TicketRepositoryBase {
    public final Context context;
    public final TimestampSource settings;
    public final LifecycleScope scope;
    public final DispatcherProvider dispatchers;
    public final MutableStateFlow ticketsState;
    public final h1_2 ticketsFlow;
    public final g1_2 syncFlow;
    public final l1_2 syncChannel;
    public final g1_2 downloadFlow;
    public final l1_2 downloadChannel;
    public final MutableStateFlow screenState;
    public final h1_2 screenStateFlow;
    public final g1_2 errorFlow;
    public final l1_2 errorChannel;
    public final g1_2 retryFlow;
    public final l1_2 retryChannel;
    public final MutableStateFlow loggedInState;
    public final h1_2 loggedInFlow;
    public y1_2 reloadJob;
    public Integer pendingCount;
    public Integer pendingTotal;
    public TickeosTrackerAdapter loadState;

    public TicketManager(Context context, TimestampSource timestampSource, LifecycleScope lifecycleScope, DispatcherProvider dispatcherProvider) {
        this.context = context;
        this.settings = timestampSource;
        this.scope = lifecycleScope;
        this.dispatchers = dispatcherProvider;
        this.loggedInState = StateFlowKt.MutableStateFlow(new ReducedFareTicket(isLoggedIn()));
        this.loggedInFlow = new h1_2(this.loggedInState);
        this.ticketsState = StateFlowKt.MutableStateFlow(PurchaseIdle.instance);
        this.ticketsFlow = new h1_2(this.ticketsState);
        this.syncChannel = z4.c_2.b(0, 0, null, 7);
        this.syncFlow = new g1_2(this.syncChannel);
        this.downloadChannel = z4.c_2.b(0, 0, null, 7);
        this.downloadFlow = new g1_2(this.downloadChannel);
        this.errorChannel = z4.c_2.b(0, 0, null, 7);
        this.errorFlow = new g1_2(this.errorChannel);
        this.retryChannel = z4.c_2.b(0, 0, null, 7);
        this.retryFlow = new g1_2(this.retryChannel);
        this.screenState = StateFlowKt.MutableStateFlow(PurchaseDismiss.instance);
        this.screenStateFlow = new h1_2(this.screenState);
        // The backend has to be registered and selected before any other library call that uses
        // it.
        qf.o_2 config = getTickeosConfig();
        String identifier = (String) config.a;
        TickeosLibrary.updateBackend(context, identifier, (String) config.b, (String) config.c);
        TickeosLibrary.setBackend(context, identifier);
    }

    /**
     * The environment here is fixed to LIVE, so the LIVE credentials are always returned. PRELIVE
     * shares the LIVE credentials.
     */
    private final qf.o_2 getTickeosConfig() {
        Environment environment = Environment.LIVE;
        switch (environment) {
            case STAGE:
                return new qf.o_2(Secrets.INSTANCE.getEosIdentifierQs(Secrets.getKey()), Secrets.INSTANCE.getEosClientQs(Secrets.getKey()), Secrets.INSTANCE.getEosApiQs(Secrets.getKey()));
            case PRELIVE:
            case LIVE:
                return new qf.o_2(Secrets.INSTANCE.getEosIdentifierLive(Secrets.getKey()), Secrets.INSTANCE.getEosClientLive(Secrets.getKey()), Secrets.INSTANCE.getEosApiLive(Secrets.getKey()));
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * This resets the tickets and screen state before syncing. If the sync fails, it falls back to
     * the local ticket list and asks the screen to offer a retry.
     */
    public static final void syncTickets(TicketManager manager) {
        manager.ticketsState.i(PurchaseIdle.instance);
        manager.screenState.i(PurchaseDismiss.instance);
        boolean synced = TickeosLibrary.syncTickets(manager.context, false);
        LogPriority priority = LogPriority.DEBUG;
        uj.c_2 logger = uj.b_2.b;
        if (logger.h(priority)) {
            logger.e(priority, eb.r_2.b0(manager), "syncTickets() " + synced);
        }
        if (!synced) {
            manager.loadTickets();
            manager.screenState.i(PurchaseRetry.instance);
        }
    }

    /**
     * This copies the ticket's tariff info, zones and endpoints into a product info, together with
     * the given selection flag.
     */
    public static TicketProductInfo toProductInfo(Ticket ticket, boolean selected) {
        TicketInfo ticketInfo = ticket.ticketInfo;
        List zones = ticketInfo.zones;
        Place start = ticket.start;
        Place destination = ticket.destination;
        return new TicketProductInfo(ticketInfo, selected, zones, start, destination);
    }

    public final boolean isLoggedIn() {
        return TickeosLibrary.isUserLoggedIn(this.context);
    }

    /**
     * This cancels any earlier reload before starting a new one, so at most one reload job is
     * tracked at a time.
     */
    public final void restartTicketLoad() {
        q1_2 job = this.reloadJob;
        if (job != null) {
            job.cancel(null);
        }
        CoroutineErrorHandler coroutineContext = SupportKt.withBlock(this, ItemKeyFunction.IO);
        BackgroundTask task = new BackgroundTask(this, null);
        this.reloadJob = db.b_2.d0(this.scope, coroutineContext, 0, task, 2);
    }

    /**
     * This runs as a blocking library call that reads tickets from the library. Expired tickets
     * are filtered out and the rest are sorted, then published as a success state. An empty result
     * still publishes success with an empty list.
     */
    public final void loadTickets() {
        TickeosLibrary.downloadTicketTemplates(this.context);
        List<BaseTicketMeta> tickets = TickeosLibrary.getTickets(this.context);
        List<BaseTicketMeta> activeTickets = new ArrayList<>();
        for (BaseTicketMeta ticket : tickets) {
            if (!ticket.isExpired()) {
                activeTickets.add(ticket);
            }
        }
        List<PurchasedTicket> details = new ArrayList<>(v_2.y0(activeTickets, 10));
        for (BaseTicketMeta ticket : activeTickets) {
            details.add(createTicketDetails(ticket, this.context));
        }
        List sortedList = y_2.D1(details, new SortComparator(22));
        LogPriority priority = LogPriority.DEBUG;
        uj.c_2 logger = uj.b_2.b;
        if (logger.h(priority)) {
            // The log shows the number of tickets kept against the number fetched, for example "3
            // 5" when two tickets have expired.
            logger.e(priority, eb.r_2.b0(this), "loadTickets() " + sortedList.size() + " " + tickets.size());
        }
        this.ticketsState.i(new PurchaseSuccess(sortedList));
    }

    private final PurchasedTicket createTicketDetails(BaseTicketMeta ticket, Context context) {
        Object startStationName;
        Object validityAreaName;
        // All epoch-millisecond times are shown as local date-times in the zone held by
        // TimeZones.berlin.
        ZoneId zoneId = TimeZones.berlin;
        // The description is split on ";". With more than one part, the first part gives the start
        // station and the last part gives the validity area.
        List desc = si.m_2.z1(ticket.getDescription(), new String[]{";"});
        // A description without ";" yields a single part. That part is used only as the validity
        // area, never as the start station.
        if (desc.size() > 1) {
            String first = (String) y_2.d1(0, desc);
            if (first != null) {
                String string = context.getString(R.string.ticketing_eos_ticket_desc_start_station);
                // The localized label is removed from the part and the rest is trimmed. A part
                // without the label is kept whole.
                startStationName = si.m_2.N1(si.m_2.u1(first, string, "", false)).toString();
            } else {
                startStationName = null;
            }
        } else {
            startStationName = null;
        }
        int i = 0;
        String last = (String) y_2.d1(desc.size() - 1, desc);
        if (last != null) {
            String string2 = context.getString(R.string.ticketing_eos_ticket_desc_validity_area);
            validityAreaName = si.m_2.N1(si.m_2.u1(last, string2, "", false)).toString();
        } else {
            validityAreaName = null;
        }
        LocalDateTime begin = Instant.ofEpochMilli(ticket.getValidityBegin()).atZone(zoneId).toLocalDateTime();
        LocalDateTime end = Instant.ofEpochMilli(ticket.getValidityEnd()).atZone(zoneId).toLocalDateTime();
        String purchaseId = ticket.getPurchaseId();
        // The status is chosen by the first matching check, in this order: a download error, then
        // loading, then a missing template, then a future ticket, then a valid ticket. Reordering
        // the checks changes which status a ticket with several flags gets.
        TicketStatus status = ticket.hasDownloadError() ? PurchaseStatus.valid : ticket.isLoading() ? PendingStatus.instance : !ticket.hasTemplate() ? PendingStatus.instance : ticket.isFuture() ? PurchaseStatus.expired : ticket.isValid() ? PurchaseStatus.unknown : PurchaseStatus.cancelled;
        String title = ticket.getTitle();
        // An end at most one day after the begin is not passed on.
        if (Duration.between(ResourceStrings.toInstant(begin), ResourceStrings.toInstant(end)).abs().compareTo(Duration.ofDays(1)) <= 0) {
            i = 1;
        }
        if (i != 0) {
            end = null;
        }
        LocalDateTime purchaseDateTime = Instant.ofEpochMilli(ticket.getPurchaseDatetime()).atZone(zoneId).toLocalDateTime();
        // The end is dropped when the ticket is valid for at most one day, so only multi-day
        // tickets carry an end time.
        return new PurchasedTicket(purchaseId, status, title, (String) validityAreaName, (String) startStationName, begin, end, purchaseDateTime);
    }

}
