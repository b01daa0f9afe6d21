/*
 * Receives the product catalog loaded for SeasonTicketManagementFragment, stores it on the
 * fragment, adds its products to the list the adapter shares, and ends the loading state that
 * onStart began.
 */
package de.rendavia.mticket.fragment.seasonticketmanagement;

import android.content.Context;

import de.rendavia.mticket.ErrorDialogBuilder;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.peer.product.ProductCallback;
import de.rendavia.mticket.request.HttpResponseStatus;
import de.rendavia.mticket.request.product.ProductCatalog;

import java.util.List;

class LoadProductsCallback implements ProductCallback {

    private final SeasonTicketManagementFragment fragment;

    public LoadProductsCallback(SeasonTicketManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        ProductCatalog catalog = (ProductCatalog) response;

        // Storing the catalog makes onStart skip the product load later, and gives the add action
        // a catalog to open.
        SeasonTicketManagementFragment.setProductResponse(fragment, catalog);
        List<BaseProduct> products = SeasonTicketManagementFragment.getProducts(fragment);
        products.addAll(catalog.getProducts());
        SeasonTicketAdapter adapter = SeasonTicketManagementFragment.getAdapter(fragment);
        adapter.notifyDataSetChanged();
        fragment.updateProgressBar(false, "");
        // Navigation was disabled when loading started and is enabled again only on success.
        fragment.getNavigationController().setEnabled(true);
    }

    @Override
    public void onError(HttpResponseStatus error) {
        fragment.updateProgressBar(false, "");
        // On failure, navigation stays disabled, and no dialog is shown if the fragment is no
        // longer attached.
        fragment.getNavigationController().setEnabled(false);
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        ErrorDialogBuilder.buildErrorDialog(context, error).create().show();
    }

}
