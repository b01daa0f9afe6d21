/*
 * Opens the product list for one category when its dashboard item is tapped. The tap is tracked
 * first, then a bundle naming the list action and carrying the category as JSON is passed to the
 * library launcher together with the host activity.
 */
package de.rendavia.mticket.fragment.dashboard;

import android.os.Bundle;
import android.view.View;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.TickeosLibrary;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.internal.LibraryInternal;
import de.rendavia.mticket.model.product.category_tree.app_models.ProductCategory;
import de.rendavia.mticket.tracking.TrackerManager;

/**
 * {@link View.OnClickListener} for category items.
 */
@SuppressWarnings("UnusedDeclaration")
class CategoryClickListener implements View.OnClickListener {
    final DashboardFragment fragment;
    final ProductCategory category;

    public CategoryClickListener(final DashboardFragment fragment, final ProductCategory category) {
        this.fragment = fragment;
        this.category = category;
    }

    @Override
    public void onClick(final View v) {
        // Tracking runs before the bundle is built and does not depend on whether the launch
        // succeeds.
        TrackerManager.getTracker().trackListItemEvent(fragment.getString(R.string.tickeos_tracking_dashboard_listitem_category), null);

        final Bundle intentBundle = new Bundle();
        intentBundle.putSerializable("de.rendavia.mticket.TickeosLibrary.ACTION", TickeosLibrary.LibraryAction.SHOW_PRODCUT_LIST_SCREEN);
        // The category travels in the bundle as a Gson JSON string, not as a Serializable, so the
        // receiving side has to parse it back with Gson.
        intentBundle.putString("de.rendavia.mticket.TickeosLibrary.PRODUCT_CATEGORY", GsonProvider.getGson().toJson(category));

        // The cast assumes the dashboard is hosted in a TickeosActivity.
        LibraryInternal.openTickeos((TickeosActivity) this.fragment.getActivity(), intentBundle, false);
    }
}
