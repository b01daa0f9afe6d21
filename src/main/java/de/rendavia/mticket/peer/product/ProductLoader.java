/*
 * Runs catalogue and single-product reads from the local database on an AsyncTask and hands the
 * result to a ProductCallback on the main thread. The full load merges the stored product rows
 * with the category tree kept in shared preferences. The single load reports a missing product as
 * a NOT_FOUND status instead of null.
 */
package de.rendavia.mticket.peer.product;

import android.content.Context;
import android.os.AsyncTask;

import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.request.HttpResponseStatus;
import de.rendavia.mticket.request.product.ProductCatalog;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefsHelper;

/**
 * Loads the stored catalogue (its products and category tree) or one product off the main thread;
 * a product the catalogue does not hold is reported as not found (404).
 */
public class ProductLoader {

    private final Context context;

    public ProductLoader(Context context) {
        // Keeps the application context, so a task that outlives the caller's screen holds no
        // reference to that screen.
        this.context = context.getApplicationContext();
    }

    public void load(final ProductCallback callback) {
        new AsyncTask<Void, Void, ProductCatalog>() {
            @Override
            protected ProductCatalog doInBackground(Void... voids) {
                // With no stored tree, the default "{}" gives an empty ProductCatalog, so parsing
                // still returns an object.
                ProductCatalog tree = GsonProvider.getGson().fromJson(
                        SharedPrefsHelper.getString2(context, MobileShopPrefKey.CATEGORIES_TREE, "{}"), ProductCatalog.class);
                return new ProductCatalog(new ProductLookup(DatabaseProvider.getInstance(context)).getAll(), tree.getCategoryTree());
            }

            @Override
            protected void onPostExecute(ProductCatalog catalog) {
                callback.onSuccess(catalog);
            }
        }.execute();
    }

    public void load(final ProductIdentifier identifier, final ProductCallback callback) {
        new AsyncTask<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... voids) {
                return ProductLookup.lookup(context, identifier);
            }

            @Override
            protected void onPostExecute(Object product) {
                // A null lookup result, from a null or unknown identifier, becomes an error rather
                // than a success with null.
                if (product != null) {
                    callback.onSuccess(product);
                } else {
                    callback.onError(new HttpResponseStatus(HttpResponseStatus.NOT_FOUND));
                }
            }
        }.execute();
    }
}
