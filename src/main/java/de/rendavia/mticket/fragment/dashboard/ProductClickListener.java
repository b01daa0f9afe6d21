/*
 * Opens the detail screen for the product held by one category-tree item. It passes a tracking
 * origin string that marks the dashboard list as the source.
 */
package de.rendavia.mticket.fragment.dashboard;

import android.view.View;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.buyticket.product.ProductActions;
import de.rendavia.mticket.model.product.category_tree.CategoryTreeItem;

/**
 * {@link View.OnClickListener} for product items.
 */
@SuppressWarnings("UnusedDeclaration")
class ProductClickListener implements View.OnClickListener {

    final DashboardFragment fragment;
    final CategoryTreeItem category;

    public ProductClickListener(final DashboardFragment fragment, final CategoryTreeItem category) {
        this.fragment = fragment;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        final TickeosActivity activity = (TickeosActivity) fragment.getActivity();

        // getActivity returns null once the fragment is detached, and the tap is then ignored
        // instead of opening details without a host.
        if (activity != null) {
            final String origin = fragment.getString(R.string.tickeos_tracking_dashboard_listitem_product);
            // Only the product, the activity and the origin are given; the other two arguments are
            // passed as null.
            ProductActions.openProductDetails(this.category.getProduct(), null, null, activity, origin);
        }
    }

}
