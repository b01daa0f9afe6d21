/*
 * Runs a web purchase that needs no app authentication, builds a Device-Identifier header for the
 * base web fragment, and offers a cancel menu action. Its PurchaseWebViewClient calls
 * onPurchaseDone when the purchase success page starts, and handles the login and cancel pages
 * itself. Both ways out clear the shared network cookie store and pop the back stack. A completed
 * purchase also stops ticket sync, delivers RESULT_OK and notifies the library. onDestroy releases
 * the client so it drops its references to this fragment and the context.
 */
package de.rendavia.mticket.fragment.web.purchase;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.crypto.CryptoUtils;
import de.rendavia.mticket.fragment.web.BaseWebFragment;
import de.rendavia.mticket.fragment.web.OnDialogDismissListener;
import de.rendavia.mticket.helper.DeviceHelper;
import de.rendavia.mticket.internal.LibraryInternal;
import de.rendavia.mticket.network.NetworkCookieStore;
import de.rendavia.mticket.network.NetworkManager;
import de.rendavia.mticket.secureticketing.SecureTicketingAccessor;
import de.rendavia.mticket.services.sync.tickets.TicketSyncService;

import java.util.HashMap;
import java.util.Map;

public class BrowserPurchaseFragment extends BaseWebFragment implements PurchaseWebViewClient.PurchaseListener {
    private PurchaseWebViewClient webViewClient;

    // region Constructor
    public BrowserPurchaseFragment() {
        //don't remove this constructor
    }

    public BrowserPurchaseFragment(String url, String headline) {
        super(url, headline);

        // Validate
        if (url == null) throw new NullPointerException("url");

        // Pass zoom flag in the arguments
        this.initArguments().putBoolean("zoom_enabled", false);

    }
    // endregion


    // region Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the cancel action never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if(webViewClient != null){
            // Only clears the client's listener and context fields; the client object itself stays
            // referenced here.
            webViewClient.release();
        }
        super.onDestroy();
    }

    /* (non-Javadoc)
     * @see android.app.Fragment#onCreateOptionsMenu(android.view.Menu, android.view.MenuInflater)
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.browser_purchase, menu);

        // No info menu item
        menu.removeItem(R.id.tickeos_main_menu_info);
    }

    /* (non-Javadoc)
     * @see android.app.Fragment#onOptionsItemSelected(android.view.MenuItem)
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_cancel) {
            // Cookies are cleared before leaving, so a later purchase starts without this
            // session's cookies.
            NetworkCookieStore.getInstance(NetworkManager.getInstance()).clear();
            this.getEosFragmentManager().popBackStack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    // endregion


    // region BaseWebFragment AbstractImplementation
    @Override
    public WebViewClient createWebViewClient() {
        // Built once and then reused; the client gets this fragment as its listener and as its
        // error listener.
        if (this.webViewClient == null) {
            this.webViewClient = new PurchaseWebViewClient(getActivity(), this, new OnDialogDismissListener() {
                @Override
                public void onDialogDismiss() {
                    dismiss();
                }
            });
            this.webViewClient.setErrorListener(this);
        }

        // Done
        return this.webViewClient;
    }

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }
    // endregion

    // region BackPressed Methods Implementation
    @Override
    public boolean onBackPressed() {
        return navigateBack();
    }
    // endregion

    public void onPurchaseDone(String purchaseId) {

        TicketSyncService.stop(this.mActivity);
        // The result is delivered and the library is notified before the pop, so both happen while
        // the fragment is still on the back stack.
        this.deliverResult(Activity.RESULT_OK, null);
        NetworkCookieStore.getInstance(NetworkManager.getInstance()).clear();
        LibraryInternal.notifyPurchaseFinished(true, false);
        this.getEosFragmentManager().popBackStack();
    }

    private void dismiss() {
        getEosFragmentManager().popBackStack();
    }

    /**
     * Adds the Device-Identifier header
     */
    @Override
    public Map<String, String> getExtraHeaders() {
        Map<String, String> additionalHttpHeaders = new HashMap<>();
        String deviceIdentifier;

        // With secure ticketing, the header carries the accessor's identifier, or null when the
        // accessor is unavailable; otherwise it carries a CryptoUtils hash of the device id.
        if(BackendManager.getBackend().hasSecureTicketing()) {

            deviceIdentifier = null;
            SecureTicketingAccessor sto = SecureTicketingAccessor.getInstance(getContext());

            if (sto.isAvailable()) {
                deviceIdentifier = sto.getDeviceIdentifier();
            }
        }else {
            deviceIdentifier = CryptoUtils.hash(DeviceHelper.getDeviceId(getContext()));
        }
        // The key is added even when the value is null, since HashMap accepts null values.
        additionalHttpHeaders.put("Device-Identifier", deviceIdentifier);

        LogCat.v("BrowserPurchaseFragment", "getAdditionalHttpHeaders() headers=" + additionalHttpHeaders);

        return additionalHttpHeaders;
    }
}
