package de.rendavia.mticket.model.ticket.action;

import com.google.gson.annotations.SerializedName;

import de.rendavia.mticket.model.cartprice.CartPriceParameters;

/**
 * Buy a shop ticket again: the product and the field values of the earlier purchase.
 */
public class RebuyAction extends TicketAction {

    // NextAction's parameters already take the JSON name "parameters".
    @SerializedName("cartParameters")
    private CartPriceParameters parameters;

    public CartPriceParameters getCartParameters() {
        return parameters;
    }

    public void setParameters(CartPriceParameters parameters) {
        this.parameters = parameters;
    }
}
