/*
 * Shows a yes/no logout dialog, and on yes clears every key from the "login" storage, then sends a
 * "logout" tracking event; logout can also be called directly, without the dialog.
 */
package shared.core.ui.logout;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.core.storage.StorageFactory;
import de.talnolor.tracking.Webbug;

/**
 * Asks whether to log out and, when confirmed, forgets the logged-in user (the "login" store).
 */
public class LogoutScreenBuilder {

    public static final String STORAGE = "login";

    public final Context context;

    public LogoutScreenBuilder(Context context) {
        this.context = context;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle("Log out?")
                .setPositiveButton(de.talnolor.common.R.string.haf_yes, (dialog, which) -> logout())
                .setNegativeButton(de.talnolor.common.R.string.haf_no, null)
                .show();
    }

    public void logout() {
        // Keys are removed one at a time, so an empty store skips the loop but still sends the
        // event.
        for (String key : StorageFactory.getStorage(STORAGE).keys()) {
            StorageFactory.getStorage(STORAGE).remove(key);
        }
        Webbug.trackEvent("logout");
    }
}
