/*
 * Provides the shared login screen that subclasses finish by supplying the success and
 * anonymous-purchase actions. onCreateView picks one of two layouts depending on whether the
 * backend puts the login button at the bottom. It wires the form fields and buttons, then shows or
 * hides options from BackendManager flags and from fields set through the setters beforehand. A
 * login starts in onClick or the password field's editor action, is validated in onLogin, which
 * disables the form, and runs in executeLoginRequest, whose success, wrong-credentials and error
 * callbacks all call onPostLogin to re-enable the form. The enabled state is kept in mViewEnabled
 * so onViewCreated can reapply it to a recreated view, and activity results that arrive while
 * paused are deferred until onResume replays them.
 */
package de.rendavia.mticket.fragment.login;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import app.http.HttpRequestTask;
import app.http.ResponseListener;
import app.http.TaskResult;
import app.network.CompletionListener;
import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.exception.NoUsernameException;
import de.rendavia.mticket.fragment.customerdata.CustomerDataFragment;
import de.rendavia.mticket.fragment.web.interaction.BrowserInteractionFragment;
import de.rendavia.mticket.fragment.web.interaction.RegistrationDoneUrlParser;
import de.rendavia.mticket.fragment.web.tconnect.TConnectBrowserFragment;
import de.rendavia.mticket.helper.ThemeHelper;
import de.rendavia.mticket.helper.ViewUtils;
import de.rendavia.mticket.helper.KeyboardUtils;
import de.rendavia.mticket.ErrorDialogBuilder;
import de.rendavia.mticket.internal.LibraryInternal;
import de.rendavia.mticket.model.login.LoginCredentials;
import de.rendavia.mticket.model.login.LoginResponse;
import de.rendavia.mticket.model.password.PasswordReset;
import de.rendavia.mticket.model.tconnect.TConnectServer;
import de.rendavia.mticket.peer.storage.StorageRepository;
import de.rendavia.mticket.peer.tconnect.TConnectPeerQuery;
import de.rendavia.mticket.request.BaseRequest;
import de.rendavia.mticket.request.ErrorListener;
import de.rendavia.mticket.request.HttpResponseStatus;
import de.rendavia.mticket.request.RequestTask;
import de.rendavia.mticket.request.login.LoginRequestFactory;
import de.rendavia.mticket.request.password.PasswordResetRequest;
import de.rendavia.mticket.session.SessionManager;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefsHelper;
import de.rendavia.mticket.tracking.TrackerManager;

import java.util.Collections;
import java.util.List;

/**
 * Implements the click, editor-action and tConnect-server callbacks itself, so the buttons wired
 * in onCreateView and the server list all route back into this instance.
 */
