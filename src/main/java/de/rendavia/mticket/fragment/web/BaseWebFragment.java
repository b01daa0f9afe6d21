/*
 * Abstract base fragment that shows one web page in a WebView and builds its behaviour from the
 * arguments bundle. The keys "redirect_url", "headline", "print", "share", "zoom_enabled" and
 * "zoom_density" set the start URL, the title, the optional menu items and the zoom settings.
 * Subclasses supply the WebViewClient. Navigation status from the network layer comes in through
 * onStatus and can raise a blocking retry dialog. While the fragment is started, it registers as
 * the activity's back-press listener so that back steps through web history first. The page state
 * is saved with the instance state and restored instead of loading the URL again.
 */
package de.rendavia.mticket.fragment.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.webkit.WebViewDatabase;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.network.StatusListener;
import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.BaseShopFragment;
import de.rendavia.mticket.ErrorDialogBuilder;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.request.HttpResponseStatus;
import de.rendavia.mticket.tracking.TrackerManager;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseWebFragment extends BaseShopFragment implements View.OnTouchListener, TickeosActivity.OnBackPressedListener, StatusListener {

    /**
     * Set in onCreateView; null before the view exists.
     */
    private WebView webView;

    public BaseWebFragment() {
    }

    public BaseWebFragment(String url) {
        this(url, "");
    }

    public BaseWebFragment(String url, String headline) {
        this(url, headline, false, false);
    }

    /**
     * All four values go into the bundle from initArguments, where the getters and
     * onCreateOptionsMenu read them back.
     */
    public BaseWebFragment(String url, String headline, boolean print, boolean share) {
        final BaseBundle args = initArguments();
        args.putString("redirect_url", url);
        args.putString("headline", headline);
        args.putBoolean("print", print);
        args.putBoolean("share", share);
    }

    /**
     * Headers sent with the first load only; subclasses override to add some, and the default adds
     * none.
     */
    public Map<String, String> getExtraHeaders() {
        return new HashMap<>();
    }

    /**
     * Called from onCreateView, so a fragment built without a URL throws when its view is created.
     */
    public String getRedirectUrl() {
        if (!hasArguments() || !getArguments().containsKey("redirect_url")) {
            throw new RuntimeException("No Argument 'URL' found! You have to provide this argument here.");
        }
        return getArguments().getString("redirect_url");
    }

    /**
     * Zoom stays on unless the arguments hold "zoom_enabled" set to false; the constructors here
     * never write that key.
     */
    public boolean isZoomEnabled() {
        return !hasArguments() || !getArguments().containsKey("zoom_enabled") || getArguments().getBoolean("zoom_enabled", true);
    }

    /**
     * Falls back to an empty string when the headline is absent or null, so the title is never set
     * to null.
     */
    public String getHeadline() {
        if (!hasArguments() || !getArguments().containsKey("headline") || getArguments().getString("headline") == null) {
            return "";
        }
        return getArguments().getString("headline");
    }

    @Override
    public void setupNavigation() {
        getNavigationController().setTitle((CharSequence) getHeadline());
        getNavigationController().refresh();
    }

    @Override
    public boolean onBackPressed() {
        // Returns true only when it consumed the press by going back in web history; false lets
        // the activity handle back itself.
        if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return false;
    }

    /**
     * Same history step as onBackPressed, for callers outside the activity's back-press chain.
     */
    public boolean navigateBack() {
        if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onStatus(HttpResponseStatus status) {
        int statusResult = status.getStatusCode();
        // Only these three status codes raise the dialog; every other status is ignored here.
        if (statusResult == -2 || statusResult == -6 || statusResult == -8) {
            // The page stays hidden while the dialog is up and is shown again by either button.
            webView.setVisibility(View.INVISIBLE);
            Context context = getContext();
            // The dialog text, and the tracked message below, come from a fixed status of 2
            // whatever code triggered it.
            AlertDialog.Builder builder = ErrorDialogBuilder.buildErrorDialog(context, new HttpResponseStatus(2));
            builder.setPositiveButton(R.string.error_network_buy_timeout_retry, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Retry reloads the current page in place.
                    getWebView(BaseWebFragment.this).reload();
                    getWebView(BaseWebFragment.this).setVisibility(View.VISIBLE);
                }
            });
            builder.setNegativeButton(R.string.error_network_buy_timeout_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getWebView(BaseWebFragment.this).setVisibility(View.VISIBLE);
                    // Cancel leaves this screen by popping the back stack.
                    getEosFragmentManager().popBackStack();
                }
            });
            // Clears any neutral button set by the error dialog builder, leaving only retry and
            // cancel.
            builder.setNeutralButton(null, null);
            // Not cancelable, so the user has to choose retry or cancel.
            builder.setCancelable(false);
            builder.create().show();
            TrackerManager.getTracker().trackErrorEvent("global", ErrorDialogBuilder.getErrorMessage(getActivity(), new HttpResponseStatus(2), null).toString());
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Both share and print are removed unless their argument flag is true, and the info item
        // is always removed.
        inflater.inflate(R.menu.customer_consent, menu);
        menu.removeItem(R.id.tickeos_main_menu_info);
        if (!(hasArguments() && getArguments().getBoolean("share"))) {
            menu.removeItem(R.id.action_customer_consent_share);
        }
        if (!(hasArguments() && getArguments().getBoolean("print"))) {
            menu.removeItem(R.id.action_customer_consent_print);
        }
        // Super runs after the menu is trimmed, so anything it adds stays.
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final LinearLayout view = (LinearLayout) inflater.inflate(R.layout.fragment_view_web, container, false);
        webView = (WebView) view.findViewById(R.id.tickeos_webview);
        mProgressbarHorizontal = (RelativeLayout) view.findViewById(R.id.progressbar_horizontal);
        mProgressbarText = (TextView) view.findViewById(R.id.progressbar_text);
        // Remote debugging of web contents is turned on only in debuggable builds.
        if ((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        final String url = getRedirectUrl();
        if (webView != null) {
            webView.setWebViewClient(createWebViewClient());
            final Configuration config = getResources().getConfiguration();
            final int currentNightMode = (config.uiMode & Configuration.UI_MODE_NIGHT_MASK);
            webView.setWebChromeClient(new ProgressChromeClient());
            webView.setOnTouchListener(this);
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            webView.getSettings().setAppCacheEnabled(false);
            // JavaScript and DOM storage are on so scripted shop pages work; the app cache is off.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setBuiltInZoomControls(isZoomEnabled());
            webView.getSettings().setSupportZoom(isZoomEnabled());
            webView.getSettings().setUseWideViewPort(isZoomEnabled());
            // MEDIUM is the fallback. A "zoom_density" argument is parsed with valueOf, which
            // matches enum names exactly: "FAR" yields FAR, while "far" or a null value throws and
            // the catch falls back to MEDIUM.
            WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.MEDIUM;
            try {
                zoomDensity = WebSettings.ZoomDensity.MEDIUM;
                if (hasArguments() && getArguments().containsKey("zoom_density")) {
                    zoomDensity = WebSettings.ZoomDensity.valueOf(getArguments().getString("zoom_density"));
                }
            } catch (Exception e) {
                zoomDensity = WebSettings.ZoomDensity.MEDIUM;
            }
            webView.getSettings().setDefaultZoom(zoomDensity);
            // Form data is not saved, and onDestroyView also wipes stored form data and HTTP auth
            // credentials.
            webView.getSettings().setSaveFormData(false);
            CookieManager.getInstance().setAcceptCookie(true);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        // On recreation the saved history is restored and the URL is not loaded again; on first
        // creation the URL loads with the extra headers.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl(url, getExtraHeaders());
        }
        return view;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onDestroyView() {
        WebViewDatabase wvd = WebViewDatabase.getInstance(getActivity());
        if (wvd != null) {
            if (wvd.hasFormData()) {
                wvd.clearFormData();
            }
            if (wvd.hasHttpAuthUsernamePassword()) {
                wvd.clearHttpAuthUsernamePassword();
            }
        }
        if (webView != null) {
            // Loading stops before the view is torn down so no page work continues after the
            // fragment's view is gone.
            webView.stopLoading();
        }
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_customer_consent_share) {
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            // The subject is the app name plus the page title, and the shared text is the argument
            // URL, not the URL of the page now shown.
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.tickeos_app_name) + " " + webView.getTitle());
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, getRedirectUrl());
            startActivity(Intent.createChooser(sharingIntent, "Share URL"));
            return true;
        }
        if (itemId == R.id.action_customer_consent_print) {
            // Prints only when the client reports a finished page; otherwise the item falls
            // through to super.
            if (((EosWebViewClient) createWebViewClient()).isPageLoaded()) {
                ((EosWebViewClient) createWebViewClient()).printWebView(webView);
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    @SuppressLint("NewApi")
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogCat.v("BaseWebFragment", "onSaveInstanceState");
        // Pairs with restoreState in onCreateView. The cookie flush writes cookies to storage
        // before the process may be killed.
        webView.saveState(outState);
        CookieManager.getInstance().flush();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between start and stop, so web-history back handling applies only while
        // the fragment is visible.
        mActivity.setLocalOnBackPressedListener(this);
    }

    @Override
    public void onStop() {
        mActivity.unsetLocalOnBackPressedListener(this);
        super.onStop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
            // Focus on touch lets form fields in the page take keyboard input; returning false
            // leaves normal touch handling to the WebView.
            if (v != null && !v.hasFocus()) {
                v.requestFocus();
            }
        }
        return false;
    }

    public abstract WebViewClient createWebViewClient();

    /**
     * Static accessor used by the dialog button listeners.
     */
    public static WebView getWebView(BaseWebFragment f) {
        return f.webView;
    }

    /**
     * Mirrors page progress in the shared progress bar. The loading flag makes the show call
     * happen once per load rather than on every progress step, and updates are skipped while the
     * fragment is not resumed.
     */
    public class ProgressChromeClient extends WebChromeClient {

        private boolean loading = false;

        private ProgressChromeClient() {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (!isResumed()) {
                return;
            }
            // 100 ends a load and hides the bar; any lower value shows it only on the first step
            // of a load.
            if (newProgress == 100) {
                updateProgressBar(false, "");
                long now = System.currentTimeMillis();
                loading = false;
            } else if (!loading) {
                long now = System.currentTimeMillis();
                updateProgressBar(true, "");
                loading = true;
            }
        }

    }

}
