/*
 * Bridges the ticketing library to the app: it selects the library backend, registers listeners,
 * and exposes ticket, download, retry, error, sync, screen and login state as flows. The
 * constructor registers and selects the backend, so setupTickeos must run afterwards to attach the
 * listeners and tracker that hold this instance. loadTickets requests templates, drops expired
 * tickets, converts the rest into PurchasedTicket values sorted by validity begin and publishes
 * them as PurchaseSuccess. restartTicketLoad keeps at most one background job from this method by
 * cancelling the previous one before launching a new BackgroundTask, and syncTickets resets state
 * and falls back to a load plus a retry screen when the sync fails.
 */
package app.tracking;

import android.app.Activity;
import android.content.Context;

import buildinfo.BuildConfigVariant;
import app.clock.TimestampSource;
import app.dispatchers.DispatcherProvider;
import app.lifecycle3.CoroutineErrorHandler;
import app.lifecycle3.LifecycleScope;
import app.purchase.PurchaseDismiss;
import app.purchase.PurchaseIdle;
import app.purchase.PurchaseRetry;
import app.purchase.PurchaseSuccess;
import app.ticket.purchase.PendingStatus;
import app.ticket.purchase.PurchaseStatus;
import app.ticket.purchase.PurchasedTicket;
import app.ticket.purchase.ReducedFareTicket;
import app.ticket.purchase.Ticket;
import app.ticket.purchase.TicketStatus;
import app.ticket.shop.TicketProductInfo;
import app.time.TimeZones;
import app.util.SupportKt;
import app.purchase.PurchaseAction;
import app.purchase.PurchaseState;
import app.ticket.purchase.TicketCategory;
import app.ticket.purchase.TicketPurchaseInfo;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;

import kotlin.NoWhenBranchMatchedException;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.TickeosLibrary;
import de.rendavia.mticket.exception.TicketNotFoundException;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.zenbetro.info.common.secret.Secrets;
import de.zenbetro.info.repositories.database.entity.locality.Place;
import de.zenbetro.info.repositories.repository.privarel.model.tariff.TicketInfo;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Comparator;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.StateFlowKt;
import logcat.LogPriority;
import logcat.LogcatKt;
import logcat.LogcatLogger;

public final class TicketManager implements TicketRepositoryBase {
    public final Context context;
    public final TimestampSource settings;
    public final LifecycleScope scope;
    public final DispatcherProvider dispatchers;
    /**
     * Ticket list state behind the read-only ticketsFlow; syncTickets resets it to PurchaseIdle
     * and loadTickets replaces it with PurchaseSuccess.
     */
    public final MutableStateFlow<PurchaseState> ticketsState;
    public final StateFlow<PurchaseState> ticketsFlow;
    public final SharedFlow<Unit> syncFlow;
    public final MutableSharedFlow<Unit> syncChannel;
    public final SharedFlow<List<TicketPurchaseInfo>> downloadFlow;
    public final MutableSharedFlow<List<TicketPurchaseInfo>> downloadChannel;
    /**
     * Screen-level purchase action, starting at PurchaseDismiss; syncTickets sets PurchaseRetry
     * when the sync reports failure.
     */
    public final MutableStateFlow<PurchaseAction> screenState;
    public final StateFlow<PurchaseAction> screenStateFlow;
    public final SharedFlow<Integer> errorFlow;
    public final MutableSharedFlow<Integer> errorChannel;
    public final SharedFlow<String> retryFlow;
    public final MutableSharedFlow<String> retryChannel;
    public final MutableStateFlow<TicketCategory> loggedInState;
    public final StateFlow<TicketCategory> loggedInFlow;
    /**
     * Last job launched by restartTicketLoad, kept so the next restart can cancel it; null before
     * the first restart.
     */
    public Job reloadJob;
    /**
     * Backing value for getProductToPurchase and setProductToPurchase; starts null.
     */
    public Integer pendingCount;
    public Integer pendingTotal;
    /**
     * Tracker adapter created in setupTickeos and handed to the library; null until setupTickeos
     * runs.
     */
    public TickeosTrackerAdapter loadState;

