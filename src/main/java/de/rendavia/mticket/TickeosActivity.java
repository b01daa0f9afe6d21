/*
 * Runs the shop's main screen. It initialises the library, sets theme and night mode from the
 * active backend, and restores or rebuilds the fragment stack through the FragmentNavigator. It
 * then routes launch extras, voucher deep links, new intents and menu choices to fragments.
 * Lifecycle callbacks start and stop syncs, beacon scanning, purchase-dialog listeners and message
 * requests, and the message callbacks then show launch dialogs. Browser payments leave with a
 * generated done URL and return through onNewIntent, where UriPairHelper finds the waiting
 * fragment. Fragment transactions are deferred from onPause or onSaveInstanceState until
 * onResumeFragments.
 */
package de.rendavia.mticket;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.paypal.android.lib.riskcomponent.RiskComponent;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.beacon.BeaconInspectionEvent;
import de.rendavia.mticket.beacon.BeaconService;
import de.rendavia.mticket.beacon.BeaconTicketInspectionListener;
import de.rendavia.mticket.buyticket.dashboard.DashboardTicketListener;
import de.rendavia.mticket.buyticket.dashboard.ExpiredTicketsTask;
import de.rendavia.mticket.buyticket.productlist.ProductListFragment;
import de.rendavia.mticket.buyticket.productlist.ProductListPagerFragment;
import de.rendavia.mticket.buyticket.productvoucher.ProductVoucherFragment;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.dialog.PurchaseConfirmationDialog;
import de.rendavia.mticket.exception.TicketNotFoundException;
import de.rendavia.mticket.fragment.dashboard.DashboardFragment;
import de.rendavia.mticket.fragment.web.information.InformationFragment;
import de.rendavia.mticket.fragment.web.purchase.BrowserPurchaseFragment;
import de.rendavia.mticket.helper.BackendChangeNotifier;
import de.rendavia.mticket.helper.ThemeHelper;
import de.rendavia.mticket.internal.LibraryInternal;
import de.rendavia.mticket.model.PaymentRedirect;
import de.rendavia.mticket.model.manifest.ManifestMessage;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.network.NetworkCookieStore;
import de.rendavia.mticket.network.NetworkManager;
import de.rendavia.mticket.options.InfoOptionFragment;
import de.rendavia.mticket.options.ServiceOptionFragment;
import de.rendavia.mticket.receiver.ConnectivityChangeReceiver;
import de.rendavia.mticket.secureticketing.SecureTicketingAccessor;
import de.rendavia.mticket.services.log.LogService;
import de.rendavia.mticket.services.sync.manifest.ManifestSyncService;
import de.rendavia.mticket.services.sync.tickets.TicketDownloadService;
import de.rendavia.mticket.services.sync.tickets.TicketSyncService;
import de.rendavia.mticket.session.SessionManager;
import de.rendavia.mticket.sharedprefs.BooleanCallback;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefsHelper;
import de.rendavia.mticket.ticket.TickeosTicketActivity;
import de.rendavia.mticket.ticket.TicketNotifier;
import de.rendavia.mticket.view.FragmentContainerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The activity passes itself as the listener for beacon inspection, message dialog and link
 * clicks, message downloads, backend changes and dashboard ticket lookups, so those services call
 * back into the methods below. Several static fields hold listeners that outlive any single
 * instance.
 */
