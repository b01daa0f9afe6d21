package de.rendavia.mticket.model.price;

import de.rendavia.mticket.model.product.ProductIdentifier;

/**
 * Names a field of a form: the product it belongs to (null for forms without a product), its
 * request block and its name. Two keys are equal when all three are.
 */
public abstract class ViewKey {

    private final ProductIdentifier productIdentifier;
    private final String requestBlock;
    private final String name;

    protected ViewKey(ProductIdentifier productIdentifier, String requestBlock, String name) {
        this.productIdentifier = productIdentifier;
        this.requestBlock = requestBlock;
        this.name = name;
    }

    public ProductIdentifier getProductIdentifier() {
        return productIdentifier;
    }

    public String getRequestBlock() {
        return requestBlock;
    }

    public String getName() {
        return name;
    }

    /**
     * Whether the key names the field; a key without product matches the field in any product.
     */
    public boolean matches(ProductIdentifier product, String block, String fieldName) {
        return (productIdentifier == null || productIdentifier.equals(product))
                && java.util.Objects.equals(requestBlock, block) && java.util.Objects.equals(name, fieldName);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ViewKey)) {
            return false;
        }
        ViewKey other = (ViewKey) o;
        return java.util.Objects.equals(productIdentifier, other.productIdentifier)
                && java.util.Objects.equals(requestBlock, other.requestBlock) && java.util.Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(productIdentifier, requestBlock, name);
    }

    @Override
    public String toString() {
        return productIdentifier + "/" + requestBlock + "/" + name;
    }
}
