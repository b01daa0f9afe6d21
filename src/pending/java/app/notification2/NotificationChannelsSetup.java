package app.notification2;

import android.content.Context;

import app.hvv.common.AppUtils;
import dj.x1_2;
import app.flow2.j_2;

public final class NotificationChannelsSetup implements AnnouncementSettings {
    public final Context context;
    public final NotificationChannelSource notificationChannels;
    public final x1_2 isConnected;

    public NotificationChannelsSetup(Context context, NotificationChannelSource notificationChannels) {
        j_2.p(notificationChannels, "notificationChannels");
        this.context = context;
        this.notificationChannels = notificationChannels;
        // Starts with the permission state at construction time; later permission changes are not
        // picked up here.
        this.isConnected = a3.d.a(AppUtils.hasNotificationPermission(context));
    }

}
