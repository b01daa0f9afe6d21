/*
 * Holds what the shop sends about a purchased ticket and works out from it, the device id and the
 * current time which state the ticket is shown in. getTicketState checks its conditions in a fixed
 * order: loading, download error, device binding, presence of a template, known validity dates,
 * and then the time window, where an activated return trip replaces the main window. isExpired,
 * isFuture and isValid read the same clock through TimeUtils.now(). The purchase actions are found
 * by matching the end of their type, and rebuy, favourite and top-seller lookups all go through
 * findAction.
 */
package de.rendavia.mticket.model.ticket;

import android.content.Context;

import de.rendavia.mticket.common.TimeUtils;
import de.rendavia.mticket.helper.DeviceHelper;
import de.rendavia.mticket.model.cartprice.CartPriceParameters;
import de.rendavia.mticket.model.cartprice.CartProduct;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.model.ticket.action.TicketAction;
import de.rendavia.mticket.model.ticket.ticketstate.FutureState;
import de.rendavia.mticket.model.ticket.ticketstate.InvalidState;
import de.rendavia.mticket.model.ticket.ticketstate.LoadErrorState;
import de.rendavia.mticket.model.ticket.ticketstate.LoadingState;
import de.rendavia.mticket.model.ticket.ticketstate.NoDeviceState;
import de.rendavia.mticket.model.ticket.ticketstate.NotYetLoadedState;
import de.rendavia.mticket.model.ticket.ticketstate.ReturnTripPendingState;
import de.rendavia.mticket.model.ticket.ticketstate.ReturnTripValidState;
import de.rendavia.mticket.model.ticket.ticketstate.TicketState;
import de.rendavia.mticket.model.ticket.ticketstate.UnknownState;
import de.rendavia.mticket.model.ticket.ticketstate.ValidState;
import de.rendavia.mticket.model.ticket.ticketstate.WarnState;
import de.rendavia.mticket.model.ticket.ticketstate.WrongDeviceState;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * What the shop tells about a purchased ticket (the "meta" of a ticket download, table ticket_meta):
 * title, validity, the device it is bound to, its actions (buy again, save as favourite) and an
 * optional return trip that the holder activates. The state shown for it is worked out from these
 * and the clock (getTicketState).
 */
public class BaseTicketMeta {

    /** Ticket types whose state ignores the validity window (a header element counts down instead). */
    public static final int TYPE_DEFAULT = 0;

    private String purchaseId;
    private String backendKey;
    private String title;
    private String description;
    private String customerCode;
    private ProductIdentifier productIdentifier;
    /**
     * When either validity date is null, the long getters return 0 and getTicketState returns
     * UnknownState.
     */
    private Date validityBegin;
    private Date validityEnd;
    private Date purchaseDatetime;
    /** Minutes before the end from which the ticket is shown as about to expire. */
    private int warnMinutes = 10;
    private String validDatetimeString;
    private Activation activation;
    /**
     * Setting both return-trip dates is what marks the return trip as activated; one of them alone
     * does not count.
     */
    private Date returnTripValidityBegin;
    private Date returnTripValidityEnd;
    private Date maxReturnTripValidityEnd;
    private CartPriceParameters parameters;
    /**
     * May be null after parsing; getTicketActions replaces null with an empty list and keeps it.
     */
    private List<TicketAction> ticketActions;
    /**
     * Null means the ticket is bound to no device.
     */
    private String deviceId;
    private String distribution;
    private boolean externalEntitlement;
    private boolean anonymous;
    private Date templateValidUntil;
    /**
     * While false, getTicketState reports NotYetLoadedState even when the validity dates are
     * known.
     */
    private boolean template;
    /**
     * Gson skips transient fields by default, so this flag is never read from or written to JSON
     * and only changes through setLoading.
     */
    private transient boolean loading;
    private boolean downloadError;

    /** The return trip of a ticket: a button label and how long the trip is valid once activated. */
    public static class Activation {
        private Label label;
        private int durationMinutes;

        public Label getLabel() {
            return label;
        }

