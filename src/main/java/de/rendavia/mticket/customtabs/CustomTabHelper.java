package de.rendavia.mticket.customtabs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import de.rendavia.mticket.common.LogCat;

/**
 * Opens a page outside the app (the payment provider's page) in the browser.
 */
public final class CustomTabHelper {

    private CustomTabHelper() {
    }

    public static void openCustomTab(Activity activity, Uri uri) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            LogCat.e("CustomTabHelper", "no browser for " + uri);
        }
    }
}
