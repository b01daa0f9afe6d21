/*
 * Lets a signed-in customer change login credentials through a form whose fields come from the
 * server. On each start a CustomerDataRequest runs through AsyncLoader, and loadCallback turns the
 * returned field schemas into a Form; onFormChanged then counts later edits as unsaved changes.
 * Saving, from the action button or the back-press dialog, validates the form, writes its values
 * into a JsonObject and sends a PasswordChangeRequest, whose result saveCallback handles. The save
 * action is disabled while a request runs, and the screen pops itself off the back stack after a
 * confirmed save, a discard or a server-requested logout.
 */
package de.rendavia.mticket.fragment.password;

import de.rendavia.mticket.request.BaseHttpRequest;
import de.rendavia.mticket.tracking.TrackerManager;

import de.rendavia.mticket.helper.KeyboardUtils;

import de.rendavia.mticket.ErrorDialogBuilder;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import loader.AsyncLoader;
import loader.LoadResult;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import com.google.gson.JsonObject;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.customer.Customer;
import de.rendavia.mticket.model.customer.PasswordChangeResult;
import de.rendavia.mticket.request.HttpResponseStatus;
import de.rendavia.mticket.request.RequestError;
import de.rendavia.mticket.request.RequestTask;
import de.rendavia.mticket.request.customer.CustomerDataRequest;
import de.rendavia.mticket.request.customer.PasswordChangeRequest;
import de.rendavia.mticket.session.LogoutTask;
import de.rendavia.mticket.session.SessionManager;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.Form;
import de.rendavia.mticket.view.FormInflater;

import java.util.List;

/**
 * Acts as the click listener of the save action button, as the listener of the built Form, and as
 * the activity's local back-press listener registered in onStart.
 */
