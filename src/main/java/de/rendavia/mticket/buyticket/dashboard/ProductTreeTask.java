package de.rendavia.mticket.buyticket.dashboard;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.JsonObject;

import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.credit.CreditItem;
import de.rendavia.mticket.model.customer.Customer;
import de.rendavia.mticket.model.product.Product;
import de.rendavia.mticket.request.customer.CustomerRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the shop for the logged-in customer's credits (the credit products with their values) for
 * the dashboard's credit panel and the credit tab; empty when the shop can't be reached.
 */
public class ProductTreeTask extends AsyncTask<Void, Void, List<CreditItem>> {

    private final DashboardCallbacks callbacks;
    private final Context context;

    public ProductTreeTask(DashboardCallbacks callbacks, Context context) {
        this.callbacks = callbacks;
        this.context = context.getApplicationContext();
    }

    @Override
    protected List<CreditItem> doInBackground(Void... voids) {
        List<CreditItem> credits = new ArrayList<>();
        try {
            Customer customer = (Customer) new CustomerRequest(context).execute();
            if (customer != null) {
                for (Product product : customer.getProducts()) {
                    JsonObject credit = GsonProvider.getGson().toJsonTree(product).getAsJsonObject();
                    credits.add(GsonProvider.getGson().fromJson(credit, CreditItem.class));
                }
            }
        } catch (Exception e) {
            LogCat.w("ProductTreeTask", "credits not loaded: " + e);
        }
        return credits;
    }

    /**
     * Started and not finished yet (the dashboard starts no second one meanwhile).
     */
    public boolean isRunning() {
        return getStatus() != Status.FINISHED && !isCancelled();
    }

    @Override
    protected void onPostExecute(List<CreditItem> credits) {
        callbacks.onCreditsLoaded(credits);
    }
}