    public TicketManager(Context context, TimestampSource timestampSource, LifecycleScope lifecycleScope, DispatcherProvider dispatcherProvider) {
        this.context = context;
        this.settings = timestampSource;
        this.scope = lifecycleScope;
        this.dispatchers = dispatcherProvider;
        // The login flag is read here, before the backend calls at the end of the constructor.
        this.loggedInState = StateFlowKt.MutableStateFlow(new ReducedFareTicket(isLoggedIn()));
        this.loggedInFlow = FlowKt.asStateFlow(this.loggedInState);
        this.ticketsState = StateFlowKt.MutableStateFlow(PurchaseIdle.instance);
        this.ticketsFlow = FlowKt.asStateFlow(this.ticketsState);
        // The four event flows have no replay and no extra buffer: emit waits for every current
        // collector, and a value emitted while nobody collects is dropped.
        this.syncChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.syncFlow = FlowKt.asSharedFlow(this.syncChannel);
        this.downloadChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.downloadFlow = FlowKt.asSharedFlow(this.downloadChannel);
        this.errorChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.errorFlow = FlowKt.asSharedFlow(this.errorChannel);
        this.retryChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.retryFlow = FlowKt.asSharedFlow(this.retryChannel);
        this.screenState = StateFlowKt.MutableStateFlow(PurchaseDismiss.instance);
        this.screenStateFlow = FlowKt.asStateFlow(this.screenState);
        // The backend is registered and then selected under the same identifier; setupTickeos
        // passes that identifier again for the tracker.
        Triple<String, String, String> config = getTickeosConfig();
        String identifier = config.getFirst();
        TickeosLibrary.updateBackend(context, identifier, config.getSecond(), config.getThird());
        TickeosLibrary.setBackend(context, identifier);
    }

