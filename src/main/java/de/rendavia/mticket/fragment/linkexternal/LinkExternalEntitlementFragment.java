/*
 * Loads the fields needed to link an external entitlement from the server, shows them as a form,
 * and submits the entered values back. Loading goes through loadFields, loadCallback and
 * populateForm, and submitting goes through onClick, the submit request and submitCallback.
 * populateForm is the single place that builds the form and applies the shared state, in this
 * order: customerData, savedInstanceState, deferred activity results, resume, and errors. Activity
 * results that arrive before the form exists, or while the fragment is stopped, are deferred and
 * replayed once both conditions hold.
 */
package de.rendavia.mticket.fragment.linkexternal;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.http.HttpRequestTask;
import app.http.ResponseListener;
import app.http.TaskResult;
import de.eos.uptrade.android.fahrinfo.hamburg.R;
import com.google.gson.JsonObject;
import de.rendavia.mticket.BaseAlertDialog;
import de.rendavia.mticket.BaseShopFragment;
import de.rendavia.mticket.ErrorDialogBuilder;
import de.rendavia.mticket.InfoDialogBuilder;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.helper.KeyboardUtils;
import de.rendavia.mticket.internal.LibraryInternal;
import de.rendavia.mticket.model.linkexternal.LinkExternalEntitlement;
import de.rendavia.mticket.model.linkexternal.LinkExternalSubmitResult;
import de.rendavia.mticket.model.price.PriceResult;
import de.rendavia.mticket.model.product.Product;
import de.rendavia.mticket.request.HttpResponse;
import de.rendavia.mticket.request.HttpResponseStatus;
import de.rendavia.mticket.request.linkexternal.LinkExternalLoadRequest;
import de.rendavia.mticket.request.linkexternal.LinkExternalSubmitRequest;
import de.rendavia.mticket.tracking.TrackerManager;
import de.rendavia.mticket.view.ContactFieldKey;
import de.rendavia.mticket.view.Form;
import de.rendavia.mticket.view.ProductItemView;

import java.util.ArrayList;
import java.util.List;

public class LinkExternalEntitlementFragment extends BaseShopFragment implements View.OnClickListener {

    /**
     * Key under which the entitlement is kept, both in the fragment arguments and in the saved
     * state; loadCallback also writes the loaded entitlement into the arguments.
     */
    public static final String EXTERNAL_ENTITLEMENT = LinkExternalEntitlementFragment.class.getName() + ".EXTERNAL_ENTITLEMENT";
    /**
     * Saved-state flag, written only when a form existed at save time; onCreate keeps the saved
     * bundle only if it is set, so populateForm restores field state only then.
     */
    private static final String HAVE_FIELDHANDLER = LinkExternalEntitlementFragment.class.getName() + ".HAVE_FIELDHANDLER";

    /**
     * Last values collected from the form, set in onPause and onClick; once non-null, onStart goes
     * straight to populateForm, which refills the form with them.
     */
    private JsonObject customerData;
    private Form formView;

    // Views for loading spinner
    private LinearLayout inflationArea;
    private ProgressBar progressBarBig;
    private TextView progressBarBigText;

    /**
     * Holds only the submit task, so onPause can cancel it; the load task started in loadFields is
     * not kept.
     */
    private HttpRequestTask requestTask;

    /**
     * One view per product of the entitlement; populateForm builds this list only while it is
     * empty, so later calls reuse the same views.
     */
    private List<ProductItemView> fieldViews = new ArrayList<>();
    private LinkExternalEntitlement entitlement;
    /**
     * Saved bundle kept until populateForm has a form to restore into, then set to null so it is
     * applied only once.
     */
    private android.os.Bundle savedInstanceState;

    // State variable indicating whether activity is started
    private boolean isStarted;

    /**
     * Field errors passed in the arguments under "errors"; populateForm shows them once the form
     * exists and then drops them.
     */
    private ArrayList<PriceResult> errors = null;
    
    public LinkExternalEntitlementFragment() {
	    initArguments();
    }

