package lib.base.push.registration;

import android.content.Context;
import android.util.Log;

import de.talnolor.notification.registration.PushRegistrationHandler;

/**
 * Push without the HCI subscription service: the device's Firebase token is the address of its
 * messages and the subscriptions stay on the device. This app has no other push server to tell the
 * token to, so the device never counts as registered on a server.
 */
public class DefaultPushRegistrationHandler extends PushRegistrationHandler {

    @Override
    public String getPushToken(Context context) {
        return getRegistrationId(context);
    }

    @Override
    public boolean registerOnServer(Context context, String deviceToken, String installationId, boolean refreshSubscriptions) {
        Log.i("Push", "No push server without the HCI subscription service (PUSH_ENABLE_HCI)");
        return false;
    }
}
