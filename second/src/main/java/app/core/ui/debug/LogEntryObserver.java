package app.core.ui.debug;

import androidx.lifecycle.Observer;

import app.core.utils.logging.LogEntry;
import de.talnolor.app.debug.LogDetailsActivity;

/**
 * Hands a loaded request log entry to the log details screen's view model.
 */
public class LogEntryObserver<T> implements Observer<T> {

    public final LogDetailsActivity activity;

    public LogEntryObserver(LogDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T value) {
        if (value instanceof LogEntry) {
            activity.getViewModel().entry.setValue((LogEntry) value);
        }
    }
}
