package de.rendavia.mticket.model.password;

import de.rendavia.mticket.model.product.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * The form of a password change (password/status): its blocks of fields.
 */
public class PasswordLoadResult {

    private List<Product> fields;

    public List<Product> getFields() {
        return fields == null ? new ArrayList<Product>() : fields;
    }
}
