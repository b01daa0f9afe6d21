package lib.base.push.registration;

import android.content.Context;

import androidx.annotation.Nullable;

import de.talnolor.hci.model.HCIServiceMethod;
import de.talnolor.hci.model.HCIServiceRequest_SubscrUserDetails;
import de.talnolor.hci.model.HCIServiceResult_SubscrUserDetails;
import de.talnolor.hci.model.HCISubscrChannel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * HCI push with channel management (PUSH_ENABLE_CHANNEL_MANAGEMENT): the user manages several
 * channels (other devices, e-mail) at the service; registering keeps them (read by
 * SubscrUserDetails) and puts this device's channel in place of its older one.
 */
public class ChannelPushRegistrationHandler extends HciPushRegistrationHandler {

    @Override
    public List<HCISubscrChannel> channels(Context context, @Nullable String userId, HCISubscrChannel device) throws IOException {
        List<HCISubscrChannel> channels = new ArrayList<>();
        if (userId != null) {
            HCIServiceRequest_SubscrUserDetails details = new HCIServiceRequest_SubscrUserDetails();
            details.setUserId(userId);
            HCIServiceResult_SubscrUserDetails known = lib.base.push.util.PushUtils.requestHci(context,
                    HCIServiceMethod.SUBSCR_USER_DETAILS, details, HCIServiceResult_SubscrUserDetails.class);
            if (known.getChannels() != null) {
                for (HCISubscrChannel channel : known.getChannels()) {
                    if (!device.getChannelId().equals(channel.getChannelId())) {
                        channels.add(channel);
                    }
                }
            }
        }
        channels.add(device);
        return channels;
    }
}