    /** Populate the form if any form elements are available. */
    private void populateForm() {

        // Builds the form only once per instance; e.g. an entitlement with three products yields
        // three ProductItemViews, added in product order, the big spinner hidden, and one Form
        // wrapping the three.
        if (entitlement != null && fieldViews.size() <= 0) {
            fieldViews.clear();
            List<Product> fields = entitlement.getProducts();
            for (Product field : fields) {
                fieldViews.add(new ProductItemView((TickeosActivity) mActivity, field, this, false));
            }

            inflationArea.removeAllViews();
            for (ProductItemView fieldView: fieldViews) {
                inflationArea.addView((View) fieldView);
            }

            progressBarBig.setVisibility(View.GONE);
            progressBarBigText.setVisibility(View.GONE);

            formView = new Form((TickeosActivity) mActivity, fieldViews, null, null);
        }

        // Entered values are refilled first and saved field state is restored after them, and the
        // restored bundle is cleared so a later call does not reapply it.
        if (formView != null && customerData != null) {
            formView.fillData(customerData);
        }

        if (formView != null && savedInstanceState != null) {
            formView.restoreState(savedInstanceState);
            savedInstanceState = null;
        }

        // Replay all deferred activity results
        if (isStarted) {
            // Deferred results are only handled once started; with no form they cannot be
            // delivered, so they are discarded instead of replayed.
            if (formView != null) {
                replayDeferredActivityResults();
            } else {
                purgeDeferredActivityResults();
            }
        }

        // form can directly be resumed if the fragment is already resumed
        if (isResumed()) {
            if (formView != null) {
                formView.resume();
            }
        }

        // Errors are shown after fill and restore so they land on the populated fields, then
        // cleared so they appear once.
        if (errors != null && formView != null) {
        	formView.showErrors(errors);
            errors = null;
        }

        // enable button, if form has been successfully loaded
        if (formView != null) {
            // The send button stays disabled from setupNavigation until a form exists; with
            // neither form nor entitlement, the fields are loaded (again).
            getNavigationController().setEnabled(true);
        }else if(entitlement == null) {
            loadFields();
        }
    }

