package de.rendavia.mticket.model.product;

import android.content.Context;

import de.eos.uptrade.android.fahrinfo.hamburg.R;

import java.util.List;

/**
 * The line under a stored season ticket: the description the shop gives its product now, or,
 * when the product is no longer sold, its stored description with a note saying so.
 */
public final class ProductFormatter {

    private ProductFormatter() {
    }

    public static CharSequence describe(Context context, BaseProduct product, List<BaseProduct> products) {
        if (products != null) {
            for (BaseProduct listed : products) {
                if (listed.getProductIdentifier().equals(product.getProductIdentifier())) {
                    return listed.getDescription() != null ? listed.getDescription() : "";
                }
            }
        }
        String stored = product.getDescription();
        String note = context.getString(R.string.tickeos_seasonticket_product_not_sold);
        return stored == null || stored.isEmpty() ? note : stored + "\n" + note;
    }
}
