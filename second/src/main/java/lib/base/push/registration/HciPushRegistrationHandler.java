/*
 * Registers the device at the subscription service. If a user id is stored, it updates that user
 * with the device channel. If none is stored, or the update is refused, it creates a new user and
 * stores the returned id. It then optionally reloads the subscriptions. channels() supplies the
 * channel list for both create and update, so subclasses can keep other channels. Any IOException
 * is logged and yields false.
 */
package lib.base.push.registration;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import de.talnolor.hci.model.HCIServiceMethod;
import de.talnolor.hci.model.HCIServiceRequest_SubscrUserCreate;
import de.talnolor.hci.model.HCIServiceRequest_SubscrUserUpdate;
import de.talnolor.hci.model.HCIServiceResult_SubscrUserCreate;
import de.talnolor.hci.model.HCIServiceResult_SubscrUserUpdate;
import de.talnolor.hci.model.HCISubscrChannel;
import de.talnolor.notification.registration.PushRegistrationHandler;
import lib.base.push.subscription.SubscriptionListener;
import lib.base.push.util.PushUtils;
import lib.base.request.RequestOptions;
import lib.base.util.AppUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Push with the HCI subscription service: the device is a user of the service (created once by
 * SubscrUserCreate, its user id kept) whose one channel is this device (type ANDROID, the Firebase
 * token as address); a new token updates the channel (SubscrUserUpdate). A user the server does
 * not know any more is created again.
 */
public class HciPushRegistrationHandler extends PushRegistrationHandler {

    @Override
    public String getPushToken(Context context) {
        return getRegistrationId(context);
    }

    /** The device's channel at the service. */
    public HCISubscrChannel deviceChannel(String deviceToken, String installationId) {
        HCISubscrChannel channel = new HCISubscrChannel();
        // The installation id names the channel, while the address holds the token, so a new token
        // updates the same channel instead of adding one.
        channel.setChannelId(installationId);
        channel.setType(de.talnolor.hci.model.HCISubscrChannelType.ANDROID);
        channel.setAddress(deviceToken);
        channel.setName(android.os.Build.MODEL);
        channel.setLanguage(Locale.getDefault().getLanguage());
        return channel;
    }

    /** The channels the user gets: this device's. */
    public List<HCISubscrChannel> channels(Context context, @Nullable String userId, HCISubscrChannel device) throws IOException {
        // userId is not used here; creation passes null because no user exists yet.
        return Collections.singletonList(device);
    }

    @Override
    public boolean registerOnServer(Context context, String deviceToken, String installationId, boolean refreshSubscriptions) {
        try {
            HCISubscrChannel device = deviceChannel(deviceToken, installationId);
            String userId = PushUtils.getHciUserId();
            // Only a refused update leads to creating a new user. Other IOExceptions reach the
            // catch below and return false, so the stored id is kept after a network failure.
            if (userId != null && !update(context, userId, device)) {
                userId = null;
            }
            if (userId == null) {
                HCIServiceRequest_SubscrUserCreate create = new HCIServiceRequest_SubscrUserCreate();
                create.setChannels(channels(context, null, device));
                create.setLanguage(Locale.getDefault().getLanguage());
                HCIServiceResult_SubscrUserCreate created = PushUtils.requestHci(context,
                        HCIServiceMethod.SUBSCR_USER_CREATE, create, HCIServiceResult_SubscrUserCreate.class);
                // Without a returned id, nothing is stored and false is returned; the next
                // registration tries again.
                if (created.getUserId() == null) {
                    return false;
                }
                // The id is stored only after creation succeeded.
                PushUtils.setHciUserId(created.getUserId());
            }
            if (refreshSubscriptions) {
                // Subscription errors go to the Quiet listener and are only logged; they do not
                // change the result.
                AppUtils.createSubscriptionManager(context, new RequestOptions(context)).load(new Quiet(), true);
            }
            // True means the update or the creation succeeded, whatever the subscription load
            // does.
            return true;
        } catch (IOException e) {
            Log.w("Push", "Registration at the HCI subscription service failed: " + e.getMessage());
            return false;
        }
    }

    /** False when the server does not know the user (any more). */
    private boolean update(Context context, String userId, HCISubscrChannel device) throws IOException {
        try {
            HCIServiceRequest_SubscrUserUpdate update = new HCIServiceRequest_SubscrUserUpdate();
            update.setUserId(userId);
            update.setChannels(channels(context, userId, device));
            update.setLanguage(Locale.getDefault().getLanguage());
            PushUtils.requestHci(context, HCIServiceMethod.SUBSCR_USER_UPDATE, update, HCIServiceResult_SubscrUserUpdate.class);
            return true;
        } catch (PushUtils.RefusedException e) {
            return false;
        }
    }

    /**
     * Ignores start and completion and only logs load errors, since registration runs without a
     * screen to report to.
     */
    private static final class Quiet implements SubscriptionListener {
        @Override
        public void onStart() {
        }

        @Override
        public void onResult(CharSequence errorMessage) {
            Log.w("Push", "Subscriptions not loaded: " + errorMessage);
        }

        @Override
        public void onComplete() {
        }
    }
}
