/*
 * Shows the logged-in customer's credit products. Each start locks navigation, shows progress and
 * runs a CustomerRequest on an HttpRequestTask. The shared loadCallback hides the progress views
 * and unlocks navigation. On HTTP 200 it stores the returned Customer and rebuilds one
 * ProductItemView per product in the inflation area; any other status shows an error dialog and is
 * sent to the tracker. Callbacks that arrive after the fragment stopped being visible return
 * without touching the views.
 */
package de.rendavia.mticket.fragment.customercredit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.ErrorDialogBuilder;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.customer.Customer;
import de.rendavia.mticket.model.product.Product;
import de.rendavia.mticket.request.HttpResponse;
import de.rendavia.mticket.request.HttpResponseStatus;
import de.rendavia.mticket.request.customer.CustomerRequest;
import de.rendavia.mticket.tracking.TrackerManager;
import de.rendavia.mticket.view.ProductItemView;
import app.http.HttpRequestTask;
import app.http.ResponseListener;
import app.http.TaskResult;

import java.util.ArrayList;

public class CustomerCreditFragment extends BaseFragment {

    protected ProgressBar progressBar;
    protected TextView progressText;
    protected LinearLayout inflationArea;
    protected Customer customer;
    /**
     * References to the product views currently shown; they are cleared together with the layout
     * on every repopulation.
     */
    private ArrayList<ProductItemView> productViews = new ArrayList<>();

    /**
     * Gives access to the activity the fragment is attached to.
     */
    public static TickeosActivity activityOf(CustomerCreditFragment fragment) {
        // Static accessor to the protected activity field, used from the anonymous callback to
        // pass the activity to the error dialog.
        return fragment.mActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_customer_credit, container, false);

        progressBar = (ProgressBar) v.findViewById(R.id.tickeos_progressbar_big_bar);
        progressText = (TextView) v.findViewById(R.id.tickeos_progressbar_big_text);
        inflationArea = (LinearLayout) v.findViewById(R.id.tickeos_customer_credit_inflation_area);

        mProgressbarHorizontal = (RelativeLayout) v.findViewById(R.id.progressbar_horizontal);
        mProgressbarText = (TextView) v.findViewById(R.id.progressbar_text);

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Navigation is locked while loading and unlocked again in onSuccess or onFailure.
        getNavigationController().setNavigationEnabled(false);
        updateProgressBar(true, "");
        inflationArea.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        progressText.setText(R.string.progress_passwordchange_fields);
        progressText.setVisibility(TextView.VISIBLE);

        // The request is issued on every onStart, so returning to the fragment reloads the
        // customer and rebuilds the list.
        CustomerRequest request = new CustomerRequest(mActivity);
        HttpRequestTask task = new HttpRequestTask(loadCallback);
        task.execute(request);
    }

    @Override
    public void setupNavigation() {
        getNavigationController().setTitle(R.string.headline_customer_credit);
        getNavigationController().show();
    }

    private final ResponseListener loadCallback = new ResponseListener() {

        @Override
        public void onSuccess(TaskResult result) {
            // The fragment may have left the screen while the request ran; in that case none of
            // its views are touched.
            if (!isVisible()) {
                return;
            }

            progressBar.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
            inflationArea.setVisibility(View.VISIBLE);

            updateProgressBar(false, "");
            getNavigationController().setNavigationEnabled(true);
            HttpResponse response = result.response;

            if (response != null) {
                HttpResponseStatus responseStatus = response.getStatus();
                final int statusCode = responseStatus.getStatusCode();

                // Only 200 counts as success; result.data is then cast to Customer without a type
                // check.
                if (statusCode == 200) {
                    customer = (Customer) result.data;
                    populateProducts(CustomerCreditFragment.this);
                } else {
                    // On this path the inflation area has already been made visible, but it still
                    // holds whatever views the previous load added.
                    ErrorDialogBuilder.buildErrorDialog(activityOf(CustomerCreditFragment.this), responseStatus).show();

                    TrackerManager.getTracker().trackErrorEvent("global", ErrorDialogBuilder.getErrorMessage(CustomerCreditFragment.this.getActivity(), responseStatus, null).toString());
                }
            } else {
                LogCat.e("CustomerCreditFragment", "reponse object is NULL!");
            }
        }

        @Override
        public void onFailure() {
            if (!isVisible()) {
                return;
            }

            // Unlike onSuccess, the inflation area stays hidden here, so a failed load shows
            // neither products nor an error dialog.
            progressBar.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
            updateProgressBar(false, "");
            getNavigationController().setNavigationEnabled(true);
        }
    };

    @Override
    public boolean isAuthenticationRequired() {
        return true;
    }

    public static void populateProducts(CustomerCreditFragment fragment) {
        // Clearing both the layout and the list first keeps repeated loads from stacking duplicate
        // views.
        fragment.inflationArea.removeAllViews();
        fragment.productViews.clear();

        // A null customer only logs and leaves the area empty; otherwise the loop calls
        // getProducts without a null check.
        if (fragment.customer == null) {
            LogCat.e("CustomerCreditFragment", "Server returning invalid response");
        } else {
            for (Product product : fragment.customer.getProducts()) {
                ProductItemView view = new ProductItemView(fragment.getActivity(), product, fragment, false);
                fragment.productViews.add(view);
                fragment.inflationArea.addView(view);
            }
        }
    }
}
