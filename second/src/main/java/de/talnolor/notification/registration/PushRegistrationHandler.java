/*
 * Keeps the device's push registration id in private shared preferences and syncs it with a server
 * through one of three subclasses picked from config. getInstance creates the subclass on first
 * use and caches it. setRegistrationId stores a new id, marks the device as not registered and, if
 * push is enabled, calls updateServerRegistration. That method passes the stored id and the
 * subclass's push token to registerOnServer and records the boolean result.
 */
package de.talnolor.notification.registration;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import de.talnolor.app.MainConfig;

import lib.base.firebase.FirebaseEvents;
import lib.base.push.registration.ChannelPushRegistrationHandler;
import lib.base.push.registration.DefaultPushRegistrationHandler;
import lib.base.push.registration.HciPushRegistrationHandler;
import lib.base.util.AppUtils;

public abstract class PushRegistrationHandler {

    /**
     * Set once by getInstance; later config changes do not alter the choice.
     */
    public static PushRegistrationHandler instance;

    @NonNull
    public static PushRegistrationHandler getInstance() {
        if (instance == null) {
            // HCI with channel management gives ChannelPushRegistrationHandler, HCI alone gives
            // HciPushRegistrationHandler, anything else gives DefaultPushRegistrationHandler.
            if (MainConfig.instance.isPushHciEnabled()) {
                if (MainConfig.instance.isPushChannelManagementEnabled()) {
                    instance = new ChannelPushRegistrationHandler();
                } else {
                    instance = new HciPushRegistrationHandler();
                }
            } else {
                instance = new DefaultPushRegistrationHandler();
            }
        }

        return instance;
    }

    public abstract String getPushToken(Context context);

    public abstract boolean registerOnServer(Context context, String deviceToken, String installationId, boolean refreshSubscriptions);

    public final String getRegistrationId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.google.android.c2dm", Context.MODE_PRIVATE);
        // Returns an empty string when no id has been saved.
        return prefs.getString("dm_registration", "");
    }

    public final String getRegistrationIdOrThrow(Context context) throws Exception {
        SharedPreferences prefs = context.getSharedPreferences("com.google.android.c2dm", Context.MODE_PRIVATE);
        String registrationId = prefs.getString("dm_registration", "");
        // A missing or empty id throws, which aborts updateServerRegistration.
        if (TextUtils.isEmpty(registrationId)) {
            throw new Exception("No Registration ID set");
        }
        return registrationId;
    }

    public final boolean isRegisteredOnServer(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.google.android.c2dm", Context.MODE_PRIVATE);
        return prefs.getBoolean("registered_on_server", false);
    }

    @WorkerThread
    public final synchronized void updateServerRegistration(Context context, boolean refreshSubscriptions) {
        try {
            String installationId = getRegistrationIdOrThrow(context);
            if (registerOnServer(context, getPushToken(context), installationId, refreshSubscriptions)) {
                AppUtils.setRegisteredOnServer(context, true);
            } else {
                AppUtils.setRegisteredOnServer(context, false);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @WorkerThread
    public final void setRegistrationId(@NonNull Context context, @NonNull String registrationId) {
        // Cleared first so the device counts as unregistered until the server accepts the new id.
        AppUtils.setRegisteredOnServer(context, false);
        SharedPreferences prefs = context.getSharedPreferences("com.google.android.c2dm", Context.MODE_PRIVATE);
        prefs.edit()
                .putString("dm_registration", registrationId)
                .apply();

        if (MainConfig.instance.isPushEnabled()) {
            updateServerRegistration(context, false);
        }

        // The new token is reported even when push is disabled.
        FirebaseEvents.listener.onNewFirebaseToken(context, registrationId);
    }
}
