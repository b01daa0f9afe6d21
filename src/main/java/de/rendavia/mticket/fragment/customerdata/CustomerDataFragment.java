/*
 * Shows a customer-data form built from the products of a Customer, fetches that customer with a
 * LoadCustomerRequest when none was passed in, and sends edits back with a SaveCustomerRequest.
 * Data from arguments, saved state or the load response goes to populateFields, which builds one
 * ProductItemView per product and wraps them in a Form. It then applies, in order, the JSON
 * snapshot, pending contact data, saved view state, deferred activity results and server errors.
 * The navigation right action and the back-button prompt call saveCustomer, whose response may
 * open suggestion or confirmation dialogs before the fragment pops and returns username and
 * password. The started, updatingFields and changed flags are shared by lifecycle callbacks and
 * listeners to decide whether input is applied now or held.
 */
package de.rendavia.mticket.fragment.customerdata;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import app.http.HttpRequestTask;
import app.http.ResponseListener;
import app.http.TaskResult;
import de.eos.uptrade.android.fahrinfo.hamburg.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import de.rendavia.mticket.BaseAlertDialog;
import de.rendavia.mticket.BaseShopFragment;
import de.rendavia.mticket.ContactDataLoader;
import de.rendavia.mticket.ErrorDialogBuilder;
import de.rendavia.mticket.InfoDialogBuilder;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.common.PermissionUtil;
import de.rendavia.mticket.helper.KeyboardUtils;
import de.rendavia.mticket.helper.ThemeHelper;
import de.rendavia.mticket.model.customer.Customer;
import de.rendavia.mticket.model.customer.CustomerResult;
import de.rendavia.mticket.model.customer.SuggestionField;
import de.rendavia.mticket.model.customer.Suggestions;
import de.rendavia.mticket.model.price.PriceResult;
import de.rendavia.mticket.model.price.ViewKey;
import de.rendavia.mticket.model.product.Product;
import de.rendavia.mticket.request.HttpResponseStatus;
import de.rendavia.mticket.request.customer.LoadCustomerRequest;
import de.rendavia.mticket.request.customer.SaveCustomerRequest;
import de.rendavia.mticket.session.MobileShopAuthType;
import de.rendavia.mticket.session.SessionManager;
import de.rendavia.mticket.tracking.TrackerManager;
import de.rendavia.mticket.view.ContactFieldKey;
import de.rendavia.mticket.view.Form;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.ProductItemView;
import de.rendavia.mticket.view.viewtypes.ProfileImageViewType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Handles clicks for both the fill-with-contact button and the navigation save action, suggestion
 * list taps, form changes and back presses.
 */
