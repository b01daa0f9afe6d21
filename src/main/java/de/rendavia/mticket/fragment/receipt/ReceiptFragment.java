/*
 * Lets the user request a receipt for one stored ticket, either sent to an email address or
 * returned in the app, and then shows or downloads it. onCreate looks up the ticket metadata by
 * the purchase id in the arguments. onClick builds a ReceiptInput for that single purchase and
 * runs a ReceiptRequest through ReceiptCallback, which passes the response back to showReceipt.
 * showReceipt shows any server message and, when a URL is present, prepares a DownloadManager
 * request and starts an EmptyIndexedAction with that URL. startDownload adds headers and a file
 * name to the prepared request, enqueues it and closes the screen.
 */
package de.rendavia.mticket.fragment.receipt;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.BaseShopFragment;
import de.rendavia.mticket.EmptyIndexedAction;
import de.rendavia.mticket.FailedState;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.exception.NoUsernameException;
import de.rendavia.mticket.helper.KeyboardUtils;
import de.rendavia.mticket.model.manifest.HtaccessEntry;
import de.rendavia.mticket.model.receipt.ReceiptEntry;
import de.rendavia.mticket.model.receipt.ReceiptInput;
import de.rendavia.mticket.model.receipt.ReceiptPurchase;
import de.rendavia.mticket.model.receipt.ReceiptResponse;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.peer.ticket.TicketMetaPeer;
import de.rendavia.mticket.request.receipt.ReceiptRequest;
import de.rendavia.mticket.session.MobileShopAuthType;
import de.rendavia.mticket.session.SessionManager;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefsHelper;
import de.rendavia.mticket.tracking.TrackerManager;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * Fragment to request a receipt for a ticket from the server.
 */
public class ReceiptFragment extends BaseShopFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, FailedState {

    /**
     * Key for getting the purchase Id of the ticket from the arguments.
     */
    public static final String ARG_PURCHASE_ID = ReceiptFragment.class.getName() + ".PURCHASE_ID";

    /**
     * Metadata of the ticket the receipt is for; its purchase id and customer code go into the
     * request, and the purchase id also names the downloaded file.
     */
    private BaseTicketMeta ticketMeta;
    /**
     * Created in showReceipt and completed in startDownload, so showReceipt must have handled a
     * URL before startDownload runs.
     */
    private DownloadManager.Request downloadRequest;
    private RadioGroup radioGroup;
    private View emailGroup;
    private TextView emailField;
    /**
     * The EmptyIndexedAction that is running, kept so that a newer receipt response can cancel it
     * before starting another.
     */
    private AsyncTask<?, ?, ?> loadTask;
    /**
     * Parsed receipt URL; it keeps its last value when a new URL cannot be parsed.
     */
    private URL receiptUrl = null;


    /**
     * Handles a receipt response.
     *
     * @param receiptResponse the response from the server
     */
    public void showReceipt(ReceiptResponse receiptResponse) {
        final List<ReceiptEntry> receipts = receiptResponse.getEntries();
        // An empty entry list is treated as an unknown error: a dialog is shown, an error event is
        // tracked, and nothing else happens.
        if (receipts.isEmpty()) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.error)
                    .setMessage(R.string.error_unknown_error_occured)
                    .setNegativeButton(R.string.dialog_set, null).show();

