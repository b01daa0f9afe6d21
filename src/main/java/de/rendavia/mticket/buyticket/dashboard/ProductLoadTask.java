package de.rendavia.mticket.buyticket.dashboard;

import android.content.Context;
import android.os.AsyncTask;

import de.rendavia.mticket.model.product.Product;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.peer.product.ProductLookup;

import java.lang.ref.WeakReference;

/**
 * Reads a product of the synced catalogue for a product screen; the screen gets it (null when the
 * catalogue doesn't hold it) on the main thread.
 */
public class ProductLoadTask extends AsyncTask<Void, Void, Product> {

    /** Gets the loaded product: a shop screen as the product, an external one as the response. */
    public interface ProductLoadListener {
        default void onProductLoaded(Product product) {
            onProductLoaded((Object) product);
        }

        default void onProductLoaded(Object response) {
        }
    }

    private final WeakReference<ProductLoadListener> listener;
    private final Context context;
    private final ProductIdentifier identifier;

    public ProductLoadTask(ProductLoadListener listener, Context context, ProductIdentifier identifier) {
        this.listener = new WeakReference<>(listener);
        this.context = context.getApplicationContext();
        this.identifier = identifier;
    }

    @Override
    protected Product doInBackground(Void... voids) {
        return ProductLookup.findProduct(context, identifier);
    }

    @Override
    protected void onPostExecute(Product product) {
        ProductLoadListener l = listener.get();
        if (l != null) {
            l.onProductLoaded(product);
        }
    }
}
