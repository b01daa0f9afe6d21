package de.rendavia.mticket.model.credit;

import java.math.BigDecimal;

/**
 * A credit as the credit list shows it: its name, description, how many are left and what it is
 * worth.
 */
public class CreditItem extends Credit {

    private String name;
    private String description;
    private int amount;
    private BigDecimal price;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getAmount() {
        return amount;
    }

    public BigDecimal getPrice() {
        return price;
    }
}
