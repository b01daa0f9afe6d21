package de.rendavia.mticket.buyticket.product;

import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.cartprice.ExternalCartPrice;
import de.rendavia.mticket.model.product.Favorite;
import de.rendavia.mticket.model.product.BaseProduct;

/**
 * Opens a product's form in the shop: plain, as a saved favourite (its values) or as a product
 * bought before (its cart price).
 */
public final class ProductActions {

    private ProductActions() {
    }

    public static void openProduct(BaseProduct product, Favorite favourite, ExternalCartPrice cartPrice, TickeosActivity activity, String origin) {
        if (product == null) {
            LogCat.e("ProductActions", "openProduct: the product is not in the catalogue");
            return;
        }
        ProductFragment fragment;
        if (favourite != null) {
            // the favourite is loaded by its id, with its values
            fragment = new ProductFragment();
            fragment.initArguments().putLong(ProductFragment.favouriteIdKey, favourite.getId());
        } else {
            fragment = new ProductFragment(product.getProductIdentifier(), null);
        }
        if (cartPrice != null) {
            fragment.initArguments().putString(ProductFragment.cartProductKey, GsonProvider.getGson().toJson(cartPrice));
        }
        if (origin != null) {
            fragment.initArguments().putString("origin", origin);
        }
        activity.getEosFragmentManager().commitFragment(fragment, null, 0, null, true, "ProductFragment", -1);
    }

    /**
     * The product's form from a list of products (the dashboard's categories).
     */
    public static void openProductDetails(BaseProduct product, Favorite favourite, ExternalCartPrice cartPrice, TickeosActivity activity, String origin) {
        openProduct(product, favourite, cartPrice, activity, origin);
    }
}
