package core.base.browser.client;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps web pages (http, https) in the app's web view and hands any other link (mail, phone,
 * other apps, the app's own inter-app links) to the app that handles it.
 */
public class AppWebViewClient extends WebViewClient {

    public final Activity activity;

    public AppWebViewClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handle(request.getUrl());
    }

    /** Whether the link leaves the web view. */
    public boolean handle(Uri uri) {
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri).setPackage(
                    scheme != null && scheme.equals(activity.getString(de.talnolor.android.R.string.haf_inter_app_scheme))
                            ? activity.getPackageName() : null));
        } catch (ActivityNotFoundException e) {
            // no app for this link: stay on the page
        }
        return true;
    }
}
