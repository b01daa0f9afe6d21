/*
 * Starts purchase in a browser. It asks the current backend for the product-list web URL, wraps
 * that URL and the product headline in a BrowserPurchaseFragment, and commits that fragment over
 * the dashboard.
 */
package de.rendavia.mticket.fragment.dashboard;

import android.view.View;

import androidx.fragment.app.Fragment;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.fragment.web.purchase.BrowserPurchaseFragment;

class PurchaseClickListener implements View.OnClickListener {
    final DashboardFragment fragment;

    public PurchaseClickListener(final DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        final String url = BackendManager.getBackend().getProductListWebUrl(this.fragment.getContext());
        final String title = this.fragment.getString(R.string.headline_product);

        final Fragment targetFragment = new BrowserPurchaseFragment(url, title);
        // Making the dashboard the target, with request code 7777, lets the browser fragment send
        // a result back to it through the target-fragment mechanism.
        targetFragment.setTargetFragment(this.fragment, 7777);
        fragment.getDashboardActivity().getEosFragmentManager().commitFragment(targetFragment, null, 0, null, true, "BrowserPurchaseFragment", -1);
    }

}
