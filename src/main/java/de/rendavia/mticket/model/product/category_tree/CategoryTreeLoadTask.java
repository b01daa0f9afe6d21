/*
 * Loads the category tree in the background: loadTree parses the stored catalogue JSON, reads all
 * products from the database and merges them via CategoryTreeHelper, and onPostExecute hands the
 * result to the listener on the main thread.
 */
package de.rendavia.mticket.model.product.category_tree;

import android.content.Context;
import android.os.AsyncTask;

import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.peer.product.ProductLookup;
import de.rendavia.mticket.request.product.ProductCatalog;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefsHelper;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Reads the synced catalogue (its category tree and products) and gives the listener the tree with
 * its products resolved, on the main thread.
 */
public class CategoryTreeLoadTask extends AsyncTask<Void, Void, List<CategoryNode>> {

    /**
     * Held weakly so a pending task does not keep its screen alive; once the listener is collected
     * the result is dropped.
     */
    private final WeakReference<CategoryTreeListener> listener;
    private final Context context;

    public CategoryTreeLoadTask(CategoryTreeListener listener, Context context) {
        this.listener = new WeakReference<>(listener);
        // The application context outlives the task, unlike an activity passed in.
        this.context = context.getApplicationContext();
    }

    /**
     * The catalogue's tree with the products of the device's catalogue.
     */
    public static List<CategoryNode> loadTree(Context context) {
        // With no stored tree the default "{}" parses to an empty catalogue, so tree is not null
        // here.
        ProductCatalog tree = GsonProvider.getGson().fromJson(
                SharedPrefsHelper.getString2(context, MobileShopPrefKey.CATEGORIES_TREE, "{}"), ProductCatalog.class);
        return CategoryTreeHelper.mergeProducts(tree.getCategoryTree(),
                new ProductLookup(DatabaseProvider.getInstance(context)).getAll());
    }

    @Override
    protected List<CategoryNode> doInBackground(Void... voids) {
        return loadTree(context);
    }

    @Override
    protected void onPostExecute(List<CategoryNode> tree) {
        CategoryTreeListener l = listener.get();
        if (l != null) {
            l.onCategoryTreeLoaded(tree);
        }
    }
}
