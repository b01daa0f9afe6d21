/*
 * Builds a mailto intent to the configured feedback address, with the app name and version as
 * subject and the version, Android release and device model in the body, and starts it from the
 * calling activity.
 */
package shared.core.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import app.core.config.AppConfig;
import de.talnolor.android.BuildConfig;

/**
 * Opens a mail to the address for feedback (FEEDBACK_MAIL in the configuration), with the app's
 * version and the device in the text.
 */
public class FeedbackLauncher {

    public final Activity activity;

    public FeedbackLauncher(Activity activity) {
        this.activity = activity;
    }

    public void launch(Activity caller) {
        String address = AppConfig.instance.settings.getString("FEEDBACK_MAIL", "");
        // ACTION_SENDTO with a mailto URI limits the choice of apps to mail apps.
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        mail.putExtra(Intent.EXTRA_SUBJECT, caller.getString(de.talnolor.common.R.string.haf_app_name) + " " + BuildConfig.VERSION_NAME);
        mail.putExtra(Intent.EXTRA_TEXT, "\n\n--\n" + BuildConfig.VERSION_NAME + ", Android " + Build.VERSION.RELEASE + ", " + Build.MODEL);
        try {
            caller.startActivity(mail);
        } catch (ActivityNotFoundException e) {
            // Without a mail app the address is shown instead, so the user can still write to it
            // some other way.
            Toast.makeText(caller, address, Toast.LENGTH_LONG).show();
        }
    }
}
