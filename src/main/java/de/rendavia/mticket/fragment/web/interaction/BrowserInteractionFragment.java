/*
 * Hosts a web flow that ends when the page reaches a done, cancel or registration done address.
 * The web client detects these and reports them through the listener methods here. The
 * constructors put the settings into the fragment arguments, and onCreate and createWebViewClient
 * read them back, so the settings survive recreation through the empty constructor. A done address
 * that matches the backend's registration address yields a username, which is saved and tracked;
 * the fragment then pops itself and delivers RESULT_OK. Cancel only pops. onDestroy marks the
 * client done, which blocks any later listener call.
 */
package de.rendavia.mticket.fragment.web.interaction;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebViewClient;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.fragment.web.BaseWebFragment;
import de.rendavia.mticket.fragment.web.OnDialogDismissListener;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefsHelper;
import de.rendavia.mticket.tracking.TrackerManager;

import java.net.MalformedURLException;
import java.net.URI;

public class BrowserInteractionFragment extends BaseWebFragment implements BrowserInteractionWebViewClient.BrowserInteractionListener
{
    private BrowserInteractionWebViewClient webViewClient;
    /**
     * Empty means no page event is tracked on resume; onCreate refills it from the page_name
     * argument.
     */
    private String pageName = "";
    /**
     * Starts as true and is replaced in onCreate by the auth_required argument, which also
     * defaults to true when absent.
     */
    private boolean authRequired = true;

    public BrowserInteractionFragment()
    {
        //don't remove this constructor
    }

    /**
     * Here we define all the settings with which the fragment is instantiated.
     *
     * @param url
     * @param doneUrl
     * @param cancelUrl
     * @param headline
     * @param authRequired
     */
    public BrowserInteractionFragment(String url, String doneUrl, String cancelUrl, String headline, boolean authRequired)
    {
        // Call super
        super(url, headline);

        // Validate
        if(url == null) throw new NullPointerException("url");
        // Only url and doneUrl are checked; a null cancelUrl or headline is stored as given.
        if(doneUrl == null) throw new NullPointerException("doneUrl");

        // Store done and cancel url and the auth flag in the arguments
        this.initArguments().putString("done_url", doneUrl);
        this.initArguments().putString("cancel_url", cancelUrl);
        this.initArguments().putBoolean("auth_required", authRequired);
    }

    public BrowserInteractionFragment(String url, String doneUrl, String cancelUrl, String headline, boolean authRequired, final boolean zoomEnabled, String pageName) {
        this(url, doneUrl, cancelUrl, headline, authRequired);

        // pageName is also stored in the arguments so it can be read again after recreation.
        this.pageName = pageName;
        this.initArguments().putString("page_name", pageName);
        // Store if you have to show a Zoom control.
        this.initArguments().putBoolean("zoom_enabled", zoomEnabled);
    }

    @Override
    public WebViewClient createWebViewClient() {

        // Built once, so the urls are read from the arguments only on the first call; later calls
        // return the same client.
        if (this.webViewClient == null) {

            // Get the Done and Cancel Url from fragment arguments
            String doneUrl = this.getArguments().getString("done_url");
            String cancelUrl = this.getArguments().getString("cancel_url");
            // No constructor shown here writes this key, and getString gives null for an absent
            // key.
            String registrationDoneUrl = this.getArguments().getString("registration_done_url");

            // Create the Web View Client
            this.webViewClient = new BrowserInteractionWebViewClient(this.getActivity(), doneUrl, cancelUrl,
                    registrationDoneUrl, this, new OnDialogDismissListener() {
                @Override
                public void onDialogDismiss() {
                    dismiss();
                }
            });

            // Hands this fragment to the client as its error listener.
            this.webViewClient.setErrorListener(this);
        }

        return this.webViewClient;
    }

    @Override
    public void onDone(URI doneUri) {
        try
        {
            Backend mBackend = BackendManager.getBackend();

            if ((mBackend.hasRegistrationUrl()) && (doneUri.toString().startsWith(RegistrationDoneUrlParser.buildBaseUrl(
                    mBackend.getRegistrationUrl(), mBackend.getRegistrationDoneUrl())))) {

                RegistrationDoneUrlParser doneParser = new RegistrationDoneUrlParser(doneUri.toString());
                String username = doneParser.getUsername();

                // An empty name is only logged as a warning and is still saved.
                if ("".equals(username))
                    LogCat.w(
                            "BrowserInteractionFragment",
                            "onBrowserInteractionDone: username not found in doneUri="
                                    + doneUri);

                saveUsername(username);
            }
        }
        catch (MalformedURLException e) { LogCat.stackTrace("BrowserInteractionFragment", e); }
        catch (RegistrationDoneUrlParser.RegistrationUrlMismatchException e) { LogCat.stackTrace("BrowserInteractionFragment", e); }
        catch (RegistrationDoneUrlParser.MissingUsernameException e) { LogCat.stackTrace("BrowserInteractionFragment", e); }

        // Parser exceptions are logged and swallowed, so a done address with a bad or missing
        // username still pops the fragment and reports RESULT_OK.
        getEosFragmentManager().popBackStack();

        deliverResult(Activity.RESULT_OK, null);
    }

    @Override
    public void onCancel2(URI cancelUri) {
        // Cancel leaves the screen without delivering any result.
        getEosFragmentManager().popBackStack();
    }

    @Override
    public void onRegistrationDone(URI registrationDoneUri) {
        // Same ending as onDone, but no username is read or saved.
        getEosFragmentManager().popBackStack();

        deliverResult(Activity.RESULT_OK, null);
    }

    private void saveUsername(String username)
    {
        // Saves the name under CUSTOMER_USERNAME and then records the register done button event
        // with the tracker.
        SharedPrefsHelper.saveString(mActivity, MobileShopPrefKey.CUSTOMER_USERNAME, username);

        TrackerManager.getTracker().trackButtonEvent(getString(R.string.tickeos_tracking_browser_register_button_done));
    }

    @Override
    public boolean isAuthenticationRequired() {
        return authRequired;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the flags written by the constructors; the defaults apply when a key is absent.
        authRequired = getArguments().getBoolean("auth_required", true);
        pageName = getArguments().getString("page_name", "");
    }

    @Override
    public void onDestroy() {
        if(webViewClient != null){
            // With done set, the client skips every later listener call, so no callback reaches
            // this fragment after it is destroyed.
            webViewClient.setDone(true);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only screens built with a non-empty page name are tracked, and they are tracked again on
        // each resume.
        if (!pageName.equals(""))
            TrackerManager.getTracker().trackPageEvent((Activity) getContext(), pageName);
    }

    private void dismiss() {
        getEosFragmentManager().popBackStack();
    }
}
