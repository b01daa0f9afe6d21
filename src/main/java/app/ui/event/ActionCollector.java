/*
 * Routes values emitted by flows into a shared CollectorOwner, with the variant fixed at
 * construction choosing how each value is read. Variants 0 and 1 treat the value as a Boolean and
 * pass it to applyEnabled. Variant 2 ignores the value and refreshes, and variant 3 maps a String
 * key to a screen and dispatches it. Any other variant turns a list of TicketPurchaseInfo into
 * TicketPurchase events and hands each one to the owner. Every branch finishes synchronously and
 * returns Unit.INSTANCE.
 */
package app.ui.event;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import app.ticket.purchase.TicketPurchaseInfo;
import app.settings2.EnabledToggle;
import app.tracking.TicketManager;
import kotlin.Unit;

// One collector class serves several flows; variant selects how an emitted value is handled.
public final class ActionCollector implements kotlinx.coroutines.flow.FlowCollector {
    /**
     * Set once per instance; any value other than 0 through 3 reaches the list-handling default
     * branch in emit.
     */
    public final int variant;
    public final CollectorOwner state;

    public ActionCollector(CollectorOwner state, int i) {
        this.variant = i;
        this.state = state;
    }

    /**
     * Only variant 0 writes z into every toggle, and it does so before refresh, so the owner
     * refreshes against the new states; every other variant ignores z and only refreshes.
     */
    public final Object applyEnabled(boolean z, Continuation continuation) {
        int i = this.variant;
        CollectorOwner state2 = this.state;
        switch (i) {
            case 0:
                for (EnabledToggle enabled : state2.toggles) {
                    enabled.setEnabled(z);
                }
                state2.refresh();
                break;
            default:
                state2.refresh();
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ScreenView screenView;
        int i = this.variant;
        CollectorOwner state2 = this.state;
        switch (i) {
            case 0:
                applyEnabled(((Boolean) obj).booleanValue(), continuation);
                break;
            case 1:
                applyEnabled(((Boolean) obj).booleanValue(), continuation);
                break;
            case 2:
                state2.refresh();
                break;
            case 3:
                // A value that is not a String fails this cast with ClassCastException.
                String str = (String) obj;
                switch (str) {
                    case "ticketConfiguration":
                        screenView = TicketBookingDetailsScreen.INSTANCE;
                        break;
                    case "n88pvb":
                        screenView = PaymentMethodSelectionScreen.INSTANCE;
                        break;
                    case "oyzuhc":
                        screenView = TicketingOptionsScreen.INSTANCE;
                        break;
                    case "rsy728":
                        // This key depends on login state: a logged-out user gets
                        // RegistrationScreen and a logged-in one gets PaymentDetailsScreen.
                        if (!((TicketManager) state2.ticketManager).isLoggedIn()) {
                            screenView = RegistrationScreen.INSTANCE;
                            break;
                        } else {
                            screenView = PaymentDetailsScreen.INSTANCE;
                            break;
                        }
                    case "v9bdsh":
                        screenView = PurchasedTicketScreen.INSTANCE;
                        break;
                    case "230y5z":
                        screenView = LoginScreen.INSTANCE;
                        break;
                    default:
                        // Unknown keys leave screenView null, so the check below dispatches
                        // nothing.
                        screenView = null;
                        break;
                }
                if (screenView != null) {
                    state2.dispatch(screenView);
                }
                break;
            default:
                List list = (List) obj;
                // Sized to the list length, since a List always reports its size.
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    arrayList.add(new TicketPurchase((TicketPurchaseInfo) it.next()));
                }
                // Every element is wrapped before any is handled, so an element of the wrong type
                // throws before handle sees any event from this list.
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    state2.handle((UiEvent) it2.next());
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
