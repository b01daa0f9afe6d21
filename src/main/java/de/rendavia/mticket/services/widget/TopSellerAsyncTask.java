/*
 * Queries the products on a background thread and keeps each one that is neither hidden nor
 * informational. Each kept product is turned into a PersonalTopSeller by building a small JSON
 * object and letting Gson map it. The finished list goes to the callback once the task ends.
 */
package de.rendavia.mticket.services.widget;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.JsonObject;

import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.product.PersonalTopSeller;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.peer.product.ProductLookup;

import java.util.ArrayList;
import java.util.List;

/**
 * The products widget's rows when the customer has no favourites or own top sellers: the shop's
 * products in catalogue order (the visible ones), up to ten.
 */
public class TopSellerAsyncTask extends AsyncTask<Void, Void, List<PersonalTopSeller>> {

    /**
     * The loop stops as soon as the list reaches this size: with 25 eligible products the callback
     * gets the first ten getAll returned, with 3 it gets those three, and with none an empty list.
     */
    private static final int MAX_ITEMS = 10;

    private final TopSellerCallback callback;
    private final Context context;

    public TopSellerAsyncTask(TopSellerCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    protected List<PersonalTopSeller> doInBackground(Void... voids) {
        List<PersonalTopSeller> topSellers = new ArrayList<>();
        for (BaseProduct product : new ProductLookup(DatabaseProvider.getInstance(context)).getAll()) {
            if (product.isHidden() || product.isInformational()) {
                continue;
            }
            // Building a JsonObject and parsing it lets Gson fill PersonalTopSeller by its own
            // field mapping; toJsonTree turns the identifier into a JSON element rather than a
            // plain string.
            JsonObject json = new JsonObject();
            json.add("productIdentifier", GsonProvider.getGson().toJsonTree(product.getProductIdentifier()));
            json.addProperty("name", product.getName());
            json.addProperty("ticketDescription", product.getShortDescription());
            topSellers.add(GsonProvider.getGson().fromJson(json, PersonalTopSeller.class));
            // The check comes after adding, so the list holds exactly MAX_ITEMS entries when the
            // loop breaks.
            if (topSellers.size() == MAX_ITEMS) {
                break;
            }
        }
        return topSellers;
    }

    @Override
    protected void onPostExecute(List<PersonalTopSeller> topSellers) {
        // AsyncTask calls this on the main thread, so the callback may touch views; it is called
        // with the list even when that list is empty.
        callback.onTopSellerLoaded(topSellers);
    }
}
