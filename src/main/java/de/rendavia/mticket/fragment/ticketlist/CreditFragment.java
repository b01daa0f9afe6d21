/*
 * Shows the signed-in user's credits as a swipe-to-refresh list and keeps the credit, product and
 * category lists that CreditListAdapter reads. Each reload begins with a CategoryTreeLoadTask when
 * the fragment resumes, is refreshed or sees a login change. onCategoryTreeLoaded clears the lists
 * and, if the user is logged in, starts a ProductTreeTask. onCreditsLoaded collects product
 * identifiers and starts a CreditLoadTask, and onProductsLoaded appends products and redraws. The
 * adapter is built on these same list objects, so they are changed in place and never reassigned.
 */
package de.rendavia.mticket.fragment.ticketlist;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.TickeosLibraryLoginEventListener;
import de.rendavia.mticket.TickeosLibraryTicketSyncEventListener;
import de.rendavia.mticket.buyticket.dashboard.CreditLoadTask;
import de.rendavia.mticket.buyticket.dashboard.CreditsCallback;
import de.rendavia.mticket.buyticket.dashboard.DashboardCallbacks;
import de.rendavia.mticket.buyticket.dashboard.ProductTreeTask;
import de.rendavia.mticket.buyticket.product.CreditProductHelper;
import de.rendavia.mticket.helper.ThemeHelper;
import de.rendavia.mticket.internal.LibraryInternal;
import de.rendavia.mticket.model.credit.CreditItem;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.model.product.category_tree.CategoryNode;
import de.rendavia.mticket.model.product.category_tree.CategoryTreeHelper;
import de.rendavia.mticket.model.product.category_tree.CategoryTreeListener;
import de.rendavia.mticket.model.product.category_tree.CategoryTreeLoadTask;
import de.rendavia.mticket.request.HttpResponseStatus;
import de.rendavia.mticket.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class CreditFragment extends TicketListBaseFragment implements TickeosLibraryLoginEventListener, TickeosLibraryTicketSyncEventListener,
        CategoryTreeListener, CreditsCallback,
        DashboardCallbacks, SwipeRefreshLayout.OnRefreshListener, CreditListAdapter.CreditClickListener
{

    /**
     * Running ProductTreeTask, kept so the next category load can cancel it before starting
     * another.
     */
    private AsyncTask<?, ?, ?> dashboardTask;
    private AsyncTask<?, ?, ?> creditTask;

    /**
     * Shared by reference with the adapter; the callbacks only clear and append, so assigning a
     * new list here would leave the adapter showing the old one.
     */
    private ArrayList<CreditItem> credits = new ArrayList<>();
    private ArrayList<BaseProduct> products = new ArrayList<>();
    private List<CategoryNode> categories = new ArrayList<>();
    private CreditListAdapter adapter;
    private SwipeRefreshLayout refreshLayout;

    public CreditFragment()
    {
    }

    public CreditFragment(final TicketListTabId tabId)
    {
        super(tabId);
    }

    /**
     * The two resource texts are appended with nothing between them, so any spacing has to come
     * from the strings themselves.
     */
    @Override public CharSequence getEmptyText()
    {
        CharSequence text = getText(R.string.ticketlist_empty_credit);
        CharSequence hintText = getText(R.string.ticketlist_empty_hint_credit);
        SpannableStringBuilder emptyText = new SpannableStringBuilder();
        emptyText.append(text);
        emptyText.append(hintText);
        return emptyText;
    }

    @Override public void onCategoryTreeLoaded(final List<CategoryNode> categoryTree)
    {
        // Cleared here because onCreditsLoaded and onProductsLoaded only append; without this a
        // second load would show every credit twice.
        categories.clear();
        categories.addAll(categoryTree);
        credits.clear();
        products.clear();
        // Signed-out users keep empty credit and product lists, but the adapter is still notified
        // below so old rows disappear.
        if (SessionManager.isLoggedIn(getContext()))
        {
            if (dashboardTask != null)
            {
                dashboardTask.cancel(true);
            }
            // getContext() is null once the fragment is detached, and no task is started then.
            if(getContext() != null) {
                dashboardTask = new ProductTreeTask(this, getContext()).execute();
            }
        }
        // adapter is null between onDestroyView and the next onCreateView, so results that arrive
        // without a view only update the lists.
        if (adapter != null){
            adapter.notifyDataSetChanged();
            updateFooterTime();
        }
    }

    @Override public long getLastSyncTime()
    {
        // Always -1; the footer time in the base class comes from TimeUtils, not from this method.
        return -1L;
    }

    @Override public void onAttach(final Context context)
    {
        super.onAttach(context);
        // Paired with the removals in onDetach, so the library only calls the fragment while it is
        // attached.
        LibraryInternal.addLoginListener(this);
        LibraryInternal.addTicketSyncListener(this);
    }

    @Override public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.tickeos_ticketlist_listview);

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.tickeos_swipe_to_refresh_ticketlist_layout);
        refreshLayout.setColorSchemeColors(ThemeHelper.resolveColor(getContext(), R.attr.tickeos_primary_color));
        refreshLayout.setOnRefreshListener(this);

        // Hands over the fragment's own list instances, which the load callbacks fill later.
        adapter = new CreditListAdapter(credits, products, categories, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        return view;
    }

    @Override public void onDestroyView()
    {
        // Nulling the adapter makes the load callbacks skip notifying it and stopping the spinner
        // once the view is gone.
        adapter = null;
        super.onDestroyView();
    }

    @Override public void onDetach()
    {
        LibraryInternal.removeLoginListener(this);
        LibraryInternal.removeTicketSyncListener(this);

        super.onDetach();
    }

    @Override public void onRefresh()
    {
        // A swipe starts a ticket sync in the parent pager; the spinner is stopped in
        // onProductsLoaded, not by the sync callbacks.
        if (((TicketListPagerFragment)getParentFragment()) != null) {
            ((TicketListPagerFragment) getParentFragment()).startTicketSync(false, true);
        }
    }

    @Override public void onResume()
    {
        super.onResume();
        // Every resume reloads the category tree, which also catches up on login changes that
        // arrived while paused.
        reloadCategories();
    }

    @Override
    public void onTicketSyncFailed(final HttpResponseStatus error)
    {
        updateFooterTime();
    }

    @Override
    public void onTicketSyncFinished(final boolean isOnline)
    {
        updateFooterTime();
    }

    @Override public void onCreditsLoaded(final List<CreditItem> creditList)
    {
        // Appended to the list cleared in onCategoryTreeLoaded. Identifiers are then taken from
        // the whole list, skipping credits without one; for example, three credits where one has
        // no identifier give two identifiers for the CreditLoadTask.
        credits.addAll(creditList);
        ArrayList<ProductIdentifier> creditProducts = new ArrayList<>();
        for (CreditItem credit : credits)
        {
            if (credit.getProductIdentifier() != null)
            {
                creditProducts.add(credit.getProductIdentifier());
            }
        }

        // Only the newest credit product load is kept running.
        if (creditTask != null)
        {
            creditTask.cancel(true);
        }

        if(getContext() != null){
            creditTask = new CreditLoadTask(this, getContext(), creditProducts).execute();
        }
    }

    @Override public void onProductsLoaded(final List<BaseProduct> products)
    {
        this.products.addAll(products);
        if (adapter != null)
        {
            adapter.notifyDataSetChanged();
            updateFooterTime();

            // The spinner is stopped only here, and only while the view exists.
            refreshLayout.setRefreshing(false);
        }


    }

    /**
     * Finds the fragment's own product with the same identifier (the first match, or null if there
     * is none). It passes that product to CreditProductHelper, together with whether the category
     * tree still contains the identifier. The hosting activity must be a TickeosActivity for the
     * cast.
     */
    public void openProduct(BaseProduct product) {
        BaseProduct localProduct = null;
        for (BaseProduct p : products) {
            if (p.getProductIdentifier().equals(product.getProductIdentifier())) {
                localProduct = p;
                break;
            }
        }
        CreditProductHelper.openCreditProduct(CategoryTreeHelper.containsProduct(this.categories, product.getProductIdentifier()), localProduct,
                ((TickeosActivity)getActivity()));
    }
    /**
     * The credit list ignores ticket meta downloads, so these four callbacks are empty.
     */
    @Override public void onTicketMetaDownloadFailed(final HttpResponseStatus error, final List<String> ticketCodes)
    {
    }

    @Override public void onTicketMetaDownloadFinished(final List<String> ticketCodes)
    {
    }

    @Override public void onTicketMetaDownloadStarted(final int numTickets)
    {
    }

    @Override public void onTicketMetaDownloadStopped()
    {
    }

    /**
     * Login state decides whether credits are fetched, so both login events restart the load from
     * the categories.
     */
    @Override public void onUserLoggedIn()
    {
        reloadCategories();
    }

    @Override public void onUserLoggedOut()
    {
        reloadCategories();
    }

    @Override public void refresh()
    {
        reloadCategories();
    }

    /**
     * Runs only while resumed; calls made while paused are dropped, and onResume repeats the load.
     */
    private void reloadCategories()
    {
        if (isResumed())
        {
            CategoryTreeLoadTask task = new CategoryTreeLoadTask(this, this.getContext());
            task.execute();
        }
    }
}
