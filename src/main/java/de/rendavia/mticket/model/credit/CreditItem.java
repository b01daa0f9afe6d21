package de.rendavia.mticket.model.credit;

/**
 * A credit as the credit list shows it: its name, description, how many are left and what it is
 * worth.
 */
public class CreditItem extends Credit {

    private String name;
    private String description;
    private int amount;
    private String price;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getAmount() {
        return amount;
    }

    /**
     * What it is worth, as the shop writes it (e.g. "3,40 €").
     */
    public String getPrice() {
        return price;
    }
}
