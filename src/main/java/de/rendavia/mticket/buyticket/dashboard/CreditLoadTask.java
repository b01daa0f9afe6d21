/*
 * Looks up products by identifier in the local database on a background thread. The result goes to
 * exactly one of two receivers on the main thread, chosen by the public constructor used: each
 * public constructor passes null for the other receiver.
 */
package de.rendavia.mticket.buyticket.dashboard;

import android.content.Context;
import android.os.AsyncTask;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.peer.product.ProductLookup;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the products the customer's credits are for, from the catalogue on the device: the
 * credit tab lists them, the dashboard builds its credit panel.
 */
public class CreditLoadTask extends AsyncTask<Void, Void, List<BaseProduct>> {

    private final CreditsCallback callback;
    private final CreditsUpdateListener updateListener;
    private final Context context;
    private final List<ProductIdentifier> identifiers;

    public CreditLoadTask(CreditsCallback callback, Context context, List<ProductIdentifier> identifiers) {
        this(callback, null, context, identifiers);
    }

    public CreditLoadTask(CreditsUpdateListener listener, Context context, List<ProductIdentifier> identifiers) {
        this(null, listener, context, identifiers);
    }

    private CreditLoadTask(CreditsCallback callback, CreditsUpdateListener listener, Context context, List<ProductIdentifier> identifiers) {
        this.callback = callback;
        this.updateListener = listener;
        // The application context is kept, so the running task doesn't hold the calling activity.
        this.context = context.getApplicationContext();
        // Copied so changes to the caller's list after construction don't reach the background
        // lookup.
        this.identifiers = new ArrayList<>(identifiers);
    }

    @Override
    protected List<BaseProduct> doInBackground(Void... voids) {
        // Runs off the main thread because it queries the database.
        return new ProductLookup(DatabaseProvider.getInstance(context)).findProducts(identifiers);
    }

    @Override
    protected void onPostExecute(List<BaseProduct> products) {
        // Exactly one of the two receivers is non-null, so checking the callback alone decides
        // which one gets the products.
        if (callback != null) {
            callback.onProductsLoaded(products);
        } else {
            updateListener.updateCreditsPanel(products);
        }
    }
}