public class CustomerDataFragment extends BaseShopFragment
        implements View.OnClickListener, AdapterView.OnItemClickListener, FormView.FormListener,
        TickeosActivity.OnBackPressedListener {


    /**
     * Key used both in the fragment arguments and in the saved instance state to carry the
     * Customer parcelable.
     */
    public static final String CUSTOMER_DATA_KEY =
            CustomerDataFragment.class.getName() + ".CUSTOMER_DATA";

    /**
     * Written as true only when a Form existed at save time; onCreate keeps the saved bundle for
     * Form.restoreState only in that case.
     */
    private static final String HAVE_FIELDHANDLER_KEY =
            CustomerDataFragment.class.getName() + ".HAVE_FIELDHANDLER";


    private static final String TAG = "CustomerDataFragment";
    /**
     * Request code checked in onRequestPermissionsResult to start camera capture on photo fields.
     */
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 12;
    /**
     * Three keys under which a photo field may appear; the permission handler skips keys with no
     * matching form view, and applyContactData passes each key to ContactDataLoader.applyPhoto.
     */
    private static final ViewKey[] photoFieldTypes = new ViewKey[]{
            new ContactFieldKey(null, "customer_photo", "photo"),
            new ContactFieldKey(null, "customer", "photo"),
            new ContactFieldKey(null, "fields", "photo")
    };

    private ScrollView scrollView;

    private LinearLayout inflationArea;

    private ProgressBar progressBar;

    private TextView progressText;

    private Customer customer;
    /**
     * True between onStart and onStop; decides whether contact data and activity results are
     * applied at once or held until later.
     */
    private boolean started;

    /**
     * Holds a bundle only until populateFields passes it to fieldManager.restoreState and then
     * clears it, so view state is restored once.
     */
    private Bundle savedInstanceState;

    /**
     * Copied from customer.requiresAuth(); when true, populateFields leaves out the
     * fill-with-contact button.
     */
    private boolean authenticationRequired;

    /**
     * One view per product of the customer, in product order; cleared and rebuilt on every
     * populateFields call.
     */
    private List<ProductItemView> fieldViews = new ArrayList<>();
    /**
     * Stays null until populateFields runs with a customer; most handlers check it before use, and
     * results arriving earlier are deferred or held.
     */
    private Form fieldManager;

    /******************
     * Suggestions *
     ******************/
    private CustomerDataAdapter suggestionAdapter;

    /**
     * The suggestion dialog currently shown; dismissed and cleared after a suggestion is picked
     * and in onDestroy.
     */
    private AlertDialog dialog;

    /**
     * Set only by onFormChanged for edits made outside programmatic filling while a session is
     * valid; it restores the hint after rebuilds and triggers the unsaved-changes prompt on back.
     */
    private boolean changed;

    /**
     * Kept so onDestroy can cancel a save that is still running.
     */
    private HttpRequestTask saveTask;

    /**
     * Form snapshot taken in onPause and before each save; reapplied after the views are rebuilt
     * and edited in place when a suggestion is picked.
     */
    private JsonObject customerJson;

    /**
     * Raised while code fills or reads the form so onFormChanged does not count those changes as
     * user edits.
     */
    private boolean updatingFields;

    /**
     * Contact data that arrived while the fragment was stopped; applied once by the next
     * populateFields.
     */
    private HashMap<String, String> pendingContactData = null;

    /**
     * Set by setupNavigation to the sign-up or the customer-data tracking action; sent when the
     * save action is tapped.
     */
    private String saveTrackingAction = "";

    /**
     * Server errors passed in through the "errors" argument; shown once after the form is built
     * and then cleared.
     */
    private ArrayList<PriceResult> pendingErrors = null;

    /**
     * Only prepares the arguments bundle, so without a customer argument onCreateView fetches one
     * from the server.
     */
    public CustomerDataFragment() {
        initArguments();
    }

    /**
     * Both values go into the arguments bundle so they survive recreation; onCreate reads them
     * back.
     */
    public CustomerDataFragment(ArrayList<PriceResult> errors, Customer customer) {
        initArguments().putParcelableArrayList("errors", errors);
        initArguments().putParcelable(CUSTOMER_DATA_KEY, customer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        Bundle args = getArguments();

        // A customer from saved state wins over the argument; the arguments are used only when
        // saved state gave none.
        if (savedInstanceState != null) {
            if (savedInstanceState.getBoolean(HAVE_FIELDHANDLER_KEY)) {
                this.savedInstanceState = savedInstanceState;
            }
            this.customer = savedInstanceState.getParcelable(CUSTOMER_DATA_KEY);
        }

        if (args != null && this.customer == null)
            this.customer = args.getParcelable(CUSTOMER_DATA_KEY);

        if (this.customer != null)
            authenticationRequired = this.customer.requiresAuth();

        // Errors are read from the arguments on every creation and left for populateFields to
        // show.
        if (args != null)
            pendingErrors = args.getParcelableArrayList("errors");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_customerdata, parent, false);

        scrollView = root.findViewById(R.id.tickeos_account_scrollview);
        inflationArea = root.findViewById(R.id.tickeos_account_inflation_area);
        progressBar = root.findViewById(R.id.tickeos_progressbar_big_bar);
        progressText = root.findViewById(R.id.tickeos_progressbar_big_text);

        mProgressbarHorizontal = root.findViewById(R.id.progressbar_horizontal);
        mProgressbarText = root.findViewById(R.id.progressbar_text);

        // The bundle passed here replaces the one kept in onCreate before populateFields can
        // restore from it.
        this.savedInstanceState = savedInstanceState;

        // A JSON snapshot or a known customer rebuilds the form from memory; only when neither
        // exists is the customer fetched.
        if (customerJson != null)
            populateFields();
        else if (this.customer == null)
            loadCustomer();
        else
            populateFields();

        return root;
    }

    @Override
    public void setupNavigation() {

        getNavigationController().reset();

        String title;
        String rightText;

        // An anonymous login or a missing valid session both count as signed out and get the
        // sign-up title, button and tracking action; the right action routes to onClick.
        if (SessionManager.getAuthType(getContext()) == MobileShopAuthType.ANONYMOUS ||
                !SessionManager.hasValidSession(getContext())) {
            title = getString(R.string.customer_data_title);
            rightText = getString(R.string.sign_up);
            saveTrackingAction = getString(R.string.tickeos_tracking_sign_up_save);

        } else {
            title = getString(R.string.customer_data_logged_in_title);
            rightText = getString(R.string.change_sign);
            saveTrackingAction = getString(R.string.tickeos_tracking_customer_data_save);

        }

        getNavigationController().setTitle(title);
        getNavigationController().setRightAction(rightText, this);
        getNavigationController().setHint("");
    }

    @Override
    public void onDestroy() {
        // The suggestion dialog and the hint are cleared so neither outlives the fragment.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        getNavigationController().setHint("");

        // Only a save that is still running is cancelled; a finished task is left alone.
        if (saveTask != null && saveTask.getStatus() == AsyncTask.Status.RUNNING) {
            saveTask.cancel(true);
        }

        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set before replaying, since onActivityResult defers any result while started is false.
        started = true;
        replayDeferredActivityResults();
        mActivity.setLocalOnBackPressedListener(this);
    }

    @Override
    public void onStop() {
        started = false;
        super.onStop();
    }

    private void populateFields() {
        // Programmatic filling from here to the end of the method must not mark the form as
        // changed.
        updatingFields = true;

        // With no customer no views or Form are built, and the later steps only act on state from
        // an earlier Form.
        if (customer != null) {
            fieldViews.clear();
            for (Product product : customer.getProducts()) {
                fieldViews.add(new ProductItemView(mActivity, product, this, false));//NOSONAR
            }

            inflationArea.removeAllViews();

            // The contact button is added above the fields only when auth is not required, the
            // backend has an address book and contacts permission is granted.
            if (!authenticationRequired
                    && BackendManager.getInstance().hasAddressBook()
                    && PermissionUtil.hasContactsPermission(getActivity())) {
                View buttonRow = LayoutInflater.from(getActivity()).inflate(R.layout.tickeos_block_fillwithcontact, inflationArea, false);
                buttonRow.findViewById(R.id.tickeos_fillwithcontact).setOnClickListener(this);
                inflationArea.addView(buttonRow);
            }

            for (View view : fieldViews) {
                inflationArea.addView(view);
            }

            progressBar.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);

            fieldManager = new Form(mActivity, fieldViews, null, this);
        }
        // The snapshot is reapplied to the new Form so values typed before the view was rebuilt
        // come back.
        if (fieldManager != null && customerJson != null) {
            fieldManager.applyJson(customerJson);
        }

        // Contact data held while stopped is applied after the snapshot, so it overwrites those
        // values.
        if (pendingContactData != null) {
            applyContactData(pendingContactData);
            pendingContactData = null;
        }

        // Saved view state is applied after the JSON and contact data, then dropped so a later
        // rebuild does not apply it again.
        if (fieldManager != null && savedInstanceState != null) {
            fieldManager.restoreState(savedInstanceState);
            savedInstanceState = null;
        }

        // While started, deferred activity results are replayed when a Form exists and discarded
        // when none could be built.
        if (started) {
            if (fieldManager != null) {
                replayDeferredActivityResults();
            } else {
                purgeDeferredActivityResults();
            }
        }

        // If the fragment is already resumed, onResume will not run again for this form, so its
        // resume and permission request happen here.
        if (isResumed()) {
            if (fieldManager != null) {
                fieldManager.onResume();
                requestRequiredPermissionsNow();
            }
        }

        if (pendingErrors != null) {
            fieldManager.showErrors(pendingErrors);
            ThemeHelper.scrollToFirstError(fieldManager, scrollView);
            pendingErrors = null;
        }

        // A change made before a rebuild keeps navigation enabled and the save hint shown; with
        // neither a Form nor a customer the load is started again.
        if (fieldManager != null) {
            if (changed) {
                getNavigationController().setNavigationEnabled(true);
                getNavigationController().setHint(getString(R.string.customer_data_hint_text));
            }
        } else if (customer == null) {
            loadCustomer();
        }

        updatingFields = false;

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The customer is saved only when the arguments hold none, since onCreate falls back to
        // the arguments anyway.
        if (getArguments().getParcelable(CUSTOMER_DATA_KEY) == null)
            outState.putParcelable(CUSTOMER_DATA_KEY, customer);
        if (fieldManager != null) {
            outState.putBoolean(HAVE_FIELDHANDLER_KEY, true);
            fieldManager.saveState(outState);
        }
    }

    private void loadCustomer() {

        // The progress views are switched only while a context exists; the request below is sent
        // either way.
        if (getContext() != null) {
            updateProgressBar(true, "");

            Context context = getContext();
            progressBar.setVisibility(View.VISIBLE);
            progressText.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);

            // The loading text depends on login state: the logged-out text by default, the
            // logged-in text when signed in.
            int idMessageString = R.string.progress_customerdata_load_loggedout;
            if (SessionManager.isLoggedIn(context))
                idMessageString = R.string.progress_customerdata_load_loggedin;

            progressText.setText(idMessageString);
        }

        LoadCustomerRequest request = new LoadCustomerRequest(mActivity);
        new HttpRequestTask(loadCallback).execute(request);

    }

    @Override
    public boolean isAuthenticationRequired() {
        return authenticationRequired;
    }

    /**
     * Retrying calls loadCustomer again; cancelling the dialog or pressing the negative button
     * pops this fragment.
     */
    private void showLoadErrorDialog() {
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.customer_data_get_error_title)
                .setMessage(R.string.customer_data_get_error_msg)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        getEosFragmentManager().popBackStack();
                    }
                })
                .setPositiveButton(R.string.dialog_set, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadCustomer();
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getEosFragmentManager().popBackStack();
                    }
                })
                .show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The form is snapshotted on every pause so onCreateView can rebuild it; a save still
        // running is left to finish and is cancelled only in onDestroy.
        customerJson = collectCustomerData();
    }

    /**
     * The Form resumes and asks for pending permissions, then a page view is tracked as customer
     * data when logged in or as registration otherwise.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (fieldManager != null) {
            fieldManager.onResume();
            requestRequiredPermissionsNow();
        }
        if (getContext() != null) {
            if (SessionManager.isLoggedIn(getContext())) {
                TrackerManager.getTracker().trackPageEvent((Activity) getContext(),
                        getString(R.string.tickeos_tracking_view_customer_data));
            } else {
                TrackerManager.getTracker().trackPageEvent((Activity) getContext(),
                        getString(R.string.tickeos_tracking_view_native_register));
            }
        }
    }

    /**
     * Responses arriving while the fragment is not visible are ignored.
     */
    private final ResponseListener loadCallback = new ResponseListener() {
        @Override
        public void onSuccess(TaskResult result) {
            if (isVisible()) {
                updateProgressBar(false, "");
                if (result.response != null) {
                    HttpResponseStatus status = result.response.getStatus();
                    // On status 200 the customer is also written into the arguments so a recreated
                    // fragment builds the form without loading again.
                    if (status.getStatusCode() == 200) {
                        customer = (Customer) result.data;
                        authenticationRequired = customer.requiresAuth();

                        Bundle args = getArguments();
                        if (args != null) {
                            args.putParcelable(CUSTOMER_DATA_KEY, customer);
                        }
                        populateFields();
                    } else {
                        // Any other status shows the server error with an OK button that pops the
                        // fragment, and the message is tracked as a global error.
                        ErrorDialogBuilder.buildErrorDialog(mActivity, status).setNeutralButton(
                                R.string.dialog_set, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        getFragmentManager().popBackStack();
                                    }
                                }
                        ).show();
                        //tracking
                        TrackerManager.getTracker().trackErrorEvent("global", ErrorDialogBuilder.getErrorMessage(getActivity(), status, null).toString());
                    }
                } else {
                    // A result without a response offers a retry through showLoadErrorDialog.
                    showLoadErrorDialog();
                }
            }
        }

        @Override
        public void onFailure() {
            LogCat.w(TAG, "onAuthRequired");
        }
    };

    /**
     * Focus is cleared first; the contact button opens the picker and any other view, such as the
     * navigation right action, tracks and starts a save.
     */
    @Override
    public void onClick(View v) {
        View curFocus = getActivity().getCurrentFocus();
        if (curFocus != null)
            curFocus.clearFocus();

        if (v.getId() == R.id.tickeos_fillwithcontact) {
            showContactPicker();
        } else {
            TrackerManager.getTracker().trackButtonEvent(saveTrackingAction);
            saveCustomer();
        }
    }

    /**
     * Nothing happens without a Form; data is sent only when validate(true) returns false, while
     * true scrolls to the first error instead.
     */
    private void saveCustomer() {
        // only send data to server if the form contains no errors
        if (fieldManager != null) {
            if (!fieldManager.validate(true)) {
                customerJson = collectCustomerData();
                saveCustomerData(customerJson);
            } else {
                ThemeHelper.scrollToFirstError(fieldManager, scrollView);
            }
        }
    }

    /**
     * Expects fieldManager to be set; marks the listed errors on the form and scrolls to the first
     * one.
     */
    public void showCustomerErrors(List<PriceResult> errors) {
        fieldManager.showErrors(errors);
        ThemeHelper.scrollToFirstError(fieldManager, scrollView);
    }

    /**
     * Navigation is disabled and a wait message shown for the duration of the request;
     * saveCallback enables navigation again.
     */
    private void saveCustomerData(JsonObject jsonCustomer) {
        getNavigationController().setNavigationEnabled(false);
        KeyboardUtils.dismissKeyboard(getActivity());
        updateProgressBar(true, getString(R.string.dialog_progress_wait_message_customer_data));

        SaveCustomerRequest request = new SaveCustomerRequest(mActivity, jsonCustomer);
        HttpRequestTask task = new HttpRequestTask(saveCallback);
        task.execute(request);
        // The task is kept so onDestroy can cancel it while it is still running.
        saveTask = task;
    }

    /**
     * Handles the save response only while the fragment is visible; onFailure does nothing.
     */
    private final ResponseListener saveCallback = new ResponseListener() {
        @Override
        public void onSuccess(TaskResult result) {

            if (isVisible()) {

                updateProgressBar(false, "");
                KeyboardUtils.hideKeyboard(getActivity());
                getNavigationController().setNavigationEnabled(true);

                // Result order matters: an error with a customer shows its suggestions, a plain
                // error shows field errors, a saved result asks for confirmation, a suggestion
                // result shows suggestions, and anything else is treated as success and returns the
                // credentials.
                if (result.data != null) {
                    CustomerResult customerResult = (CustomerResult) result.data;
                    if (customerResult.isError()) {
                        if (customerResult.hasCustomer())
                            showSuggestionDialog(customerResult.getCustomer());
                        else
                            showCustomerErrors(customerResult.getErrors());
                    } else if (customerResult.isSaved()) {
                        showRetryDialog(customerResult);
                    } else if (customerResult.isSuggestion()) {
                        showSuggestionDialog(customerResult.getSuggestions());
                    } else {
                        finishWithCredentials(customerResult.getUsername(), customerResult.getPassword());
                    }
                } else if (result.response != null) {
                    // Without parsed data but with a response, the HTTP status is passed to
                    // onError.
                    onError(result.response.getStatus());
                } else {
                    // With neither data nor response, a generic try-again message is shown.
                    new AlertDialog.Builder(mActivity)
                            .setMessage(getActivity().getString(R.string.error_unknown_try_again))
                            .setPositiveButton(R.string.dialog_set, null)
                            .show();
                }
            }

        }

        @Override
        public void onFailure() {
        }
    };

    /**
     * The adapter is created once and refilled on later calls; taps on list items go to
     * onItemClick, and the dialog is kept so it can be dismissed there.
     */
    private void showSuggestionDialog(Suggestions suggestions) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(suggestions.getTitle());
        LinearLayout layout = (LinearLayout) LayoutInflater.from(mActivity)
                .inflate(R.layout.suggestion_list_dialog, (ViewGroup) getView(), false);
        ((TextView) layout.findViewById(R.id.suggestion_dialog_description)).setText(suggestions.getDescription());
        ListView listView = layout.findViewById(R.id.suggestion_dialog_list);
        if (suggestionAdapter == null) {
            suggestionAdapter = new CustomerDataAdapter(mActivity, suggestions);
        }
        suggestionAdapter.setCustomerData(suggestions);
        listView.setOnItemClickListener(this);
        listView.setAdapter(suggestionAdapter);
        builder.setView(layout);
        dialog = builder.show();
    }

    /**
     * The dialog cannot be cancelled, so the only way out is OK, which returns the credentials
     * from the saved result.
     */
    private void showRetryDialog(final CustomerResult customerResult) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        int defaultFlags = BaseAlertDialog.defaultFlags;
        builder.setMessage(customerResult.getMessage())
                .setNeutralButton(R.string.dialog_set, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finishWithCredentials(customerResult.getUsername(), customerResult.getPassword());
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * A sign-up success is tracked only when not yet logged in; the fragment is popped and
     * RESULT_OK is delivered with the "customerUsername" and "customerPassword" extras.
     */
    private void finishWithCredentials(String username, String password) {
        if (getContext() != null && !SessionManager.isLoggedIn(getContext())) {
            TrackerManager.getTracker().trackButtonEvent(getString(R.string.tickeos_tracking_sign_up_success_done));
        }
        getFragmentManager().popBackStack();
        Intent credentials = new Intent();
        credentials.putExtra("customerUsername", username);
        credentials.putExtra("customerPassword", password);
        deliverResult(Activity.RESULT_OK, credentials);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Only the camera request code is handled here; every code is still passed to the
        // superclass afterwards.
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE: {
                LogCat.v(TAG, "CameraPermissionResult RequestCode: " + requestCode);

                // For each granted CAMERA entry, camera capture starts on every photo field key
                // that has a view in the form.
                for (int i = 0; i < permissions.length; i++) {
                    if (permissions[i].equals(Manifest.permission.CAMERA) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        for (ViewKey viewKey : photoFieldTypes) {
                            ProfileImageViewType viewType = null;
                            String uriKey = ContactDataLoader.uriKey;
                            FormView imageButtonRow = fieldManager.getFormView(viewKey);
                            if (imageButtonRow != null) {
                                viewType = (ProfileImageViewType) imageButtonRow.getViewType();
                            }


                            if (viewType != null) {
                                viewType.startCameraCapture();
                            }
                        }
                    }
                }
                break;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Field-specific results are dropped when no Form exists yet.
     */
    @Override
    public void onFieldActivityResult(ContactFieldKey fieldKey, int requestCode, int resultCode, Intent data) {
        if (fieldManager != null) {
            fieldManager.handleFieldActivityResult(fieldKey, requestCode, resultCode, data);
        }
    }

    /**
     * Results are deferred until both a Form exists and the fragment is started; populateFields or
     * onStart replays them later.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (fieldManager == null || !started)

        {
            deferActivityResult(requestCode, resultCode, data);
        } else

        {
            fieldManager.onActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * When not resumed, the request waits for onResume or populateFields to call
     * requestRequiredPermissionsNow.
     */
    @Override
    public void notifyFieldPermissionRequired(String requiredPermission) {
        super.notifyFieldPermissionRequired(requiredPermission);
        if (isResumed()) {
            requestRequiredPermissionsNow();
        }
    }

    @Override
    public void onFormChanged(FormView formView)

    {
        // Navigation is enabled for any change, even during programmatic filling; only real user
        // edits with a valid session set changed and show the hint.
        getNavigationController().setNavigationEnabled(true);
        if (!updatingFields && SessionManager.hasValidSession(getContext())) {
            changed = true;
            getNavigationController().setHint(getString(R.string.customer_data_hint_text));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)

    {
        // remove info icon when we are on customer data
        menu.removeItem(R.id.tickeos_main_menu_info);
    }

    /**
     * Returns true to consume back when the visible form has unsaved changes; false leaves back
     * handling to the activity.
     */
    @Override
    public boolean onBackPressed() {
        if (getActivity() != null) {
            View curFocus = getActivity().getCurrentFocus();
            if (curFocus != null)
                curFocus.clearFocus();
        }

        if (this.isVisible() && changed) {
            AlertDialog.Builder infoBuilder = InfoDialogBuilder.createInfoBuilder(mActivity).setMessage(getString(R.string.customer_data_save_dialog_text)).setTitle(null);

            // Saving runs the usual validation, so a form with errors stays open and scrolls to
            // the first error.
            infoBuilder.setPositiveButton(R.string.button_save, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    saveCustomer();
                }
            });

            // Discarding pops the fragment without saving.
            infoBuilder.setNegativeButton(R.string.customer_data_save_dialog_button_dismiss, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getFragmentManager().popBackStack();
                }
            });

            // The neutral button is given empty text with no listener.
            infoBuilder.setNeutralButton("", null);

            infoBuilder.show();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Data arriving while stopped is held in pendingContactData and applied by the next
     * populateFields.
     */
    @Override
    public void onContactDataReceived(HashMap<String, String> contactData) {
        if (started) {
            applyContactData(contactData);
        } else {
            pendingContactData = contactData;
        }
    }

    /**
     * Needs fieldManager to be set; the map is turned into a JSON object and written into the
     * "customer" group before the phone number and photos are applied.
     */
    private void applyContactData(HashMap<String, String> contactData) {

        JsonElement custData = GsonProvider.getGson().toJsonTree(contactData);

        JsonObject customerJson = custData.getAsJsonObject();

        //Fill up the form
        updatingFields = true;

        fieldManager.populateJsonField(customerJson, "customer", true);

        updatingFields = false;

        ContactDataLoader.fillPhoneNumber(contactData, fieldManager);

        for (ViewKey viewKey : photoFieldTypes) {
            ContactDataLoader.applyPhoto(contactData, fieldManager, viewKey);
        }
    }

    /**
     * Returns an empty object when no Form exists; the flag keeps reading the form from counting
     * as a user edit.
     */
    private JsonObject collectCustomerData() {
        JsonObject jsonCustomer = new JsonObject();
        if (fieldManager != null) {
            updatingFields = true;
            fieldManager.populateJson(jsonCustomer, false, false);
            updatingFields = false;
        }
        return jsonCustomer;
    }

    //region Implementation of interface OnItemClickListener
    /* for Suggestion Click */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Only groups and fields already in the snapshot are overwritten, so a suggestion with
        // field "zip" in group "address" changes nothing unless the snapshot already has
        // address.zip; the edited snapshot is then sent again.
        for (SuggestionField field : suggestionAdapter.getSuggestion(position).getFields()) {
            if (customerJson.has(field.getGroup())) {
                JsonObject jsonObject = customerJson.get(field.getGroup()).getAsJsonObject();

                if (jsonObject.has(field.getField())) {
                    jsonObject.addProperty(field.getField(), field.getValue());
                }
            }
        }

        saveCustomerData(customerJson);
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

    }
    //endregion

}
