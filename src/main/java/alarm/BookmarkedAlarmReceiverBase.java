/*
 * Runs a one-time setup the first time a broadcast arrives. It resolves the Hilt application from
 * the receiving context and requires it to expose a generated component. It casts that component
 * to AlarmEntryPoint and this receiver to BookmarkedConnectionAlarmReceiver, then marks the
 * instance as injected, so later broadcasts skip the lookup.
 */
package alarm;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.Contexts;

import de.zenbetro.info.notification.feature.bookmarkedconnection.BookmarkedConnectionAlarmReceiver;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BookmarkedAlarmReceiverBase extends BroadcastReceiver {
    /**
     * Volatile so that the unlocked first check sees a true written by another thread.
     */
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // Double-checked so the component lookup runs only once
        if (!injected) {
            synchronized (lock) {
                // Rechecked under the lock because another thread may have finished setup while
                // this one waited.
                if (!injected) {
                    Object[] args = new Object[1];
                    Application app = Contexts.getApplication(context.getApplicationContext());
                    boolean checkInject = app instanceof GeneratedComponentManager;
                    args[0] = app.getClass();
                    if (!checkInject) {
                        throw new IllegalArgumentException(String.format("Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: %s",
                                args));
                    }
                    AlarmEntryPoint entryPoint = (AlarmEntryPoint) ((GeneratedComponentManager) app).generatedComponent();
                    BookmarkedConnectionAlarmReceiver receiver = (BookmarkedConnectionAlarmReceiver) this;
                    entryPoint.getClass();
                    // Set last, so if any step above throws, the flag stays false and the next
                    // broadcast retries the whole lookup.
                    injected = true;
                }
            }
        }
    }
}