        /**
         * Built from whole minutes, e.g. 90 gives a duration of one hour and thirty minutes.
         */
        public Duration getDuration() {
            return Duration.ofMinutes(durationMinutes);
        }
    }

    public static class Label {
        private String text;

        public String getText() {
            return text;
        }
    }

    /**
     * The state of the ticket now. typeId is the ticket type of its template; type 0 is the list's
     * view without a template.
     */
    public TicketState getTicketState(Context context, int typeId) {
        // The order of the checks decides which state wins: a loading or failed download hides
        // every other condition, and reordering them changes what the user sees.
        if (loading) {
            return new LoadingState(validityBegin);
        }
        if (downloadError) {
            return new LoadErrorState(validityBegin);
        }
        // Tested before isTicketForThisDevice because a bound ticket on a device without an id
        // would otherwise fail that comparison and show as WrongDeviceState.
        if (deviceId != null && DeviceHelper.getDeviceId(context) == null) {
            return new NoDeviceState(validityBegin);
        }
        if (!isTicketForThisDevice(context)) {
            return new WrongDeviceState(validityBegin);
        }
        if (!template) {
            return new NotYetLoadedState(validityBegin);
        }
        // Both dates are needed here; this also keeps the getTime calls below from running on
        // null.
        if (validityBegin == null || validityEnd == null) {
            return new UnknownState();
        }
        // The time is read once, so every comparison below uses the same instant.
        long now = TimeUtils.now();
        // A ticket that has not begun is FutureState even when a return trip is already activated.
        if (now < validityBegin.getTime()) {
            return new FutureState(validityBegin, validityEnd);
        }
        // Once activated, the return trip window replaces the main one. With a return trip from
        // 10:00 to 11:30, at 9:50 it is pending, at 10:30 valid, and from 11:30 on invalid,
        // because the end is exclusive.
        if (isReturnTripActivated()) {
            if (now < returnTripValidityBegin.getTime()) {
                return new ReturnTripPendingState(returnTripValidityBegin, returnTripValidityEnd);
            }
            if (now < returnTripValidityEnd.getTime()) {
                return new ReturnTripValidState(returnTripValidityBegin, returnTripValidityEnd);
            }
            return new InvalidState(returnTripValidityEnd);
        }
        // The end is exclusive: at exactly validityEnd the ticket is already invalid.
        if (now >= validityEnd.getTime()) {
            return new InvalidState(validityEnd);
        }
        // The long literal makes the product a long. With the default of 10 minutes this is 600000
        // ms, so a ticket ending at 12:00 shows WarnState from 11:50 inclusive until 12:00.
        if (validityEnd.getTime() - now <= warnMinutes * 60_000L) {
            return new WarnState(validityBegin, validityEnd);
        }
        return new ValidState(validityBegin, validityEnd);
    }

    public boolean isExpired() {
        // Uses the same window as getTicketState. A missing end means not expired, and the end
        // moment itself already counts as expired.
        Date end = isReturnTripActivated() ? returnTripValidityEnd : validityEnd;
        return end != null && end.getTime() <= TimeUtils.now();
    }

    /**
     * A ticket bound to no device shows anywhere; one bound to a device only there.
     */
    public boolean isTicketForThisDevice(Context context) {
        // The stored id is compared against the device's id, so a device that reports no id never
        // matches a bound ticket.
        return deviceId == null || deviceId.equals(DeviceHelper.getDeviceId(context));
    }

    public boolean isTemplateExpired() {
        // Strictly before now, so at exactly templateValidUntil the template does not yet count as
        // expired.
        return templateValidUntil != null && templateValidUntil.getTime() < TimeUtils.now();
    }

    public boolean hasActivation() {
        return activation != null;
    }

    public boolean isReturnTripActivated() {
        return returnTripValidityBegin != null && returnTripValidityEnd != null;
    }

    public boolean canBuyAgain() {
        // Buying again is possible through an explicit REBUY action, or from price parameters and
        // a product identifier when the ticket is not an external entitlement.
        return getRebuyNextAction() != null || (parameters != null && productIdentifier != null && !externalEntitlement);
    }

