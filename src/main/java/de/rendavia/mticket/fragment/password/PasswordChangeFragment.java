/*
 * Lets a logged-in user change their password through a form whose fields come from the server.
 * Each onStart requests the field list with PasswordStatusRequest and shows a spinner until
 * loadCallback inflates the fields through FormInflater into a Form; it also registers the
 * fragment as the activity's back handler. The loading flag keeps form events raised during
 * inflation from counting as edits, while modified drives the unsaved-changes prompt in
 * onBackPressed. Saving sends the form as JSON in a PasswordChangeRequest, and handleResponse
 * shows the outcome, may store a new session token and may log out when the server asks for it.
 */
package de.rendavia.mticket.fragment.password;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import com.google.gson.JsonObject;
import de.rendavia.mticket.BaseShopFragment;
import de.rendavia.mticket.ErrorDialogBuilder;
import de.rendavia.mticket.InfoDialogBuilder;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.helper.KeyboardUtils;
import de.rendavia.mticket.model.password.PasswordChange;
import de.rendavia.mticket.model.password.PasswordLoadResult;
import de.rendavia.mticket.request.BaseHttpRequest;
import de.rendavia.mticket.request.HttpResponseStatus;
import de.rendavia.mticket.request.password.PasswordChangeRequest;
import de.rendavia.mticket.request.password.PasswordStatusRequest;
import de.rendavia.mticket.session.LogoutTask;
import de.rendavia.mticket.session.SessionManager;
import de.rendavia.mticket.tracking.TrackerManager;
import de.rendavia.mticket.view.Form;
import de.rendavia.mticket.view.FormInflater;
import de.rendavia.mticket.view.FormView;
import app.http.HttpRequestTask;
import app.http.ResponseListener;
import app.http.TaskResult;

import java.net.HttpURLConnection;
import java.util.List;

