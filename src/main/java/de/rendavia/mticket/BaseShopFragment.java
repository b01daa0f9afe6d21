/*
 * Base for shop screens hosted in a TickeosActivity, combining several flows around the fragment
 * lifecycle. onPause records the login time, user and auth type, and onResume compares them in
 * checkAuthChanged, returning to the root screen after a logout or a relogin as another user.
 * Activity requests made for a field get codes from 8192 upward through mapRequest, and
 * onActivityResult routes them back to onFieldActivityResult. The contact picker parks its result
 * in mContactsResult while READ_CONTACTS is requested, or while the user visits app settings, and
 * hands it to handleContactsResult once granted. Field requests, the parked contacts result and
 * deferred activity results survive recreation via onSaveInstanceState and onCreate.
 */
package de.rendavia.mticket;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.transition.TransitionManager;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.buyticket.product.ExternalProductFragment;
import de.rendavia.mticket.buyticket.product.ProductFragment;
import de.rendavia.mticket.buyticket.product.ProductIntents;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.exception.NoUsernameException;
import de.rendavia.mticket.fragment.web.tconnect.TConnectBrowserFragment;
import de.rendavia.mticket.model.tconnect.TConnectServer;
import de.rendavia.mticket.request.ErrorListener;
import de.rendavia.mticket.request.HttpResponseStatus;
import de.rendavia.mticket.session.MobileShopAuthType;
import de.rendavia.mticket.session.SessionManager;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefsHelper;
import de.rendavia.mticket.tracking.TrackerManager;
import de.rendavia.mticket.view.ContactFieldKey;
import de.rendavia.mticket.view.FragmentContainerView;
import de.rendavia.mticket.view.viewtypes.ViewType;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

/**
 * Subclasses must say through isAuthenticationRequired whether checkAuthChanged applies; attaching
 * to any activity other than TickeosActivity throws in onAttach.
 */
