package de.rendavia.mticket.request.product;

import android.content.Context;
import android.os.AsyncTask;

import de.rendavia.mticket.model.favorite.ProductData;
import de.rendavia.mticket.model.product.Product;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.peer.product.ProductLookup;

/**
 * Looks up a product of the shop's synced catalogue (for a favourite that is opened) off the main
 * thread; the listener gets null when the product is no longer sold.
 */
public class ProductInfoLoader extends AsyncTask<Void, Void, ProductData> {

    public interface ProductInfoListener {
        void onProductInfoLoaded(ProductData productData);
    }

    private final ProductInfoListener listener;
    private final Context context;
    private final ProductIdentifier identifier;

    public ProductInfoLoader(ProductInfoListener listener, Context context, ProductIdentifier identifier) {
        this.listener = listener;
        this.context = context.getApplicationContext();
        this.identifier = identifier;
    }

    @Override
    protected ProductData doInBackground(Void... voids) {
        Product product = ProductLookup.findProduct(context, identifier);
        return product == null ? null : new ProductData(product);
    }

    @Override
    protected void onPostExecute(ProductData productData) {
        listener.onProductInfoLoaded(productData);
    }
}
