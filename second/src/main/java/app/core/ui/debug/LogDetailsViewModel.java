package app.core.ui.debug;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.core.utils.logging.DefaultLogManager;
import app.core.utils.logging.LogEntry;
import app.core.utils.logging.LogManager;
import de.talnolor.app.TalnolorFileProvider;

import java.util.ArrayList;

/**
 * The request log entry the log details screen shows, and its sharing: compact as text, in full as
 * its files, which the app's file provider hands to the receiving app.
 */
public class LogDetailsViewModel extends ViewModel {

    /** Longest body a compact share keeps. */
    public static final int COMPACT_LENGTH = 2000;

    public final MutableLiveData<LogEntry> entry = new MutableLiveData<>();

    /** The entry as compact text: head lines and bodies, long bodies cut. */
    public static String compactText(LogEntry entry) {
        return "REQUEST\n" + entry.requestInfo + "\n\n" + cut(entry.request)
                + "\n\nRESPONSE\n" + entry.responseInfo + "\n\n" + cut(entry.response);
    }

    private static String cut(String body) {
        return body.length() > COMPACT_LENGTH ? body.substring(0, COMPACT_LENGTH) + " [...]" : body;
    }

    /**
     * Offers the entry to other apps: compact as text, in full as its files (bodies of any length);
     * false while no entry is loaded.
     */
    public boolean shareLogs(Activity activity, boolean compact) {
        LogEntry shown = entry.getValue();
        if (shown == null) {
            return false;
        }
        Intent send;
        if (compact) {
            send = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, compactText(shown));
        } else {
            ArrayList<Uri> files = new ArrayList<>();
            for (String suffix : DefaultLogManager.SUFFIXES) {
                files.add(FileProvider.getUriForFile(activity, TalnolorFileProvider.getAuthority(activity),
                        LogManager.instance.getLogFile(activity, shown.timestamp, suffix)));
            }
            send = new Intent(Intent.ACTION_SEND_MULTIPLE)
                    .putParcelableArrayListExtra(Intent.EXTRA_STREAM, files)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        send.setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, "Request " + shown.timestamp);
        activity.startActivity(Intent.createChooser(send, null));
        return true;
    }
}