public abstract class BaseShopFragment extends Fragment
        implements ActivityCallbacks, ErrorListener {
    /**
     * Argument key whose Parcelable value deliverResult copies into the result intent, so the
     * target can tell which field the result belongs to.
     */
    public static final String ARG_FIELD = BaseShopFragment.class.getName() + ".FIELD";
    /**
     * Argument key whose Parcelable value deliverResult also copies into the result intent under
     * the same key.
     */
    public static final String EXTRA_EXTRAS = BaseShopFragment.class.getName() + ".EXTRAS";
    /**
     * Target request code that startFragment sets when a fragment has no target yet.
     */
    public static final int DEFAULT_REQUEST_CODE = 0;
    public static final int REQUEST_FIRST_SUB = 24;

    private static final String TAG = "BaseFragment";
    private static final String KEY_FIELD_REQUESTS = BaseShopFragment.class.getName() + ".FIELD_REQUESTS";
    private static final String KEY_ACTIVITY_RESULTS = BaseShopFragment.class.getName() + ".ACTIVITY_RESULTS";
    private static final String KEY_CONTACTS_RESULT = BaseShopFragment.class.getName() + ".CONTACTS_RESULT";
    /**
     * Field request codes start at 8192, well above the fixed codes 20 to 23, so the default
     * branch of onActivityResult can tell them apart.
     */
    private static final int REQUEST_FIRST_FIELD = 8 * 1024;
    private static final int REQUEST_CONTACT_PICKER = 20;
    private static final int REQUEST_PERM_READ_CONTACTS = 21;
    private static final int REQUEST_BUNDLED_PERMISSIONS = 22;
    private static final int REQUEST_PERMISSION_SETTINGS = 23;
    /**
     * Set in onAttach and used without null checks by most methods, so they must not run before
     * attach.
     */
    protected TickeosActivity mActivity;

    public TextView mProgressbarText;
    public RelativeLayout mProgressbarHorizontal;

    /**
     * -1 means the fragment has not paused yet, so checkAuthChanged skips the relogin comparison.
     */
    private long mLastLoginTime = -1;
    private String mLastUserName = null;
    private MobileShopAuthType mLastAuthType;
    private AlertDialog mDialog;
    /**
     * Kept so that loadTConnectServerFromDB can cancel a running task before starting another.
     */
    private AsyncTask<?, ?, ?> mTConnectServerDBTask;
    // timers
    private Timer mTimer;
    // properties
    private ArrayList<FieldRequest> mFieldRequests = null;
    /**
     * FIFO queue filled by deferActivityResult and drained by replayDeferredActivityResults; null
     * when nothing is queued.
     */
    private ArrayDeque<DeferredActivityResult> mDeferredActivityResults = null;
    /**
     * Picker result parked while READ_CONTACTS is requested or the settings screen is open;
     * consumed on grant and cleared when the explanation dialog is cancelled.
     */
    private Intent mContactsResult;
    /**
     * Permissions gathered by notifyFieldPermissionRequired, without duplicates, until
     * requestRequiredPermissionsNow sends them.
     */
    private ArrayList<String> mRequiredPermissions = null;

    /**
     * Returns true after popping to root when the screen needs auth and the session is gone, or
     * when both before and now are non-anonymous logins and a login newer than the last pause used
     * another name. Example: paused at 1000 as "a", relogin at 1500 as "b" pops; the same user
     * logging in again returns false.
     */
    public boolean checkAuthChanged() {
        if (isAuthenticationRequired()) {
            Context context = getActivity();
            if (!SessionManager.isAuthenticated(context)) {
                LogCat.e(TAG, "checkAuthChanged: not authenticated, but Fragment requires auth (this == " + this + ")");
                mActivity.getEosFragmentManager().popToRoot();
                return true;
            }

            MobileShopAuthType currentAuthType = SessionManager.getAuthType(context);
            // Stays empty when no username exists, so the equals check cannot hit null; a null
            // mLastUserName then counts as a different user.
            String currentUserName = "";
            try {
                currentUserName = SessionManager.getUsername(mActivity);
            } catch (NoUsernameException exception) {
                LogCat.e(TAG, exception.getMessage());
            }

            if (mLastLoginTime > -1 && mLastAuthType != MobileShopAuthType.ANONYMOUS &&
                    currentAuthType != null && currentAuthType != MobileShopAuthType.ANONYMOUS) {
                long timeOfLogin = SharedPrefsHelper.getLong(mActivity, MobileShopPrefKey.CUSTOMER_LOGIN_TIMESTAMP, -1);
                // if user has relogged
                if (timeOfLogin > mLastLoginTime) {
                    // if credentials are not the same
                    if (!currentUserName.equals(mLastUserName)) {
                        LogCat.e(TAG, "checkAuthChanged: user changed / relogin performed while Fragment was in background (this == " + this + ")");
                        mActivity.getEosFragmentManager().popToRoot();
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * The queue is created on first use and each result is appended at its tail.
     */
    public void deferActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (mDeferredActivityResults == null) {
            mDeferredActivityResults = new ArrayDeque<>();
        }

        DeferredActivityResult res = new DeferredActivityResult(requestCode, resultCode, data);
        mDeferredActivityResults.add(res);
    }

    /**
     * Without a target fragment the result is dropped with a warning. Otherwise an intent is
     * created only when an extra must be attached and data is null, and the target gets its own
     * target request code.
     */
    public void deliverResult(int resultCode, @Nullable Intent data) {
        if (getTargetFragment() == null) {
            LogCat.w(TAG, "deliverResult: target fragment is not set");
            return;
        }

        Parcelable ident = null;
        if (getArguments() != null) {
            ident = getArguments().getParcelable(ARG_FIELD);
        }
        if (ident != null) {
            if (data == null) {
                data = new Intent();
            }
            data.putExtra(ARG_FIELD, ident);
        }

        Parcelable extras = null;
        if (getArguments() != null) {
            extras = getArguments().getParcelable(EXTRA_EXTRAS);
        }
        if (extras != null) {
            if (data == null) {
                data = new Intent();
            }
            data.putExtra(EXTRA_EXTRAS, extras);
        }

        getTargetFragment().onActivityResult(getTargetRequestCode(), resultCode, data);
    }

    public FragmentNavigator getEosFragmentManager() {
        return mActivity.getEosFragmentManager();
    }

    @Nullable
    public FragmentContainerView getNavigationController() {
        if (mActivity == null) {
            return null;
        }
        return mActivity.getNavigationController();
    }

    public boolean hasArguments() {
        return (getArguments() != null);
    }

    /**
     * Unlike instantiateArguments, returns the bundle so callers can fill it directly.
     */
    @NonNull
    public Bundle initArguments() {
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
            setArguments(args);
        }

        return args;
    }

    public void instantiateArguments() {
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
    }

    public abstract boolean isAuthenticationRequired();

    /**
     * Cancels any earlier task first, so only the latest load runs; with no context nothing is
     * started and the old task stays cancelled.
     */
    public void loadTConnectServerFromDB() {
        if (mTConnectServerDBTask != null) {
            mTConnectServerDBTask.cancel(true);
        }
        if (getContext() != null) {
            mTConnectServerDBTask = new ConnectServerDbTask(this, getContext().getApplicationContext())
                    .execute();
        }
    }

    /**
     * Reuses the slot of an equal request found by indexOf, so repeated pairs do not grow the
     * list. Example: the first pair maps to 8192, a different pair to 8193, and the first pair
     * again to 8192.
     */
    public int mapRequest(ContactFieldKey ident, int code) {
        if (mFieldRequests == null) {
            mFieldRequests = new ArrayList<>();
        }

        FieldRequest fReq = new FieldRequest(ident, code);

        int pos = mFieldRequests.indexOf(fReq);
        if (pos < 0) {
            pos = mFieldRequests.size();
            mFieldRequests.add(fReq);
        }

        return REQUEST_FIRST_FIELD + pos;
    }

    /**
     * Remembers a permission that a field needs. The collected permissions are requested
     * together by {@link #requestRequiredPermissionsNow()}.
     *
     * @param permission the permission name
     */
    public void notifyFieldPermissionRequired(String permission) {
        if (mRequiredPermissions == null) {
            mRequiredPermissions = new ArrayList<>();
        }

        if (!mRequiredPermissions.contains(permission)) {
            mRequiredPermissions.add(permission);
        }
    }

    /**
     * Handles the fixed contact codes first; any other code is turned back into a list position,
     * and codes outside the stored range go to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        int pos;
        switch (requestCode) {
            case REQUEST_CONTACT_PICKER:
                // When permission is missing, checkContactsPermission parks the data and asks for
                // it, and handling continues in onRequestPermissionsResult.
                if (resultCode == Activity.RESULT_OK && checkContactsPermission(data)) {
                    handleContactsResult(data);
                }
                break;
            case REQUEST_PERMISSION_SETTINGS:
                // On return from app settings the parked result is cleared either way and handled
                // only if the permission is now granted.
                if (mContactsResult != null) {
                    Intent contactsResult = mContactsResult;
                    mContactsResult = null;

                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) ==
                            PackageManager.PERMISSION_GRANTED) {
                        handleContactsResult(contactsResult);
                    }
                }
                break;
            default:
                // Example: code 8193 with two stored requests gives position 1, whose original
                // ident and code reach onFieldActivityResult.
                pos = requestCode - REQUEST_FIRST_FIELD;
                int count = ((mFieldRequests == null) ? 0 : mFieldRequests.size());
                if ((pos < 0) || (pos >= count) || (mFieldRequests == null)) {
                    super.onActivityResult(requestCode, resultCode, data);
                    return;
                }

                FieldRequest fReq = mFieldRequests.get(pos);
                onFieldActivityResult(fReq.getField(), fReq.getRequestCode(), resultCode, data);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TickeosActivity) {
            mActivity = (TickeosActivity) context;
        } else {
            throw new RuntimeException("Activity must be of Type TickeosActivity");
        }
    }

    public void onContactDataReceived(@NonNull HashMap<String, String> contacts) {
    }

    /**
     * Restores what onSaveInstanceState wrote; the deferred queue is rebuilt only from a non-empty
     * array, so it stays null otherwise.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mContactsResult = savedInstanceState.getParcelable(KEY_CONTACTS_RESULT);
            mFieldRequests = savedInstanceState.getParcelableArrayList(KEY_FIELD_REQUESTS);

            Parcelable[] ars = savedInstanceState.getParcelableArray(KEY_ACTIVITY_RESULTS);
            if (ars != null && ars.length > 0) {
                mDeferredActivityResults = new ArrayDeque<>();
                for (Parcelable ar : ars) {
                    mDeferredActivityResults.add((DeferredActivityResult) ar);
                }
            }
        }
    }

    /**
     * Clears busy states on the navigation and on a visible product fragment before reporting. The
     * dialog is only shown when none from an earlier error is still showing, so repeated failures
     * do not stack dialogs.
     */
    @Override
    public void onError(HttpResponseStatus status) {

        getNavigationController().setBusy(false);

        if (getEosFragmentManager() != null) {
            Fragment fragment = getEosFragmentManager().findFragment("ProductFragment");

            if (fragment != null && fragment.isVisible()) {
                if (fragment instanceof ProductFragment) {
                    ((ProductFragment) fragment).setNavigationBusy(false);
                } else if (fragment instanceof ExternalProductFragment) {
                    ((ExternalProductFragment) fragment).setLoadingState(false);
                }
            }
        }

        if (mDialog == null || !mDialog.isShowing()) {
            Context context = getContext();
            if (context != null) {
                mDialog = ErrorDialogBuilder.buildErrorDialog(getContext(), status).show();
                TrackerManager.getTracker().trackErrorEvent("global",
                        ErrorDialogBuilder.getErrorMessage(getContext(), status, null).toString());
            }
        }
    }

    /**
     * Default for results mapped by mapRequest that a subclass does not handle; it only logs.
     */
    public void onFieldActivityResult(ContactFieldKey ident, int requestCode, int resultCode,
                                      Intent data) {
        LogCat.w(TAG, "onFieldActivityResult: unhandled result: ident=" + ident + " code=" + requestCode);
    }

    /**
     * Captures the state that checkAuthChanged compares on the next resume; the username keeps its
     * old value if the lookup throws.
     */
    @Override
    public void onPause() {
        mLastLoginTime = System.currentTimeMillis();
        try {
            mLastUserName = SessionManager.getUsername(getContext());
        } catch (NoUsernameException exception) {
            LogCat.e(TAG, exception.getMessage());
        }
        mLastAuthType = SessionManager.getAuthType(getContext());
        super.onPause();
    }

    /**
     * Only READ_CONTACTS results are handled here. A grant resumes the parked picker result; a
     * denial explains, with cancel and the negative button dropping the result, while the settings
     * button reopens the flow via REQUEST_PERMISSION_SETTINGS in onActivityResult.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERM_READ_CONTACTS:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (mContactsResult != null) {
                        Intent contactsResult = mContactsResult;
                        mContactsResult = null;
                        handleContactsResult(contactsResult);
                    }
                } else {
                    new AlertDialog.Builder(getContext())
                            .setTitle(R.string.tickeos_title_need_permission_contacts)
                            .setMessage(R.string.tickeos_msg_permission_required_fillwithcontactdata)
                            .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    mContactsResult = null;
                                }
                            })
                            .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mContactsResult = null;
                                }
                            })
                            .setPositiveButton(R.string.dialog_settings, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startActivityForResult(ProductIntents.getAppSettingsIntent(getContext()),
                                            BaseShopFragment.REQUEST_PERMISSION_SETTINGS);
                                }
                            })
                            .show();
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        checkAuthChanged();
    }

    /**
     * The deferred queue is written only when it is non-empty, matching the check in onCreate.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(KEY_FIELD_REQUESTS, mFieldRequests);
        outState.putParcelable(KEY_CONTACTS_RESULT, mContactsResult);

        // Save deferred activity results
        if (mDeferredActivityResults != null && mDeferredActivityResults.size() > 0) {
            outState.putParcelableArray(KEY_ACTIVITY_RESULTS,
                    mDeferredActivityResults.toArray(new DeferredActivityResult[mDeferredActivityResults.size()]));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Navigation is reset and rebuilt on every start, so each returning screen sets up its own
        // navigation state.
        setupNavigation();
    }

    @Override
    public void onStop() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onStop();
    }

    @Override
    public void onTConnectServerLoaded(@NonNull List<TConnectServer> server) {
        loadTConnectServerToFragment(getEosFragmentManager(), mActivity, server);
    }

    /**
     * Only the first server is used, opened as a login browser whose target request code is 31; an
     * empty list shows an info dialog and tracks the error.
     */
    private void loadTConnectServerToFragment(FragmentNavigator fragmentManager, Context context,
                                              @NonNull List<TConnectServer> server) {
        if (server.size() > 0) {
            String headline = context.getString(R.string.headline_login);
            Fragment newFragment = new TConnectBrowserFragment(server.get(0), headline);
            newFragment.setTargetFragment(this, 31);
            String backStackString = "LoginFragment";
            fragmentManager.commitFragment(newFragment, null, 0, null, true, backStackString, -1);
        } else {
            InfoDialogBuilder.createInfoBuilder(context)
                    .setTitle(R.string.error_no_login_method_available_title)
                    .setMessage(R.string.error_no_login_method_available)
                    .setNeutralButton(R.string.dialog_set, null)
                    .show();
            TrackerManager.getTracker().trackErrorEvent("global",
                    context.getString(R.string.error_no_login_method_available));
        }
    }

    public void performFieldAction(String action, @Nullable ViewType callback) {
    }

    public void purgeDeferredActivityResults() {
        if (mDeferredActivityResults != null) {
            mDeferredActivityResults = null;
        }
    }

    /**
     * Replays only as many results as were queued at the start, so results deferred during the
     * replay stay queued instead of looping. Example: two queued and one added during replay
     * leaves one behind, with a warning.
     */
    public void replayDeferredActivityResults() {
        if (mDeferredActivityResults != null) {
            int count = mDeferredActivityResults.size();
            while (count > 0) {
                DeferredActivityResult res = mDeferredActivityResults.remove();
                onActivityResult(res.getRequestCode(), res.getResultCode(), res.getData());
                count--;
            }

            if (mDeferredActivityResults.size() > 0) {
                LogCat.w(TAG, "replayDeferredActivityResults: results were deferred while replay");
            }
        }
    }

    /**
     * The list is cleared before requesting, so later notifications start a new batch; the answer
     * arrives under REQUEST_BUNDLED_PERMISSIONS, which goes only to super.
     */
    public void requestRequiredPermissionsNow() {
        if (mRequiredPermissions != null && mRequiredPermissions.size() > 0) {
            String[] perms = new String[mRequiredPermissions.size()];
            perms = mRequiredPermissions.toArray(perms);
            mRequiredPermissions.clear();

            requestPermissions(perms, REQUEST_BUNDLED_PERMISSIONS);
        }
    }

    public void setupNavigation() {
        getNavigationController().resetNavigation();
        getNavigationController().updateNavigation();
    }

    /**
     * Shows a toast instead of failing when no app can pick a contact.
     */
    public void showContactPicker() {
        Intent select = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        try {
            startActivityForResult(select, REQUEST_CONTACT_PICKER);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), R.string.tickeos_no_such_activity, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * As a side effect, a missing permission parks the data and starts the permission request.
     */
    private boolean checkContactsPermission(Intent data) {
        boolean granted = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) ==
                PackageManager.PERMISSION_GRANTED;

        if (!granted) {
            mContactsResult = data;
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_PERM_READ_CONTACTS);
        }

        return granted;
    }

    /**
     * An empty result from the loader is reported as missing contacts authorization instead of
     * being passed on.
     */
    private void handleContactsResult(Intent data) {
        ContactDataLoader loader = new ContactDataLoader(data.getData(), getActivity());
        HashMap<String, String> contacts = loader.loadContactData();
        if (contacts.isEmpty()) {
            ErrorDialogBuilder.createBuilder(getActivity())
                    .setMessage(R.string.error_read_contacts_no_authorization)
                    .show();
            TrackerManager.getTracker().trackErrorEvent("global",
                    getString(R.string.error_read_contacts_no_authorization));
        } else {
            onContactDataReceived(contacts);
        }
    }

    /**
     * Use this overload so the result comes back through onFieldActivityResult with the original
     * ident and code.
     */
    public void startActivityForResult(Intent act, ContactFieldKey ident, int requestCode) {
        // Translate to unique code and map request creation
        int code = mapRequest(ident, requestCode);
        startActivityForResult(act, code);
    }

    /**
     * An existing target is kept; otherwise this fragment becomes the target with
     * DEFAULT_REQUEST_CODE, so deliverResult in the new fragment reaches it.
     */
    public void startFragment(Fragment fragment, @Nullable String backStackTag) {
        if (fragment.getTargetFragment() == null) {
            fragment.setTargetFragment(this, DEFAULT_REQUEST_CODE);
        }

        mActivity.getEosFragmentManager().commitFragment(fragment, null, 0, null, true, backStackTag, -1);
    }

    /**
     * Ends any running transition before starting a new one, so each visibility change animates
     * from the current state.
     */
    private void progressbarAnimation() {
        TransitionManager.endTransitions((ViewGroup) mProgressbarHorizontal.getParent());
        TransitionManager.beginDelayedTransition((ViewGroup) mProgressbarHorizontal.getParent());
    }

    /**
     * Both updates are posted to the views' message queues, so callers off the UI thread can use
     * this. The text shows only if the message has a graphic character; "  " hides it.
     */
    public void updateProgressBar(final boolean visible, @Nullable final String message) {
        if (mProgressbarText != null) {
            mProgressbarText.post(new Runnable() {
                @Override
                public void run() {
                    if (message != null && TextUtils.isGraphic(message)) {
                        mProgressbarText.setText(message);
                        mProgressbarText.setVisibility(View.VISIBLE);
                    } else {
                        mProgressbarText.setVisibility(View.GONE);
                    }
                }
            });
        }
        if (mProgressbarHorizontal != null) {
            mProgressbarHorizontal.post(new Runnable() {
                @Override
                public void run() {
                    progressbarAnimation();

                    if (visible) {
                        mProgressbarHorizontal.setVisibility(View.VISIBLE);
                    } else {
                        mProgressbarHorizontal.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

}
