/*
 * Passes a web page's chrome events on to its web view activity. Progress goes to the activity's
 * progress bar and the title to its toolbar. Location and file requests are answered through
 * anonymous listeners added to the activity's permissionListeners and resultListeners. Each
 * listener removes itself once its request code comes back, so the activity has to forward its
 * permission and activity results to those lists.
 */
package core.base.app;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.core.app.ActivityCompat;

import app.core.util.AppFlags;
import core.base.app.permission.PermissionResultListener;
import de.talnolor.app.WebViewActivity;

/**
 * What a web page in the app's web view asks of its activity: show the loading progress and the
 * page's title, let the page read the position (after the user allowed it) and pick files.
 */
public class ChromeClientCallback {

    /**
     * These request codes let each listener tell its own answer apart from others arriving through
     * the same shared listener lists.
     */
    public static final int REQUEST_FILE = 4711;
    public static final int REQUEST_LOCATION = 4712;

    public final WebViewActivity activity;

    public ChromeClientCallback(WebViewActivity activity) {
        this.activity = activity;
    }

    public void onProgressChanged(int progress) {
        if (activity.progressBar != null) {
            activity.progressBar.setProgress(progress);
            // The bar stays visible while loading and hides at 100; for example, 40 shows it and
            // 100 hides it.
            activity.progressBar.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
        }
    }

    /** The page's title, unless the activity was given one. */
    public void onReceivedTitle(String title) {
        if (activity.getTitleExtra() == null && activity.toolbar != null && title != null) {
            activity.toolbar.setTitle(title);
        }
    }

    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        if (AppFlags.hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // The permission is already granted, so the origin is allowed at once; false means the
            // choice is not kept for later prompts.
            callback.invoke(origin, true, false);
            return;
        }
        // The listener ignores other request codes and stays registered until REQUEST_LOCATION
        // comes back. An empty grantResults, as when the request is cancelled, counts as denied.
        activity.permissionListeners.add(new PermissionResultListener() {
            @Override
            public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                if (requestCode == REQUEST_LOCATION) {
                    activity.permissionListeners.remove(this);
                    callback.invoke(origin, grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED, false);
                }
            }
        });
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
    }

    public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams params) {
        ActivityResultListener listener = new ActivityResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                if (requestCode == REQUEST_FILE) {
                    activity.resultListeners.remove(this);
                    filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                }
            }
        };
        // The listener is registered before the chooser starts. If no app can pick files, it is
        // removed again and the page gets null, so the page is not left waiting.
        activity.resultListeners.add(listener);
        try {
            activity.startActivityForResult(params.createIntent(), REQUEST_FILE);
            return true;
        } catch (ActivityNotFoundException e) {
            activity.resultListeners.remove(listener);
            filePathCallback.onReceiveValue(null);
            return false;
        }
    }

    public Activity getActivity() {
        return activity;
    }
}