public class TickeosActivity extends TickeosFragmentActivity implements BeaconTicketInspectionListener, MessageDialogListener, MessageDownloadCallback, BackendChangeNotifier.BackendChangeListener, MessageLinkListener,
        DashboardTicketListener
{

    /**
     * Use this interface to intercept back key presses.
     */
    public interface OnBackPressedListener
    {
        /**
         * Callback for when the back key was pressed.
         *
         * @return true if no other back function should be executed
         */
        public boolean onBackPressed();
    }

    @Deprecated
    public static final int TICKEOS_ACTIVITY_RECREATE = 195_935_983;

    /**
     * Result set just before the activity finishes from a back press on an empty back stack; with
     * RESULT_FIRST_USER being 1 this is 3.
     */
    public static final int RESULT_BACKPRESSED = RESULT_FIRST_USER + 2;

    /**
     * Key name for the data extra.
     */
    public static final String DATA_EXTRA = TickeosActivity.class.getName() + ".DATA";

    /**
     * Key name for flag that prevents the global back listener from receiving a callback.
     */
    public static final String NO_BACK_LISTENER_EXTRA = TickeosActivity.class.getName() + ".NO_BACK_LISTENER";

    /**
     * Static, so one listener serves every instance and survives recreation. It is consulted only
     * when the navigator back stack is empty and backListenerEnabled is true.
     */
    private static OnBackPressedListener globalBackPressedListener;

    /**
     * Key name for the state bundle with launch arguments.
     */
    private static final String LIB_INTENTS_EXTRA = TickeosActivity.class.getName() + ".LIB_INTENTS";

    /**
     * Listener for login status change, stored as static to be registered only once.
     */
    private static TickeosLibraryLoginEventListener loginEventListener;

    /**
     * Static so that SessionManager gets at most one listener per process. The callback runs on
     * the UI thread of the instance that registered it.
     */
    private static BooleanCallback dynamicContentListener;

    /**
     * False only when the launch intent carried NO_BACK_LISTENER_EXTRA set to true; it is read
     * once, in onCreate.
     */
    private boolean backListenerEnabled;
    /**
     * Back handler for the current screen, asked before the navigator back stack. It holds one
     * listener at a time and is replaced or cleared through setLocalOnBackPressedListener and
     * unsetLocalOnBackPressedListener.
     */
    private OnBackPressedListener localBackPressedListener;
    /**
     * Kept so that onStop, onTicketInspectionFinished and the dialog's own button can close it;
     * each new dialog replaces the reference.
     */
    private AlertDialog inspectionDialog;
    /**
     * Set only when onStart actually starts scanning, and never cleared, so onStop calls stop
     * whenever scanning was started once.
     */
    private BeaconService beaconService;
    /**
     * Running ticket lookup; each new lookup cancels the previous one first.
     */
    private AsyncTask<?, ?, ?> unexpiredTicketsTask;
    /**
     * At most one fullscreen message dialog at a time, because a new message dismisses the
     * previous dialog before creating its own.
     */
    private Dialog fullscreenMessageDialog;
    /**
     * Set by every in-progress event and cleared only when the inspection finishes, so one
     * inspection scenario triggers a single ticket lookup.
     */
    private boolean inspectionInProgress = false;

    /**
     * Keep fragment results after paying the transaction.
     */
    private UriPairHelper uriPairHelper;

    /**
     * True from onResumeFragments until onPause. It decides whether an inspection result appears
     * as a dialog or as a notification.
     */
    private boolean resumed;

    static
    {
        // builds a list of fragment tags that is not kept
        final List<String> tags = new ArrayList<>(3);
        tags.add("SummaryFragment");
        tags.add("PurchaseConfirmationLoginFragment");
        tags.add("BrowserInteractionFragment");
    }

    /**
     * The static field is assigned inside the addListener argument, so it is non-null before
     * registration and later instances skip it. Every callback stops the manifest sync and starts
     * it again, whatever boolean it carries.
     */
    private void addDynamicContentRequiredListener()
    {
        if (dynamicContentListener == null)
        {
            SessionManager.addListener(dynamicContentListener = new BooleanCallback()
            {
                @Override
                public void onResult(final boolean result)
                {
                    // runOnUiThread runs the restart directly when already on the UI thread and
                    // posts it otherwise, so the callback may arrive on any thread.
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // restart the manifest sync
                            ManifestSyncService.stop(getApplicationContext());
                            LibraryInternal.startManifestSync(getApplicationContext(), true, true);
                        }
                    });
                }
            });
        }
    }

    /**
     * Uses the same once-per-process pattern as the session listener. Only logout has an effect:
     * invalidateOptionsMenu makes the system call onCreateOptionsMenu again.
     */
    private void addOnLoginEventListener()
    {
        if (loginEventListener == null)
        {
            TickeosLibrary.addLoginEventListener(loginEventListener = new TickeosLibraryLoginEventListener()
            {
                @Override
                public void onUserLoggedIn()
                {
                    // do nothing so far
                }

                @SuppressLint("NewApi")
                @Override
                public void onUserLoggedOut()
                {
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            invalidateOptionsMenu();
                        }
                    });
                }
            });
        }
    }

    /**
     * A URI counts as a voucher link when any path segment equals the voucher string resource, and
     * the voucher id is then the last segment. For example, with segments [shop, <voucher
     * segment>, ABC] the id is "ABC". URIs without that segment are ignored silently.
     */
    private void handleIntentUri(final Uri intentUri)
    {
        if (intentUri != null)
        {
            final String vouchers = getResources().getString(R.string.text_product_voucher_id);
            boolean isVoucher = false;
            for (String ticketSegment : intentUri.getPathSegments())
            {
                if (vouchers.equals(ticketSegment))
                {
                    isVoucher = true;
                    break;
                }
            }
            if (isVoucher)
            {
                final List<String> pathSegments = intentUri.getPathSegments();
                String voucherID = pathSegments.get(pathSegments.size() - 1);
                // The voucher screen opens when the backend has either the voucher feature or the
                // QR code scanner; with neither, only a log entry and a long toast follow.
                if (BackendManager.getBackend().hasProductVoucher() || BackendManager.getBackend().hasQRCodeScanner())
                {

                    // save the link...we have to wait for user login
                    SharedPrefsHelper.saveString(getApplicationContext(), MobileShopPrefKey.VOUCHER_LINK_URI, intentUri.toString());

                    BaseFragment fragment = new ProductVoucherFragment();
                    fragment.initArguments().putString("origin", "direct");
                    // Pushes the voucher fragment under the tag ProductVoucherFragment, with
                    // origin "direct" in its arguments.
                    getEosFragmentManager().commitFragment(fragment, null, 0, null, true, "ProductVoucherFragment", -1);
                }
                else
                {
                    LogCat.e("TickeosActivity", "handleIntentUri product voucher feature is missing");
                    String message = getResources().getString(R.string.text_product_voucher_feature_is_missing);
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                }
            }
        }
        else
        {
            // Intents without data reach here, for example a plain launch in onCreate, and are
            // only logged.
            LogCat.e("TickeosActivity", "handleIntentUri IntentUri == null");
        }
    }

    /**
     * Starts an ExpiredTicketsTask that receives this activity; the found tickets come back
     * through onUnexpiredTicketsLoaded.
     */
    private void loadUnexpiredTickets()
    {
        if (unexpiredTicketsTask != null)
        {
            // cancel(true) also interrupts the old task's thread if it is already running, so only
            // the newest lookup is meant to deliver.
            unexpiredTicketsTask.cancel(true);
        }

        unexpiredTicketsTask = new ExpiredTicketsTask(this, getApplicationContext()).execute();
    }

    /**
     * Refreshes the message dialogs once the library is ready.
     */
    private void messageGate()
    {
        // Message callbacks can arrive before the library is ready; nothing is requested then, and
        // onResume calls this gate again.
        if (LibraryInternal.isReady())
        {
            upDateMessagesView();
        }
    }

    /**
     * Replaces any earlier global listener for all instances; passing null clears it.
     */
    public static void setOnBackPressedListener(final OnBackPressedListener listener)
    {
        globalBackPressedListener = listener;
    }

    /**
     * With a ticket, meaning an active ticket was found while logged in, the dialog gets a neutral
     * button that opens that ticket by purchase id. Without one it shows only the logged-out text.
     * The OK button dismisses whatever dialog the field holds, which is the newest one built here.
     */
    private void showTicketInspectionDialog(final BaseTicketMeta ticket)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final String message;

        // most recent active ticket was found while user is logged in
        if (ticket != null)
        {
            message = getString(R.string.dialog_ticket_inspection_in_progress_loggedin);
            final String purchaseId = ticket.getPurchaseId();
            builder.setNeutralButton(R.string.dialog_ticket_inspection_in_progress_show, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    try
                    {
                        // show ticket in own activity
                        TickeosLibrary.showTicket(TickeosActivity.this, purchaseId);
                    }
                    catch (TicketNotFoundException e)
                    {
                        // A ticket that disappeared since the lookup is only logged; nothing else
                        // is shown to the user.
                        LogCat.e("TickeosActivity", new StringBuilder("Ticket ").append(purchaseId).append(" not found.").toString());
                    }
                }
            });
        }
        else
        {
            // user is logged out
            message = getString(R.string.dialog_ticket_inspection_in_progress_loggedout);
        }

        builder.setTitle(R.string.dialog_ticket_inspection_in_progress_title);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.dialog_set, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // just dismiss the dialog
                inspectionDialog.dismiss();
            }
        });

        inspectionDialog = builder.create();
        inspectionDialog.show();
    }

    /**
     * Used instead of the dialog while the activity is not resumed. Tapping opens
     * TickeosTicketActivity with the purchase id as the "ticket" extra, or this activity when no
     * ticket was found.
     */
    private void showTicketInspectionNotification(final BaseTicketMeta ticket)
    {
        final Intent intent;
        final String text;
        if (ticket != null)
        {
            intent = new Intent(this, TickeosTicketActivity.class);
            intent.putExtra("ticket", ticket.getPurchaseId());
            text = getString(R.string.dialog_ticket_inspection_in_progress_loggedin);
        }
        else
        {
            intent = new Intent(this, TickeosActivity.class);
            text = getString(R.string.dialog_ticket_inspection_in_progress_loggedout);
        }
        // Request code 0 with FLAG_UPDATE_CURRENT means a later notification for the same target
        // replaces the extras of the earlier pending intent. FLAG_IMMUTABLE is required for
        // pending intents from Android 12 on.
        final PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The shop's ticket channel: without a channel Android 8 and newer drop the notification.
        TicketNotifier.createChannel(this);
        // The content title is the inspection dialog title, and the text matches the login state,
        // the same as in the dialog.
        final Notification notification = new NotificationCompat.Builder(this, TicketNotifier.CHANNEL)
                .setSmallIcon(R.drawable.app_icon)
                .setContentTitle(getString(R.string.dialog_ticket_inspection_in_progress_title))
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .build();

        // The fixed id 205 makes repeated notifications replace each other, and
        // onTicketInspectionFinished cancels the same id.
        NotificationManagerCompat.from(this).notify(205, notification);
    }

    /**
     * Refresh the messages dialogs.
     */
    private void upDateMessagesView()
    {
        // One request per launch message type; the results come back through this activity's
        // message callbacks.
        MessageRepository.getInstance().requestMessages(this, this, "dialog_launch");
        MessageRepository.getInstance().requestMessages(this, this, "fullscreen_launch");
    }

    /**
     * Forward onActivityResult-Action to the topmost fragment.
     */
    public void forwardOnActivityResultToFragment(int requestCode, int resultCode, final Intent data)
    {
        // "Topmost" here means the last entry of getFragments(). With fragments [A, B] only B
        // receives the result, and an empty list does nothing.
        final List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null && fragments.size() > 0)
        {
            fragments.get(fragments.size() - 1).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds on the redirect URL and appends one query parameter for each redirect parameter whose
     * value is a known placeholder. "browser_done_url" becomes a generated done URI registered for
     * the fragment, and "session_id" becomes the cookie session id. For example,
     * {"ret":"browser_done_url","sid":"session_id"} yields ?ret=<done uri>&sid=<session id>.
     * Non-primitive and unknown values are logged and skipped.
     */
    public Uri generateRedirectUrl(final PaymentRedirect redirect, final Fragment fragment, final int requestCode, final Parcelable extras)
    {

        final Uri.Builder uriBuilder = Uri.parse(redirect.getRedirectUrl()).buildUpon();
        JsonObject redirectParameters = redirect.getRedirectParameters();
        if (!GsonProvider.isNullOrEmpty(redirectParameters))
        {
            Uri doneUrl = null;
            for (Map.Entry<String, JsonElement> parameter : redirectParameters.entrySet())
            {
                final JsonElement value = parameter.getValue();
                if (!(value instanceof JsonPrimitive))
                {
                    LogCat.w("TickeosActivity", "ignoring invalid value: " + value);
                    continue;
                }
                final String sValue = value.getAsString();
                if ("browser_done_url".equals(sValue))
                {
                    // Only one done URI per call: several keys asking for it share it, and the
                    // fragment is registered once.
                    if (doneUrl == null)
                    {
                        // generateUriPair creates uriPairHelper if needed, which putBrowserData on
                        // the next line depends on.
                        final UriPairHelper.UriPair uri = generateUriPair();
                        doneUrl = uri.getUri();
                        putBrowserData(doneUrl, fragment, requestCode, extras);
                    }
                    uriBuilder.appendQueryParameter(parameter.getKey(), doneUrl.toString());
                }
                else if ("session_id".equals(sValue))
                {
                    String sessionId = NetworkCookieStore.getInstance(NetworkManager.getInstance()).getSessionId();
                    // With no session id the parameter is left out entirely rather than sent
                    // empty.
                    if (sessionId != null)
                    {
                        uriBuilder.appendQueryParameter(parameter.getKey(), sessionId);
                    }
                }
                else
                {
                    LogCat.w("TickeosActivity", "ignoring unknown value: " + value);
                }
            }
        }
        return uriBuilder.build();
    }

    /**
     * Creates the helper lazily and binds it to the navigator; each call returns a new pair.
     */
    public UriPairHelper.UriPair generateUriPair()
    {
        if (uriPairHelper == null)
        {
            uriPairHelper = new UriPairHelper(this, getEosFragmentManager());
        }
        return uriPairHelper.createUriPair();
    }

    /**
     * Creates the navigator lazily on the tickeos_fragment_container view. Several methods read
     * the navigator field directly, so they depend on onCreate having called this first.
     */
    public FragmentNavigator getEosFragmentManager()
    {
        if (navigator == null)
        {
            navigator = new FragmentNavigator(this, getSupportFragmentManager(), R.id.tickeos_fragment_container);
        }
        return navigator;
    }

    public FragmentContainerView getNavigationController()
    {
        return viewController;
    }

    @Override
    public void notifyMessageFullscreenDialogCancelClick()
    {
        // Checked so that a dialog that was never created or is already closed is left alone.
        if (fullscreenMessageDialog != null && fullscreenMessageDialog.isShowing())
        {
            fullscreenMessageDialog.dismiss();
        }
    }

    @Override
    public void notifyMessageInlineDialogCancelClick()
    {
    }

    /**
     * Opens the store link in whatever activity handles ACTION_VIEW; a null link shows only a
     * short error toast.
     */
    @Override
    public void notifyMessageOpenStoreLinkClicked(String linkUri)
    {
        if (linkUri != null)
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(linkUri));
            startActivity(intent);
        }
        else
        {
            Toast.makeText(this, "Link Uri ERROR", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the link inside the app in an InformationFragment under the information headline,
     * instead of an external browser.
     */
    @Override
    public void notifyMessageOpenWebLinkClicked(String linkUri)
    {
        if (linkUri != null)
        {

            String headline = getResources().getString(R.string.headline_information);

            final InformationFragment fragment = new InformationFragment(linkUri, headline);

            // show the link in own fragment
            getEosFragmentManager().commitFragment(fragment, null, 0, null, true, "ViewInformationFragment", -1);
        }
        else
        {
            Toast.makeText(this, "Link Uri ERROR", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Request codes that fit in 16 bits are handled here, and of those only 29 is forwarded to the
     * topmost fragment. Larger codes go to the superclass. For example, 29 & 0xffff equals 29, so
     * it stays here, while 0x10001 & 0xffff is 1, which differs, so it goes to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if ((requestCode & 0xffff) == requestCode)
        {
            switch (requestCode)
            {
                case 29:
                    forwardOnActivityResultToFragment(requestCode, resultCode, data);
                    break;
            }
        }
        else
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Back handling in order: ignore while the window is untouchable, then the drawer, the local
     * listener, the navigator back stack, the global listener, and finally finishing with
     * RESULT_BACKPRESSED.
     */
    @Override
    public void onBackPressed()
    {
        // ignore back presses while the window is not touchable
        if ((getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0)
        {
            return;
        }

        // A false result from onDrawerBackPressed ends handling here.
        if (!onDrawerBackPressed())
        {
            return;
        }

        if (localBackPressedListener != null && localBackPressedListener.onBackPressed())
        {
            // no further back function should be executed
            return;
        }

        // Uses the navigator field directly, so onCreate must already have created it.
        if (navigator.getBackStackCount() > 0)
        {
            navigator.popBackStack();
        }
        else
        {
            // For the global listener, false stops here and true lets the activity finish; this is
            // the reverse of the local listener check above.
            if (backListenerEnabled && globalBackPressedListener != null && !globalBackPressedListener.onBackPressed())
            {
                // no further back function should be executed
                return;
            }
            setResult(RESULT_BACKPRESSED);
            super.onBackPressed();
        }
    }

    /**
     * Disabling save makes onSaveInstanceState hand the superclass a fresh bundle during
     * recreation; onCreate turns saving back on.
     */
    public void onBackendChanged(final String id, final String oldId)
    {
        getEosFragmentManager().setSaveDisabled(true);
        recreateActivity();
    }

    public void onBackendChangeProgressUpdate(final int percent)
    {
    }

    /**
     * Order matters: the library is initialised before the backend is queried, and night mode and
     * theme are set before super.onCreate so the first inflation uses them. After that, saved
     * state is restored when the navigator accepts it; otherwise the launch intent's extras go to
     * the library as on a first start.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        LibraryInternal.initialize(this);

        if (TickeosLibrary.hasFeatureBackendSelectableByUser() && TickeosLibrary.isBackendSelectionRequired(this))
        {
            TickeosLibrary.getBackendSelectionDialog(this, false).show();
        }

        // create a web view early
        new WebView(this);

        // do not follow system night mode for the default configuration
        AppCompatDelegate.setDefaultNightMode(BackendManager.getBackend().hasDarkMode() ?
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM : AppCompatDelegate.MODE_NIGHT_NO);
        // apply theme resources, including night resources when needed
        setTheme(ThemeHelper.getThemeResId(this));

        super.onCreate(savedInstanceState);

        // enable transactions again
        getEosFragmentManager().setSaveDisabled(false);

        if (savedInstanceState != null)
        {
            // If the navigator cannot restore its state, the whole saved state is dropped and the
            // start is treated as fresh below.
            if (navigator.restoreState(savedInstanceState))
            {
                if (UriPairHelper.hasSavedState(savedInstanceState))
                {
                    uriPairHelper = new UriPairHelper(this, getEosFragmentManager());
                    uriPairHelper.restoreState(savedInstanceState);
                }

                // restore intent extras that have not been processed
                final Bundle libArgs = savedInstanceState.getBundle(LIB_INTENTS_EXTRA);
                if (libArgs != null)
                {
                    // Launch arguments that were pending when the state was saved are merged back
                    // into the library.
                    LibraryInternal.mergeLaunchArguments(libArgs);
                }
            }
            else
            {
                savedInstanceState = null;
            }
        }

        if (savedInstanceState == null)
        {
            // send the intent extra that showed this activity to the library
            Bundle extras = getIntent().getBundleExtra("de.rendavia.mticket.TickeosLibrary.DATA");

            if (extras == null)
            {
                // An empty bundle is used so forwardToScreen always receives one, even for a plain
                // launch.
                extras = new Bundle();
            }
            LibraryInternal.forwardToScreen(this, extras, true);
        }

        // The extra defaults to false, so the global back listener is enabled unless the intent
        // turns it off.
        backListenerEnabled = !getIntent().getBooleanExtra(NO_BACK_LISTENER_EXTRA, false);

        addOnLoginEventListener();
        addDynamicContentRequiredListener();

        final IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        getApplicationContext().registerReceiver(new ConnectivityChangeReceiver(), intentFilter);

        // handle a voucher link that was saved earlier
        MobileShopPrefKey key = MobileShopPrefKey.VOUCHER_LINK_URI;
        // A saved link is removed before it is handled; handleIntentUri stores it again when the
        // voucher feature is available. The intent's own data is handled afterwards.
        String uriString = SharedPrefsHelper.getString2(this, key, null);

        if (uriString != null)
        {
            Uri intentUri = Uri.parse(uriString);
            SharedPrefsHelper.removeValue(getApplicationContext(), key);
            handleIntentUri(intentUri);
        }
        final Intent intent = getIntent();
        handleIntentUri(intent.getData());
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu)
    {
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy()
    {
        // Stops the three sync services and the risk component when the activity is destroyed.
        ManifestSyncService.stop(getApplicationContext());
        TicketSyncService.stop(getApplicationContext());
        TicketDownloadService.stop(getApplicationContext());
        RiskComponent.getInstance().stop();

        super.onDestroy();
    }

    @Override
    public void onMessageDownloadFailed()
    {
    }

    /**
     * Both "no changes" and "successful" refresh the dialogs, while a failed download leaves the
     * current view as it is.
     */
    @Override
    public void onMessageDownloadNoChanges()
    {
        messageGate();
    }

    @Override
    public void onMessageDownloadSuccessful()
    {
        messageGate();
    }

    /**
     * Only the first filtered message is shown, and its type picks the presentation:
     * "dialog_launch" uses an inline presenter, "fullscreen_launch" uses a fullscreen dialog, and
     * any other type is ignored.
     */
    @Override
    public void onMessageListLoaded(final List<ManifestMessage> messages)
    {
        // filter the messages

        List<ManifestMessage> messageList = MessageRepository.getInstance().filterMessages(getApplicationContext(), messages);
        if (messageList.size() == 0)
        {
            // there are no messages that will be shown in the app
            // so we can stop here
            return;
        }
        if (messageList.get(0).getType().equals("dialog_launch"))
        {
            // get the first message which will be shown in the app dialog
            ManifestMessage dialogMessage = messageList.get(0);
            MessageInlinePresenter messageInlineDialog = new MessageInlinePresenter();
            messageInlineDialog.attach(this);
            messageInlineDialog.show(this, dialogMessage);
        }
        else if (messageList.get(0).getType().equals("fullscreen_launch"))
        {
            if (fullscreenMessageDialog != null)
            {
                // Closes the previous fullscreen dialog so a new message never stacks on top of an
                // old one.
                fullscreenMessageDialog.dismiss();
            }
            fullscreenMessageDialog = new Dialog(this, R.style.CustomFullscreenDialogTheme);
            fullscreenMessageDialog.setCancelable(true);
            fullscreenMessageDialog.show();
            LayoutInflater i = LayoutInflater.from(this);
            LinearLayout v = (LinearLayout) i.inflate(R.layout.tickeos_message_fullscreen_launch, null);
            // The layout is inflated without a parent and becomes the dialog's content; the
            // presenter then fills that same view.
            fullscreenMessageDialog.setContentView(v);
            MessageInlinePresenter messageFullscrenDialog = new MessageInlinePresenter();
            messageFullscrenDialog.attach(this);
            messageFullscrenDialog.show(this, messageList.get(0), v);
        }
    }

    /**
     * Three cases. ACTION_VIEW covers voucher links and browser returns. Another non-null action
     * opens the product list or ticket list. No action forwards the library data extra, with false
     * where onCreate passes true.
     */
    @Override
    public void onNewIntent(final Intent intent)
    {
        super.onNewIntent(intent);

        if (Intent.ACTION_VIEW.equals(intent.getAction()))
        {
            handleIntentUri(intent.getData());

            if (uriPairHelper != null)
            {
                final Uri uri = intent.getData();
                // Matches the returning URI against the done URIs registered by
                // generateRedirectUrl.
                final UriPairHelper.PendingBrowserResult result = uriPairHelper.findPendingResult(uri);

                if (result != null)
                {
                    final Fragment fragment = result.fragmentRef.get();
                    // The result is dropped when fragmentRef no longer holds the fragment or the
                    // fragment is not attached.
                    if (fragment == null || !fragment.isAdded())
                    {
                        return;
                    }

                    Intent resultIntent = new Intent();
                    resultIntent.putExtra(DATA_EXTRA, result.extras);
                    resultIntent.setData(uri);

                    int resultCode = Activity.RESULT_CANCELED;
                    // Only the host "browser_done" counts as success. For example, a return URI
                    // with host browser_done gives RESULT_OK, and any other host gives
                    // RESULT_CANCELED.
                    if ("browser_done".equals(uri.getHost()))
                    {
                        resultCode = Activity.RESULT_OK;
                    }

                    fragment.onActivityResult(result.requestCode, resultCode, resultIntent);
                }
            }

        }
        else if (intent.getAction() != null)
        {
            if (intent.getAction().equals("PRODUCT_LIST"))
            {
                // PRODUCT_LIST opens the dashboard when the backend has one and the product list
                // screen otherwise.
                if (BackendManager.getBackend().hasDashboard())
                {
                    TickeosLibrary.showDashboard(this);
                }
                else
                {
                    TickeosLibrary.showProductListScreen(this, true);
                }
            }
            else if (intent.getAction().equals("TICKETLIST"))
            {
                TickeosLibrary.showTicketListScreen(this);
            }
        }
        else
        {
            final Bundle extras = intent.getBundleExtra("de.rendavia.mticket.TickeosLibrary.DATA");
            if (extras != null)
            {
                LibraryInternal.forwardToScreen(this, extras, false);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {
        // Defocus all elements before starting a transaction.
        View view = getCurrentFocus();
        if (view != null)
        {
            view.clearFocus();
        }

        final int id = item.getItemId();
        // Info and services follow one pattern: commit a new fragment when none exists, pop back
        // to it when it exists but is hidden, and do nothing when it is already visible.
        if (id == R.id.tickeos_main_menu_info)
        {
            Fragment infoFragment = navigator.findFragment("InfoOptionFragment");
            if (infoFragment == null)
            {
                navigator.commitFragment(new InfoOptionFragment(), null, 0, null, true, "InfoOptionFragment", -1);
            }
            else
            {
                if (!infoFragment.isVisible())
                {
                    navigator.popBackStackTo("InfoOptionFragment", 0);
                }
            }
            return true;
        }
        else if (id == R.id.tickeos_main_menu_services)
        {
            Fragment mServicesOption = navigator.findFragment("ServiceOptionFragment");
            if (mServicesOption == null)
            {
                navigator.commitFragment(new ServiceOptionFragment(), null, 0, null, true, "ServiceOptionFragment", -1);
            }
            else
            {
                if (!mServicesOption.isVisible())
                {
                    navigator.popBackStackTo("ServiceOptionFragment", 0);
                }
            }
            return true;
        }
        else if (id == R.id.tickeos_main_menu_buy)
        {
            // The lookup uses the tag ProductListFragment only. While the dashboard, web shop or
            // pager is shown, each tap returns to the root and commits a new screen chosen by
            // backend features.
            Fragment productListFragment = navigator.findFragment("ProductListFragment");

            if (productListFragment == null)
            {
                // return to the root before showing the product list
                navigator.popToRoot();

                Backend backend = BackendManager.getBackend();

                if (backend.hasDashboard())
                {
                    DashboardFragment fragment = new DashboardFragment();
                    navigator.commitFragment(fragment, null, 0, null, true, "DashboardFragment", -1);
                }
                else if (backend.hasProductListPath())
                {
                    String url = backend.getProductListWebUrl(this);
                    String headline = getString(R.string.headline_product);
                    final BrowserPurchaseFragment fragment = new BrowserPurchaseFragment(url, headline);

                    // show the web shop in own fragment
                    getEosFragmentManager().commitFragment(fragment, null, 0, null, true, "BrowserPurchaseFragment", -1);
                }
                else
                {
                    if (BackendManager.getBackend().hasProductFavourites())
                    {
                        // ProductList pager
                        BaseFragment productListPagerFragment = new ProductListPagerFragment();

                        productListPagerFragment.initArguments().putString("origin", "direct");
                        getEosFragmentManager().commitFragment(productListPagerFragment, null, 0, null, true, "ProductListPagerFragment", -1);
                    }
                    else
                    {
                        BaseFragment productListLegacy = new ProductListFragment();

                        productListLegacy.initArguments().putString("origin", "direct");
                        getEosFragmentManager().commitFragment(productListLegacy, null, 0, null, true, "ProductListFragment", -1);
                    }
                }
            }
            else
            {
                if (!productListFragment.isVisible())
                {
                    navigator.popBackStackTo("ProductListFragment", 0);
                }
            }

            return true;
        }
        else if (id == R.id.tickeos_main_menu_purchases)
        {
            // Purchases means the root screen, so this only pops the back stack to the root.
            navigator.popToRoot();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause()
    {
        // after calling super.onPause, fragment transactions are not allowed
        resumed = false;
        navigator.setTransactionDeferred(true);

        RiskComponent.getInstance().pause();
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // update the context of the dialog
        PurchaseConfirmationDialog.getInstance(this).setContext(this);
        messageGate();
        RiskComponent.getInstance().resume(true);
    }

    @Override
    public void onResumeFragments()
    {
        super.onResumeFragments();

        // from now on, fragment transactions are allowed
        resumed = true;
        navigator.setTransactionDeferred(false);
        navigator.applyPendingAction();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // After the navigator saves, further transactions are deferred, because a commit after
        // state saving is not allowed.
        navigator.saveState(outState);
        navigator.setTransactionDeferred(true);

        // save intent extras for later
        outState.putBundle(LIB_INTENTS_EXTRA, LibraryInternal.getLaunchArguments());

        // When saving is disabled for a backend change, the navigator state and launch arguments
        // stay in the discarded bundle. The superclass gets a fresh one holding only the uri pair
        // state.
        if (navigator.isSaveDisabled())
        {
            outState = new Bundle();
        }
        if (uriPairHelper != null)
        {
            uriPairHelper.saveState(outState);
        }

        super.onSaveInstanceState(outState);
    }

    /**
     * Beacon scanning needs both the backend feature and the coarse location permission; without
     * either, beaconService stays unset.
     */
    @Override
    public void onStart()
    {
        // if backend has feature BeaconTicketInspection then start beacon scanning
        if (BackendManager.getBackend().hasBeaconTicketInspection() && ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
        {
            beaconService = BeaconService.getInstance();
            beaconService.start(this, this);
        }

        // The returned instance is discarded; only the call itself matters here.
        MessageRepository.getInstance();
        // Stored as the start time in milliseconds written as a string, so 12345 ms becomes
        // "12345"; it is overwritten on every start.
        final String timestamp = System.currentTimeMillis() + "";
        getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putString("SESSION_ID", timestamp).apply();

        PurchaseConfirmationDialog dialog = PurchaseConfirmationDialog.getInstance(this);
        // The dialog listens for purchase and download events while the activity is started, and
        // onStop releases it.
        TickeosLibrary.addPurchaseEventListener(dialog);
        TickeosLibrary.addTicketDownloadEventListener(dialog);

        LibraryInternal.startManifestSync(this, true, false);

        LibraryInternal.addMessageListener(this);
        // wait 15s before starting the log service
        new Handler().postDelayed(() -> LogService.start(getApplicationContext()), 15_000);

        // Registered only while started, and onStop unregisters it, so backend changes recreate
        // the activity only in that window.
        BackendChangeNotifier.register(this);

        if (BackendManager.getBackend().hasSecureTicketing())
        {
            SecureTicketingAccessor.initialize(this);
        }

        super.onStart();
    }

    @Override
    public void onStop()
    {
        // Undoes onStart in turn: syncs, purchase dialog, beacon scanning, open dialogs and the
        // backend change listener.
        LibraryInternal.stopSyncs(this);

        final PurchaseConfirmationDialog dialog = PurchaseConfirmationDialog.getInstance(this);
        dialog.release();

        if (beaconService != null)
        {
            beaconService.stop(this, this);
        }

        if (fullscreenMessageDialog != null && fullscreenMessageDialog.isShowing())
        {
            fullscreenMessageDialog.dismiss();
        }

        if (inspectionDialog != null && inspectionDialog.isShowing())
        {
            inspectionDialog.dismiss();
        }

        BackendChangeNotifier.unregister(this);

        super.onStop();
    }

    @Override
    public void onTicketInspectionFinished()
    {
        // The dialog is hidden, not dismissed, and only if one was ever created; the notification
        // with the same id is removed either way.
        if (inspectionDialog != null)
        {
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    inspectionDialog.hide();
                }
            });
        }

        NotificationManagerCompat.from(this).cancel(205);

        // Resets the guard so the next inspection scenario triggers a new ticket lookup.
        inspectionInProgress = false;
    }

    @Override
    public void onTicketInspectionInProgress(final BeaconInspectionEvent event)
    {
        // make sure we show an inspection dialog only once per scenario
        if (!inspectionInProgress)
        {
            // search for a valid ticket depending upon the login state
            // then show alert dialog or notification
            loadUnexpiredTickets();
        }

        inspectionInProgress = true;
    }

    @Override
    public void onUnexpiredTicketsLoaded(final List<BaseTicketMeta> tickets)
    {
        // The first ticket is the one shown. An empty list yields null, which produces the
        // logged-out text with no show-ticket button.
        final BaseTicketMeta ticket;
        if (!tickets.isEmpty())
        {
            ticket = tickets.get(0);
        }
        else
        {
            ticket = null;
        }

        if (resumed)
        {
            showTicketInspectionDialog(ticket);
        }
        else
        {
            showTicketInspectionNotification(ticket);
        }
    }

    /**
     * Needs uriPairHelper to exist, so generateUriPair must be called first, as
     * generateRedirectUrl does.
     */
    public void putBrowserData(Uri doneUrl, final Fragment fragment, final int requestCode, final Parcelable extras)
    {
        uriPairHelper.register(doneUrl, fragment, requestCode, extras);
    }

    public void recreateActivity()
    {
        // A top-level activity is recreated in place. An activity embedded in a parent finishes
        // without transition animations instead.
        if (getParent() == null)
        {
            recreate();
            return;
        }

        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Does nothing when no browser round trip has created the helper.
     */
    public void removeDoneUri(Intent data)
    {
        if (uriPairHelper != null)
        {
            uriPairHelper.removeDoneUri(data);
        }
    }

    public void removeDoneUri(final Uri data)
    {
        if (uriPairHelper != null)
        {
            uriPairHelper.removeDoneUri(data);
        }
    }

    /**
     * Replaces any earlier local listener; the last caller wins.
     */
    public void setLocalOnBackPressedListener(final OnBackPressedListener listener)
    {
        localBackPressedListener = listener;
    }

    public void unsetLocalOnBackPressedListener(final OnBackPressedListener listener)
    {
        // Clears only when the caller still owns the slot, so a leaving screen cannot remove a
        // newer screen's listener.
        if (listener == localBackPressedListener)
        {
            localBackPressedListener = null;
        }
    }
}
