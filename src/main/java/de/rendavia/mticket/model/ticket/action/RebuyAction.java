package de.rendavia.mticket.model.ticket.action;

import de.rendavia.mticket.model.cartprice.CartPriceParameters;

/**
 * Buy a shop ticket again: the product and the field values of the earlier purchase.
 */
public class RebuyAction extends TicketAction {

    private CartPriceParameters parameters;

    public CartPriceParameters getCartParameters() {
        return parameters;
    }

    public void setParameters(CartPriceParameters parameters) {
        this.parameters = parameters;
    }
}
