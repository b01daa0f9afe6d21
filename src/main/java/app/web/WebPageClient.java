/*
 * WebView client that reports page progress and errors through a shared state and a callback, and
 * sends mailto links to a handler instead of loading them. loadingState is set to false whenever a
 * page starts and to true when its main frame fails. After each load it therefore records whether
 * that page failed.
 */
package app.web;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import app.webview.WebViewClientBase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;

public final class WebPageClient extends WebViewClientBase {
    public final Function1 mailtoHandler;
    public final MutableState loadingState;
    public final Function0 finishListener;

    public WebPageClient(Function1 mailtoHandler, MutableState loadingState, Function0 finishListener) {
        this.mailtoHandler = mailtoHandler;
        this.loadingState = loadingState;
        this.finishListener = finishListener;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // The listener runs before the base class handles the finish.
        finishListener.invoke();
        super.onPageFinished(view, url);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Clears any error flag left over from the previous page.
        loadingState.setValue(false);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only an error for the main frame marks the state true; subresource errors are ignored.
        if (request != null && request.isForMainFrame()) {
            loadingState.setValue(true);
        }
        super.onReceivedError(view, request, error);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // A null request or a null URL falls through to the base class.
        Uri o = request != null ? request.getUrl() : null;
        String url = o != null ? o.toString() : null;
        // The scheme check is case-sensitive, so a scheme with capital letters is not caught.
        if (url != null && StringsKt.startsWith(url, "mailto:", false)) {
            // The handler gets the address without its scheme.
            String handle = StringsKt.replace(url, "mailto:", "", false);
            mailtoHandler.invoke(handle);
            // Returning true tells the WebView not to load the URL itself.
            return true;
        }
        return super.shouldOverrideUrlLoading(view, request);
    }
}
