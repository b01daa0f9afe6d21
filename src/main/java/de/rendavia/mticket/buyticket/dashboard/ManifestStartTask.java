package de.rendavia.mticket.buyticket.dashboard;

import android.content.Context;
import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.internal.LibraryInternal;
import de.rendavia.mticket.model.product.category_tree.CategoryNode;
import de.rendavia.mticket.model.product.category_tree.CategoryTreeLoadTask;
import de.rendavia.mticket.peer.product.ProductLookup;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The dashboard's start: the categories of the catalogue on the device, or, before the first
 * sync, the product sync (the dashboard then hears onProductSyncFinished).
 */
public class ManifestStartTask extends AsyncTask<Void, Void, List<CategoryNode>> {

    private final WeakReference<DashboardListener> listener;
    private final Context context;

    public ManifestStartTask(DashboardListener listener, Context context) {
        this.listener = new WeakReference<>(listener);
        this.context = context.getApplicationContext();
    }

    @Override
    protected List<CategoryNode> doInBackground(Void... voids) {
        if (new ProductLookup(DatabaseProvider.getInstance(context)).getAll().isEmpty()) {
            return null;
        }
        return CategoryTreeLoadTask.loadTree(context);
    }

    @Override
    protected void onPostExecute(List<CategoryNode> categories) {
        if (categories == null) {
            LibraryInternal.startManifestSync(context, true, false);
            return;
        }
        DashboardListener l = listener.get();
        // a dashboard detached meanwhile (recreated, e.g. on a night mode change) gets nothing: its new instance runs its own task
        if (l != null && !(l instanceof Fragment && !((Fragment) l).isAdded())) {
            l.onCategoriesLoaded(categories);
        }
    }
}