    /**
     * Returns identifier, client and API values in that order, matching the argument order of
     * updateBackend in the constructor; the first element is the backend key used everywhere in
     * this class.
     */
    private final Triple<String, String, String> getTickeosConfig() {
        BuildConfigVariant environment = BuildConfigVariant.LIVE;
        switch (environment) {
            case STAGE:
                return new Triple<>(Secrets.INSTANCE.getEosIdentifierQs(Secrets.getKey()), Secrets.INSTANCE.getEosClientQs(Secrets.getKey()), Secrets.INSTANCE.getEosApiQs(Secrets.getKey()));
            case PRELIVE:
            case LIVE:
                return new Triple<>(Secrets.INSTANCE.getEosIdentifierLive(Secrets.getKey()), Secrets.INSTANCE.getEosClientLive(Secrets.getKey()), Secrets.INSTANCE.getEosApiLive(Secrets.getKey()));
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Resets ticketsState to idle and the screen to dismissed before calling the library sync,
     * whose boolean result is waited for on the calling thread.
     */
    public static final void syncTickets(TicketManager manager) {
        manager.ticketsState.setValue(PurchaseIdle.instance);
        manager.screenState.setValue(PurchaseDismiss.instance);
        boolean synced = TickeosLibrary.syncTickets(manager.context, false);
        LogPriority priority = LogPriority.DEBUG;
        LogcatLogger logger = LogcatLogger.Companion.getLogger();
        if (logger.isLoggable(priority)) {
            logger.log(priority, LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(manager), "syncTickets() " + synced);
        }
        // On failure the tickets are still loaded and published, then the screen moves to retry;
        // on success nothing further happens here.
        if (!synced) {
            manager.loadTickets();
            manager.screenState.setValue(PurchaseRetry.instance);
        }
    }

    /**
     * Builds shop product info from the ticket's tariff info and its zones, start and destination,
     * passing selected through unchanged.
     */
    public static TicketProductInfo toProductInfo(Ticket ticket, boolean selected) {
        TicketInfo ticketInfo = ticket.ticketInfo;
        List zones = ticketInfo.getTicketingZones();
        Place start = ticket.start;
        Place destination = ticket.destination;
        return new TicketProductInfo(ticketInfo, selected, zones, start, destination);
    }

    /**
     * Registers this manager with the ticket shop: its login, purchase, download and sync events
     * update the flows here, and its page and sale events reach the app's trackers.
     */
    @Override
    public final void setupTickeos() {
        TickeosLibrary.addLoginEventListener(new TickeosLoginListener(this));
        TickeosLibrary.addPurchaseEventListener(new TickeosPurchaseListener(this));
        TickeosLibrary.addTicketDownloadEventListener(new TickeosTicketDownloadListener(this));
        TickeosLibrary.addTicketSyncEventListener(new TickeosTicketSyncListener(this));
        // Only the product sync listener gets no reference to this manager.
        TickeosLibrary.addProductSyncEventListener(new TickeosProductSyncListener());
        // The adapter is kept in loadState and registered under the same backend identifier the
        // constructor selected.
        this.loadState = new TickeosTrackerAdapter(this);
        TickeosLibrary.setExternalTrackerForBackend(this.context, getTickeosConfig().getFirst(), this.loadState);
    }

    @Override
    public final TimestampSource getClock() {
        return this.settings;
    }

    /** The product a shop link opened; the purchase listener reports it once the purchase ends. */
    @Override
    public final Integer getProductToPurchase() {
        return this.pendingCount;
    }

    @Override
    public final void setProductToPurchase(Integer product) {
        this.pendingCount = product;
    }

    @Override
    public final StateFlow<PurchaseState> getState() {
        return this.ticketsFlow;
    }

    @Override
    public final SharedFlow<String> getRetryFlow() {
        return this.retryFlow;
    }

    @Override
    public final SharedFlow<List<TicketPurchaseInfo>> getDownloadFlow() {
        return this.downloadFlow;
    }

    @Override
    public final StateFlow<TicketCategory> getLoggedInFlow() {
        return this.loggedInFlow;
    }

    public final boolean isLoggedIn() {
        return TickeosLibrary.isUserLoggedIn(this.context);
    }

    /** Opens the shop's dashboard on the given activity. */
    @Override
    public final void showDashboard(Activity activity) {
        TickeosLibrary.showDashboard(activity);
    }

    /**
     * Opens the bought ticket; a ticket that is not (yet) on this device with its template is
     * logged and not shown.
     */
    public final void showTicket(Context context, PurchasedTicket ticket) {
        try {
            TickeosLibrary.showTicket(context, ticket.purchaseId);
        } catch (TicketNotFoundException e) {
            LogPriority priority = LogPriority.WARN;
            LogcatLogger logger = LogcatLogger.Companion.getLogger();
            if (logger.isLoggable(priority)) {
                logger.log(priority, LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(this), "showTicket() " + e.getMessage());
            }
        }
    }

    @Override
    public final void restartTicketLoad() {
        // Cancelling the previous job first keeps at most one reload from this method running;
        // cancel(null) uses the default cancellation cause.
        Job job = this.reloadJob;
        if (job != null) {
            job.cancel(null);
        }
        CoroutineErrorHandler coroutineContext = SupportKt.wrapInDefaultBlock(this);
        BackgroundTask task = new BackgroundTask(this);
        // The new job replaces reloadJob so the next restart can cancel it.
        this.reloadJob = BuildersKt.launch(this.scope, coroutineContext, CoroutineStart.DEFAULT, (scope, continuation) -> task.invoke(continuation));
    }

    /**
     * Runs the library calls on the caller's thread: templates are requested, every ticket is
     * filtered by isExpired, converted with createTicketDetails and sorted, and the result
     * replaces ticketsState. With no active tickets an empty PurchaseSuccess list is still
     * published.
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
        // Capacity hint only: collectionSizeOrDefault yields the list's size, falling back to 10
        // for non-collections.
        List<PurchasedTicket> details = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(activeTickets, 10));
        for (BaseTicketMeta ticket : activeTickets) {
            details.add(createTicketDetails(ticket, this.context));
        }
        // Earliest validity begin first; the sort is stable, so tickets with equal begins keep
        // their original order.
        List sortedList = CollectionsKt.sortedWith(details, Comparator.comparing(ticket -> ticket.validityBegin));
        LogPriority priority = LogPriority.DEBUG;
        LogcatLogger logger = LogcatLogger.Companion.getLogger();
        if (logger.isLoggable(priority)) {
            // Logs the kept count against the total, for example 3 and 5 when two of five tickets
            // have expired.
            logger.log(priority, LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(this), "loadTickets() " + sortedList.size() + " " + tickets.size());
        }
        this.ticketsState.setValue(new PurchaseSuccess(sortedList));
    }

    /**
     * Converts library ticket metadata into a PurchasedTicket: the description is split into start
     * station and validity area, and every epoch-millisecond time is turned into a local date-time
     * in TimeZones.berlin.
     */
    private final PurchasedTicket createTicketDetails(BaseTicketMeta ticket, Context context) {
        Object startStationName;
        Object validityAreaName;
        ZoneId zoneId = TimeZones.berlin;
        // Parts are split on ';' and empty parts are kept, so "a;" yields two parts, the second
        // empty.
        List desc = StringsKt.split(ticket.getDescription(), new String[]{";"}, false, 0);
        // A start station is read only with two or more parts; with a single part that part serves
        // as the validity area alone.
        if (desc.size() > 1) {
            String first = (String) CollectionsKt.getOrNull(desc, 0);
            if (first != null) {
                String string = context.getString(R.string.ticketing_eos_ticket_desc_start_station);
                // The localized label is removed case-sensitively wherever it occurs and the rest
                // is trimmed, so "<label> A " becomes "A".
                startStationName = StringsKt.trim((CharSequence) StringsKt.replace(first, string, "", false)).toString();
            } else {
                startStationName = null;
            }
        } else {
            startStationName = null;
        }
        int i = 0;
        // Split always returns at least one part, so the last part exists and the validity area
        // comes from it.
        String last = (String) CollectionsKt.getOrNull(desc, desc.size() - 1);
        if (last != null) {
            String string2 = context.getString(R.string.ticketing_eos_ticket_desc_validity_area);
            validityAreaName = StringsKt.trim((CharSequence) StringsKt.replace(last, string2, "", false)).toString();
        } else {
            validityAreaName = null;
        }
        LocalDateTime begin = Instant.ofEpochMilli(ticket.getValidityBegin()).atZone(zoneId).toLocalDateTime();
        LocalDateTime end = Instant.ofEpochMilli(ticket.getValidityEnd()).atZone(zoneId).toLocalDateTime();
        String purchaseId = ticket.getPurchaseId();
        TicketStatus status = ticket.hasDownloadError() ? PurchaseStatus.valid : ticket.isLoading() ? PendingStatus.INSTANCE : !ticket.hasTemplate() ? PendingStatus.INSTANCE : ticket.isFuture() ? PurchaseStatus.expired : ticket.isValid() ? PurchaseStatus.unknown : PurchaseStatus.cancelled;
        String title = ticket.getTitle();
        // An end at most one day after the begin is not passed on.
        if (Duration.between(begin.atZone(zoneId).toInstant(), end.atZone(zoneId).toInstant()).abs().compareTo(Duration.ofDays(1)) <= 0) {
            i = 1;
        }
        if (i != 0) {
            end = null;
        }
        // Purchase time goes through the same epoch-millisecond to local conversion as begin and
        // end.
        LocalDateTime purchaseDateTime = Instant.ofEpochMilli(ticket.getPurchaseDatetime()).atZone(zoneId).toLocalDateTime();
        // The validity area is passed before the start station in this argument order.
        return new PurchasedTicket(purchaseId, status, title, (String) validityAreaName, (String) startStationName, begin, end, purchaseDateTime);
    }

}