    /**
     * Shown when the load request returned no response: the positive button retries loadFields,
     * while cancelling or the negative button leave the screen by popping the back stack; the
     * message is also tracked as an error event.
     */
    private void showErrorDialog() {
        AlertDialog dialog = new AlertDialog.Builder(mActivity)
                .setTitle(R.string.error_external_entitlement_title)
                .setMessage(R.string.error_external_entitlement_msg)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        getEosFragmentManager().popBackStack();
                    }
                })
                .setPositiveButton(R.string.dialog_set, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadFields();
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getEosFragmentManager().popBackStack();
                    }
                })
                .show();

        TrackerManager.getTracker().trackErrorEvent("global", getString(R.string.error_external_entitlement_msg));
    }

    @Override
    public void notifyFieldPermissionRequired(String permission) {
        // When the fragment is not yet resumed, nothing beyond the super call happens here.
        super.notifyFieldPermissionRequired(permission);
        // Request the permissions directly if the fragment is already resumed
        if (isResumed()) {
            requestRequiredPermissionsNow();
        }
    }

    /**
     * Results are passed to the form only when it exists and the fragment is started; in every
     * other case they are deferred, and populateForm or onStart replays them later.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
            final Intent data) {
        // Handle only if the form is available and the fragment is started
        if (formView == null || !isStarted) {
            // If not available, put it into the list of deferred activity results which are replayed later
            deferActivityResult(requestCode, resultCode, data);
            return;
        }
        formView.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles the send button: the current focus is cleared, the form is validated, and only when
     * validation reports no error are the values collected and submitted.
     */
    @Override
    public void onClick(View sender) {

        final View focused = getActivity().getCurrentFocus();
        if (focused != null) {
            focused.clearFocus();
        }
        // Starts as an error so that with no form nothing is sent; validate returns true when the
        // form has an error.
        boolean error = true;
        if(formView != null) {
            error = formView.validate(true);
        }
        if(!error) {
            JsonObject customerData = new JsonObject();
            if(formView != null)
                formView.collectData(customerData, false, false);
            this.customerData = customerData;
            // The button stays disabled until submitCallback re-enables it, so a second submit
            // cannot be started from it while one is pending.
            getNavigationController().setEnabled(false);
            KeyboardUtils.dismissKeyboard(getActivity());
            updateProgressBar(true, getString(R.string.dialog_progress_wait_message_customer_data));
            LinkExternalSubmitRequest request = new LinkExternalSubmitRequest((TickeosActivity) mActivity, customerData);
            requestTask = new HttpRequestTask(submitCallback);
            requestTask.execute(request);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();

        // An entitlement from saved state takes priority; the arguments are consulted only when
        // saved state gave none, and the saved bundle is kept only if the form flag was set.
        if (savedInstanceState != null) {
            if (savedInstanceState.getBoolean(HAVE_FIELDHANDLER)) {
                this.savedInstanceState = savedInstanceState;
            }
            entitlement = savedInstanceState.getParcelable(EXTERNAL_ENTITLEMENT);
        }
        if (args != null && entitlement == null) {
            entitlement = args.getParcelable(EXTERNAL_ENTITLEMENT);
        }

        if (args != null) {
            // Errors are reread from the arguments on every creation, so they are shown again on
            // each new instance.
            errors = args.getParcelableArrayList("errors");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // remove the info option from menu
        menu.removeItem(R.id.tickeos_main_menu_info);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_link_external_entitlement, container, false);

        inflationArea = (LinearLayout) v.findViewById(R.id.tickeos_external_inflation_area);
        progressBarBig = (ProgressBar) v.findViewById(R.id.tickeos_progressbar_big_bar);
        progressBarBigText = (TextView) v.findViewById(R.id.tickeos_progressbar_big_text);
        // These two are inherited fields, assigned here for the progress display used by
        // updateProgressBar.
        mProgressbarHorizontal = (RelativeLayout) v.findViewById(R.id.progressbar_horizontal);
        mProgressbarText = (TextView) v.findViewById(R.id.progressbar_text);

        return v;
    }

    @Override
    public void onFieldActivityResult(ContactFieldKey key, int requestCode, int resultCode,
            Intent data) {
        if (formView != null)
            formView.onFieldActivityResult(key, requestCode, resultCode, data);
    }

    /**
     * Collects the values even without a form, which leaves an empty JsonObject; customerData is
     * then non-null, so the next onStart calls populateForm rather than loading.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Keep the entered values
        JsonObject customerData = new JsonObject();
        if(formView != null)
            formView.collectData(customerData, false, false);
        this.customerData = customerData;
        // Only a running submit is cancelled; a load started by loadFields keeps running.
        if (requestTask != null && requestTask.getStatus() == AsyncTask.Status.RUNNING) {
            requestTask.cancel(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (formView != null) {
            formView.resume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only store if the entitlement is not in arguments as otherwise this can directly be restored
        // during onCreate()
        if (getArguments().getParcelable(EXTERNAL_ENTITLEMENT) == null) {
            outState.putParcelable(EXTERNAL_ENTITLEMENT, entitlement);
        }

        // Store a flag to indicate that there are saved form states available
        if (formView != null) {
            // Sets the flag that onCreate checks, then lets the form add its own field state to
            // the same bundle.
            outState.putBoolean(HAVE_FIELDHANDLER, true);
            formView.saveState(outState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Three cases: with stored values the form is rebuilt; with no entitlement the fields are
        // loaded; with an entitlement the form is built from it.
        if(customerData != null) {
            populateForm();
        } else if(entitlement == null) {
            loadFields();
        } else
            populateForm();

        // Set isStarted to true and replay all deferred activity results
        isStarted = true;
        replayDeferredActivityResults();
    }

    @Override
    public void onStop() {
        // Cleared before the super call, so any activity result that arrives from now on is
        // deferred.
        isStarted = false;
        super.onStop();
    }


    /**
     * The navigation is rebuilt with a title and a single send button wired to onClick, disabled
     * until populateForm enables it.
     */
    @Override
    public void setupNavigation() {
        getNavigationController().clear();
        getNavigationController().setTitle((CharSequence) getString(R.string.tickeos_option_login_description));
        getNavigationController().addButton(getString(R.string.btn_send), this);

        // disable confirmation button for now, it will be enabled once all form information are available
        getNavigationController().setEnabled(false);
    }

    @Override
    public boolean isAuthenticationRequired() {
        return true;
    }

    /*
     ****************************************
     * * * * * * * * * * * * * * * * * * * * *
     * * * * Listener and callbacks * * * * *
     * * * * * * * * * * * * * * * * * * * * *
     ****************************************
     */

    private final ResponseListener submitCallback = new ResponseListener() {
        @Override
        public void onFailure() {

        }

        @Override
        public void onSuccess(TaskResult result) {
            // Results are ignored when the fragment is not visible, which includes leaving the
            // progress display and the disabled button as they are.
            if (!isVisible()) {
                return;
            }
            TickeosActivity activity = (TickeosActivity) mActivity;
            // indicate that the submit request terminated
            updateProgressBar(false, "");
            KeyboardUtils.hideKeyboard(getActivity());
            getNavigationController().setEnabled(true);

            // check result of the submit request
            final HttpResponse response = result.response;
            // A missing response is only logged; no dialog is shown.
            if (response == null) {
                String message = "onRequestResult: password change reponse is null";
                LogCat.e("LinkExternalEntitlementFragment", message);
                return;
            }
            final HttpResponseStatus status = response.getStatus();

            final LinkExternalSubmitResult submitResult = (LinkExternalSubmitResult) result.data;
            // Branches in order: no result data gives an error dialog for the status; status 200
            // without errors gives success; errors with a form give field errors; anything else,
            // e.g. status 500 with an error-free result, gives the status error dialog.
            if (submitResult == null) {

                // show an error if the response contains no result
                AlertDialog dialog = ErrorDialogBuilder.buildErrorDialog(activity, status)
                        .show();

                TrackerManager.getTracker().trackErrorEvent("global", ErrorDialogBuilder.getErrorMessage(getActivity(), status, null).toString());

                return;
            } else if (status.getStatusCode() == 200 && !submitResult.hasErrors()) {
                String message = getString(R.string.external_entitlement_successful_msg);
                int dialogValue = BaseAlertDialog.defaultFlags;
                // On success a dialog is shown whose button pops to the root, and a ticket sync is
                // started at once, without waiting for the dialog.
                InfoDialogBuilder.createInfoBuilder((TickeosActivity)mActivity)
                        .setMessage(message)
                        .setTitle(getString(R.string.external_entitlement_successful_title))
                        .setNeutralButton(R.string.dialog_set, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ((TickeosActivity) mActivity).getEosFragmentManager().popToRoot();
                            }
                        }).show();

                // Synchronize tickets
                LibraryInternal.startTicketSync(getActivity(), true, false, true);

            } else if(formView != null && submitResult.hasErrors()) {
                // Server-side validation errors are shown on the form fields, and the entered
                // values stay in place.
                formView.showErrors(submitResult.getErrors());
            } else {
                ErrorDialogBuilder.buildErrorDialog(activity, status)
                        .show();

                TrackerManager.getTracker().trackErrorEvent("global", ErrorDialogBuilder.getErrorMessage(getActivity(), status, null).toString());
            }
        }
    };


    /**
     * Shows the big spinner with its loading text; the result arrives in loadCallback, which calls
     * populateForm on success.
     */
    private void loadFields() {
        updateProgressBar(true, "");
        progressBarBig.setVisibility(View.VISIBLE);
        progressBarBigText.setVisibility(View.VISIBLE);
        progressBarBigText.setText(R.string.progress_external_entitlement_load_fields);

        LinkExternalLoadRequest request = new LinkExternalLoadRequest(((TickeosActivity) mActivity));
        new HttpRequestTask(loadCallback)
                .execute(request);
    }

    // Listener

    private final ResponseListener loadCallback = new ResponseListener() {

        @Override
        public void onSuccess(TaskResult result) {
            // Results are ignored while the fragment is not visible; otherwise the progress
            // display is reset first.
            if (isVisible()) {
                updateProgressBar(false, "");
                HttpResponse response = result.response;
                if (response != null) {
                    HttpResponseStatus status = response.getStatus();
                    if (status.getStatusCode() == 200) {
                        // Status 200 means the data is an entitlement; putting it into the
                        // arguments lets onCreate and onSaveInstanceState find it there, so a
                        // recreated fragment does not load it again.
                        entitlement = (LinkExternalEntitlement) result.data;
                        Bundle arguments = getArguments();
                        if(arguments != null) {
                            arguments.putParcelable(EXTERNAL_ENTITLEMENT, entitlement);
                        }
                        populateForm();
                    } else {
                        // Any status other than 200 shows the status error dialog, whose button
                        // leaves the screen, and tracks the message as an error event.
                        ErrorDialogBuilder.buildErrorDialog((TickeosActivity)mActivity, status)
                                .setNeutralButton(R.string.dialog_set, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        getFragmentManager().popBackStack();
                                    }
                                })
                                .show();


                        TrackerManager.getTracker().trackErrorEvent("global", ErrorDialogBuilder.getErrorMessage(getActivity(), status, null).toString());
                    }
                } else {
                    // A null response leads to the dialog that lets the user retry the load.
                    showErrorDialog();
                }
            }
        }

        @Override
        public void onFailure() {

        }
    };
}
