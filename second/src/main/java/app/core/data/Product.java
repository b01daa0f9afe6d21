/*
 * Holds a line's name, product class, destination and signet as a serializable value. Equality and
 * hashing use the name, class and destination but not the signet, so two products that differ only
 * in their icon count as the same line in sets and maps.
 */
package app.core.data;

import java.io.Serializable;
import java.util.Objects;

/**
 * A line (product) serving a location or a journey: its name, product class (bit of the means of
 * transport: 1 train ... 16 bus ...), destination and signet.
 */
public class Product implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String name;
    protected int productClass;
    protected String destination;
    protected ProductIcon icon;

    public Product(String name, int productClass, String destination, ProductIcon icon) {
        this.name = name;
        this.productClass = productClass;
        this.destination = destination;
        this.icon = icon;
    }

    /**
     * Leaves every field at its default (null or 0) so that a subclass can fill them in through
     * the protected fields.
     */
    protected Product() {
    }

    public String getName() {
        return name;
    }

    public int getProductClass() {
        return productClass;
    }

    public String getDestination() {
        return destination;
    }

    public ProductIcon getIcon() {
        return icon;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Product)) {
            return false;
        }
        Product other = (Product) o;
        return productClass == other.productClass && Objects.equals(name, other.name) && Objects.equals(destination, other.destination);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, productClass, destination);
    }
}
