package crashreport;

import android.content.Context;
import android.util.Log;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.log.ErrorLogEntry;
import de.rendavia.mticket.peer.DatabaseLogWriter;

/**
 * Writes a crash into the shop's log (the debug screen lists it, the log service sends it).
 */
public class CrashReporter {

    private final Context context;

    public CrashReporter(Context context) {
        this.context = context.getApplicationContext();
    }

    public void report(Thread thread, Throwable throwable) {
        ErrorLogEntry entry = new ErrorLogEntry(ErrorLogEntry.LogLevel.LEVEL_ERROR, "Crash in " + thread.getName() + ": " + throwable, context);
        entry.setDetails(Log.getStackTraceString(throwable));
        new DatabaseLogWriter(DatabaseProvider.getInstance(context)).write(entry);
    }
}
