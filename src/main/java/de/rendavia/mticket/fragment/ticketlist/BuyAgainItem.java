/*
 * Menu entry that starts a repurchase of a ticket. On click it makes sure the ticket meta has a
 * rebuy action, creating one from the ticket's parameters when none exists. It then tags that
 * action with where the rebuy was started and opens a purchase screen through the TicketNavigator.
 * Whether the action is simple decides which screen opens.
 */
package de.rendavia.mticket.fragment.ticketlist;

import android.content.DialogInterface;

import de.rendavia.mticket.buyticket.product.ExternalProductFragment;
import de.rendavia.mticket.buyticket.product.ProductFragment;
import de.rendavia.mticket.common.DialogHelper;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.model.ticket.action.RebuyAction;
import de.rendavia.mticket.model.ticket.action.SimpleTicketAction;
import de.rendavia.mticket.model.ticket.action.TicketAction;

import java.util.List;

class BuyAgainItem extends DialogHelper.DialogMenuItem {
    final BaseTicketMeta meta;
    final TicketNavigator navigator;

    public BuyAgainItem(CharSequence title, BaseTicketMeta meta, TicketNavigator navigator) {
        super(title);
        this.meta = meta;
        this.navigator = navigator;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Everything after this block dereferences getRebuyNextAction, so it relies on the
        // appended action being returned from then on.
        if(meta.getRebuyNextAction() == null) {
            // no rebuy action yet: add one built from the ticket parameters
            RebuyAction rebuyAction = new RebuyAction();
            rebuyAction.setType("PRODUCT_TICKEOS_REBUY");

            rebuyAction.setParameters(meta.getParameters());

            List<TicketAction> actionList = meta.getTicketActions();
            actionList.add(rebuyAction);

            meta.setTicketActions(actionList);
        }

        String source = meta.isExpired() ? "rebuy_history" : "rebuy_ticketlist";
        // Expired tickets give rebuy_history and others give rebuy_ticketlist; the value is
        // written onto the action held by meta, so each click overwrites it.
        meta.getRebuyNextAction().setSource(source);

        // The casts require a non-simple action to be a RebuyAction and a simple one to be a
        // SimpleTicketAction.
        if(!meta.getRebuyNextAction().isSimple()) {
            ProductFragment productFragment = new ProductFragment();
            productFragment.setTicketAction((RebuyAction) meta.getRebuyNextAction());
            navigator.showBuyProductFragment(productFragment);
        } else {
            ExternalProductFragment productFragment = new ExternalProductFragment();
            productFragment.setTicketAction((SimpleTicketAction) meta.getRebuyNextAction());

            navigator.showProductFragment(productFragment);
        }

    }
}
