/*
 * Opens the detail screen for a season ticket once its product has been loaded by identifier. The
 * loaded product, the ticket's own stored product configuration and the ticket's storage key go
 * into the arguments of a new SeasonTicketDetailFragment. That fragment is then committed through
 * the management fragment that owns the adapter. On failure, an error dialog is shown in the
 * adapter's context.
 */
package de.rendavia.mticket.fragment.seasonticketmanagement;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.rendavia.mticket.BaseShopFragment;
import de.rendavia.mticket.ErrorDialogBuilder;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.seasonticket.SeasonTicket;
import de.rendavia.mticket.peer.product.ProductCallback;
import de.rendavia.mticket.request.HttpResponseStatus;

class ProductSelectCallback implements ProductCallback {

    private final SeasonTicketAdapter adapter;
    private final SeasonTicket seasonTicket;

    public ProductSelectCallback(SeasonTicketAdapter adapter, SeasonTicket seasonTicket) {
        this.adapter = adapter;
        this.seasonTicket = seasonTicket;
    }

    @Override
    public void onSuccess(Object response) {
        // The loader for a single product identifier is expected to deliver a BaseProduct.
        BaseProduct product = (BaseProduct) response;

        Bundle arguments = new Bundle();
        // The freshly loaded product and the configuration saved with the ticket are passed
        // separately, under different keys.
        arguments.putParcelable(SeasonTicketDetailFragment.ARG_PRODUCT, product);
        arguments.putParcelable(SeasonTicketDetailFragment.ARG_SEASON_TICKET_CONFIG, seasonTicket.getProduct());
        // The ticket's storage key, read from the storage item in populateSeasonTickets, goes
        // along under ARG_GUID.
        arguments.putString(SeasonTicketDetailFragment.ARG_GUID, seasonTicket.getKey());

        Fragment fragment = new SeasonTicketDetailFragment();
        fragment.setArguments(arguments);

        BaseShopFragment managementFragment = SeasonTicketAdapter.getFragment(adapter);
        // The transaction goes through the management fragment's own fragment manager and is
        // tagged ProductFragment.
        managementFragment.getEosFragmentManager().commitFragment(
                fragment, null, 0, null, true, "ProductFragment", -1
        );
    }

    @Override
    public void onError(HttpResponseStatus status) {
        Context context = SeasonTicketAdapter.getContext(adapter);
        ErrorDialogBuilder.buildErrorDialog(context, status).create().show();
    }

}