public class PasswordChangeFragment extends BaseShopFragment implements View.OnClickListener,
    FormView.FormListener, TickeosActivity.OnBackPressedListener {

    private static final String TAG = "CustomerLoginCredentialsFragment";

    private ProgressBar progressBar;
    private TextView progressText;
    private LinearLayout contentArea;
    private FormInflater formInflater;
    private Form form;
    /**
     * Set on the first user edit and never cleared here; while it is set, a back press asks
     * whether to save.
     */
    private boolean modified;
    /**
     * True while fields are being inflated, so onFormChanged ignores changes raised by the
     * inflation itself.
     */
    private boolean loading;

    @Override
    public boolean isAuthenticationRequired() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Removes the info entry from the shared menu on this screen.
        menu.removeItem(R.id.tickeos_main_menu_info);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_passwordchange, container, false);

        this.progressBar = (ProgressBar) view.findViewById(R.id.tickeos_progressbar_big_bar);
        this.progressText = (TextView) view.findViewById(R.id.tickeos_progressbar_big_text);
        this.contentArea = (LinearLayout) view.findViewById(R.id.tickeos_passwordchange_inflation_area);
        mProgressbarHorizontal = (RelativeLayout) view.findViewById(R.id.progressbar_horizontal);
        mProgressbarText = (TextView) view.findViewById(R.id.progressbar_text);

        formInflater = new FormInflater(this, contentArea, false);

        return view;
    }

    private void onDataLoaded(List fields) {
        // Set before reset and inflate so form events raised meanwhile are not taken as user
        // edits; with a null list it stays true, and later edits then do not set modified.
        this.loading = true;
        formInflater.reset();

        if (fields == null) {
            LogCat.e(TAG, "Server returning invalid response");
        } else {
            formInflater.inflate(fields);
            // The Form wraps the inflated views, with this fragment as the listener that receives
            // changes through onFormChanged.
            this.form = new Form(mActivity, formInflater.getFormViews(), null, this);
            this.loading = false;
        }
    }

    /*
     * FormListener.onFormChanged()
     * @see de.rendavia.mticket.view.FormView.FormListener#onFormChanged(de.rendavia.mticket.view.FormView)
     */
    @Override
    public void onFormChanged(FormView element) {
        // The first real edit enables back navigation and swaps the title for the unsaved-data
        // hint.
        if (!loading) {
            this.modified = true;
            getNavigationController().setBackEnabled(true);
            getNavigationController().setTitle(getString(R.string.customer_data_hint_text));
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Back stays disabled and the content hidden until loadCallback has the field list; the
        // request is sent again on every start.
        getNavigationController().setBackEnabled(false);

        updateProgressBar(true, "");
        getNavigationController().setTitle("");

        contentArea.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        progressText.setText(R.string.progress_passwordchange_fields);
        progressText.setVisibility(View.VISIBLE);

        PasswordStatusRequest request = new PasswordStatusRequest(mActivity);
        new HttpRequestTask(loadCallback).execute(new BaseHttpRequest[]{request});

        // From here on, back presses reach onBackPressed first.
        mActivity.setLocalOnBackPressedListener(this);
    }

    private final ResponseListener loadCallback = new ResponseListener() {
        @SuppressWarnings("unchecked")
        @Override
        public void onSuccess(TaskResult response) {

            // A response that arrives after the fragment is no longer visible is dropped without
            // touching the views.
            if (!isVisible()) {
                return;
            }

            showContent();

            updateProgressBar(false, "");

            getNavigationController().setBackEnabled(true);

            // modified keeps its value when the same instance starts again, so the hint title is
            // restored after reloading.
            if (modified) {
                getNavigationController().setBackEnabled(true);
                getNavigationController().setTitle(getString(R.string.customer_data_hint_text));
            }

            HttpResponseStatus status = null;
            if (response.response != null) {
                status = response.response.getStatus();
                // On a 200 status the data is cast to PasswordLoadResult; any other status shows
                // an error dialog and tracks the error.
                if (status.getStatusCode() == HttpURLConnection.HTTP_OK) {
                    final List fields = ((PasswordLoadResult)response.data).getFields();
                    onDataLoaded(fields);

                } else {
                    ErrorDialogBuilder.buildErrorDialog(mActivity, status).show();
                    TrackerManager.getTracker().trackErrorEvent("global", ErrorDialogBuilder.getErrorMessage(getActivity(), status, null).toString());
                }
            } else {
                LogCat.e(TAG, "onRequestResult: reponse object is null");
            }
        }

        @Override
        public void onFailure() {

        }
    };

    // hide loading indicator and show main view of fragment
    public void showContent() {
        progressBar.setVisibility(View.GONE);
        progressText.setVisibility(View.GONE);
        contentArea.setVisibility(View.VISIBLE);
    }

    /**
     * Called once the save request has completed. Shows messages, triggers logout and pops current fragment from stack.
     *
     * @param response Response from server.
     * @param status   Status of the request.
     */
    private void handleResponse(final PasswordChange response, final HttpResponseStatus status) {
        // success becomes true only once the confirmation dialog is shown, which tells the logout
        // branch below that the dialog will pop the fragment.
        boolean success = false;

        // All view updates are skipped when the fragment is not visible, but the server action
        // below is still processed.
        if (isVisible()) {
            showContent();

            updateProgressBar(false, "");
            KeyboardUtils.hideKeyboard(getActivity());

            getNavigationController().setBackEnabled(true);

            // A 200 status alone is not enough: the body's failed flag must also be clear.
            if ((status.getStatusCode() == HttpURLConnection.HTTP_OK) && !response.isFailed()) {
                String msg = getString(R.string.passwordchange_saved_successful_msg);
                // A message from the server replaces the default success text.
                if (response.hasMessage()) {
                    msg = response.getMessage();
                }

                // Stores the session token from the response when the response asks for the
                // session to be saved.
                if (response.shouldSaveSession()) {
                    SessionManager.updateSession(mActivity, response.getSessionToken());
                }

                final AlertDialog.Builder builder = InfoDialogBuilder
                        .createInfoBuilder(mActivity);
                builder.setMessage(msg);
                builder.setTitle(null);
                // Closing the dialog by button or by dismiss pops the fragment once; the null
                // checks skip this once the fragment is detached.
                final boolean[] popped = {false};
                builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (!popped[0] && getFragmentManager() != null) {
                            popped[0] = true;
                            getFragmentManager().popBackStack();
                        }
                    }
                });
                builder.setNeutralButton(R.string.dialog_set, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!popped[0] && getFragmentManager() != null) {
                            popped[0] = true;
                            getFragmentManager().popBackStack();
                        }
                    }
                }).show();
                success = true;
            } else {
                // A failed response with a loaded form shows the errors at the fields; otherwise,
                // for example on a non-200 status, a generic error dialog is shown and tracked.
                if ((form != null) && response.isFailed()) {
                    form.showErrors(response.getErrors());
                } else {
                    ErrorDialogBuilder.buildErrorDialog(mActivity, status).show();
                    TrackerManager.getTracker().trackErrorEvent("global", ErrorDialogBuilder.getErrorMessage(getActivity(), status, null).toString());
                }
            }
        }

        if (response.getServerAction() == null) {
            return;
        }

        // A LOGOUT action, in any letter case, starts a LogoutTask on the thread pool when a
        // session is still active, and pops the fragment unless the success dialog will do so.
        if ("LOGOUT".equalsIgnoreCase(response.getServerAction().getAction())) {
            LogCat.w(TAG, "Logout requested by server!");
            Boolean hasActiveSession = SessionManager.hasActiveSession(mActivity);
            if (hasActiveSession) {
                new LogoutTask(mActivity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
            if (!success && getFragmentManager() != null) {
                getFragmentManager().popBackStack();
            }
        }
    }


    /*
     * TickeosActivity.OnBackPressedListener.onBackPressed()
     * @see de.rendavia.mticket.TickeosActivity.OnBackPressedListener#onBackPressed()
     */
    @Override
    public boolean onBackPressed() {
        // Intercepts back only when there are unsaved edits; returning false leaves the press to
        // the activity.
        if (this.isVisible() && modified) {
            AlertDialog.Builder builder = InfoDialogBuilder.createInfoBuilder(mActivity)
                .setMessage(getString(R.string.customer_data_save_dialog_text))
                .setTitle(null);

            builder.setPositiveButton(R.string.button_save, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    // Focus is cleared before saving, the same as in onClick.
                    View focus = getActivity().getCurrentFocus();
                    if (focus != null) {
                        focus.clearFocus();
                    }
                    saveCustomerData();
                }
            });

            builder.setNegativeButton(R.string.customer_data_save_dialog_button_dismiss, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Discarding pops the fragment without saving.
                    getFragmentManager().popBackStack();
                }
            });

            builder.setNeutralButton("", null);

            builder.show();

            return true;
        }

        return false;
    }


    @Override
    public void setupNavigation() {
        // The headline is set and then replaced by an empty title, so the bar shows no title until
        // onFormChanged or a reload sets the hint; back starts disabled and loadCallback enables
        // it again.
        getNavigationController().clearActions();
        getNavigationController().setTitle(R.string.headline_passwordchange);
        getNavigationController().addButton(getString(R.string.button_save), this);
        getNavigationController().setBackEnabled(false);
        getNavigationController().setTitle("");
    }


    /**
     * Executes save operation once save button has been clicked.
     *
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View view) {
        // Serves as the listener of the save button added to the navigation bar in
        // setupNavigation.
        View focus = getActivity().getCurrentFocus();
        if (focus != null) {
            focus.clearFocus();
        }
        saveCustomerData();
    }

    /**
     * Executes the save request after validating the form.
     */
    private void saveCustomerData() {
        // Does nothing until a form has been loaded; the request is sent only when form exists and
        // validate(true) returns false.
        if ((form != null) && !form.validate(true)) {
            // Back is disabled while the request runs; handleResponse or the error branch of
            // saveCallback enables it again.
            getNavigationController().setBackEnabled(false);

            KeyboardUtils.hideSoftInput(getActivity());
            updateProgressBar(true, getString(R.string.dialog_progress_wait_passwordchange_save));
            getNavigationController().setTitle("");

            JsonObject json = new JsonObject();
            // The form's values are written into a new JSON object, and PasswordChangeRequest is
            // built from that object.
            form.fillJson(json, false, false);

            LogCat.v(TAG, "executeSaveRequest()");

            PasswordChangeRequest requestData = new PasswordChangeRequest(mActivity, json);
            new HttpRequestTask(saveCallback).execute(new BaseHttpRequest[]{requestData});

        }
    }

    private final ResponseListener saveCallback = new ResponseListener() {


        @Override
        public void onSuccess(TaskResult response) {
            // Without a response object the result is only logged.
            if (response.response == null) {
                LogCat.e(TAG, "onRequestResult: password change reponse is null");
                return;
            }

            final HttpResponseStatus status = response.response.getStatus();
            final Object data = response.data;
            // A response without a parsed body ends the save with a generic error dialog, shown
            // and tracked only while the fragment is visible.
            if (data == null) {
                if (isVisible()) {
                    updateProgressBar(false, "");
                    getNavigationController().setBackEnabled(true);
                    ErrorDialogBuilder.buildErrorDialog(mActivity, status).show();
                    TrackerManager.getTracker().trackErrorEvent("global", ErrorDialogBuilder.getErrorMessage(getActivity(), status, null).toString());
                }
                return;
            }

            final PasswordChange passwordChange = (PasswordChange) data;
            // Otherwise the data is a PasswordChange, and both it and the status go to
            // handleResponse.
            handleResponse(passwordChange, status);
        }

        @Override
        public void onFailure() {
            // A failed task is only logged.
            LogCat.w(TAG , "onAuthRequired");
        }
    };

}