public abstract class BaseLoginFragment extends BaseFragment implements View.OnClickListener, TextView.OnEditorActionListener,
        TConnectServerAdapter.OnTConnectServerClickListener {
    /**
     * The tag for Log messages.
     */
    public static final String TAG = "BaseLoginFragment";
    /**
     * Request code for the native registration form; onActivityResult uses it to log in
     * automatically with the credentials that form returns.
     */
    public static final int REQUEST_REGISTRATION = 30;
    /**
     * Request code for the tConnect browser login started by startTConnectFragment.
     */
    public static final int REQUEST_TCONNECT = 31;
    public static final int REQUEST_FIRST_SUB = 32;
    /**
     * A view with this id is handled by onClick exactly like the regular login button.
     */
    protected static final int BUTTON_ID_PAYPAL = 4321;
    /**
     * Custom IME action id attached to the password field together with the login label;
     * onEditorAction treats it like IME_ACTION_DONE.
     */
    protected static final int IME_ACTION_ID_CUSTOM = 101;
    /**
     * The keys are prefixed with the class name so they do not collide with other keys in the same
     * saved-state Bundle.
     */
    private static final String KEY_USERNAME = BaseLoginFragment.class.getName() + ".username";
    private static final String KEY_PASSWORD = BaseLoginFragment.class.getName() + ".password";
    // Main UI
    protected EditText mEditTextUsername;
    protected EditText mEditTextPassword;
    // login button UI
    protected View mButtonLogin;
    protected LinearLayout mLinearLayoutRegisterPassword;
    protected Button mButtonBuyAnon;
    protected TextView mButtonRegister;
    protected TextView mButtonPasswordForgot;
    protected FrameLayout mButtonContainer;
    protected CheckBox mCheckboxStayLoggedIn;
    protected TextInputLayout mTextInputLayoutPassword;
    /**
     * Last requested enabled state of the form, kept apart from the views so onViewCreated and
     * setAllowNameChange can reapply it.
     */
    private boolean mViewEnabled = true;
    /**
     * The username field is enabled only when both this flag and mViewEnabled are true.
     */
    private boolean mAllowNameChange = true;
    /**
     * Built on the first onCreateView and reused when the view is recreated; onDetach releases it,
     * so the next creation queries the servers again.
     */
    private TConnectServerAdapter mTConnectAdapter;
    private RecyclerView mTConnectRecyclerView;
    private LinearLayout mLoginHeader;
    /**
     * Read only when the adapter is built, so it has to be set before the first onCreateView to
     * have any effect.
     */
    private boolean mTConnectEnabled = false;
    /**
     * Read in onCreateView for the anonymous-purchase button and the alternatives separator, so
     * set it before the view is created.
     */
    private boolean mBuyAnonEnabled = false;
    /**
     * When null, onClickLogin tracks the default login label string instead.
     */
    protected String mTrackLoginButton = null;
    protected String mTrackForgotPasswordButton = null;
    /**
     * Copied onto each login request in executeLoginRequest.
     */
    private boolean mDoAutoLogout;

    /**
     * Shows the progress bar and hides the keyboard while the reset request runs; either outcome
     * restores them, and a failed request (no answer or an error status) shows an error dialog.
     */
    private void executeForgotPasswordRequest(String username) {
        KeyboardUtils.hideKeyboard(getActivity());
        updateProgressBar(true, getString(R.string.dialog_password_reset));
        PasswordResetRequest request = new PasswordResetRequest(mActivity, username);
        executeRequest(new HttpRequestTask(new ResponseListener() {
            @Override
            public void onSuccess(TaskResult taskResult) {
                updateProgressBar(false, "");
                KeyboardUtils.showKeyboard(getActivity());
                if (taskResult != null) {
                    // A request that completes with a non-OK status still reaches onSuccess, so
                    // the status is checked here and shown as an error dialog instead of the reset
                    // message.
                    if (taskResult.response.getStatus().getStatusCode() != HttpResponseStatus.OK) {
                        ErrorDialogBuilder.buildErrorDialog(mActivity, taskResult.response.getStatus()).show();
                    } else if ((taskResult.data != null) && ((PasswordReset) taskResult.data).hasMessage()) {
                        showForgotPasswordMessageDialog(((PasswordReset) taskResult.data).getMessage());
                    } else {
                        // A successful reply without data or message shows nothing to the user;
                        // only the log records it.
                        LogCat.e(TAG, "Password reset response has no message");
                    }
                } else {
                    LogCat.e(TAG, "Password reset response is null");
                }
            }

            @Override
            public void onFailure() {
                updateProgressBar(false, "");
                KeyboardUtils.showKeyboard(getActivity());
                // No response status is available on failure, so a generic unknown-error status
                // builds the dialog.
                ErrorDialogBuilder.buildErrorDialog(mActivity, new HttpResponseStatus(HttpResponseStatus.UNKNOWN_ERROR)).show();
            }
        }), request);
    }

    private static void executeRequest(HttpRequestTask requestTask, PasswordResetRequest request) {
        requestTask.execute(request);
    }

    /**
     * Checks both fields before returning so that both can be marked in one pass; null and the
     * empty string count as missing, and whitespace-only input arrives here empty because
     * onClickLogin trims it.
     */
    private boolean isUsernameAndPasswordValid(String username, String password) {
        boolean returnValue = true;
        if ((username == null) || (username.length() == 0)) {
            mEditTextUsername.setError(mActivity.getResources().getString(R.string.field_required));
            returnValue = false;
        }
        if ((password == null) || (password.length() == 0)) {
            // The visibility toggle is turned off while the error shows; the TextWatcher added in
            // onCreateView turns it back on at the next edit.
            mTextInputLayoutPassword.setPasswordVisibilityToggleEnabled(false);
            mEditTextPassword.setError(mActivity.getResources().getString(R.string.field_required));
            returnValue = false;
        }
        return returnValue;
    }

    /**
     * Puts back the text saved by onSaveInstanceState and moves the cursor to its end; a missing
     * key leaves that field as setUserName filled it.
     */
    private void restoreTextViewInstanceState(Bundle savedInstanceState) {
        String savedUsername = savedInstanceState.getString(KEY_USERNAME);
        String savedPassword = savedInstanceState.getString(KEY_PASSWORD);
        if (savedUsername != null) {
            mEditTextUsername.setText(savedUsername);
            mEditTextUsername.setSelection(savedUsername.length());
        }
        if (savedPassword != null) {
            mEditTextPassword.setText(savedPassword);
            mEditTextPassword.setSelection(savedPassword.length());
        }
    }

    /**
     * Fills the username from the session; when none is stored, the NoUsernameException branch
     * leaves the field empty.
     */
    private void setUserName() {
        try {
            mEditTextUsername.setText(SessionManager.getUsername(mActivity));
        } catch (NoUsernameException e) {
            mEditTextUsername.setText("");
        }
    }

    /**
     * The positive button has no listener, so it only dismisses the dialog.
     */
    private void showForgotPasswordMessageDialog(String message) {
        new AlertDialog.Builder(mActivity).setMessage(message)
                .setPositiveButton(R.string.dialog_set, null).show();
    }

    /**
     * With a backend registration URL the browser fragment is used and no target fragment is set,
     * so only the native path can lead to the auto-login in onActivityResult.
     */
    private void showRegisterFragment() {
        if (BackendManager.getInstance().hasRegistrationUrl()) {
            // register via Webview
            final String title = getString(R.string.headline_register);
            final BrowserInteractionFragment fragment1 = new BrowserInteractionFragment(
                    BackendManager.getInstance().getBaseUrl(),
                    RegistrationDoneUrlParser.buildBaseUrl(BackendManager.getInstance().getBaseUrl(), BackendManager.getInstance()
                            .getTenantId()), "", title, false, false, getString(R.string.tickeos_tracking_view_browser_register));
            getEosFragmentManager().commitFragment(
                    fragment1,
                    null,
                    0,
                    null,
                    true, "BrowserInteractionFragment", -1);
        } else {
            // native registration
            Fragment fragment = new CustomerDataFragment();
            // Makes this fragment the result target so onActivityResult receives the new
            // customer's credentials.
            fragment.setTargetFragment(this, REQUEST_REGISTRATION);
            getEosFragmentManager().commitFragment(
                    fragment,
                    null,
                    0,
                    null,
                    true, "CustomerDataFragment", -1);
        }
    }

    /**
     * Tracks the sign-up click and closes the keyboard with the clicked view's window token before
     * switching screens.
     */
    private void showRegistrationFragment(View view) {
        TrackerManager.getTracker().trackButtonEvent(getString(R.string.tickeos_tracking_login_button_sign_up));
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        showRegisterFragment();
    }

    /**
     * Each of the three callbacks below calls onPostLogin, which re-enables the form that onLogin
     * disabled.
     */
    public void executeLoginRequest(final String username, final String password, final boolean saveSession) {
        LoginCredentials loginCredentials = new LoginCredentials(username, password);
        BaseRequest request = LoginRequestFactory.create(getContext(), loginCredentials);
        request.setAutoLogout(mDoAutoLogout);

        // The completion callback is handled as rejected credentials: it resets the view state and
        // reports a 401 status through onWrongAuth.
        CompletionListener completionListener = new CompletionListener() {
            @Override
            public void onComplete() {
                LogCat.w(TAG, "onUserAuthentificationWrong");
                ViewUtils.resetViewState(getView());
                onPostLogin();
                onWrongAuth(new HttpResponseStatus(401));
            }
        };

        ErrorListener errorListener = new ErrorListener() {
            @Override
            public void onError(HttpResponseStatus e) {
                LogCat.w(TAG, "onErrorOccured status=" + e);
                // A 403 status removes this username from SessionManager; other error statuses
                // leave it stored.
                if (e.getStatusCode() == 403) {
                    SessionManager.clearUsername(getContext(), username);
                }
                onPostLogin();
                // The dialog and error tracking are skipped when the fragment is not resumed, but
                // the form has already been re-enabled by onPostLogin.
                if (isResumed()) {
                    ErrorDialogBuilder.buildErrorDialog(getActivity(), e).show();
                    TrackerManager.getTracker().trackErrorEvent("global",
                            ErrorDialogBuilder.getErrorMessage(getActivity(), e, null).toString());
                }
            }
        };

        RequestTask requestTask = new RequestTask(completionListener, errorListener) {
            @Override
            public void onSuccess(Object responseResult) {
                // The result is cast without a check, so the request built by LoginRequestFactory
                // has to yield a LoginResponse.
                LoginResponse response = (LoginResponse) responseResult;
                LogCat.v(TAG, "handleLoginResponse response=" + response);
                // saveSession carries the stay-logged-in choice and is stored together with the
                // session key.
                SessionManager.saveLogin(getContext(), username, response.getSessionKey(), saveSession);
                // Backends without the stay-logged-in option always get auto-logout, matching the
                // checkbox that onCreateView forces on and hides for them.
                if (!BackendManager.getInstance().hasStayLoggedIn()) {
                    SessionManager.setAutoLogout(getActivity(), true);
                }
                onPostLogin();
                onLoginSuccessfull(saveSession);
            }
        };
        requestTask.execute(request);
    }

    /**
     * hide the "register" button and center the "forgot password" button
     */
    public void hideRegisterButtons() {
        if (mButtonRegister != null) {
            mButtonRegister.setVisibility(View.GONE);

            if (mButtonPasswordForgot != null) {
                // Forgot-password is centered only when a register button exists and has just been
                // hidden.
                mButtonPasswordForgot.setGravity(Gravity.CENTER);
            }
        }
    }

    /**
     * Focus moves to the login button before the keyboard is hidden through the password field's
     * window token, so mButtonLogin must not be null here.
     */
    public void hideVirtualKeyboard() {
        mButtonLogin.requestFocus();
        ((InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mEditTextPassword.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive while the fragment is not resumed are stored and replayed from
        // onResume, so the auto-login is not started on a paused fragment.
        if (!isResumed()) {
            deferActivityResult(requestCode, resultCode, data);
        } else {
            switch (requestCode) {
                case REQUEST_REGISTRATION:

                    if (resultCode == Activity.RESULT_OK) {
                        // try auto login
                        String username = data.getStringExtra("customerUsername");
                        final String password = data.getStringExtra("customerPassword");
                        // only log in with printable credentials
                        if ((username != null) && TextUtils.isGraphic(username) && (password != null) && TextUtils.isGraphic(password)) {
                            // Auto-login after registration always saves the session, as if
                            // stay-logged-in were checked.
                            executeLoginRequest(username, password, true);
                        }
                    }
                    break;
                default:
                    // Every other request code, REQUEST_TCONNECT included, goes to the superclass.
                    super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onClick(View view) {
        LogCat.w(TAG, "onClick");
        int id = view.getId();
        if ((id == R.id.btn_login) || (id == BUTTON_ID_PAYPAL)) {
            onClickLogin();
        } else if (id == R.id.btn_forgot_password) {
            if (mTrackForgotPasswordButton != null) {
                TrackerManager.getTracker().trackButtonEvent(mTrackForgotPasswordButton);
            } else {
                TrackerManager.getTracker().trackButtonEvent(getString(R.string.tickeos_tracking_login_button_forgot_password));
            }
            // A backend forgot-password URL takes precedence; otherwise the native dialog opens,
            // prefilled with the trimmed username field.
            if (BackendManager.getInstance().hasForgotPasswordUrl()) {
                onForgotPasswordWebview();
            } else {
                onForgotPasswordNative(mEditTextUsername.getText().toString().trim());
            }
        } else if (id == R.id.btn_register) {
            showRegistrationFragment(view);
        } else if (id == R.id.btn_buy_unregistered) {
            // The form stays disabled with progress shown until onPostLogin or
            // setViewEnabled(true) runs, since nothing else on this path re-enables it.
            onPreLogin();
            doAnonymousPurchase();
        }
    }

    /**
     * Both fields are trimmed before validation, so leading and trailing spaces are dropped from
     * the password as well; the stay-logged-in checkbox must exist here.
     */
    public void onClickLogin() {
        if (mTrackLoginButton != null) {
            TrackerManager.getTracker().trackButtonEvent(mTrackLoginButton);
        } else {
            TrackerManager.getTracker().trackButtonEvent(getString(R.string.tickeos_tracking_login_button_login));
        }
        onLogin(mEditTextUsername.getText().toString().trim(), mEditTextPassword.getText().toString().trim(), mCheckboxStayLoggedIn
                .isChecked());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by the superclass is ignored; this method builds and returns its own
        // root view.
        super.onCreateView(inflater, container, savedInstanceState);

        final ViewGroup rootView;
        final View fragment;

        // The adapter survives view recreation, so the database query runs only on the first
        // creation or after onDetach has cleared it.
        if (mTConnectAdapter == null) {
            // Only check for available tconnects for the first time.
            List<TConnectServer> servers;
            if (mTConnectEnabled && BackendManager.getInstance().hasConnect()) {
                Context context = getContext();
                servers = new TConnectPeerQuery(context, DatabaseProvider.getInstance(context)).queryAll(null, true, null);
            } else {
                // Without tConnect the adapter is empty, which hides the tConnect hint and divider
                // further down.
                servers = Collections.emptyList();
            }
            mTConnectAdapter = new TConnectServerAdapter(servers, this);
        }

        // Apply layout.
        if (!BackendManager.getInstance().hasLoginButtonAtBottom()) {
            // Full layout with the list of tConnect servers
            rootView = (ViewGroup) inflater.inflate(R.layout.tickeos_fragment_login, container, false);
            // In the full layout the username, password and main form are separate layouts placed
            // inside the login header, which sits above the tConnect server list.
            mLoginHeader = rootView.findViewById(R.id.login_header);
            mTConnectRecyclerView = rootView.findViewById(R.id.tconnect);
            // Inflated with the header as parent only for layout params, then attached explicitly
            // below in the order username, password, main form.
            final ViewGroup fragmentUsername = (ViewGroup) inflater.inflate(R.layout.tickeos_fragment_login_username, mLoginHeader, false);
            final ViewGroup fragmentPassword = (ViewGroup) inflater.inflate(R.layout.tickeos_fragment_login_password, mLoginHeader, false);
            fragment = inflater.inflate(R.layout.tickeos_fragment_login_main, mLoginHeader, false);

            mLoginHeader.addView(fragmentUsername);
            mLoginHeader.addView(fragmentPassword);
            mLoginHeader.addView(fragment);

            // set the adapter and layout manager of the tConnect list
            mTConnectRecyclerView.setAdapter(mTConnectAdapter);
            RecyclerView.LayoutManager shopsLayoutManager = new LinearLayoutManager(getContext());
            mTConnectRecyclerView.setLayoutManager(shopsLayoutManager);

            // Get views.
            mEditTextUsername = fragmentUsername.findViewById(R.id.tv_username);
            mEditTextPassword = fragmentPassword.findViewById(R.id.tv_password);
            mTextInputLayoutPassword = fragmentPassword.findViewById(R.id.til_password);
            mButtonContainer = rootView.findViewById(R.id.button_container);
        } else {
            // Main root layout.
            rootView = (ViewGroup) inflater.inflate(R.layout.tickeos_fragment_login_main_bottom, container, false);
            // The bottom-button layout is a single layout, so the form parts are looked up from
            // the root itself.
            fragment = rootView;

            // Get parts of the login form.
            mEditTextUsername = fragment.findViewById(R.id.tv_username);
            mEditTextPassword = fragment.findViewById(R.id.tv_password);
            mTextInputLayoutPassword = fragment.findViewById(R.id.til_password);
            mCheckboxStayLoggedIn = fragment.findViewById(R.id.chk_stay_logged_in);
            mButtonPasswordForgot = fragment.findViewById(R.id.btn_forgot_password);
            mButtonRegister = fragment.findViewById(R.id.btn_register);

            mButtonBuyAnon = fragment.findViewById(R.id.btn_buy_unregistered);
            mButtonContainer = rootView.findViewById(R.id.button_container);
        }

        // These are looked up in the form part for both layouts, so they apply whichever branch
        // ran above.
        mCheckboxStayLoggedIn = fragment.findViewById(R.id.chk_stay_logged_in);
        mButtonPasswordForgot = fragment.findViewById(R.id.btn_forgot_password);
        mButtonRegister = fragment.findViewById(R.id.btn_register);

        mButtonBuyAnon = fragment.findViewById(R.id.btn_buy_unregistered);
        // Progress views declared by the superclass; they are looked up in the root rather than in
        // the form part.
        mProgressbarHorizontal = rootView.findViewById(R.id.progressbar_horizontal);
        mProgressbarText = rootView.findViewById(R.id.progressbar_text);

        // Each of these optional views may be absent from the chosen layout, hence the null check
        // before each use.
        TextView tConnectHint = fragment.findViewById(R.id.tv_tconnect_hint);
        View tConnectFirstDevider = fragment.findViewById(R.id.tv_tconnect_first_devider);
        TextView loginHint = fragment.findViewById(R.id.tv_login_hint);
        View separator = fragment.findViewById(R.id.sep_alternatives);


        if (tConnectHint != null) {
            // The tConnect hint and its divider show only when at least one server was found.
            tConnectHint.setVisibility((mTConnectAdapter.getItemCount() < 1) ? View.GONE : View.VISIBLE);
        }
        if (tConnectFirstDevider != null) {
            tConnectFirstDevider.setVisibility((mTConnectAdapter.getItemCount() < 1) ? View.GONE : View.VISIBLE);
        }

        if (separator != null) {
            // The separator shows when there is a tConnect server or the anonymous-purchase
            // button; with zero servers and buy-anon off it is hidden.
            if ((mTConnectAdapter.getItemCount() < 1) && !mBuyAnonEnabled) {
                separator.setVisibility(View.GONE);
            } else {
                separator.setVisibility(View.VISIBLE);
            }
        }
        if (loginHint != null) {
            // The login hint shows only when it has text and no tConnect server is listed, taking
            // the place of the tConnect hint.
            loginHint.setVisibility((loginHint.getText().length() > 0) && (mTConnectAdapter.getItemCount() < 1) ? View.VISIBLE : View.GONE);
        }

        // Labels the keyboard action key with the login text under IME_ACTION_ID_CUSTOM, which
        // onEditorAction recognizes.
        mEditTextPassword.setImeActionLabel(getResources().getString(R.string.login_btn_login), IME_ACTION_ID_CUSTOM);
        mEditTextPassword.setOnEditorActionListener(this);
        mEditTextPassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears the required-field error and restores the toggle that
                // isUsernameAndPasswordValid turned off.
                mEditTextPassword.setError(null);
                mTextInputLayoutPassword.setPasswordVisibilityToggleEnabled(true);
            }
        });

        // set OnClickListener
        if (mButtonPasswordForgot != null) {
            // Without password restore the button is hidden and the register-password container,
            // if the layout has one, is centered instead.
            if (BackendManager.getInstance().hasRestorePassword()) {
                mButtonPasswordForgot.setOnClickListener(this);
            } else {
                mButtonPasswordForgot.setVisibility(View.GONE);
                mLinearLayoutRegisterPassword = fragment.findViewById(R.id.linear_layout_register_password);

                if (mLinearLayoutRegisterPassword != null) {
                    mLinearLayoutRegisterPassword
                            .setGravity(Gravity.CENTER);
                }
            }
        }

        if (mButtonRegister != null) {
            // The register button gets this fragment as listener only if the backend offers
            // registration; otherwise it is hidden.
            if (BackendManager.getInstance().hasRegistration()) {
                mButtonRegister.setOnClickListener(this);
            } else {
                hideRegisterButtons();
            }
        }

        if (mButtonBuyAnon != null) {
            mButtonBuyAnon.setOnClickListener(this);
            // The anonymous-purchase button always gets its listener but is visible only when
            // setBuyAnonEnabled(true) was called before this.
            mButtonBuyAnon.setVisibility((mBuyAnonEnabled) ? View.VISIBLE : View.GONE);
        }

        if (mCheckboxStayLoggedIn != null) {
            // try to set the last state to the mCheckboxStayLoggedIn
            boolean active = SharedPrefsHelper
                    .getBoolean(mActivity, MobileShopPrefKey.CHECKBOX_LOGIN, true);
            // Without the backend stay-logged-in option the checkbox is forced on and hidden, so
            // onClickLogin then always passes true.
            if (!BackendManager.getInstance().hasStayLoggedIn()) {
                active = true;
                mCheckboxStayLoggedIn.setVisibility(View.GONE);
            }
            mCheckboxStayLoggedIn.setChecked(active);
        }

        // Backends without login data hide the credential fields, the login-related buttons and
        // the separator; the tConnect list and the anonymous-purchase button are not touched here.
        if (!BackendManager.getInstance().hasLoginData()) {
            // hide the edittexts and the checkbox
            if (mEditTextUsername != null) {
                mEditTextUsername.setVisibility(View.GONE);
            }
            if (mEditTextPassword != null) {
                mEditTextPassword.setVisibility(View.GONE);
            }
            if (mCheckboxStayLoggedIn != null) {
                mCheckboxStayLoggedIn.setVisibility(View.GONE);
            }
            // hide the login buttons
            if (mButtonLogin != null) {
                mButtonLogin.setVisibility(View.GONE);
            }

            if (mButtonPasswordForgot != null) {
                mButtonPasswordForgot.setVisibility(View.GONE);
            }
            if (mButtonRegister != null) {
                mButtonRegister.setVisibility(View.GONE);
            }
            if (separator != null) {
                separator.setVisibility(View.GONE);
            }
        }

        // set the name after the view setup has finished
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                setUserName();
                if (savedInstanceState != null) {
                    restoreTextViewInstanceState(savedInstanceState);
                }
            }
        });
        return rootView;
    }

    @Override
    public void onDetach() {
        // Unregisters the adapter as a resource listener and drops it, so the next onCreateView
        // rebuilds it with a fresh server query.
        if (mTConnectAdapter != null) {
            LibraryInternal.removeResourceListener(mTConnectAdapter);
            mTConnectAdapter = null;
        }
        super.onDetach();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        final boolean lastInputIdentifier;
        // The custom action, IME_ACTION_DONE and a hardware Enter key-down all count as submit; an
        // Enter key-up and other actions return false and are left to the system.
        if ((actionId == IME_ACTION_ID_CUSTOM) || (actionId == EditorInfo.IME_ACTION_DONE)) {
            lastInputIdentifier = true;
        } else if (event != null && (event.getAction() == KeyEvent.ACTION_DOWN) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            lastInputIdentifier = true;
        } else {
            lastInputIdentifier = false;
        }

        if (lastInputIdentifier) {
            // The event is consumed even when the login button is disabled, for example while a
            // login is running, so no second request starts.
            if (mButtonLogin.isEnabled()) {
                onClick(mButtonLogin);
            }
            return true;
        }
        return false;
    }

    /**
     * called when the forgotten password button is clicked. Opens a dialog to enter the username and sends the server a "reset
     * password" request.
     */
    public void onForgotPasswordNative(String predefinedUsername) {
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_forgot_password, null);

        final EditText usernameField = dialogView.findViewById(R.id.forgotpassword_username);

        // Prefills only a non-empty username and puts the cursor at its end.
        if ((usernameField != null) && (predefinedUsername != null) && (predefinedUsername.length() >= 1)) {
            usernameField.setText(predefinedUsername);
            usernameField.setSelection(predefinedUsername.length());
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.dialog_password_reset_title);
        builder.setView(dialogView);
        builder.setPositiveButton(R.string.dialog_set, null);

        // cancel button
        builder.setNegativeButton(R.string.dialog_cancel, null);

        final AlertDialog dialog = builder.show();
        // The positive button's listener is set after show, because a button listener given to the
        // builder would close the dialog even when the field is empty.
        final Button notifyButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);

        notifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View resetViewButton) {
                if (usernameField != null) {
                    String username = usernameField.getText().toString();
                    // An empty field keeps the dialog open and marks the field as required;
                    // otherwise the dialog closes before the request starts.
                    if (username.length() > 0) {
                        dialog.dismiss();
                        executeForgotPasswordRequest(username);
                    } else {
                        usernameField.setError(getString(R.string.field_required));
                    }
                }
            }
        });
        ThemeHelper.applyTheme(usernameField);
    }

    /**
     * called when the forgotten password button is clicked and the password is reset in a browser page.
     */
    public void onForgotPasswordWebview() {
        // The URL and tenant id go straight into the browser fragment; no target is set, so no
        // result returns to this fragment.
        String url = BackendManager.getInstance().getForgotPasswordUrl();
        String tenant = BackendManager.getInstance().getTenantId();
        String title = getString(R.string.login_btn_forgot_password_underline);

        // let the user set the new password in a webview
        BrowserInteractionFragment fragment = new BrowserInteractionFragment(url, tenant, null, title, false);
        getEosFragmentManager().commitFragment(
                fragment,
                null,
                0,
                null,
                true, "BrowserInteractionFragment", -1);
    }

    /**
     * do the login
     *
     * @param username The username to log in with.
     * @param password The password to log in with.
     */
    public void onLogin(String username, String password, boolean stayLoggedIn) {
        // Invalid input only marks the fields; the form stays enabled and no request is sent.
        if (isUsernameAndPasswordValid(username, password)) {
            // Order: disable the form and show progress, store the checkbox choice, hide the
            // keyboard, then send the request; onPostLogin reverses the first two steps.
            setViewEnabled(false);
            updateProgressBar(true, "");
            saveCheckboxState(stayLoggedIn);
            hideVirtualKeyboard();
            executeLoginRequest(username, password, stayLoggedIn);
        }
    }

    /**
     * Runs after every login outcome; without a context, such as after the fragment is detached,
     * it does nothing and the form keeps its state.
     */
    public void onPostLogin() {
        Context context = getContext();
        if (context != null) {
            // Removes the stored LAST_TICKET_SYNC value, re-enables the form and navigation, then
            // starts fetching storage information.
            SharedPrefsHelper.removeValue(context, MobileShopPrefKey.LAST_TICKET_SYNC);
            setViewEnabled(true);
            updateProgressBar(false, "");
            getNavigationController().setNavigationEnabled(true);
            // fetch storage information
            StorageRepository storageRepository = new StorageRepository();
            storageRepository.fetchAndStoreStorages(getContext());
        }
    }

    /**
     * Disables the form and shows the progress bar with no message; onClick calls it before
     * doAnonymousPurchase.
     */
    public void onPreLogin() {
        setViewEnabled(false);
        updateProgressBar(true, "");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Do deferred results.
        replayDeferredActivityResults();

        // The context is cast to Activity for page tracking, so the fragment must be attached to
        // an Activity when resumed.
        TrackerManager.getTracker().trackPageEvent((Activity) getContext(), getString(R.string.tickeos_tracking_view_login));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only save on visible.
        if (isVisible()) {
            // Saved only while the fragment is visible; otherwise no keys are written and
            // restoreTextViewInstanceState leaves the fields alone. Values are trimmed, so
            // restored text loses outer spaces.
            outState.putString(KEY_USERNAME, mEditTextUsername.getText().toString().trim());
            outState.putString(KEY_PASSWORD, mEditTextPassword.getText().toString().trim());
        }
    }

    @Override
    public void onTConnectServerClick(TConnectServer tConnectServer) {
        startTConnectFragment(tConnectServer);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Reapplies the stored enabled state, so a view recreated while a login is running comes
        // back disabled.
        super.onViewCreated(view, savedInstanceState);

        // Ensure the view state is correct.
        setViewEnabled(mViewEnabled);
    }

    public void onWrongAuth(HttpResponseStatus error) {
        // A stored session is logged out first; the dialog and error tracking additionally need a
        // resumed fragment with an activity.
        if (SessionManager.isLoggedIn(mActivity)) {
            SessionManager.logout(mActivity);
        }
        if (isResumed() && (getActivity() != null)) {
            ErrorDialogBuilder.buildErrorDialog(getActivity(), error).show();
            TrackerManager.getTracker().trackErrorEvent("global",
                    ErrorDialogBuilder.getErrorMessage(getActivity(), error, null).toString());
        }
    }

    /**
     * Called after a successful login.
     */
    public abstract void onLoginSuccessfull(boolean stayLogedIn);

    /**
     * Stored as the string form of the boolean, for example "true".
     */
    public void saveCheckboxState(boolean state) {
        SharedPrefsHelper.saveString(getActivity(), MobileShopPrefKey.CHECKBOX_LOGIN, String.valueOf(state));
    }

    /**
     * Set if username change should be allowed. Default is {@code true}.
     *
     * @param allowNameChange
     */
    public void setAllowNameChange(boolean allowNameChange) {
        mAllowNameChange = allowNameChange;
        if (mEditTextUsername != null) {
            // Applied at once when the view exists; otherwise setViewEnabled applies it once
            // onViewCreated runs.
            mEditTextUsername.setEnabled(mViewEnabled && mAllowNameChange);
        }
    }

    public void setAutoLogout(boolean autoLogout) {
        // Takes effect on the next executeLoginRequest.
        mDoAutoLogout = autoLogout;
    }

    /**
     * Shows the option to buy a ticket without the need for the user to login.
     */
    public void setBuyAnonEnabled(boolean buyAnonEnabled) {
        mBuyAnonEnabled = buyAnonEnabled;
    }

    public void setTConnectEnabled(boolean enabled) {
        mTConnectEnabled = enabled;
    }

    /**
     * Sets the tracking label of the forgot password button. Default is the {@code tickeos_tracking_login_button_forgot_password} string.
     *
     * @param trackForgotPasswordButton
     */
    public void setTrackForgotPasswordButton(String trackForgotPasswordButton) {
        mTrackForgotPasswordButton = trackForgotPasswordButton;
    }

    /**
     * Sets the tracking label of the login button. Default is the {@code tickeos_tracking_login_button_login} string.
     *
     * @param trackLoginButton
     */
    public void setTrackLoginButton(String trackLoginButton) {
        mTrackLoginButton = trackLoginButton;
    }

    /**
     * Enables or disables the views of the login form.
     *
     * @param viewEnabled Whether the view should be enabled.
     */
    public void setViewEnabled(boolean viewEnabled) {
        // The username field stands for the whole form: once it exists, the password, checkbox,
        // register, forgot-password and anonymous-purchase views must exist too, while the login
        // button and tConnect list may be missing.
        mViewEnabled = viewEnabled;
        if (mEditTextUsername != null) {
            mEditTextUsername.setEnabled(mViewEnabled && mAllowNameChange);
            mEditTextPassword.setEnabled(mViewEnabled);
            mCheckboxStayLoggedIn.setEnabled(mViewEnabled);
            if (mButtonLogin != null) {
                mButtonLogin.setEnabled(mViewEnabled);
            }
            mButtonRegister.setEnabled(mViewEnabled);
            mButtonPasswordForgot.setEnabled(mViewEnabled);
            mButtonBuyAnon.setEnabled(mViewEnabled);
            if (mTConnectRecyclerView != null) {
                mTConnectRecyclerView.setEnabled(mViewEnabled);
            }
        }
    }

    @Override
    public void setupNavigation() {
        LogCat.w(TAG, "setupNavigation");
        // Clears the title and hides any progress left from a previous screen before refreshing
        // the navigation.
        getNavigationController().setTitle((CharSequence) "");
        updateProgressBar(false, "");
        getNavigationController().refreshNavigation();
    }

    /**
     * Opens the server's browser login with this fragment as target under REQUEST_TCONNECT;
     * onActivityResult passes that code on to the superclass.
     */
    public void startTConnectFragment(TConnectServer tConnectServer) {
        String title = getString(R.string.headline_login);
        Fragment fragment = new TConnectBrowserFragment(tConnectServer, title);
        fragment.setTargetFragment(this, REQUEST_TCONNECT);
        startFragment(fragment, null);
    }

    /**
     * Called from onClick after onPreLogin has disabled the form and shown progress.
     */
    public abstract void doAnonymousPurchase();
}
