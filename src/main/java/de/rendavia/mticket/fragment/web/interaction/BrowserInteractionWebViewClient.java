/*
 * Watches page loads in a WebView and turns arrival at one of three configured addresses into a
 * single listener callback. Each match stops the load. The shared done flag lets only the first
 * match reach the listener, whether that match comes from onPageStarted or from
 * shouldOverrideUrlLoading. Addresses that match none of the three go to the base client. The
 * owning fragment sets done when it is destroyed, so no later callback reaches it.
 */
package de.rendavia.mticket.fragment.web.interaction;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;

import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.common.UrlResolver;
import de.rendavia.mticket.fragment.web.EosWebViewClient;
import de.rendavia.mticket.fragment.web.OnDialogDismissListener;

import java.net.URI;

/**
 * WebViewClient that follows the done, cancel and registration done urls.
 */
public class BrowserInteractionWebViewClient extends EosWebViewClient {
    private final URI doneUri;
    private final URI cancelUri;
    private final URI registrationDoneUri;
    /**
     * Once true, every listener call below is skipped; the first matching address sets it, and so
     * does setDone.
     */
    private boolean done = false;

    private final BrowserInteractionListener listener;

    /**
     * Constructor.
     *
     * @param context The context to use
     * @param doneUrl The url from the backend indicating completion
     * @param cancelUrl The url from the backend indicating cancellation
     * @param registrationDoneUrl The url indicating a completed registration
     * @param listener The listener notified when one of these urls is reached
     * @param onDialogDismissListener The listener passed on to the base client
     */
    public BrowserInteractionWebViewClient(final Context context, final String doneUrl,
                                           final String cancelUrl, final String registrationDoneUrl,
                                           final BrowserInteractionListener listener, OnDialogDismissListener onDialogDismissListener) {
        super(context, onDialogDismissListener);
        // Each url is converted once here; every later check compares these URIs with
        // UrlResolver.isSameUrl.
        this.doneUri = UrlResolver.toUri(doneUrl);
        this.cancelUri = UrlResolver.toUri(cancelUrl);
        this.registrationDoneUri = UrlResolver.toUri(registrationDoneUrl);
        this.listener = listener;
    }

    /* (non-Javadoc)
     * @see android.webkit.WebViewClient#onPageStarted(android.webkit.WebView, java.lang.String, android.graphics.Bitmap)
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        LogCat.v("BrowserInteractionWebViewClient", "onPageStarted current url= " + url);
        LogCat.v("BrowserInteractionWebViewClient", "onPageStarted done url=" + doneUri);
        LogCat.v("BrowserInteractionWebViewClient", "onPageStarted cancel url=" + cancelUri);
        LogCat.v("BrowserInteractionWebViewClient", "onPageStarted registration done url=" + registrationDoneUri);

        URI currentUrl = UrlResolver.toUri(url);

        // Done is tested before cancel and registration done, so if two configured urls compare as
        // the same, the done callback wins.
        if (UrlResolver.isSameUrl(doneUri, currentUrl)) {
            // The load is stopped on every match, even when done is already set, so a repeat visit
            // to a matching address is halted as well.
            view.stopLoading();

            if (!done) {
                done = true;
                listener.onDone(currentUrl);
            }
        } else if (UrlResolver.isSameUrl(cancelUri, currentUrl)) {
            view.stopLoading();

            if (!done) {
                done = true;
                listener.onCancel2(currentUrl);
            }
        } else if (UrlResolver.isSameUrl(registrationDoneUri, currentUrl)) {
            view.stopLoading();

            if (!done) {
                done = true;
                listener.onRegistrationDone(currentUrl);
            }
        } else {
            // Only loads that match none of the three addresses reach the base client's
            // onPageStarted.
            super.onPageStarted(view, url, favicon);
        }
    }

    /* (non-Javadoc)
     * @see android.webkit.WebViewClient#shouldOverrideUrlLoading(android.webkit.WebView, java.lang.String)
     */
    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        LogCat.v("BrowserInteractionWebViewClient", "shouldOverrideUrlLoading url=" + url);

        URI currentUrl = UrlResolver.toUri(url);

        // Only done and cancel are intercepted here; the registration done address is matched in
        // onPageStarted alone.
        if (UrlResolver.isSameUrl(doneUri, currentUrl)) {
            view.stopLoading();

            if (!done) {
                done = true;
                listener.onDone(currentUrl);
            }
            // Returning true tells the WebView that the host handled this url, so the WebView does
            // not load it itself.
            return true;
        } else if (UrlResolver.isSameUrl(cancelUri, currentUrl)) {
            view.stopLoading();

            if (!done) {
                done = true;
                listener.onCancel2(currentUrl);
            }
            return true;
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * The fragment calls this with true in onDestroy; passing false would let the next matching
     * address call the listener again.
     */
    public void setDone(boolean done){
        this.done = done;
    }


    /**
     * Listener interface implemented by {@link BrowserInteractionFragment}
     */
    public interface BrowserInteractionListener {
        /**
         * Each method receives the URI that matched, built from the url the WebView reported.
         */
        void onDone(URI currentUri);
        void onCancel2(URI currentUri);
        void onRegistrationDone(URI currentUrl);
    }
}
