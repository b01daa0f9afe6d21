package de.rendavia.mticket.buyticket.product;

import android.content.Context;
import android.os.AsyncTask;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.product.PersonalTopSeller;
import de.rendavia.mticket.peer.product.PersonalTopSellerTable;

import java.lang.ref.WeakReference;

/**
 * Reads one of the customer's most bought products (a widget's row) by its id for the product
 * screen.
 */
public class PersonalTopsellerTask extends AsyncTask<Void, Void, PersonalTopSeller> {

    /** Gets the top seller; null when it is gone. */
    public interface TopsellerLoadListener {
        void onTopsellerLoaded(PersonalTopSeller topSeller);
    }

    private final WeakReference<TopsellerLoadListener> listener;
    private final Context context;
    private final long id;

    public PersonalTopsellerTask(TopsellerLoadListener listener, Context context, long id) {
        this.listener = new WeakReference<>(listener);
        this.context = context;
        this.id = id;
    }

    @Override
    protected PersonalTopSeller doInBackground(Void... voids) {
        return new PersonalTopSellerTable(DatabaseProvider.getInstance(context)).getById(id);
    }

    @Override
    protected void onPostExecute(PersonalTopSeller topSeller) {
        TopsellerLoadListener l = listener.get();
        if (l != null) {
            l.onTopsellerLoaded(topSeller);
        }
    }
}
