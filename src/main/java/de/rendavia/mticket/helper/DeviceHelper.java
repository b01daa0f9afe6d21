package de.rendavia.mticket.helper;

import android.content.Context;
import android.provider.Settings;

/**
 * The id tickets are bound to on this device (Android's id of the app on this device); null when
 * the device has none.
 */
public final class DeviceHelper {

    private DeviceHelper() {
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