    public TicketAction getRebuyNextAction() {
        return findAction("REBUY");
    }

    public TicketAction getFavoriteNextAction() {
        return findAction("CREATE_FAVORITE");
    }

    public TicketAction getTopSellerNextAction() {
        TicketAction action = findAction("TOPSELLER");
        // Without a TOPSELLER action, the rebuy action is used in its place.
        return action != null ? action : getRebuyNextAction();
    }

    public CartProduct getFavoriteCartProduct() {
        TicketAction action = getFavoriteNextAction();
        return action == null ? null : action.getCartProduct();
    }

    private TicketAction findAction(String kind) {
        if (ticketActions != null) {
            for (TicketAction action : ticketActions) {
                // Matches by suffix, so a type such as "X_REBUY" is found by "REBUY". Actions
                // without a type are skipped, and the first match in list order wins.
                if (action.getType() != null && action.getType().endsWith(kind)) {
                    return action;
                }
            }
        }
        return null;
    }

    public List<TicketAction> getTicketActions() {
        if (ticketActions == null) {
            // The new list is stored, so callers can add to the returned list and the additions
            // stay in this object.
            ticketActions = new ArrayList<>();
        }
        return ticketActions;
    }

    public void setTicketActions(List<TicketAction> ticketActions) {
        this.ticketActions = ticketActions;
    }

    public boolean isPrintTicket() {
        // Putting the constant first makes a null distribution count as not print.
        return "print".equals(distribution);
    }

    public boolean hasDescription() {
        // A description made only of whitespace counts as none.
        return description != null && !description.trim().isEmpty();
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    public void setPurchaseId(String purchaseId) {
        this.purchaseId = purchaseId;
    }

    public String getBackendKey() {
        return backendKey;
    }

    public void setBackendKey(String backendKey) {
        this.backendKey = backendKey;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public ProductIdentifier getProductIdentifier() {
        return productIdentifier;
    }

    /** When the ticket was bought, in epoch milliseconds; 0 when the shop sent no date. */
    public long getPurchaseDatetime() {
        return purchaseDatetime == null ? 0 : purchaseDatetime.getTime();
    }

    /** Valid only from a moment still to come. */
    public boolean isFuture() {
        return validityBegin != null && TimeUtils.now() < validityBegin.getTime();
    }

    /** Within its validity now: begun and not yet expired. */
    public boolean isValid() {
        // Both dates must be set even with a return trip activated, although isExpired then judges
        // by the return trip's end.
        return validityBegin != null && validityEnd != null && !isFuture() && !isExpired();
    }

    public long getValidityBegin() {
        // Returns 0 when no begin is known, as getValidityEnd does for the end.
        return validityBegin == null ? 0 : validityBegin.getTime();
    }

    public long getValidityEnd() {
        return validityEnd == null ? 0 : validityEnd.getTime();
    }

    public String getValidDatetimeString() {
        return validDatetimeString;
    }

    public Activation getActivation() {
        return activation;
    }

    public Date getReturnTripValidityBegin() {
        return returnTripValidityBegin;
    }

    public void setReturnTripValidityBegin(Date returnTripValidityBegin) {
        this.returnTripValidityBegin = returnTripValidityBegin;
    }

    public Date getReturnTripValidityEnd() {
        return returnTripValidityEnd;
    }

    public void setReturnTripValidityEnd(Date returnTripValidityEnd) {
        this.returnTripValidityEnd = returnTripValidityEnd;
    }

    public Date getMaxReturnTripValidityEnd() {
        return maxReturnTripValidityEnd;
    }

    public void setParameters(CartPriceParameters parameters) {
        this.parameters = parameters;
    }

    public CartPriceParameters getParameters() {
        return parameters;
    }

    public boolean isExternalEntitlement() {
        return externalEntitlement;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public boolean hasTemplate() {
        return template;
    }

    public void setTemplate(boolean template) {
        this.template = template;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean hasDownloadError() {
        return downloadError;
    }

    public void setDownloadError(boolean downloadError) {
        this.downloadError = downloadError;
    }
}