public class CustomerLoginCredentialsFragment extends BaseFragment implements View.OnClickListener,
        FormView.FormListener, TickeosActivity.OnBackPressedListener {

    private ProgressBar progressBar;
    private TextView progressText;
    private LinearLayout inflationArea;

    /**
     * True only while onFieldsLoaded builds the form, so change events fired during building are
     * not counted as user edits; a null schema list returns early and leaves it true, after which
     * edits are ignored.
     */
    private boolean fieldsLoaded;

    private Form fieldsForm;
    private FormInflater formController;


    /**
     * Set by the first user edit and never cleared in this class; it makes a back press ask
     * whether to save and restores the save hint after a reload.
     */
    private boolean hasChanges;

    /**
     * Handles the customer data response; the UI is touched only while the fragment is visible,
     * otherwise the result is dropped.
     */
    private final AsyncLoader.LoadCallback<Customer> loadCallback = new AsyncLoader.LoadCallback<Customer>() {
        @Override
        public void onLoaded(LoadResult<Customer> result) {
            if (isVisible()) {
                showFormFields();
                updateProgressBar(false, "");
                getNavigationController().setActionEnabled(true);

                if (hasChanges) {
                    getNavigationController().setActionEnabled(true);
                    getNavigationController().setHintText(getString(R.string.customer_data_hint_text));
                }

                // The form is built only when the result carries an error object whose status code
                // is 200; any other status shows an error dialog and is tracked, and a missing
                // error object is only logged.
                RequestError requestError = result.error;
                if (null != requestError) {
                    final HttpResponseStatus httpStatus = requestError.getStatus();
                    if (httpStatus.getStatusCode() == 200) {
                        onFieldsLoaded(result.data.getFields());
                    } else {
                        ErrorDialogBuilder.buildErrorDialog(mActivity, httpStatus).show();
                        TrackerManager.getTracker().trackErrorEvent("global", ErrorDialogBuilder.getErrorMessage(getActivity(), httpStatus, null).toString());
                    }
                } else {
                    LogCat.e("CustomerLoginCredentialsFragment", "onRequestResult: reponse object is null");
                }
            }
        }

        @Override
        public void onAuthRequired() {
        }
    };

    private final AsyncLoader.LoadCallback<PasswordChangeResult> saveCallback = new AsyncLoader.LoadCallback<PasswordChangeResult>() {
        @Override
        public void onLoaded(LoadResult<PasswordChangeResult> result) {
            // Set once the success dialog is shown, so the logout branch below does not pop the
            // back stack as well; the dialog pops it itself when closed.
            boolean disable = false;

            RequestError requestError = result.error;
            PasswordChangeResult changeResult = result.data;

            // Without an error object the status is unknown and the result is only logged.
            if (null != requestError) {
                final HttpResponseStatus httpStatus = requestError.getStatus();
                // With no result body there is nothing to show in the form: the form is unlocked
                // again and the error dialog and tracking event are shown.
                if (changeResult == null) {
                    if (isVisible()) {
                        showFormFields();
                        updateProgressBar(false, "");
                        KeyboardUtils.unlockInput(getActivity());
                        getNavigationController().setActionEnabled(true);
                    }
                    ErrorDialogBuilder.buildErrorDialog(mActivity, httpStatus).show();
                    TrackerManager.getTracker().trackErrorEvent("global", ErrorDialogBuilder.getErrorMessage(getActivity(), httpStatus, null).toString());
                } else {
                    // In every visible case the form, input and save action are unlocked before
                    // choosing between success, inline field errors and a general error dialog.
                    if (isVisible()) {
                        showFormFields();
                        updateProgressBar(false, "");
                        KeyboardUtils.unlockInput(getActivity());
                        getNavigationController().setActionEnabled(true);

                        // Success needs status 200 and no field errors. Example: a 200 response
                        // with one field error takes the else branch and marks that field instead
                        // of closing the screen.
                        if (httpStatus.getStatusCode() == 200
                                && !changeResult.hasFieldErrors()) {
                            String msg = getString(R.string.passwordchange_saved_successful_msg);
                            // A message from the server replaces the default success text.
                            if (changeResult.hasMessage()) {
                                msg = changeResult.getMessage();
                            }
                            // The session is updated before the dialog appears, so it is current
                            // whether or not the user closes the dialog.
                            if (changeResult.hasSessionUpdate()) {
                                SessionManager.updateSession(mActivity, changeResult.getSessionUpdate());
                            }

                            // show info dialog
                            AlertDialog.Builder dialog = ErrorDialogBuilder.createBuilder(mActivity);
                            dialog.setMessage(msg);
                            dialog.setTitle(null);
                            // A one-element array lets both anonymous listeners share a mutable
                            // flag; pressing the neutral button also dismisses the dialog, and the
                            // flag keeps the back stack from being popped twice.
                            final boolean[] popped = {false};
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // The null check covers a dismissal after the fragment has
                                    // been detached from its manager.
                                    if (!popped[0] && getFragmentManager() != null) {
                                        popped[0] = true;
                                        getFragmentManager().popBackStack();
                                    }
                                }
                            });
                            dialog.setNeutralButton(R.string.dialog_set, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (!popped[0] && getFragmentManager() != null) {
                                        popped[0] = true;
                                        getFragmentManager().popBackStack();
                                    }
                                }
                            }).show();

                            disable = true;
                        } else {
                            // Field errors are shown inline whenever the form exists, whatever the
                            // status code; otherwise the general error dialog is shown and
                            // tracked.
                            if (fieldsForm != null
                                    && changeResult.hasFieldErrors()) {
                                fieldsForm.showErrors(changeResult.getFieldErrors());
                            } else {
                                ErrorDialogBuilder.buildErrorDialog(mActivity, httpStatus).show();
                                TrackerManager.getTracker().trackErrorEvent("global", ErrorDialogBuilder.getErrorMessage(getActivity(), httpStatus, null).toString());
                            }
                        }
                    }

                    // Check for a logout requested by the server
                    // Message Type: LOGOUT
                    if (changeResult.getServerMessage() != null
                            && "LOGOUT".equalsIgnoreCase(changeResult.getServerMessage().getType())) {
                        // This logout check runs even when the fragment is not visible.
                        LogCat.w("CustomerLoginCredentialsFragment", "Logout requested by server!");
                        // getContext() is null once the fragment is detached, so the activity
                        // field is used instead; the logout task starts only if a session exists.
                        Context context = getContext() != null ? getContext() : mActivity;
                        if (context != null && SessionManager.hasSession(context)) {
                            new LogoutTask(context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                        // Skipped after a success, because the success dialog already pops the
                        // back stack on dismissal.
                        if (!disable && getFragmentManager() != null) {
                            getFragmentManager().popBackStack();
                        }
                    }
                }
            } else {
                LogCat.e("CustomerLoginCredentialsFragment", "onRequestResult: password change reponse is null");
            }

        }

        // Only logged; no sign-in is started from here.
        @Override
        public void onAuthRequired() {
            LogCat.w("CustomerLoginCredentialsFragment", "onAuthRequired");
        }
    };

    /**
     * Binds the layout views and creates the FormInflater that later fills inflationArea; the form
     * itself is built only after the data request returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_passwordchange, container, false);

        progressBar = v.findViewById(R.id.tickeos_progressbar_big_bar);
        progressText = v.findViewById(R.id.tickeos_progressbar_big_text);

        inflationArea = v.findViewById(R.id.tickeos_passwordchange_inflation_area);

        mProgressbarHorizontal = v.findViewById(R.id.progressbar_horizontal);
        mProgressbarText = v.findViewById(R.id.progressbar_text);

        formController = new FormInflater(this, inflationArea, false);
        return v;
    }

    /**
     * Runs on every start, so the fields are requested again each time; the save action stays
     * disabled and the form hidden behind the progress text until loadCallback answers.
     */
    @Override
    public void onStart() {
        super.onStart();

        getNavigationController().setActionEnabled(false);
        updateProgressBar(true, "");
        getNavigationController().setHintText("");

        inflationArea.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        progressText.setText(R.string.progress_passwordchange_fields);
        progressText.setVisibility(View.VISIBLE);

        BaseHttpRequest request = new CustomerDataRequest(mActivity);

        new AsyncLoader<>(loadCallback).execute(request);

        // Registering here routes the activity's back presses to onBackPressed.
        mActivity.setLocalOnBackPressedListener(this);
    }

    /**
     * The save button sends its clicks to onClick; it starts disabled until fields load or an edit
     * is made.
     */
    @Override
    public void setupNavigation() {
        getNavigationController().reset();
        getNavigationController().setTitle(R.string.headline_passwordchange);
        getNavigationController().setActionButton(getString(R.string.button_save), this);

        getNavigationController().setActionEnabled(false);
        getNavigationController().setHintText("");
    }

    @Override
    public boolean isAuthenticationRequired() {
        return true;
    }

    /**
     * Show the form fields and hide the loading indicator.
     */
    public void showFormFields() {
        progressBar.setVisibility(View.GONE);
        progressText.setVisibility(View.GONE);
        inflationArea.setVisibility(View.VISIBLE);
    }

    /**
     * Returning true consumes the back press and false leaves it to the activity; only a visible
     * fragment with unsaved edits asks before leaving.
     */
    @Override
    public boolean onBackPressed() {
        if (isVisible() && hasChanges) {
            AlertDialog.Builder dialog = ErrorDialogBuilder.createBuilder(mActivity);
            dialog
                    .setMessage(getString(R.string.customer_data_save_dialog_text))
                    .setTitle(null);

            dialog.setPositiveButton(R.string.button_save, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Saving from here does not pop the back stack; saveCallback decides that from
                    // the server result.
                    dialog.dismiss();
                    View focusedView = getActivity().getCurrentFocus();
                    if (focusedView != null) {
                        focusedView.clearFocus();
                    }
                    executeSaveRequest2();
                }
            });

            dialog.setNegativeButton(R.string.customer_data_save_dialog_button_dismiss, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Leaves the screen and drops the unsaved edits.
                    getFragmentManager().popBackStack();
                }
            });

            dialog.setNeutralButton("", null); // hide neutral button

            dialog.show();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Clicks of the save action button; focus is cleared before the save, as in the back-press
     * dialog.
     */
    @Override
    public void onClick(View v) {
        View focusedView = getActivity().getCurrentFocus();
        if (focusedView != null) {
            focusedView.clearFocus();
        }

        executeSaveRequest2();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes the info entry from the menu for this screen.
        menu.removeItem(R.id.tickeos_main_menu_info);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is not invoked for this fragment.
        setHasOptionsMenu(true);
    }

    /**
     * Does nothing when the form has not been built or has invalid fields, so a failed validation
     * leaves the screen as it was.
     */
    private void executeSaveRequest2() {
        if (fieldsForm != null
                && !fieldsForm.hasInvalidFields(true)) {
            // disable save button until we are done
            getNavigationController().setActionEnabled(false);

            // Paired with KeyboardUtils.unlockInput in saveCallback once a result arrives while
            // the fragment is visible.
            KeyboardUtils.lockInput(getActivity());

            updateProgressBar(true, getString(R.string.dialog_progress_wait_passwordchange_save));
            getNavigationController().setHintText("");

            JsonObject data = new JsonObject();
            // The form writes its current field values into the request body.
            fieldsForm.writeValues(data, false, false);

            LogCat.v(
                    "CustomerLoginCredentialsFragment",
                    "executeSaveRequest()"
            );
            BaseHttpRequest request = new PasswordChangeRequest(mActivity, data);

            new AsyncLoader<>(saveCallback).execute(request);
        }
    }

    /**
     * Rebuilds the form from the schema list of the loaded customer data.
     */
    private void onFieldsLoaded(List schemas) {
        fieldsLoaded = true; // ignore field changes while the form is built

        // Clears fields from an earlier load, so the reload on each start does not add a second
        // set of fields.
        formController.reset();

        if (schemas == null) {
            LogCat.e("CustomerLoginCredentialsFragment", "Server returning invalid response");
            return;
        }

        formController.addFields(schemas);
        // Replaces any earlier Form; this fragment receives its change events through
        // onFormChanged.
        fieldsForm = new Form(mActivity, formController.getFieldViews(), null, this);

        fieldsLoaded = false;
    }

    /**
     * Edit events received while the form is being built are ignored; any later one marks changes,
     * enables saving and shows the save hint.
     */
    @Override
    public void onFormChanged(FormView event) {
        //ignore load event changes
        if (!fieldsLoaded) {
            hasChanges = true;

            getNavigationController().setActionEnabled(true);
            getNavigationController().setHintText(getString(R.string.customer_data_hint_text));
        }
    }

}
