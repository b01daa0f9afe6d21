package app.core.utils.logging;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

/**
 * Reads one entry of the request log (off the main thread) and posts it to the live data.
 */
public class LoadLogEntryTask implements Runnable {

    public final DefaultLogManager manager;
    public final Context context;
    public final String timestamp;
    public final MutableLiveData<LogEntry> target;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public LoadLogEntryTask(DefaultLogManager manager, Context context, String timestamp, MutableLiveData target) {
        this.manager = manager;
        this.context = context.getApplicationContext();
        this.timestamp = timestamp;
        this.target = target;
    }

    @Override
    public void run() {
        target.postValue(manager.read(context, timestamp));
    }
}
