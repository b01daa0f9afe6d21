package app.core.ui.debug;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.core.utils.logging.LogEntry;

/**
 * The request log entry the log details screen shows, and its sharing as text.
 */
public class LogDetailsViewModel extends ViewModel {

    /** Longest body a compact share keeps. */
    public static final int COMPACT_LENGTH = 2000;

    public final MutableLiveData<LogEntry> entry = new MutableLiveData<>();

    /** The entry as text: head lines and bodies; compact cuts long bodies. */
    public static String text(LogEntry entry, boolean compact) {
        return "REQUEST\n" + entry.requestInfo + "\n\n" + cut(entry.request, compact)
                + "\n\nRESPONSE\n" + entry.responseInfo + "\n\n" + cut(entry.response, compact);
    }

    private static String cut(String body, boolean compact) {
        return compact && body.length() > COMPACT_LENGTH ? body.substring(0, COMPACT_LENGTH) + " [...]" : body;
    }

    /** Offers the entry to other apps as text; false while no entry is loaded. */
    public boolean shareLogs(Activity activity, boolean compact) {
        LogEntry shown = entry.getValue();
        if (shown == null) {
            return false;
        }
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, "Request " + shown.timestamp)
                .putExtra(Intent.EXTRA_TEXT, text(shown, compact));
        activity.startActivity(Intent.createChooser(send, null));
        return true;
    }
}