            TrackerManager.getTracker().trackErrorEvent("global", getString(R.string.error_unknown_error_occured));
            return;
        }
        // Only the first entry is used; any further entries are ignored.
        final ReceiptEntry data = receipts.get(0);

        final String message = data.getMessage();
        final String url = data.getUrl();
        // The message and the URL are checked separately, so one response can both show a message
        // and start the download path.
        if (message != null) {
            new AlertDialog.Builder(getActivity())
                    .setMessage(message)
                    .setPositiveButton(R.string.dialog_set, null).show();
        }

        if (url != null) {
            downloadRequest = new DownloadManager.Request(Uri.parse(url));

            // A malformed URL is only logged; receiptUrl then keeps its previous value, which is
            // null on first use, and that value is still passed on below.
            try {
                receiptUrl = new URL(url);
            } catch (MalformedURLException e) {
                LogCat.stackTrace("ReceiptFragment", e);
            }

            // Cancels an earlier task so that this fragment has only one in flight.
            if (loadTask != null) {
                loadTask.cancel(true);
            }

            // getContext() is null once the fragment is detached, and then no task is started; the
            // application context is passed rather than the fragment's own.
            if (getContext() != null) {
                loadTask = new EmptyIndexedAction(this,
                        getContext().getApplicationContext(), receiptUrl).execute();
            }
        } else {
            // Without a URL there is nothing to download, so the screen is closed right away.
            getFragmentManager().popBackStack();
        }
    }

    /**
     * Downloads the receipt as pdf.
     *
     * @param authEntries a list of authentication entries for this service
     */
    public void startDownload(@NonNull List<HtaccessEntry> authEntries) {
        // Only the first entry is used, as HTTP Basic credentials: for user u and password p the
        // header is "Basic " plus the Base64 of "u:p", encoded with NO_WRAP so that no line break
        // gets into the header.
        if (!authEntries.isEmpty()) {
            HtaccessEntry entry = authEntries.get(0);
            String identityString = entry.getUsername() + ':' + entry.getPassword();
            String base64authorization = Base64.encodeToString(identityString.getBytes(), Base64.NO_WRAP);
            downloadRequest.addRequestHeader("Authorization", "Basic " + base64authorization);
        }

        // Sends the customer's stored language, falling back to en when none is stored.
        downloadRequest.addRequestHeader("Accept-Language",
                SharedPrefsHelper.getString2(getContext(),
                        MobileShopPrefKey.CUSTOMER_LANGUAGE, "en"));

        final DownloadManager manager =
                (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        // The file name is the notification title with spaces turned into hyphens, then the
        // purchase id with "Shop" removed, then .pdf; for example, a purchase id of Shop42
        // contributes 42.
        final String filename = getText(R.string.tickeos_receipt_notification_title).toString().replace(" ", "-") + ticketMeta.getPurchaseId().replace("Shop", "") + ".pdf";

        downloadRequest.setTitle(filename);
        downloadRequest.setMimeType("application/pdf");
        downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        // If the download service is unavailable, nothing is enqueued, but the screen is still
        // closed below.
        if (manager != null) {
            manager.enqueue(downloadRequest);
        }

        getFragmentManager().popBackStack();
    }

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int selectedId) {
        // The email input is shown only while the email option is selected.
        emailGroup.setVisibility(selectedId == R.id.rad_email ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Clears focus first, so a focused input field gives up its focus before the request is
        // built.
        if (getActivity() != null) {
            final View focus = getActivity().getCurrentFocus();
            if (focus != null) {
                focus.clearFocus();
                }
        }

        // Only the continue button starts a request; any other click only clears focus.
        if (view.getId() == R.id.btn_continue) {
            final ReceiptInput params;

            // customer wants to have the ticket via mail
            if (radioGroup.getCheckedRadioButtonId() == R.id.rad_email) {
                String email = emailField.getText().toString();
                // An empty address marks the field with an error and returns before any request is
                // made.
                if (email.isEmpty()) {
                    emailField.setError(getString(R.string.field_required));
                    return;
                }
                params = new ReceiptInput(email);
            }
            // Customer wants to get the ticket in the app
            else {
                params = new ReceiptInput();
            }

            // The receipt is always requested for exactly one purchase, the ticket loaded in
            // onCreate.
            ReceiptPurchase[] purchases = {new ReceiptPurchase(ticketMeta.getPurchaseId(), ticketMeta.getCustomerCode())};
            params.setItems(purchases);

            KeyboardUtils.hideSoftInput(getActivity());
            updateProgressBar(true, getString(R.string.tickeos_receipt_requesting_msg));

            final ReceiptRequest request = new ReceiptRequest(getActivity(), params);
            // The fragment itself also serves as the error listener for the request.
            final ReceiptCallback callback = new ReceiptCallback(this, this);
            callback.execute(request);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The purchase id comes from the arguments set by the one-argument constructor; ticketMeta
        // is what onClick and startDownload read later.
        final String purchaseId = getArguments().getString(ARG_PURCHASE_ID);
        final TicketMetaPeer peer = new TicketMetaPeer(DatabaseProvider.getInstance(getActivity()));
        ticketMeta = peer.getTicketMeta(purchaseId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tickeos_fragment_receipt, container, false);

        radioGroup = (RadioGroup) rootView.findViewById(R.id.grp_radio);
        radioGroup.setOnCheckedChangeListener(this);
        emailGroup = rootView.findViewById(R.id.grp_email);
        emailField = (TextView) rootView.findViewById(R.id.tv_email);
        mProgressbarHorizontal = (RelativeLayout) rootView.findViewById(R.id.progressbar_horizontal);
        mProgressbarText = (TextView) rootView.findViewById(R.id.progressbar_text);

        // For an authorized session, the email field is pre-filled with the username; if there is
        // no username, the field is left empty.
        if (SessionManager.getAuthType(getActivity()) == MobileShopAuthType.AUTHORIZATION) {
            try {
                emailField.setText(SessionManager.getUsername(mActivity));
            } catch (NoUsernameException e) {
                // ignore
            }
        }

        rootView.findViewById(R.id.btn_continue).setOnClickListener(this);

        // Applies the initial radio selection, so the email group's visibility matches it before
        // any change event arrives.
        onCheckedChanged(radioGroup, radioGroup.getCheckedRadioButtonId());
        getNavigationController().reset();
        getNavigationController().setTitle(R.string.tickeos_request_receipt_title);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The context is cast to Activity, so the fragment must be attached to an activity at this
        // point.
        TrackerManager.getTracker().trackPageEvent((Activity) getContext(),
                getString(R.string.tickeos_tracking_view_receipt));
    }

    /**
     * Create a new ReceiptFragment instance.
     *
     * @param purchaseId ticket id
     */
    public ReceiptFragment(String purchaseId) {
        // The purchase id is stored in the arguments Bundle, which the framework keeps when it
        // recreates the fragment through the empty constructor.
        Bundle params = new Bundle();
        params.putString(ARG_PURCHASE_ID, purchaseId);
        setArguments(params);

    }

    public ReceiptFragment() {
    }
}
