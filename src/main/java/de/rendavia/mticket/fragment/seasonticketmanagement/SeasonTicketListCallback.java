/*
 * Adds the products delivered by the season ticket list loader to SeasonTicketManagementFragment's
 * shared product list and redraws the adapter; on failure it shows an error dialog, but only while
 * the fragment is still attached.
 */
package de.rendavia.mticket.fragment.seasonticketmanagement;

import android.content.Context;

import de.rendavia.mticket.ErrorDialogBuilder;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.peer.product.ProductCallback;
import de.rendavia.mticket.request.HttpResponseStatus;

import java.util.List;

class SeasonTicketListCallback implements ProductCallback {

    private final SeasonTicketManagementFragment fragment;

    public SeasonTicketListCallback(SeasonTicketManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        // Unchecked cast; the loader is expected to deliver a List of BaseProduct.
        List<BaseProduct> products = (List<BaseProduct>) response;
        // Products are appended, not replaced; onStart clears the list before starting both this
        // load and the catalog load, and both append into it.
        SeasonTicketManagementFragment.getProducts(fragment).addAll(products);
        SeasonTicketAdapter adapter = SeasonTicketManagementFragment.getAdapter(fragment);
        // Unlike LoadProductsCallback, this does not touch the progress bar or the navigation.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(HttpResponseStatus error) {
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        ErrorDialogBuilder.buildErrorDialog(context, error).create().show();
    }

}
