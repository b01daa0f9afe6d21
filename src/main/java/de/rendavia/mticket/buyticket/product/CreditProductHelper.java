/*
 * Handles a tap on a credit product. An entitlement with a product opens the product screen.
 * Otherwise the user sees a not-purchasable message. For a timetable-based product with a journey
 * planner intent set, the journey planner opens instead of the message. Each message shown is also
 * tracked as an error event.
 */
package de.rendavia.mticket.buyticket.product;

import androidx.appcompat.app.AlertDialog;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.internal.LibraryInternal;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.tracking.TrackerManager;

public class CreditProductHelper {
    public static void openCreditProduct(boolean isEntitlement,
            BaseProduct product2,
            TickeosActivity activity) {
        if (product2 != null && isEntitlement) {
            BaseFragment fragment = new ProductFragment(product2.getProductIdentifier(), null);
            fragment.initArguments().putString("origin", "credit");
            activity.getEosFragmentManager().commitFragment(fragment,
                    null,
                    0,
                    null,
                    true,
                    "ProductFragment",
                    -1);
        } else {
            // Example: a null or non-timetable product gets the generic message, while a
            // timetable-based product gets the timetable message.
            int messageId = product2 != null && product2.isTimetableBased()
                    ? R.string.tickeos_credit_notpurchasable_timetable_msg
                    : R.string.tickeos_credit_notpurchasable_msg;
            if (product2 != null && product2.isTimetableBased() && LibraryInternal.getJourneyPlannerIntent() != null) {
                LibraryInternal.startActivityIntent(activity, LibraryInternal.getJourneyPlannerIntent());
                // -1 marks that no dialog is shown, since the journey planner takes its place.
                messageId = -1;
            }

            if (messageId != -1) {
                (new AlertDialog.Builder(activity)).setMessage(messageId).setNeutralButton(R.string.dialog_set,
                        null).show();
                // The tracked label is the resolved message text, not its resource id.
                String label = activity.getApplicationContext().getString(messageId);
                TrackerManager.getTracker()
                        .trackErrorEvent("global", label);
            }
        }

    }
}
