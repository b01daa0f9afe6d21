/*
 * Forwards the WebView's page events to a ChromeClientCallback and drops the WebView argument, so
 * the activity reacts to progress, title, geolocation prompts and file choosers.
 */
package core.base.webkit;

import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import core.base.app.ChromeClientCallback;

/**
 * Passes what a page asks of the browser (progress, title, position, files) to the activity.
 */
public class AppWebChromeClient extends WebChromeClient {

    public final ChromeClientCallback callback;

    public AppWebChromeClient(ChromeClientCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        callback.onProgressChanged(newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        callback.onReceivedTitle(title);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback permissions) {
        callback.onGeolocationPermissionsShowPrompt(origin, permissions);
    }

    /**
     * Returns the callback's answer: per WebChromeClient, true means the callback takes over and
     * must later pass the chosen files, or null, to filePathCallback; false lets WebView cancel
     * the chooser.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        return callback.onShowFileChooser(filePathCallback, params);
    }
}
