/*
 * Records a product the customer bought before, built either from a ticket's metadata by the
 * second constructor or field by field through the setters. The parameters hash is computed only
 * in that constructor, and setParameters leaves it as it is, since it has its own setter. The
 * buy-again action is converted from nextAction on first use and cached in a transient field, and
 * setNextAction clears that cache. The weight can be set as a BigDecimal or parsed from a string.
 */
package de.rendavia.mticket.model.product;

import com.google.gson.JsonObject;

import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.model.cartprice.CartPriceParameters;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.model.ticket.action.NextAction;
import de.rendavia.mticket.model.ticket.action.TicketAction;

import java.math.BigDecimal;

/**
 * A product the customer bought before, ranked by how often and how recently (weight; table
 * personal_top_seller): the product, the parameters it was bought with, and the action that buys it
 * again.
 */
public class PersonalTopSeller {

    /**
     * -1 marks an entry that has not been given an id through setId.
     */
    private int id = -1;
    private String backendKey;
    private String customerCode;
    private String name;
    private String ticketDescription;
    private ProductIdentifier productIdentifier;
    private CartPriceParameters parameters;
    private String parametersHash;
    private BigDecimal weight;
    private NextAction nextAction;
    /**
     * Transient, so serialization skips it; getAction fills it lazily from nextAction.
     */
    private transient TicketAction action;

    public PersonalTopSeller() {
    }

    /**
     * The top seller of a ticket: its product, parameters and buy-again action, named name.
     */
    public PersonalTopSeller(BaseTicketMeta ticketMeta, String backendKey, String name) {
        // ticketMeta must not be null, since every value below is read from it.
        this.backendKey = backendKey;
        this.name = name;
        this.customerCode = ticketMeta.getCustomerCode();
        this.ticketDescription = ticketMeta.getTitle();
        this.productIdentifier = ticketMeta.getProductIdentifier();
        this.parameters = ticketMeta.getParameters();
        // Reads the field assigned on the line above, so these two lines must keep their order;
        // the hash is null when the ticket has no parameters.
        this.parametersHash = parameters == null ? null : parameters.toHash();
        this.nextAction = ticketMeta.getTopSellerNextAction();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBackendKey() {
        return backendKey;
    }

    public void setBackendKey(String backendKey) {
        this.backendKey = backendKey;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getName() {
        return name;
    }

    /**
     * Prefers the ticket description: with it null and name "Day ticket", this returns "Day
     * ticket".
     */
    public String getTitle() {
        return ticketDescription != null ? ticketDescription : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTicketDescription() {
        return ticketDescription;
    }

    /**
     * Same value as getTicketDescription.
     */
    public String getDescription() {
        return ticketDescription;
    }

    public void setTicketDescription(String ticketDescription) {
        this.ticketDescription = ticketDescription;
    }

    public ProductIdentifier getProductIdentifier() {
        return productIdentifier;
    }

    public void setProductIdentifier(ProductIdentifier productIdentifier) {
        this.productIdentifier = productIdentifier;
    }

    public CartPriceParameters getParameters() {
        return parameters;
    }

    public void setParameters(CartPriceParameters parameters) {
        // Does not recompute parametersHash, so a caller that changes the parameters sets the hash
        // separately.
        this.parameters = parameters;
    }

    /**
     * What the product was bought with (for the product form and to buy it again).
     */
    public CartPriceParameters getCartData() {
        // The empty fallback is not stored, so changes to it do not reach this object.
        return parameters == null ? new CartPriceParameters() : parameters;
    }

    public CartPriceParameters getProductData() {
        return getCartData();
    }

    public String getParametersHash() {
        return parametersHash;
    }

    public void setParametersHash(String parametersHash) {
        this.parametersHash = parametersHash;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    public void setWeight(String weight) {
        // new BigDecimal throws NumberFormatException for text that is not a decimal number: "2.5"
        // gives 2.5, while "" throws.
        this.weight = weight == null ? null : new BigDecimal(weight);
    }

    public NextAction getNextAction() {
        return nextAction;
    }

    public void setNextAction(NextAction nextAction) {
        this.nextAction = nextAction;
        // Drops the cached conversion; without this line getAction would keep returning the action
        // made from the previous nextAction.
        this.action = null;
    }

    /**
     * The action that buys the product again, as the product screens take it.
     */
    public TicketAction getAction() {
        // Converts once through a Gson round trip and then returns the same object each time, so
        // changes to it persist; with no nextAction it returns null.
        if (action == null && nextAction != null) {
            action = GsonProvider.getGson().fromJson(GsonProvider.getGson().toJson(nextAction), TicketAction.class);
        }
        return action;
    }
}
