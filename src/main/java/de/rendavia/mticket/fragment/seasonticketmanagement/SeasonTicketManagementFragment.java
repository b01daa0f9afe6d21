/*
 * Lists the user's saved season tickets and lets the user add a new one from the product list.
 * onCreateView connects a SeasonTicketAdapter to the fragment's own ticket and product lists.
 * onStart reads the season_ticket customer storage into those tickets on every start. While no
 * catalog is stored, onStart also loads the product catalog and the season ticket product list,
 * and both callbacks append to the same products list. The stored catalog is what the add action
 * hands to ProductListFragment, and static accessors expose the catalog setter, the product list
 * and the adapter to the callbacks in this package.
 */
package de.rendavia.mticket.fragment.seasonticketmanagement;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.BaseShopFragment;
import de.rendavia.mticket.TickeosLibrary;
import de.rendavia.mticket.buyticket.productlist.ProductListFragment;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.seasonticket.SeasonTicket;
import de.rendavia.mticket.model.seasonticket.SeasonTicketConfig;
import de.rendavia.mticket.model.storage.Storage;
import de.rendavia.mticket.model.storage.StorageItem;
import de.rendavia.mticket.peer.product.ProductLoader;
import de.rendavia.mticket.peer.product.SeasonTicketListLoader;
import de.rendavia.mticket.request.product.ProductCatalog;
import de.rendavia.mticket.tracking.TrackerManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment to manage station season tickets.
 */
public class SeasonTicketManagementFragment extends BaseShopFragment implements View.OnClickListener {

    private RecyclerView recyclerView;
    private TextView emptyText;
    private SeasonTicketAdapter adapter;
    private ProductCatalog productResponse;
    private ProductLoader productLoader;
    /**
     * Both lists keep their identity for the fragment's whole life, since the adapter holds them;
     * they are cleared and refilled but never reassigned.
     */
    private List<SeasonTicket> seasonTickets = new ArrayList<>();
    private List<BaseProduct> products = new ArrayList<>();

    public static ProductCatalog setProductResponse(SeasonTicketManagementFragment fragment, ProductCatalog productResponse) {
        fragment.productResponse = productResponse;
        // Returns its argument unchanged.
        return productResponse;
    }

    public static List<BaseProduct> getProducts(SeasonTicketManagementFragment fragment) {
        return fragment.products;
    }

    public static SeasonTicketAdapter getAdapter(SeasonTicketManagementFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    @Override
    public void onClick(View view) {
        if (getActivity() != null) {
            final View focus = getActivity().getCurrentFocus();
            if (focus != null) {
                focus.clearFocus();
            }
        }

        TrackerManager.getTracker().trackButtonEvent(getString(R.string.tickeos_tracking_season_ticket_management_add));
        // Hands over the catalog stored by LoadProductsCallback, which is null until that load has
        // succeeded.
        BaseShopFragment fragment = new ProductListFragment(productResponse);
        // The product list is opened with its origin argument set to direct.
        fragment.initArguments().putString("origin", "direct");
        getEosFragmentManager().commitFragment(fragment, null, 0, null, true, "ProductListFragment", -1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_season_ticket_management, container, false);

        mProgressbarHorizontal = (RelativeLayout) rootView.findViewById(R.id.progressbar_horizontal);

        recyclerView = rootView.findViewById(R.id.tickeos_season_ticket_recycler);
        // A fixed size lets RecyclerView skip re-measuring itself when its rows change.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(
                getContext(), RecyclerView.VERTICAL, false);
        layoutManager.scrollToPosition(0);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter receives the same list objects that the callbacks later fill, so these
        // fields must not be replaced.
        adapter = new SeasonTicketAdapter(this, seasonTickets, products);
        recyclerView.setAdapter(adapter);

        mProgressbarText = (TextView) rootView.findViewById(R.id.progressbar_text);
        emptyText = rootView.findViewById(R.id.tickeos_season_ticket_empty);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Context context = getContext();
        // Stored tickets are reloaded on every start, but only while the fragment is attached.
        if (context != null) {
            loadSeasonTickets(context);
        }

        // load available products if they have not been loaded yet
        if (productResponse == null) {
            // clear products to avoid having duplicated entries
            products.clear();

            // The progress bar and the disabled navigation stay until LoadProductsCallback ends
            // them.
            updateProgressBar(true, getString(R.string.progress_productlist_load));
            getNavigationController().setEnabled(false);
            // The loader is created once and reused on later starts.
            if (productLoader == null) {
                productLoader = new ProductLoader(getContext());
            }
            // Two loads run side by side and both append into products; only the catalog load sets
            // productResponse, so after a failed catalog load both loads run again on the next
            // start.
            productLoader.load(new LoadProductsCallback(this));
            SeasonTicketListLoader seasonTicketListLoader = new SeasonTicketListLoader(getContext());
            seasonTicketListLoader.load(new SeasonTicketListCallback(this));
        }
    }

    @Override
    public void setupNavigation() {
        getNavigationController().setTitle(R.string.headline_season_ticket_management);
        // The add action is routed to this fragment's onClick.
        getNavigationController().addAction(getString(R.string.season_ticket_management_add), this);
        getNavigationController().show();
    }

    private void loadSeasonTickets(@NonNull Context context) {
        updateProgressBar(true, getString(R.string.progress_productlist_load));
        // The storage contents arrive in populateSeasonTickets.
        TickeosLibrary.getFromCustomerStorage(context, "season_ticket",
                this::populateSeasonTickets
        );
    }

    private void populateSeasonTickets(Storage storage) {
        // reset state so that only the current storage items are shown
        seasonTickets.clear();

        // Each item's key becomes the ticket key, which is later used to delete the ticket, and
        // its value is parsed as JSON with the shared Gson into the ticket's configuration.
        for (StorageItem item : storage.getStorageItems()) {
            SeasonTicket ticket = new SeasonTicket();
            ticket.setKey(item.getKey());

            String value = item.getValue();
            SeasonTicketConfig config = GsonProvider.getGson().fromJson(value, SeasonTicketConfig.class);
            ticket.setConfig(config);

            seasonTickets.add(ticket);
        }

        // The list and the empty text are toggled so that exactly one of them is visible; zero
        // items shows only the empty text.
        if (seasonTickets.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        }

        adapter.notifyDataSetChanged();
        // Ends the progress that loadSeasonTickets showed.
        updateProgressBar(false, "");
    }

}
