/*
 * Loads the category tree on a background thread and hands it to a dashboard listener on the main
 * thread. A listener that is also a ProductListCallback is first told that loading started. The
 * listener is held weakly, so a screen that has already been collected is simply not told.
 */
package de.rendavia.mticket.buyticket.productlist;

import android.content.Context;
import android.os.AsyncTask;

import de.rendavia.mticket.buyticket.dashboard.DashboardListener;
import de.rendavia.mticket.model.product.category_tree.CategoryNode;
import de.rendavia.mticket.model.product.category_tree.CategoryTreeLoadTask;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Reads the shop's categories with their products for the dashboard.
 */
public class CategoryLoadTask extends AsyncTask<Void, Void, List<CategoryNode>> {

    private final WeakReference<DashboardListener> listener;
    private final Context context;

    public CategoryLoadTask(DashboardListener listener, Context context) {
        this.listener = new WeakReference<>(listener);
        // Only the application context is kept, so the running task holds no screen in memory.
        this.context = context.getApplicationContext();
    }

    @Override
    protected void onPreExecute() {
        DashboardListener l = listener.get();
        if (l instanceof ProductListCallback) {
            ((ProductListCallback) l).onProductLoadStarted();
        }
    }

    @Override
    protected List<CategoryNode> doInBackground(Void... voids) {
        return CategoryTreeLoadTask.loadTree(context);
    }

    @Override
    protected void onPostExecute(List<CategoryNode> categories) {
        DashboardListener l = listener.get();
        if (l != null) {
            l.onCategoriesLoaded(categories);
        }
    }
}
