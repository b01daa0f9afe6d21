/*
 * Fetches the logged-in customer with a CustomerRequest and turns each of the customer's products
 * into a Credit that carries only the product identifier. The list reaches the listener on the
 * main thread. When nobody is logged in, it returns an empty list without making a request; on any
 * failure it logs the error and returns what it has. The listener never receives null.
 */
package de.rendavia.mticket.buyticket.dashboard;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.JsonObject;

import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.credit.Credit;
import de.rendavia.mticket.model.customer.Customer;
import de.rendavia.mticket.model.product.Product;
import de.rendavia.mticket.request.customer.CustomerRequest;
import de.rendavia.mticket.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the shop for the customer's credits (the credit products the customer holds) while a
 * customer is logged in; the product screen shows what a credit pays.
 */
public class CreditsLoadTask extends AsyncTask<Void, Void, List<Credit>> {

    private final CreditsListener listener;
    private final Context context;

    public CreditsLoadTask(CreditsListener listener, Context context) {
        this.listener = listener;
        // The application context, so the running task doesn't hold an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    protected List<Credit> doInBackground(Void... voids) {
        List<Credit> credits = new ArrayList<>();
        // Skips the network request entirely when logged out.
        if (!SessionManager.isLoggedIn(context)) {
            return credits;
        }
        try {
            // Runs on the background thread; the cast expects the request to return a Customer.
            Customer customer = (Customer) new CustomerRequest(context).execute();
            if (customer != null) {
                for (Product product : customer.getProducts()) {
                    // Each Credit is built through Gson from a JSON object holding only
                    // "productIdentifier", so its other fields keep the values Gson gives absent
                    // fields.
                    JsonObject credit = new JsonObject();
                    credit.add("productIdentifier", GsonProvider.getGson().toJsonTree(product.getProductIdentifier()));
                    credits.add(GsonProvider.getGson().fromJson(credit, Credit.class));
                }
            }
        } catch (Exception e) {
            // The catch covers the request, the cast and the conversion; credits added before the
            // failure are kept and returned.
            LogCat.w("CreditsLoadTask", "credits not loaded: " + e);
        }
        return credits;
    }

    @Override
    protected void onPostExecute(List<Credit> credits) {
        listener.onCreditsLoaded(credits);
    }
}
